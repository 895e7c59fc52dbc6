/*
 * Runs an admin screen that posts up to three photos, with a title, a category and a subject, to a
 * gallery service. On start it fetches the class list and then the division list into two
 * spinners, each list starting with an "All" entry, and the loader opened for the first request is
 * closed by the second. Tapping an image slot sets one of three slot flags and opens a
 * camera-or-gallery picker; the returned image is compressed on a worker thread, previewed,
 * thumbnailed and kept as that slot's file. The send button checks the form, base64-encodes the
 * filled slots into one JSON body and posts it, and completeTask turns the reply into a dialog.
 * The slot flags are the state shared by the picker, the capture path, result handling and
 * compression, so they must be set before any result arrives.
 */
package com.welmevik.admin;

import android.Manifest;
import android.app.Activity;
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
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welmevik.admin.httpclient.CompleteTaskListner;
import com.welmevik.admin.httpclient.HeaderAsyncHttpsRequest;
import com.welmevik.admin.models.DivisionAllResponse;
import com.welmevik.admin.models.StandardAllResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.ImageCompressor;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends MainActivity, which provides the toolbar used in onCreate and a two-argument onCreate
 * that takes the layout id. Implements CompleteTaskListner so that the upload request started in
 * NoticeUpload can hand its reply back through completeTask.
 */
public class PhotosGalleryActivity extends MainActivity implements CompleteTaskListner {

    /**
     * Request code tested first in onActivityResult; a result under it carries a Bitmap in the
     * "data" extra, which is saved to a file and then compressed. The camera launched by
     * openCamera uses request code 0 instead.
     */
    private static final int CAMERA_REQUEST = 1888;
    EditText edt_title, edt_cat, edt_sub;
    ImageView img_1, img_2, img_3;
    public List<StandardAllResponse.Standard> standardsList;
    public StandardAllResponse.Standard standards;
    public List<DivisionAllResponse.Division> divisionList;
    public DivisionAllResponse.Division divisions;
    /**
     * GetStandard and GetDivision hold the chosen spinner text, or "" when position 0 ("All") is
     * chosen. CurrentDateTime is stamped by the send button just before getJSON reads it as
     * ModifyDate.
     */
    String GetStandard, GetDivision, CurrentDateTime;
    Spinner standardSpinner;
    Activity activity;
    Context context;
    /**
     * Shared loader: getStandard creates and shows it and the division callbacks dismiss it;
     * NoticeUpload replaces it with a new one that completeTask dismisses.
     */
    LoadingHandler globalHandler;
    /**
     * Camera target path for each slot, written by createImageFile and read back in
     * onActivityResult when the camera returns request code 0.
     */
    String path1 = "", path2 = "", path3 = "";
    /**
     * Compressed image for each slot, set in CompressImageTask.onPostExecute. The send button
     * requires file1 and reads the slots in order, so file2 is sent only together with file1, and
     * file3 only together with file2.
     */
    File file1;
    File file2;
    File file3;
    /**
     * 100x100 PNG thumbnails written for each slot after its image has been compressed.
     */
    File thumbFile1;
    File thumbFile2;
    File thumbFile3;
    Spinner divisionSpinner;
    /**
     * Slot selector: each image click sets one flag true and the other two false. createImageFile,
     * onActivityResult and CompressImageTask test isFile1, then isFile2, and otherwise use slot 3,
     * so with all three false the image goes to slot 3.
     */
    boolean isFile1 = false, isFile2 = false, isFile3 = false;
    /**
     * Parallel lists rebuilt on every send: index i of fileLists holds the base64 text of a slot
     * file, and index i of fileExtLists holds that file's extension.
     */
    ArrayList<String> fileLists = new ArrayList<>(), fileExtLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id goes to the superclass overload; the views must exist before Bindview
        // looks them up.
        super.onCreate(savedInstanceState, R.layout.activity_photos_gallery);
        this.activity = this;
        // context is the application context and serves toasts and preference reads; activity is
        // kept for dialogs, adapters and permission checks, which need the activity itself.
        this.context = getApplicationContext();
        toolbar.setTitle(R.string.photo_gallery);
        // Bindview must run before addListeners, which attaches to the views it finds. Bindview
        // also starts the network load, so the spinner adapters arrive later from the callbacks,
        // when the listeners are already in place.
        Bindview();
        init();
        addListeners();
    }

    /**
     * Finds the views, creates the empty spinner lists and the two placeholder objects that become
     * the "All" entries, and starts the class request only when a connection is present. Offline,
     * a toast appears and both spinners stay without adapters.
     */
    public void Bindview() {
        standardSpinner = findViewById(R.id.spinner_standard);
        divisionSpinner = findViewById(R.id.spinner_division);
        edt_title = findViewById(R.id.edt_title);
        edt_cat = findViewById(R.id.edt_cat);
        edt_sub = findViewById(R.id.edt_sub);
        img_1 = findViewById(R.id.img_1);
        img_2 = findViewById(R.id.img_2);
        img_3 = findViewById(R.id.img_3);
        standardsList = new ArrayList<>();
        divisionList = new ArrayList<>();
        // Standard and Division are inner classes of their response types, so each placeholder
        // needs a fresh outer instance before it can be created.
        standards = new StandardAllResponse().new Standard();
        divisions = new DivisionAllResponse().new Division();
        if (Validator.isInternetConnected(activity)) {
            getStandard();
        } else {
            new CustomToast().ShowCustomToast(getResources().getString(R.string.no_internet_connection_found), PhotosGalleryActivity.this);
        }
    }

    public void init() {

    }

    /**
     * Shows the loader and queues the class request. Retrofit runs the callback on the Android
     * main thread, so the spinner can be updated directly. Every outcome puts an "All" entry with
     * id 0 first, so position 0 means no filter; for example, a reply listing two classes yields
     * ["All", first, second].
     */
    public void getStandard() {
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The company id stored in preferences scopes the list; the same key is read for divisions
        // and for CmpID in the upload body.
        Call<StandardAllResponse> ServiceCall = service.getAllStandard(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        ServiceCall.enqueue(new Callback<StandardAllResponse>() {
            @Override
            public void onResponse(Call<StandardAllResponse> call, Response<StandardAllResponse> response) {
                StandardAllResponse standardAllResponse = response.body();
                // Called before the reply is inspected, so the division request runs whether or
                // not this reply is usable; the loader opened above stays up until that request
                // finishes.
                getDivision();
                if (standardAllResponse != null) {
                    if (standardAllResponse.getSuccess() == 1) {
                        // A successful reply with an empty list still gets the single "All" entry
                        // in the else branch, together with a "No data Found" toast.
                        if (standardAllResponse.getStandardList().size() > 0) {
                            // The placeholder reused here is the same instance that Bindview
                            // created, so it is added once per callback.
                            standards.setStandardId(0);
                            standards.setStandardName("All");
                            standardsList.add(standards);
                            standardsList.addAll(standardAllResponse.getStandardList());
                            // Looks for the position whose name equals the "standard" intent extra
                            // and stops at the first match; with no match the counter ends equal
                            // to the list size.
                            if (getIntent().getStringExtra("standard") != null && !getIntent().getStringExtra("standard").isEmpty()) {
                                int StandardPo = 0;
                                for (; StandardPo < standardsList.size(); StandardPo++) {
                                    if (standardsList.get(StandardPo).getStandardName().equals(getIntent().getStringExtra("standard")))
                                        break;
                                }
                            }

                            // ArrayAdapter shows each item through its toString(), which is the
                            // same text the selection listener later reads with
                            // getSelectedItem().toString().
                            ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, standardsList);
                            standardSpinner.setAdapter(dataAdapter);
                        } else {
                            standards.setStandardId(0);
                            standards.setStandardName("All");
                            standardsList.add(standards);
                            ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, standardsList);
                            standardSpinner.setAdapter(dataAdapter);
                            CustomToast customToast = new CustomToast();
                            customToast.ShowCustomToast("No data Found", context);
                        }
                    } else {
                        standards.setStandardId(0);
                        standards.setStandardName("All");
                        standardsList.add(standards);
                        ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, standardsList);
                        standardSpinner.setAdapter(dataAdapter);
                        CustomToast customToast = new CustomToast();
                        // A reply whose success code is not 1 shows the server's own message
                        // instead of a fixed one.
                        customToast.ShowCustomToast(standardAllResponse.getMessage(), context);
                    }
                } else {
                    standards.setStandardId(0);
                    standards.setStandardName("All");
                    standardsList.add(standards);
                    ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, standardsList);
                    standardSpinner.setAdapter(dataAdapter);
                    CustomToast customToast = new CustomToast();
                    customToast.ShowCustomToast("Class Loading Error", context);
                }
            }

            @Override
            public void onFailure(Call<StandardAllResponse> call, Throwable t) {
                // A network failure still fills the spinner with "All" so the screen stays usable,
                // then chains to getDivision as onResponse does.
                standards.setStandardId(0);
                standards.setStandardName("All");
                standardsList.add(standards);
                ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, standardsList);
                standardSpinner.setAdapter(dataAdapter);
                CustomToast customToast = new CustomToast();
                customToast.ShowCustomToast(activity.getString(R.string.server_error), context);
                // Here the division request starts after the fallback is in place, whereas
                // onResponse starts it before parsing.
                getDivision();
            }
        });
    }

    /**
     * Same shape as getStandard but for divisions. It also closes the loader that getStandard
     * opened, so it must only run after getStandard has created globalHandler.
     */
    void getDivision() {
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<DivisionAllResponse> ServiceCall = service.getAllDivision(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        ServiceCall.enqueue(new Callback<DivisionAllResponse>() {
            @Override
            public void onResponse(Call<DivisionAllResponse> call, Response<DivisionAllResponse> response) {
                // Dismissed before any parsing so that the loader closes on every reply, including
                // one with an empty body.
                globalHandler.dismiss();
                DivisionAllResponse divisionAllResponse = response.body();
                if (divisionAllResponse != null) {
                    if (divisionAllResponse.getSuccess() == 1) {
                        if (divisionAllResponse.getDivisionList().size() > 0) {
                            divisions.setDivisionId(0);
                            divisions.setDivisionName("All");
                            divisionList.add(divisions);
                            divisionList.addAll(divisionAllResponse.getDivisionList());
                            // Same name search as for classes, this time using the "division"
                            // extra.
                            if (getIntent().getStringExtra("division") != null && !getIntent().getStringExtra("division").isEmpty()) {
                                int DivisionPo = 0;
                                for (; DivisionPo < divisionList.size(); DivisionPo++) {
                                    if (divisionList.get(DivisionPo).getDivisionName().equals(getIntent().getStringExtra("division")))
                                        break;
                                }
                            }

                            // Position 0 stays "All"; the server's divisions follow in reply
                            // order.
                            ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, divisionList);
                            divisionSpinner.setAdapter(dataAdapter);
                        } else {
                            divisions.setDivisionId(0);
                            divisions.setDivisionName("All");
                            divisionList.add(divisions);
                            ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, divisionList);
                            divisionSpinner.setAdapter(dataAdapter);
                            CustomToast customToast = new CustomToast();
                            // An empty division list shows the server error text, whereas an empty
                            // class list shows "No data Found".
                            customToast.ShowCustomToast(activity.getString(R.string.server_error), context);
                        }
                    } else {
                        divisions.setDivisionId(0);
                        divisions.setDivisionName("All");
                        divisionList.add(divisions);
                        ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, divisionList);
                        divisionSpinner.setAdapter(dataAdapter);
                        CustomToast customToast = new CustomToast();
                        customToast.ShowCustomToast(divisionAllResponse.getMessage(), context);
                    }
                } else {
                    divisions.setDivisionId(0);
                    divisions.setDivisionName("All");
                    divisionList.add(divisions);
                    ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, divisionList);
                    divisionSpinner.setAdapter(dataAdapter);
                    CustomToast customToast = new CustomToast();
                    customToast.ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<DivisionAllResponse> call, Throwable t) {
                // The loader opened in getStandard is closed on this failure path as well.
                globalHandler.dismiss();
                divisions.setDivisionId(0);
                divisions.setDivisionName("All");
                divisionList.add(divisions);
                ArrayAdapter dataAdapter = new ArrayAdapter(activity, R.layout.spinner_item, divisionList);
                divisionSpinner.setAdapter(dataAdapter);
                CustomToast customToast = new CustomToast();
                customToast.ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }

    /**
     * Wires the two spinner icons, the spinner selections, the three image slots and the send
     * button; it relies on Bindview having found every view used here.
     */
    public void addListeners() {
        findViewById(R.id.image_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon beside a spinner opens its drop-down, as if the spinner itself
                // had been tapped.
                if (standardSpinner != null) {
                    standardSpinner.performClick();
                }
            }
        });
        findViewById(R.id.image_division).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (divisionSpinner != null) {
                    divisionSpinner.performClick();
                }
            }
        });
        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen position is saved to preferences under StandardPos. Position 0 is the
                // "All" entry and clears the filter text; picking position 2, for example, stores
                // 2 and copies the second class name into GetStandard.
                PreferencesHandler.setIntPreference(PhotosGalleryActivity.this, Constants.StandardPos, position);
                if (position == 0) {
                    GetStandard = "";
                } else {
                    GetStandard = standardSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule for divisions, saved under DivisionPos.
                PreferencesHandler.setIntPreference(PhotosGalleryActivity.this, Constants.DivisionPos, position);
                if (position == 0) {
                    GetDivision = "";
                } else {
                    GetDivision = divisionSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission checks apply from API 23; on older versions permissions are
                // granted at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int permissionCheck1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    // Both storage and camera must be
                    // granted before the picker opens.
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck1 == PackageManager.PERMISSION_GRANTED) {
                        // openAttachment only shows the bottom sheet and returns, so the flags set
                        // next are already in place by the time the user picks camera or gallery.
                        openAttachment();
                        isFile1 = true;
                        isFile2 = false;
                        isFile3 = false;
                    } else {
                        // The dialog cannot be dismissed by tapping outside it. Its only button
                        // asks for both permissions at once under request code 1.
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle("Permission needed");
                        alertDialog.setMessage("We need permission for accessing storage from this device . Kindly grant this permission so that you can upload file from this device.");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Grant",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                        ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
                                    }
                                });
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                } else {
                    openAttachment();
                    isFile1 = true;
                    isFile2 = false;
                    isFile3 = false;
                }
            }
        });
        // Slot 2 follows the same permission flow as slot 1 and selects only isFile2.
        img_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int permissionCheck1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck1 == PackageManager.PERMISSION_GRANTED) {
                        openAttachment();
                        isFile1 = false;
                        isFile2 = true;
                        isFile3 = false;
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle("Permission needed");
                        alertDialog.setMessage("We need permission for accessing storage from this device . Kindly grant this permission so that you can upload file from this device.");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Grant",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                        ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
                                    }
                                });
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                } else {
                    openAttachment();
                    isFile1 = false;
                    isFile2 = true;
                    isFile3 = false;
                }
            }
        });
        // Slot 3 follows the same flow and selects only isFile3.
        img_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int permissionCheck1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck1 == PackageManager.PERMISSION_GRANTED) {
                        openAttachment();
                        isFile1 = false;
                        isFile2 = false;
                        isFile3 = true;
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle("Permission needed");
                        alertDialog.setMessage("We need permission for accessing storage from this device . Kindly grant this permission so that you can upload file from this device.");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Grant",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                        ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
                                    }
                                });
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                } else {
                    openAttachment();
                    isFile1 = false;
                    isFile2 = false;
                    isFile3 = true;
                }
            }
        });
        // Checks run in a fixed order (connection, title, category, subject, first image), and the
        // first one that fails is shown in an error dialog. The stamp uses minute precision and
        // the US locale, so ModifyDate always has the year-month-day hour:minute pattern with
        // ASCII digits.
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = edt_title.getText().toString(), cat = edt_cat.getText().toString(),
                        sub = edt_sub.getText().toString();
                Date currentTime = Calendar.getInstance().getTime();
                Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                CurrentDateTime = formatter.format(currentTime);
                if (Validator.isInternetConnected(activity)) {
                    // These are plain empty-string tests, so a title made only of spaces passes.
                    if (!title.equals("")) {
                        if (!cat.equals("")) {
                            if (!sub.equals("")) {
                                if (file1 != null) {
                                    if (file1.getAbsolutePath().substring(file1.getAbsolutePath().lastIndexOf(".")) != "") {
                                        if (file2 != null) {
                                            if (file2.getAbsolutePath().substring(file2.getAbsolutePath().lastIndexOf(".")) != "") {
                                                if (file3 != null) {
                                                    if (file3.getAbsolutePath().substring(file3.getAbsolutePath().lastIndexOf(".")) != "") {
                                                        // Both lists are cleared first so that a second send
                                                        // does not carry the previous send's files.
                                                        fileExtLists.clear();
                                                        fileLists.clear();
                                                        fileLists.add(getStringFile(file1));
                                                        fileLists.add(getStringFile(file2));
                                                        fileLists.add(getStringFile(file3));
                                                        // The extension is the text after the last dot; for
                                                        // example, "/sdcard/Pictures/IMG_42.jpg" gives
                                                        // "jpg".
                                                        fileExtLists.add(file1.getAbsolutePath().substring(file1.getAbsolutePath().lastIndexOf(".") + 1));
                                                        fileExtLists.add(file2.getAbsolutePath().substring(file2.getAbsolutePath().lastIndexOf(".") + 1));
                                                        fileExtLists.add(file3.getAbsolutePath().substring(file3.getAbsolutePath().lastIndexOf(".") + 1));
                                                        // getJSON also reads the spinner selections and the
                                                        // CurrentDateTime stamped above; NoticeUpload then
                                                        // shows the loader and posts the body.
                                                        String data = getJSON(fileLists, fileExtLists, title, cat, sub);
                                                        NoticeUpload(data);
                                                    } else {
                                                        // Shown when slot 3's extension test fails; in that
                                                        // case nothing is sent.
                                                        new CustomToast().ShowCustomToast("File3 Extension not exists", context);
                                                    }
                                                } else {
                                                    // Slot 3 is empty here, so only slots 1 and 2 are
                                                    // encoded and sent.
                                                    fileExtLists.clear();
                                                    fileLists.clear();
                                                    fileLists.add(getStringFile(file1));
                                                    fileLists.add(getStringFile(file2));
                                                    fileExtLists.add(file1.getAbsolutePath().substring(file1.getAbsolutePath().lastIndexOf(".") + 1));
                                                    fileExtLists.add(file2.getAbsolutePath().substring(file2.getAbsolutePath().lastIndexOf(".") + 1));
                                                    String data = getJSON(fileLists, fileExtLists, title, cat, sub);
                                                    NoticeUpload(data);
                                                }
                                            } else {
                                                new CustomToast().ShowCustomToast("File2 Extension not exists", context);
                                            }
                                        } else {
                                            // Reached when slot 2 is empty; only file1 is sent,
                                            // even if slot 3 holds an image.
                                            fileExtLists.clear();
                                            fileLists.clear();
                                            fileLists.add(getStringFile(file1));
                                            fileExtLists.add(file1.getAbsolutePath().substring(file1.getAbsolutePath().lastIndexOf(".") + 1));
                                            String data = getJSON(fileLists, fileExtLists, title, cat, sub);
                                            NoticeUpload(data);
                                        }
                                    } else {
                                        new CustomToast().ShowCustomToast("File1 Extension not exists", context);
                                    }
                                } else {
                                    // Without file1 the send stops here, whatever slots 2 and 3
                                    // hold.
                                    ErrorDialog("Please Select atleast one image ");
                                }
                            } else {
                                ErrorDialog("Please Enter Subject");
                            }
                        } else {
                            ErrorDialog("Please Enter Category");
                        }
                    } else {
                        ErrorDialog("Please Enter Title");
                    }
                } else {
                    ErrorDialog(activity.getString(R.string.no_internet_connection_found));
                }
            }
        });
    }

    // Lets the user pick the image source: camera or gallery
    void openAttachment() {
        // Builds the sheet from the shared attachment layout and hides its video and document
        // rows. Each remaining row closes the sheet before launching its picker, and a row that is
        // not found is simply left without a listener.
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.attachment_container);
        LinearLayout layout_camera = dialog.findViewById(R.id.layout_camera), layout_gallery = dialog.findViewById(R.id.layout_gallery);
        dialog.findViewById(R.id.layout_vid).setVisibility(View.GONE);
        dialog.findViewById(R.id.layout_doc).setVisibility(View.GONE);
        if (layout_camera != null) {
            layout_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("Camera==>", "Open");
                    dialog.dismiss();
                    openCamera();
                }
            });
        }
        if (null != layout_gallery) {
            layout_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openGallery();
                }
            });
        }
        dialog.show();
    }

    /**
     * Launches the camera under request code 0 with a file from createImageFile as its output, but
     * only when some app can handle the capture intent.
     */
    void openCamera() {
        Log.i("TestingCamera==>", "Camera");
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    // Each createImageFile call makes a new file and overwrites the slot's path,
                    // so the stored path is the one from the second call on the next line, which
                    // is the file actually passed to the camera; the first file stays empty.
                    createImageFile();
                    // From API 23 the output is a content URI from FileProvider. Its authority,
                    // the package name plus ".my.package.name.provider", must match a provider
                    // declared in the manifest, otherwise getUriForFile throws and the catch below
                    // shows the message in a toast.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", createImageFile()));
                    // The camera app gets read access to the URI. onActivityResult then compresses
                    // the stored slot path and not anything in the returned intent.
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(cameraIntent, 0);
                } catch (Exception e) {
                    Toast.makeText(activity, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        } else {
            // Before API 23 a plain file URI is passed; if the file cannot be created the error is
            // only logged and the camera is not started.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    File photoFile = createImageFile();
                    if (photoFile != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        startActivityForResult(cameraIntent, 0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int permissionStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCamera == PackageManager.PERMISSION_GRANTED) {
                if (permissionStorage == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
        }
    }

    /**
     * File.createTempFile puts random digits between the prefix and the suffix, so names look like
     * JPEG_<timestamp>_<digits>.jpg in the public Pictures folder, and two calls within the same
     * second still get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file is created on disk at once; if the folder is missing or not writable an
        // IOException is thrown, which openCamera handles.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path for the currently selected image slot
        if (isFile1) {
            path1 = image.getAbsolutePath();
        } else if (isFile2) {
            path2 = image.getAbsolutePath();
        } else {
            path3 = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Three results are handled: a Bitmap under CAMERA_REQUEST, a full-size capture under code 0
     * and a gallery pick under code 1. Each ends in a CompressImageTask whose result goes to the
     * slot whose flag is set when the task finishes.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // ACTION_IMAGE_CAPTURE puts a small bitmap in this extra; saveBitmap writes it to a
            // file so that the compressor receives a path.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (photo != null) {
                CompressImageTask compressImageTask = new CompressImageTask(activity);
                compressImageTask.execute(saveBitmap(photo));
            }
        }
        if (requestCode == 0 && resultCode == RESULT_OK)//if pic taken
        {
            try {
                if (isFile1) {
                    CompressImageTask compressImageTask = new CompressImageTask(activity);
                    // The camera wrote the full image to this path, which was chosen by the flags
                    // set when the slot was tapped.
                    compressImageTask.execute(path1);
                } else if (isFile2) {
                    CompressImageTask compressImageTask = new CompressImageTask(activity);
                    compressImageTask.execute(path2);
                } else {
                    CompressImageTask compressImageTask = new CompressImageTask(activity);
                    compressImageTask.execute(path3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) //If image select from gallery
        {
            try {
                String filePath = null;
                Uri uri = data.getData();
                // For content URIs the MediaStore DATA column is queried for a file path; any
                // other scheme, such as file, uses the URI's own path as is.
                if (uri.toString().startsWith("content")) {
                    String[] filePathColumn = {MediaStore.MediaColumns.DATA};
                    // Only the DATA column is requested; a provider that leaves it empty yields
                    // null, and the stream fallback below takes over.
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.moveToFirst();
                        filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                        cursor.close();
                    } else if (cursor != null) {
                        cursor.close();
                    }
                } else {
                    filePath = uri.getPath();
                }
                if (null != filePath) {
                    CompressImageTask compressImageTask = new CompressImageTask(activity);
                    compressImageTask.execute(filePath);
                } else {
                    // When no path comes from the DATA column (no cursor, no row, or a null
                    // value), the image is read from the URI stream and saved to a local file, so
                    // the compressor always receives a file path.
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    if (null != inputStream) {
                        // The fallback decodes the whole image into memory before saving it; a
                        // stream that does not decode gives null, and the pick is then dropped
                        // without a message.
                        Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        if (null != bmp) {
                            CompressImageTask compressImageTask = new CompressImageTask(activity);
                            compressImageTask.execute(saveBitmap(bmp));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The bitmap is written as PNG into Pictures/welmeVikAppAdmin/Compressed, with a name like
     * IMG_<millis>.jpg. The quality value 100 has no effect for PNG. The path is returned even
     * when writing failed, so callers may receive a path to an empty file.
     */
    private String saveBitmap(Bitmap bitmap) {//Write bitmap to a file and return its path
        // Creates the folder named by Constants.media_folder under the public Pictures directory
        // when it is missing; a failure is only logged.
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.media_folder);
        try {
            if (!root.exists()) {
                root.mkdirs();
            }
        } catch (Exception e) {
            Log.d("Error", e.toString());
        }
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/welmeVikAppAdmin/Compressed";
        // The file name comes from the current millisecond count; for example, 123456 gives
        // IMG_123456.jpg. A file that already has that name is reused.
        File file = new File(filePath, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        Log.i("Path==>", filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            OutputStream fOut = new FileOutputStream(file);
            Log.i("PATH==>", "" + fOut + " FILE==>" + file.getAbsolutePath());
            // PNG is lossless, so the file holds the full bitmap even though its name ends in
            // .jpg.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Streams the file in 10240-byte chunks through a Base64 encoder, so the file is never held in
     * memory as raw bytes. Every 3 input bytes become 4 characters: a 30,000-byte image becomes
     * 40,000 characters plus the line breaks that Base64.DEFAULT inserts. A missing or unreadable
     * file gives "".
     */
    public String getStringFile(File f) {//Convert file to base64
        InputStream inputStream = null;
        String encodedFile = "";
        try {
            inputStream = new FileInputStream(f.getAbsolutePath());
            byte[] buffer = new byte[10240];
            int read;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Base64OutputStream output64 = new Base64OutputStream(output, Base64.DEFAULT);
            while ((read = inputStream.read(buffer)) != -1) {
                output64.write(buffer, 0, read);
            }
            inputStream.close();
            // Closing the encoder before toString flushes the last partial group and its padding;
            // reading output before that would cut off the final characters.
            output64.close();
            encodedFile = output.toString();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encodedFile;
    }

    /**
     * Modal error dialog with a single Close button, used by every failed check on send.
     */
    public void ErrorDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(PhotosGalleryActivity.this).create();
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

    /**
     * Compresses one picked image per task on a worker thread. The progress dialog is built from
     * the activity at construction and shown in onPreExecute. onPostExecute reads the slot flags
     * when the task finishes, so if another slot is tapped before then, the result goes to the new
     * slot.
     */
    private class CompressImageTask extends AsyncTask<String, Void, String> {
        private final WeakReference<Activity> activityWeakReference;
        ProgressDialog loadingHandler;
        String extension = "";

        CompressImageTask(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
            loadingHandler = new ProgressDialog(activityWeakReference.get());
        }

        @Override
        protected void onPreExecute() {
            // The dialog is modal and not cancelable, so the screen, and with it the slot flags,
            // cannot be changed while compression runs.
            loadingHandler.setMessage("Processing image");
            loadingHandler.setCancelable(false);
            loadingHandler.show();
        }

        @Override
        protected String doInBackground(String... mFilePath) {
            // With no path, or a null path, nothing is compressed and null is passed to
            // onPostExecute.
            if (mFilePath.length != 0 && mFilePath[0] != null) {
                // ImageCompressor returns the path of its output file; that path, not the input
                // path, becomes the slot's file.
                String strFilePath = ImageCompressor.compressImage(mFilePath[0]);
                // For example, "/x/pic.jpg" gives "jpg"; a path without a dot gives the whole
                // path, since lastIndexOf returns -1 and the substring then starts at 0.
                extension = strFilePath.substring(strFilePath.lastIndexOf(".") + 1);
                return strFilePath;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String path) {
            // Each branch creates the thumbnail folder if needed, stores the compressed file for
            // its slot, shows the preview and writes a thumbnail.
            if (isFile1) {
                File root1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.thumb_folder);
                try {
                    if (!root1.exists()) {
                        root1.mkdirs();
                    }
                } catch (Exception e) {
                    Log.d("Error", e.toString());
                }
                // Set before decoding, so the slot counts as filled for sending even if the
                // preview or the thumbnail step fails.
                file1 = new File(path);
                Bitmap myBitmap = BitmapFactory.decodeFile(path);
                // Glide first shows a copy at a quarter of the size and then the full decoded
                // bitmap.
                Glide.with(PhotosGalleryActivity.this)
                        .load(myBitmap)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .thumbnail(0.25f)
                        .into(img_1);
                try {
                    // The 100x100 thumbnail ignores the aspect ratio. Any exception here,
                    // including a file that did not decode, only skips the thumbnail. It is made
                    // from the decoded bitmap, since Glide fills the preview later. The preview stays
                    // shown.
                    Bitmap bitmap = Bitmap.createScaledBitmap(myBitmap, 100, 100, false);
                    // The name comes from the current millisecond count, for example
                    // thumb_123456.jpg, although the content is PNG.
                    thumbFile1 = new File(root1, "thumb_".concat(String.valueOf(System.currentTimeMillis())).concat(".jpg"));
                    thumbFile1.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(thumbFile1);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isFile2) {
                File root2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.thumb_folder);
                try {
                    if (!root2.exists()) {
                        root2.mkdirs();
                    }
                } catch (Exception e) {
                    Log.d("Error", e.toString());
                }
                // Slot 2 branch: the same steps as slot 1, filling file2, img_2 and thumbFile2.
                file2 = new File(path);
                Bitmap myBitmap = BitmapFactory.decodeFile(path);
                Glide.with(PhotosGalleryActivity.this)
                        .load(myBitmap)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .thumbnail(0.25f)
                        .into(img_2);
                try {
                    Bitmap bitmap = Bitmap.createScaledBitmap(myBitmap, 100, 100, false);
                    thumbFile2 = new File(root2, "thumb_".concat(String.valueOf(System.currentTimeMillis())).concat(".jpg"));
                    thumbFile2.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(thumbFile2);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                File root3 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.thumb_folder);
                try {
                    if (!root3.exists()) {
                        root3.mkdirs();
                    }
                } catch (Exception e) {
                    Log.d("Error", e.toString());
                }
                // Slot 3 branch, which is also taken when neither of the other flags is set.
                file3 = new File(path);
                Bitmap myBitmap = BitmapFactory.decodeFile(path);
                Glide.with(PhotosGalleryActivity.this)
                        .load(myBitmap)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .thumbnail(0.25f)
                        .into(img_3);
                try {
                    Bitmap bitmap = Bitmap.createScaledBitmap(myBitmap, 100, 100, false);
                    thumbFile3 = new File(root3, "thumb_".concat(String.valueOf(System.currentTimeMillis())).concat(".jpg"));
                    thumbFile3.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(thumbFile3);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closed only after the slot work above, which runs on the main thread, so the dialog
            // also covers decoding and writing the thumbnail.
            loadingHandler.dismiss();
        }
    }

    /**
     * Builds the upload body from the company and admin ids in preferences, both spinner
     * selections, the three text fields, the ModifyDate stamp and one entry per file. Every entry
     * uses the keys base64File1 and File1Ext, whatever its index; two files, for example, give
     * base64Files = [{base64File1, File1Ext}, {base64File1, File1Ext}]. Extensions are paired with
     * files by index, so both lists must have the same length. On a JSON error it returns null.
     */
    public String getJSON(ArrayList<String> Files, ArrayList<String> extFile, String title, String cat, String sub) {
        try {
            JSONObject params = new JSONObject();
            params.put("CmpID", PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
            // The selected spinner items are stored as objects, and their toString() text is what
            // appears in the serialised JSON.
            params.put("standard", standardSpinner.getSelectedItem());
            params.put("division", divisionSpinner.getSelectedItem());
            params.put("Title", title);
            params.put("Categories", cat);
            params.put("Subject", sub);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < Files.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("base64File1", Files.get(i));
                jsonObject.put("File1Ext", extFile.get(i));
                jsonArray.put(jsonObject);
            }
            params.put("base64Files", jsonArray);
            // AdminID, like CmpID, is read from preferences at the moment of sending.
            params.put("AdminID", PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID));
            params.put("ModifyDate", CurrentDateTime);
            // The logged body contains every base64 image, so this log line can be very long.
            Log.i("data-->", "" + params.toString());
            return params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows a new loader and posts the JSON through HeaderAsyncHttpsRequest; the 1 passed here
     * comes back as responseFlag in completeTask, which closes the loader.
     */
    public void NoticeUpload(String data) {
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();
        ArrayList<Pair<String, String>> nameValuePairs = new ArrayList<>();
        new HeaderAsyncHttpsRequest("", PhotosGalleryActivity.this, nameValuePairs, PhotosGalleryActivity.this, 1, false, true, data).execute(NetworkClient.server("https://www.photo-portal.example/Service/ParentsService.svc/SavePhotoGallary"));
    }

    /**
     * Only replies tagged with flag 1 are handled. A Success value of "0" counts as added, and any
     * other value counts as not added; for example, {"Success":"0","Message":"ok","ID":"5"} shows
     * "Notice Add Successfully". getString also turns a numeric 0 into "0".
     */
    @Override
    public void completeTask(String result, int responseFlag) {
        String RequestResponse;
        if (responseFlag == 1) {
            Log.i("TrackData=>", "Result-->" + result);
            try {
                // Closed before parsing, so the loader is already gone whichever dialog follows.
                globalHandler.dismiss();
                Log.i("TrackData=>", "Result-->" + result);
                JSONObject jObject = new JSONObject(result);
                // If Success, Message or ID is missing, getString throws. The catch then shows
                // the failure message; the loader has already been closed.
                RequestResponse = jObject.getString("Success");
                // Message and ID are read only to make sure they are present; their values are not
                // used.
                jObject.getString("Message");
                jObject.getString("ID");
                if (RequestResponse.equals("0")) {
                    ProcessDialog("Notice Add Successfully");
                } else {
                    ProcessDialog("Notice Not Add");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ProcessDialog("Notice Not Add");
            }

        }
    }

    /**
     * Result dialog: CONTINUE closes it and keeps the form as filled, while EXIT goes through
     * onBackPressed to the home screen.
     */
    public void ProcessDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(PhotosGalleryActivity.this).create();
        alertDialog.setIcon(getResources().getDrawable(R.drawable.warning));
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "CONTINUE?",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "EXIT",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // EXIT reuses the back handling, which replaces this screen with
                        // HomeScreen.
                        PhotosGalleryActivity.this.onBackPressed();
                    }
                });
        alertDialog.show();
    }

    /**
     * Back always leads to HomeScreen. CLEAR_TOP removes any activities above an existing
     * HomeScreen in the task, and then this screen finishes; super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
