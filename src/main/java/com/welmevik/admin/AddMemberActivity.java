/*
 * Collects a member's details in a form, attaches an optional profile photo and posts everything
 * as one multipart request, either for a new member or, when started with a memberId extra, for an
 * existing one whose values arrive as intent extras and prefill the form. On start the standard
 * list is fetched and, from its callbacks, the division list; both fill spinners whose first entry
 * is a placeholder at position 0. The photo comes from the camera or the gallery and goes through
 * CompressImageTask in the background, which leaves the result in the imageFile field that
 * saveMembers reads when it builds the upload. The submit button checks fields in a fixed order,
 * turns the day-month-year text of the two date views into year-month-day strings and sends the
 * request. On a successful reply the activity returns RESULT_OK and finishes.
 */
package com.welmevik.admin;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.welmevik.admin.models.AddMemberResponse;
import com.welmevik.admin.models.DivisionResponse;
import com.welmevik.admin.models.StandardResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkClientPhp;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.ImageCompressor;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields hold the views and values shared between onCreate's listeners, the activity-result
 * callbacks, the background image task and the network callbacks.
 */
public class AddMemberActivity extends AppCompatActivity {

    /**
     * activity is used wherever an Activity is needed (dialogs, adapters, permission requests, the
     * date pickers); context is the application context, used for toasts and preference reads.
     */
    Activity activity;
    Context context;
    Spinner genderSpinner, standardSpinner, divisionSpinner;
    CircleImageView memberProfileImage;
    /**
     * Absolute path of the last file made by createImageFile; the camera result (request code 0)
     * hands this path to CompressImageTask, so it must still name the capture target when that
     * result arrives.
     */
    String path = "";
    /**
     * Compressed image file written by CompressImageTask.doInBackground; saveMembers adds it as
     * the "img" part, and while it is null the request goes out without an image.
     */
    File imageFile;

    /**
     * Holds the photo extra received when an existing member is opened for editing.
     */
    String profileString = "";
    /**
     * Loading dialog created and shown by getStandard but dismissed only in getDivision's
     * callbacks, so it stays up across both lookups.
     */
    LoadingHandler globalHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wires every listener, starts the lookups and, in edit mode, fills the form from intent
        // extras; nothing is sent until the add button's checks all pass.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);

        activity = this;
        context = getApplicationContext();

        // The back view uses the same path as the system back button.
        View backButton = findViewById(R.id.lvBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        genderSpinner = findViewById(R.id.spinner_gender);
        standardSpinner = findViewById(R.id.spinner_standard_member);
        divisionSpinner = findViewById(R.id.spinner_division_member);
        memberProfileImage = findViewById(R.id.member_profile_image);
        // The date views and text fields are final because the picker and submit listeners read
        // and write them after onCreate returns.
        final TextView dateAdmission = findViewById(R.id.date_admission);
        final TextView dateBirth = findViewById(R.id.date_dob);
        final EditText etName = findViewById(R.id.etMemberName);
        final EditText etGr = findViewById(R.id.etGRNo);
        final EditText etRoll = findViewById(R.id.etRollNo);
        final EditText etEmail = findViewById(R.id.etEmail);
        final EditText etMobile1 = findViewById(R.id.etMobile1);
        final EditText etMobile2 = findViewById(R.id.etMobile2);
        final EditText etMobile3 = findViewById(R.id.etMobile3);
        final EditText etAddress = findViewById(R.id.etAddress);
        // These images sit beside the spinners and open their dropdowns when tapped.
        ImageView genderImage = findViewById(R.id.image_gender);
        ImageView standardImage = findViewById(R.id.image_standard_member);
        ImageView divisionImage = findViewById(R.id.image_division_member);

        dateAdmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today's date.
                final Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                Calendar maxcal = Calendar.getInstance();
                // The time fields are pushed to their maximums and the date is then set to today,
                // so maxcal is the last millisecond of today; with setMaxDate below, today stays
                // selectable and every later day is blocked.
                maxcal.set(Calendar.HOUR_OF_DAY, maxcal.getMaximum(Calendar.HOUR_OF_DAY));
                maxcal.set(Calendar.MINUTE, maxcal.getMaximum(Calendar.MINUTE));
                maxcal.set(Calendar.SECOND, maxcal.getMaximum(Calendar.SECOND));
                maxcal.set(Calendar.MILLISECOND, maxcal.getMaximum(Calendar.MILLISECOND));

                maxcal.set(year, month, day);

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        String dateStart = "";

                        // DatePicker months are zero-based, hence month + 1; no zero padding is
                        // added, so the seventh day of the first month becomes "7-1-" followed by
                        // the year, which the "dd-MM-yyyy" parser on submit still accepts.
                        String dayStart = String.valueOf(day);
                        String monthStart = String.valueOf(month + 1);
                        String yearStart = String.valueOf(year);

                        dateStart = dateStart.concat(dayStart).concat("-");
                        dateStart = dateStart.concat(monthStart).concat("-");
                        dateStart = dateStart.concat(yearStart);

                        dateAdmission.setText(dateStart);
                    }
                }, year, month, day);
                // Applies the end-of-today limit, so an admission date can never lie in the
                // future.
                datePickerDialog.getDatePicker().setMaxDate(maxcal.getTimeInMillis());

                datePickerDialog.show();
            }
        });

        // The birth date picker works like the admission picker, with the same end-of-today limit,
        // and writes into dateBirth.
        dateBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                Calendar maxcal = Calendar.getInstance();
                maxcal.set(Calendar.HOUR_OF_DAY, maxcal.getMaximum(Calendar.HOUR_OF_DAY));
                maxcal.set(Calendar.MINUTE, maxcal.getMaximum(Calendar.MINUTE));
                maxcal.set(Calendar.SECOND, maxcal.getMaximum(Calendar.SECOND));
                maxcal.set(Calendar.MILLISECOND, maxcal.getMaximum(Calendar.MILLISECOND));

                maxcal.set(year, month, day);

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        String dateStart = "";

                        String dayStart = String.valueOf(day);
                        String monthStart = String.valueOf(month + 1);
                        String yearStart = String.valueOf(year);

                        dateStart = dateStart.concat(dayStart).concat("-");
                        dateStart = dateStart.concat(monthStart).concat("-");
                        dateStart = dateStart.concat(yearStart);

                        dateBirth.setText(dateStart);
                    }
                }, year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(maxcal.getTimeInMillis());

                datePickerDialog.show();
            }
        });

        // Tapping the arrow image opens the spinner's dropdown by simulating a click on the
        // spinner itself.
        divisionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (divisionSpinner != null)
                    divisionSpinner.performClick();
            }
        });

        standardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (standardSpinner != null)
                    standardSpinner.performClick();
            }
        });

        genderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (genderSpinner != null)
                    genderSpinner.performClick();
            }
        });

        View addMemberButton = findViewById(R.id.button_add_member);
        // Submitting needs a connection first; without one only the no-connection toast appears
        // and no field is checked.
        addMemberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validator.isInternetConnected(activity)) {
                    // Checks run in a fixed order and only the first failure is shown as a toast.
                    // Position 0 of each spinner is the placeholder, so it counts as no selection.
                    if (dateAdmission.getText().toString().isEmpty()) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Select admission date", context);
                    } else if (dateBirth.getText().toString().isEmpty()) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Select birth date", context);
                    } else if (etName.getText().toString().isEmpty()) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Enter name", context);
                    } else if (genderSpinner.getSelectedItemPosition() == 0) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Select gender", context);
                    } else if (etGr.getText().toString().isEmpty()) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Enter gr no.", context);
                    } else if (etRoll.getText().toString().isEmpty()) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Enter roll no.", context);
                    } else if (standardSpinner.getSelectedItemPosition() == 0) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Select standard", context);
                    } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Select division", context);
                    } else if (!etEmail.getText().toString().isEmpty() && !Validator.validateEmail(etEmail.getText().toString())) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Enter valid email", context);
                    } else if (etMobile1.getText().toString().isEmpty()) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Enter mobile 1", context);
                    } else if (etMobile1.getText().toString().length() < 10) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Enter valid mobile", context);
                    } else if (!etMobile2.getText().toString().isEmpty() && etMobile2.getText().toString().length() < 10) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Enter valid mobile 2", context);
                    } else if (!etMobile3.getText().toString().isEmpty() && etMobile3.getText().toString().length() < 10) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Enter valid mobile 3", context);
                    } else if (etAddress.getText().toString().isEmpty()) {
                        CustomToast toast = new CustomToast();
                        toast.ShowCustomToast("Enter adress", context);
                    } else {

                        // A ParseException from the date views or any other exception is printed,
                        // and the submit stops without sending anything.
                        try {

                            java.util.Date today = Calendar.getInstance().getTime();
                            System.out.println("Current time => " + today);

                            // Dates shown as day-month-year are parsed with the download format
                            // and re-sent as year-month-day, so a shown "7-1-" plus year goes out
                            // as the year followed by "-01-07".
                            SimpleDateFormat formatterSendingAdmissionDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            SimpleDateFormat download = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                            final Date admission = download.parse(dateAdmission.getText().toString());
                            final Date birth = download.parse(dateBirth.getText().toString());

                            // The memberId extra is passed through unchanged; without it the
                            // request carries "0".
                            String memberId = "0";
                            if (getIntent().getStringExtra("memberId") != null) {
                                memberId = getIntent().getStringExtra("memberId");
                            }

                            Log.d("json", "{");
                            // Every field goes out as its own text/plain part keyed by the
                            // server's field name. The spinner values are the toString of the
                            // selected item, so for standard and division that is whatever the
                            // model objects print.
                            HashMap<String, RequestBody> jsonObject = new HashMap<String, RequestBody>();
                            jsonObject.put("memberId", RequestBody.create(MediaType.parse("text/plain"), memberId));
                            // Company and admin ids come from stored preferences rather than from
                            // the form.
                            jsonObject.put("companyId", RequestBody.create(MediaType.parse("text/plain"), PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID)));
                            jsonObject.put("memberName", RequestBody.create(MediaType.parse("text/plain"), etName.getText().toString()));
                            jsonObject.put("AdmissionDate", RequestBody.create(MediaType.parse("text/plain"), formatterSendingAdmissionDate.format(admission)));
                            jsonObject.put("GRNo", RequestBody.create(MediaType.parse("text/plain"), etGr.getText().toString()));
                            jsonObject.put("RollNo", RequestBody.create(MediaType.parse("text/plain"), etRoll.getText().toString()));
                            jsonObject.put("Gender", RequestBody.create(MediaType.parse("text/plain"), genderSpinner.getSelectedItem().toString()));
                            jsonObject.put("Std", RequestBody.create(MediaType.parse("text/plain"), standardSpinner.getSelectedItem().toString()));
                            jsonObject.put("Division", RequestBody.create(MediaType.parse("text/plain"), divisionSpinner.getSelectedItem().toString()));
                            jsonObject.put("DOB", RequestBody.create(MediaType.parse("text/plain"), formatterSendingAdmissionDate.format(birth)));
                            jsonObject.put("Address", RequestBody.create(MediaType.parse("text/plain"), etAddress.getText().toString()));
                            jsonObject.put("Mobile1", RequestBody.create(MediaType.parse("text/plain"), etMobile1.getText().toString()));
                            jsonObject.put("Mobile2", RequestBody.create(MediaType.parse("text/plain"), etMobile2.getText().toString()));
                            jsonObject.put("Mobile3", RequestBody.create(MediaType.parse("text/plain"), etMobile3.getText().toString()));
                            jsonObject.put("Email", RequestBody.create(MediaType.parse("text/plain"), etEmail.getText().toString()));
                            jsonObject.put("Admin_ID", RequestBody.create(MediaType.parse("text/plain"), PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID)));

                            // saveMembers adds the image part, if any, and sends asynchronously,
                            // so this handler returns at once.
                            saveMembers(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
                }
            }
        });

        memberProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From Android M onward, camera and storage are runtime permissions: when either
                // is missing, isPermissionGranted shows a dialog and returns false, and the sheet
                // opens later from onRequestPermissionsResult. Older versions grant them at
                // install, so the sheet opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isPermissionGranted()) {
                        openAttachment();
                    }
                } else {
                    openAttachment();
                }
            }
        });

        // Offline, no lookup runs: the standard spinner gets only its placeholder entry and no
        // division request starts.
        if (Validator.isInternetConnected(activity)) {
            getStandard();
        } else {
            List<StandardResponse.Standard> standardNameList = new ArrayList<>();
            StandardResponse.Standard standards = new StandardResponse().new Standard();
            standards.setStandardId(0);
            standards.setStandardName("Select Standard");
            standardNameList.add(standards);

            ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standardNameList);
            standardSpinner.setAdapter(standardAdapter);
        }

        // Edit mode is decided by the presence of memberId, and the other extras are copied into
        // the form. The standard and division selections are made later in the lookup callbacks,
        // once their adapters exist.
        if (getIntent().getStringExtra("memberId") != null) {
            // The photo extra is decoded with Common.decodeBase64 and shown. It does not set
            // imageFile, so an edit without a newly chosen photo sends no image part.
            memberProfileImage.setImageBitmap(Common.decodeBase64(getIntent().getStringExtra("photo")));
            profileString = getIntent().getStringExtra("photo");

            try {
                SimpleDateFormat formatterSendingAdmissionDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat download = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                // Stored dates arrive as year-month-day and are shown as day-month-year, the form
                // the submit path parses back. Both views are set only after both parses succeed,
                // so a failure in either leaves both empty and is only printed.
                final Date admission = formatterSendingAdmissionDate.parse(getIntent().getStringExtra("admissionDate"));
                final Date birth = formatterSendingAdmissionDate.parse(getIntent().getStringExtra("birthDate"));
                dateAdmission.setText(download.format(admission));
                dateBirth.setText(download.format(birth));
            } catch (Exception e) {
                e.printStackTrace();
            }
            etName.setText(getIntent().getStringExtra("name"));
            // Gender extra "0" selects position 1 and "1" selects position 2; any other value
            // leaves the placeholder. The extra is read directly, so edit mode expects it to be
            // present.
            if (getIntent().getStringExtra("gender").equalsIgnoreCase("0")) {
                genderSpinner.setSelection(1);
            } else if (getIntent().getStringExtra("gender").equalsIgnoreCase("1")) {
                genderSpinner.setSelection(2);
            }
            etGr.setText(getIntent().getStringExtra("grNo"));
            etRoll.setText(getIntent().getStringExtra("rollNo"));
            etEmail.setText(getIntent().getStringExtra("email"));
            etMobile1.setText(getIntent().getStringExtra("mobile1"));
            etMobile2.setText(getIntent().getStringExtra("mobile2"));
            etMobile3.setText(getIntent().getStringExtra("mobile3"));
            etAddress.setText(getIntent().getStringExtra("address"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts the camera with a file for the full-size photo, using request code 0; it launches
     * only when some app resolves ACTION_IMAGE_CAPTURE.
     */
    void openCamera() {

        Log.i("TestingCamera==>", "Camera");
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    File photoFile = createImageFile();
                    // From M onward the file is shared through a FileProvider whose authority is
                    // the package name plus this suffix, which must match the provider declared in
                    // the manifest. createImageFile runs again inside this call, so the path field
                    // and the URI both name that second file.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", createImageFile()));
                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(captureIntent, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                // Before M a plain file URI is passed; if the file cannot be created, the
                // exception is printed and nothing is launched.
                File photofile = null;
                try {
                    photofile = createImageFile();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (photofile != null) {
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photofile));
                    startActivityForResult(captureIntent, 0);
                }
            }
        }
    }

    /**
     * Creates an empty .jpg in the public Pictures directory, named "JPEG_" plus the current time
     * to the second plus a random part added by createTempFile. It records the absolute path in
     * the path field for the camera result, and throws IOException when the file cannot be made.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File image = File.createTempFile(imageFileName, ".jpg", //prefix ,suffix
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        path = image.getAbsolutePath();
        return image;
    }

    /**
     * Lets the user pick an image with request code 1: from M onward through ACTION_GET_CONTENT,
     * before that through ACTION_PICK on the external images table, both wrapped in a chooser.
     */
    void openGallery() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
        } else {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 1);
        }
    }

    /**
     * Shows a bottom sheet with camera and gallery rows; each row closes the sheet before
     * launching its picker. A row missing from the layout just gets no listener.
     */
    void openAttachment() {

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.raw_attachment);

        LinearLayout lvCamera = dialog.findViewById(R.id.lvCamera);
        LinearLayout lvGallery = dialog.findViewById(R.id.lvGallery);

        if (lvCamera != null) {
            lvCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openCamera();
                }
            });
        }

        if (lvGallery != null) {
            lvGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openGallery();
                }
            });
        }

        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the sheet only when exactly two results come back and both are granted, matching
        // the two permissions requested in isPermissionGranted. A denial does nothing further, and
        // the request code is not checked.
        if (grantResults.length == 2 && (grantResults[0]) == PackageManager.PERMISSION_GRANTED && (grantResults[1]) == PackageManager.PERMISSION_GRANTED) {
            openAttachment();
        }
    }

    /**
     * Returns true only when CAMERA and WRITE_EXTERNAL_STORAGE are both already granted. Otherwise
     * it shows a dialog that cannot be cancelled, whose Grant button requests both with request
     * code 1, and it returns false at once without waiting for the answer.
     */
    boolean isPermissionGranted() {

        boolean permissionGranted;

        int storagePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        if (cameraPermission != PackageManager.PERMISSION_GRANTED || storagePermission != PackageManager.PERMISSION_GRANTED) {

            AlertDialog alert = new AlertDialog.Builder(activity).create();
            alert.setTitle("Permissions needed");
            alert.setMessage("We need permissions for accessing camera and storage from this device . Kindly grant these permissions so that you can send photo.");
            alert.setButton(AlertDialog.BUTTON_POSITIVE, "Grant", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    String[] params = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(activity, params, 1);
                }
            });
            alert.setCancelable(false);
            alert.show();
            permissionGranted = false;
        } else {
            permissionGranted = true;
        }
        return permissionGranted;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                try {
                    CompressImageTask compressImageTask = new CompressImageTask(activity, memberProfileImage);
                    // path is the field set by createImageFile; the camera wrote into that file,
                    // so nothing is read from the returned intent.
                    compressImageTask.execute(path);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (requestCode == 1) {


            if (resultCode == RESULT_OK) {
                try {

                    // This local path shadows the field, so a gallery pick leaves the camera path
                    // untouched.
                    String path = null;

                    Uri selectedImage = data.getData();

                    if (selectedImage != null) {
                        // For content URIs the file path is looked up from the MediaStore DATA
                        // column; other URIs, such as file URIs, give their path directly.
                        if (selectedImage.toString().startsWith("content")) {

                            String[] filePathColumn = {MediaStore.Images.Media.DATA};

                            Cursor cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            // When the cursor is null or empty, path stays null, so the image is
                            // read from the stream below.
                            if (cursor != null && cursor.moveToFirst()) {
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                path = cursor.getString(columnIndex);
                                cursor.close();
                            } else if (cursor != null) {
                                cursor.close();
                            }
                        } else {
                            path = selectedImage.getPath();
                        }
                    }

                    // A null path comes from a lookup with no row, a DATA column with no value or a
                    // URI without a path; the image is then decoded from the stream and written out
                    // through Common.saveBitmap so the compressor still gets a file path.
                    if (path == null) {

                        // If the stream cannot be opened the exception lands in the catch below
                        // and no image is processed; a stream that does not decode to a bitmap is
                        // likewise dropped.
                        InputStream in = getContentResolver().openInputStream(selectedImage);

                        if (in != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                            if (bitmap != null) {
                                CompressImageTask compressImageTask = new CompressImageTask(activity, memberProfileImage);
                                // The value returned by Common.saveBitmap is passed as the path to
                                // compress.
                                compressImageTask.execute(Common.saveBitmap(bitmap));
                            }
                        }
                    } else {
                        CompressImageTask compressImageTask = new CompressImageTask(activity, memberProfileImage);
                        compressImageTask.execute(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs ImageCompressor.compressPhoto on the given path off the main thread behind a progress
     * dialog that cannot be cancelled, then shows the result in the image view. As an inner class
     * it writes the activity's imageFile, which is what saveMembers uploads.
     */
    public class CompressImageTask extends AsyncTask<String, Void, String> {

        /**
         * The activity and image view are held weakly so a pending task does not keep them alive.
         */
        private final WeakReference<Activity> activityWeakReference;
        private final WeakReference<ImageView> imageViewWeakReference;
        ProgressDialog loadingHandler;
        String extension = "";

        CompressImageTask(Activity activity, ImageView imageView) {
            activityWeakReference = new WeakReference<>(activity);
            imageViewWeakReference = new WeakReference<>(imageView);
            // The dialog is built in the constructor, on the thread that creates the task, which
            // is the main thread for every caller in this class.
            loadingHandler = new ProgressDialog(activityWeakReference.get());
        }

        @Override
        protected void onPreExecute() {
            loadingHandler.setMessage("Processing image");
            loadingHandler.setCancelable(false);
            loadingHandler.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            // With no argument, or a null one, the task returns null and leaves imageFile as it
            // was.
            if (strings.length != 0 && strings[0] != null) {
                String path = ImageCompressor.compressPhoto(strings[0]);
                imageFile = new File(path);
                // The extension is the text after the last dot: ".../img_1.jpg" gives "jpg"; with
                // no dot lastIndexOf returns -1, so the whole path is kept.
                extension = path.substring(path.lastIndexOf(".") + 1);
                return path;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String string) {
            // Runs on the main thread, so the dialog can close and the view can be updated; the
            // preview is decoded from the compressed file rather than the original.
            loadingHandler.dismiss();
            imageViewWeakReference.get().setImageBitmap(BitmapFactory.decodeFile(string));
        }
    }

    /**
     * Loads the company's standards into standardSpinner and then starts getDivision from both
     * callbacks, so the two lookups run one after the other under a single loading dialog that
     * getDivision dismisses.
     */
    void getStandard() {

        globalHandler = new LoadingHandler(activity);
        globalHandler.show();

        Call<StandardResponse> callback = NetworkClient.getClient().create(NetworkService.class).getStandard(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        callback.enqueue(new Callback<StandardResponse>() {
            @Override
            public void onResponse(Call<StandardResponse> call, Response<StandardResponse> response) {

                StandardResponse standardResponse = response.body();
                // getDivision starts before the body is checked, so divisions load whatever this
                // response holds.
                getDivision();
                if (standardResponse != null) {
                    if (standardResponse.getSuccess() == 1) {
                        if (standardResponse.getStandardList().size() > 0) {

                            // The placeholder with id 0 goes first so that position 0 means no
                            // choice; the server's list follows from position 1.
                            List<StandardResponse.Standard> standardNameList = new ArrayList<>();
                            StandardResponse.Standard standards = new StandardResponse().new Standard();
                            standards.setStandardId(0);
                            standards.setStandardName("Select Standard");
                            standardNameList.add(standards);
                            standardNameList.addAll(standardResponse.getStandardList());
                            ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standardNameList);
                            standardSpinner.setAdapter(standardAdapter);

                            // In edit mode the standard extra is matched by exact name; when
                            // several entries match the last one wins, and with no match the
                            // placeholder stays selected. For a list of placeholder, "5", "6" and
                            // an extra of "6", index 2 is chosen.
                            if (getIntent().getStringExtra("memberId") != null) {

                                String standard = getIntent().getStringExtra("standard");

                                int selectedIndex = 0;

                                for (int i = 0; i < standardNameList.size(); i++) {
                                    if (standardNameList.get(i).getStandardName().equals(standard)) {
                                        selectedIndex = i;
                                    }
                                }
                                standardSpinner.setSelection(selectedIndex);
                            }
                        } else {
                            // An empty list, a success flag other than 1, a null body and a
                            // network failure all leave only the placeholder and show a toast;
                            // only the failure flag shows the server's own message.
                            List<StandardResponse.Standard> standardNameList = new ArrayList<>();
                            StandardResponse.Standard standards = new StandardResponse().new Standard();
                            standards.setStandardId(0);
                            standards.setStandardName("Select Standard");
                            standardNameList.add(standards);

                            ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standardNameList);
                            standardSpinner.setAdapter(standardAdapter);

                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                        }
                    } else {
                        List<StandardResponse.Standard> standardNameList = new ArrayList<>();
                        StandardResponse.Standard standards = new StandardResponse().new Standard();
                        standards.setStandardId(0);
                        standards.setStandardName("Select Standard");
                        standardNameList.add(standards);

                        ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standardNameList);
                        standardSpinner.setAdapter(standardAdapter);

                        new CustomToast().ShowCustomToast(standardResponse.getMessage(), context);
                    }
                } else {
                    List<StandardResponse.Standard> standardNameList = new ArrayList<>();
                    StandardResponse.Standard standards = new StandardResponse().new Standard();
                    standards.setStandardId(0);
                    standards.setStandardName("Select Standard");
                    standardNameList.add(standards);

                    ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standardNameList);
                    standardSpinner.setAdapter(standardAdapter);

                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<StandardResponse> call, Throwable t) {

                // A failed request also falls back to the placeholder and still calls getDivision,
                // so divisions are tried and the shared dialog is closed there.
                List<StandardResponse.Standard> standardNameList = new ArrayList<>();
                StandardResponse.Standard standards = new StandardResponse().new Standard();
                standards.setStandardId(0);
                standards.setStandardName("Select Standard");
                standardNameList.add(standards);

                ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standardNameList);
                standardSpinner.setAdapter(standardAdapter);

                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                getDivision();
            }
        });
    }

    /**
     * Loads divisions the same way getStandard loads standards, and closes globalHandler in both
     * callbacks; it relies on getStandard having created that handler first.
     */
    void getDivision() {
        Call<DivisionResponse> callback = NetworkClient.getClient().create(NetworkService.class).getDivision(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        callback.enqueue(new Callback<DivisionResponse>() {
            @Override
            public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {

                // Dismissed before the body is read, so the shared dialog closes on every
                // response, whatever it contains.
                globalHandler.dismiss();
                DivisionResponse divisionResponse = response.body();

                if (divisionResponse != null) {
                    if (divisionResponse.getSuccess() == 1) {
                        if (divisionResponse.getDivisionList().size() > 0) {

                            // Same placeholder-first layout as the standard list, so position 0
                            // again means no division chosen.
                            List<DivisionResponse.Division> divisionNameList = new ArrayList<>();
                            DivisionResponse.Division divisions = new DivisionResponse().new Division();
                            divisions.setDivisionId(0);
                            divisions.setDivisionName("Select Division");
                            divisionNameList.add(divisions);
                            divisionNameList.addAll(divisionResponse.getDivisionList());
                            ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisionNameList);
                            divisionSpinner.setAdapter(divisionAdapter);

                            // Edit-mode selection follows the standard rule: exact name match,
                            // last match wins, and no match keeps position 0.
                            if (getIntent().getStringExtra("memberId") != null) {

                                String division = getIntent().getStringExtra("division");

                                int selectedIndex = 0;

                                for (int i = 0; i < divisionNameList.size(); i++) {
                                    if (divisionNameList.get(i).getDivisionName().equals(division)) {
                                        selectedIndex = i;
                                    }
                                }
                                divisionSpinner.setSelection(selectedIndex);
                            }
                        } else {
                            List<DivisionResponse.Division> divisionNameList = new ArrayList<>();
                            DivisionResponse.Division divisions = new DivisionResponse().new Division();
                            divisions.setDivisionId(0);
                            divisions.setDivisionName("Select Division");
                            divisionNameList.add(divisions);

                            ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisionNameList);
                            divisionSpinner.setAdapter(divisionAdapter);

                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                        }
                    } else {
                        List<DivisionResponse.Division> divisionNameList = new ArrayList<>();
                        DivisionResponse.Division divisions = new DivisionResponse().new Division();
                        divisions.setDivisionId(0);
                        divisions.setDivisionName("Select Division");
                        divisionNameList.add(divisions);

                        ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisionNameList);
                        divisionSpinner.setAdapter(divisionAdapter);

                        new CustomToast().ShowCustomToast(divisionResponse.getMessage(), context);
                    }
                } else {
                    List<DivisionResponse.Division> divisionNameList = new ArrayList<>();
                    DivisionResponse.Division divisions = new DivisionResponse().new Division();
                    divisions.setDivisionId(0);
                    divisions.setDivisionName("Select Division");
                    divisionNameList.add(divisions);

                    ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisionNameList);
                    divisionSpinner.setAdapter(divisionAdapter);

                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<DivisionResponse> call, Throwable t) {

                // On failure the shared dialog still closes and the spinner falls back to its
                // placeholder alone.
                globalHandler.dismiss();
                List<DivisionResponse.Division> divisionNameList = new ArrayList<>();
                DivisionResponse.Division divisions = new DivisionResponse().new Division();
                divisions.setDivisionId(0);
                divisions.setDivisionName("Select Division");
                divisionNameList.add(divisions);

                ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisionNameList);
                divisionSpinner.setAdapter(divisionAdapter);

                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }

    /**
     * Sends the text parts and, if imageFile has been set, the image as a part named "img"
     * carrying the file's name, through NetworkClientPhp rather than the client used for the
     * lookups. A fresh loading dialog covers this call only.
     */
    void saveMembers(HashMap<String, RequestBody> map) {

        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();

        MultipartBody.Part body = null;

        if (imageFile != null) {
            // The wildcard media type leaves the image's content type unspecified; the part's
            // content is the compressed file.
            RequestBody fbody = RequestBody.create(MediaType.parse("*/*"), new File(imageFile.getPath()));
            body = MultipartBody.Part.createFormData("img", imageFile.getName(), fbody);
        }

        Call<AddMemberResponse> call = NetworkClientPhp.getClient().create(NetworkService.class).saveMembers(map, body);
        call.enqueue(new Callback<AddMemberResponse>() {
            @Override
            public void onResponse(Call<AddMemberResponse> call, Response<AddMemberResponse> response) {
                loadingHandler.dismiss();
                AddMemberResponse membersResponse = response.body();
                if (membersResponse != null) {
                    new CustomToast().ShowCustomToast(membersResponse.getMessage(), context);
                    // The server's message is shown whether or not it reports success. Only
                    // success sets RESULT_OK with an empty intent and closes the screen, while a
                    // failure keeps the form filled for another try.
                    if (membersResponse.isSuccess()) {
                        Intent i = new Intent();
                        setResult(RESULT_OK, i);
                        finish();
                    }
                } else {
                    new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<AddMemberResponse> call, Throwable t) {
                // A network failure closes the dialog and keeps the form open with a generic error
                // toast.
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
            }
        });
    }
}
