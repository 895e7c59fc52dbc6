/*
 * Collects a standard and division, three text fields and up to three document paths, then sends
 * them all in a single multipart request. Spinner positions are restored from saved preferences at
 * start. Each document icon opens PDFPickerActivity with its slot number as the request code, and
 * onActivityResult writes the returned path into paths and marks the icon. When the read
 * permission is still needed, pickPdf parks the slot in pendingSlot, and
 * onRequestPermissionsResult opens the picker for it once the permission is granted. The send
 * button checks every field in turn through ErrorDialog and only then calls PdfUpload, which
 * closes the screen on success.
 */
package com.welmevik.admin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welmevik.admin.models.CommonResponse1;
import com.welmevik.admin.network.NetworkClientPhp;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Sends up to three documents (.pdf, .doc, .docx, chosen in PDFPickerActivity) with a title,
 * category and subject to a standard and division, as one multipart upload to notice_upload.php
 * marked with Type "pdf_gallery".
 */
public class PdfGalleryActivity extends MainActivity {

    /**
     * Its value lies outside 1 to 3, so it cannot be confused with the slot numbers used as picker
     * request codes.
     */
    private static final int STORAGE_REQUEST = 10;
    EditText edt_title, edt_cat, edt_sub;
    ImageView[] pdfFiles;
    Spinner standardSpinner, divisionSpinner;
    Activity activity;
    Context context;
    /**
     * Kept as a field so the asynchronous callbacks in PdfUpload can dismiss the indicator they
     * were started with.
     */
    LoadingHandler globalHandler;
    /**
     * Paths of the documents in slots 1 to 3; the slot number is also the picker's request code.
     */
    String[] paths = new String[3];
    /**
     * The slot waiting on the permission answer. It is read only in onRequestPermissionsResult.
     */
    int pendingSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_pdf_gallery);
        this.activity = this;
        this.context = getApplicationContext();
        toolbar.setTitle(R.string.pdfupload);
        Bindview();
        init();
        addListeners();
    }

    public void Bindview() {
        standardSpinner = findViewById(R.id.spinner_standard);
        divisionSpinner = findViewById(R.id.spinner_division);
        edt_title = findViewById(R.id.edt_title);
        edt_cat = findViewById(R.id.edt_cat);
        edt_sub = findViewById(R.id.edt_sub);
        // Array order matches slot order: index 0 is slot 1, so paths[i] and pdfFiles[i] always
        // describe the same document.
        pdfFiles = new ImageView[]{findViewById(R.id.pdf_file1), findViewById(R.id.pdf_file2), findViewById(R.id.pdf_file3)};
    }

    public void init() {
        // Position 0 of both lists is the "Select ..." prompt.
        standardSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList));
        divisionSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList));
        // A saved position is applied only when it is inside the adapter's range. For example, a
        // saved 7 with 5 entries falls back to 0, the prompt.
        standardSpinner.setSelection(PreferencesHandler.getIntPreference(activity, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(activity, Constants.StandardPos) : 0);
        divisionSpinner.setSelection(PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) : 0);
    }

    public void addListeners() {
        findViewById(R.id.image_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardSpinner.performClick();
            }
        });
        findViewById(R.id.image_division).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divisionSpinner.performClick();
            }
        });
        for (int i = 0; i < pdfFiles.length; i++) {
            // The listener needs a final copy for each iteration. slot is the 1-based number, i +
            // 1.
            final int slot = i + 1;
            pdfFiles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPdf(slot);
                }
            });
        }
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed first, so a field holding only spaces counts as empty.
                String title = edt_title.getText().toString().trim(), cat = edt_cat.getText().toString().trim(),
                        sub = edt_sub.getText().toString().trim();
                // Checks stop at the first failure, and each one is reported through ErrorDialog.
                // Division is required here, and at least one document must be chosen.
                if (!Validator.isInternetConnected(activity)) {
                    ErrorDialog(activity.getString(R.string.no_internet_connection_found));
                } else if (standardSpinner.getSelectedItemPosition() == 0) {
                    ErrorDialog(activity.getString(R.string.select_standard));
                } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                    ErrorDialog(activity.getString(R.string.select_division));
                } else if (title.equals("")) {
                    ErrorDialog("Please Enter Title");
                } else if (cat.equals("")) {
                    ErrorDialog("Please Enter Category");
                } else if (sub.equals("")) {
                    ErrorDialog("Please Enter Subject");
                } else if (paths[0] == null && paths[1] == null && paths[2] == null) {
                    ErrorDialog("Please Select atleast one file");
                } else {
                    PdfUpload(title, cat, sub);
                }
            }
        });
    }

    /**
     * Opens the document picker for a slot. Below Android 13 the scan of external storage needs
     * the read permission, which is asked for first.
     */
    void pickPdf(int slot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingSlot = slot;
            // If the user denies the permission, onRequestPermissionsResult opens nothing.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQUEST);
        } else {
            // The slot number doubles as the request code, which is how onActivityResult knows
            // which slot to fill.
            startActivityForResult(new Intent(activity, PDFPickerActivity.class), slot);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as given when the permission request is interrupted, is treated
        // like a denial.
        if (requestCode == STORAGE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(activity, PDFPickerActivity.class), pendingSlot);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PDFPickerActivity returns the file's "name" and "path".
        if (requestCode >= 1 && requestCode <= 3 && resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
            // requestCode - 1 maps slots 1 to 3 onto indexes 0 to 2. Choosing a slot again
            // replaces its earlier path.
            paths[requestCode - 1] = data.getStringExtra("path");
            // The approve icon marks the slot as filled, and the file name is shown as a toast for
            // confirmation.
            pdfFiles[requestCode - 1].setImageResource(R.drawable.approve);
            new CustomToast().ShowCustomToast(data.getStringExtra("name"), context);
        }
    }

    public void PdfUpload(String title, String cat, String sub) {
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();
        HashMap<String, RequestBody> map = new HashMap<>();
        // Each text value becomes its own text/plain part, keyed by the name the server reads.
        map.put("Type", RequestBody.create(MediaType.parse("text/plain"), Constants.pdf_gallery));
        map.put("CmpID", RequestBody.create(MediaType.parse("text/plain"), PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID)));
        map.put("Std", RequestBody.create(MediaType.parse("text/plain"), standardSpinner.getSelectedItem().toString()));
        map.put("Division", RequestBody.create(MediaType.parse("text/plain"), divisionSpinner.getSelectedItem().toString()));
        map.put("Title", RequestBody.create(MediaType.parse("text/plain"), title));
        map.put("Categories", RequestBody.create(MediaType.parse("text/plain"), cat));
        map.put("Subject", RequestBody.create(MediaType.parse("text/plain"), sub));
        map.put("AdminID", RequestBody.create(MediaType.parse("text/plain"), PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID)));
        // This stamp stops at minutes, unlike the message screen's. Locale.US keeps its digits in
        // ASCII.
        map.put("ModifyDate", RequestBody.create(MediaType.parse("text/plain"), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Calendar.getInstance().getTime())));

        // Each chosen document is sent as part "file1", "file2" or "file3" after its slot.
        List<MultipartBody.Part> files = new ArrayList<>();
        // For example, with only slot 3 filled, the request carries one part, file3, and no file1
        // or file2.
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] != null) {
                File file = new File(paths[i]);
                files.add(MultipartBody.Part.createFormData("file" + (i + 1), file.getName(), RequestBody.create(MediaType.parse("*/*"), file)));
            }
        }

        // The third part list is passed empty, as in MessageActivity's image upload.
        Call<CommonResponse1> call = NetworkClientPhp.getClient().create(NetworkService.class).noticeUpload(map, files, new ArrayList<MultipartBody.Part>());
        call.enqueue(new Callback<CommonResponse1>() {
            @Override
            public void onResponse(Call<CommonResponse1> call, Response<CommonResponse1> response) {
                globalHandler.dismiss();
                if (response.body() != null && response.body().getSuccess() == 1) {
                    new CustomToast().ShowCustomToast("Pdf Upload OK.", context);
                    // Success closes the screen. On failure the screen stays open with all fields
                    // and paths kept, so the upload can be retried.
                    finish();
                } else {
                    new CustomToast().ShowCustomToast("Pdf Upload Failed.", context);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse1> call, Throwable t) {
                globalHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }

    public void ErrorDialog(String msg) {
        // Each call builds a new dialog whose single Close button only dismisses it.
        AlertDialog alertDialog = new AlertDialog.Builder(PdfGalleryActivity.this).create();
        alertDialog.setTitle("Error");
        alertDialog.setIcon(getResources().getDrawable(R.drawable.warning));
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }
}
