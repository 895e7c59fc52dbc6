/*
 * Runs a compose screen where the user picks a type, a standard, an optional division and an
 * optional member, writes the text and, in notice mode, attaches images. Spinner choices feed
 * showReceiver for the "To:" line and getMessageFields for the request body. Choosing a standard
 * or division resets memberList, which only getMembers refills from the server. A picked image
 * passes through onActivityResult to CompressImageTask, which stores the compressed file in file1,
 * file2 or file3 according to the slot captured when the pick began. The send button validates the
 * form and routes to sendSms or sendNotice, and both hand their Retrofit call to send, whose
 * success clears the text and images.
 */
package com.welmevik.admin;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.welmevik.admin.models.CommonResponse1;
import com.welmevik.admin.models.MemberListResponse;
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

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a message of a type to a standard, to one division of it or to one member. The intent
 * extra "type" picks the mode: "MSG" is an app notice with up to three gallery images, "SMS" is an
 * SMS text without images.
 */
public class MessageActivity extends MainActivity {
    Activity activity;
    Context context;
    /**
     * Read once in onCreate. Only the exact string "SMS" selects SMS mode; any other value, or a
     * missing extra, falls to notice mode.
     */
    String type;
    Spinner typeSpinner, standardSpinner, divisionSpinner, memberSpinner;
    EditText messageText;
    TextView characterText, standardText;
    ImageView image1, image2, image3;
    LinearLayout adsLayout;
    /**
     * Index 0 is the "All Members" entry with member id 0, which sends the message to the whole
     * standard or division; it is the only entry until the members are loaded.
     */
    List<MemberListResponse.MemberList> memberList;
    /**
     * Compressed image files for the three slots. Null means the slot is empty, and sendNotice
     * attaches only the non-null ones.
     */
    File file1, file2, file3;
    /**
     * The image slot (1 to 3) that the next gallery pick fills.
     */
    int imageSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MainActivity's two-argument onCreate takes the layout. The toolbar used below comes from
        // the superclass, not from a field declared here.
        super.onCreate(savedInstanceState, R.layout.activity_message);
        activity = this;
        context = getApplicationContext();
        type = getIntent().getStringExtra("type");

        typeSpinner = findViewById(R.id.spinner_type_message);
        standardSpinner = findViewById(R.id.spinner_standard_message);
        divisionSpinner = findViewById(R.id.spinner_division_message);
        memberSpinner = findViewById(R.id.spinner_member_message);
        messageText = findViewById(R.id.input_message);
        characterText = findViewById(R.id.tv_character);
        standardText = findViewById(R.id.tv_standard);
        image1 = findViewById(R.id.image_1);
        image2 = findViewById(R.id.image_2);
        image3 = findViewById(R.id.image_3);
        adsLayout = findViewById(R.id.ads_layout);

        // An SMS carries text only, so the image card is hidden in that mode.
        if ("SMS".equals(type)) {
            toolbar.setTitle(R.string.sms);
            ((TextView) findViewById(R.id.title_msg)).setText("SMS");
            findViewById(R.id.cv_load).setVisibility(View.GONE);
        } else {
            toolbar.setTitle("Message");
        }

        // Any other value of Delar_Type leaves adsLayout as laid out, with no banner added.
        if (Constants.Delar_Type.equals("FREE")) {
            Common.BannerAd(this, adsLayout);
        }

        // Type, standard and division come from the static lists that AdminDetails_Activity
        // filled; position 0 of each is its "Select ..." prompt.
        ArrayAdapter typeAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.typeList);
        typeSpinner.setAdapter(typeAdapter);

        ArrayAdapter standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(standardAdapter);

        ArrayAdapter divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(divisionAdapter);

        // AddMember writes into memberList, so the list must exist before the first reset adds the
        // All Members entry and gives memberSpinner its adapter.
        memberList = new ArrayList<>();
        AddMember();

        // Each arrow icon opens its spinner's dropdown, so the icon and the spinner work as one
        // control.
        findViewById(R.id.image_type_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeSpinner.performClick();
            }
        });

        findViewById(R.id.image_standard_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardSpinner.performClick();
            }
        });

        findViewById(R.id.image_division_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divisionSpinner.performClick();
            }
        });

        // This icon only opens the member dropdown with whatever is already loaded. Fetching from
        // the server happens through the other member icon below.
        findViewById(R.id.image_member_message1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberSpinner.performClick();
            }
        });

        // Members are listed per class, so both standard and division must be chosen first.
        findViewById(R.id.image_member_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Validator.isInternetConnected(activity)) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
                } else if (standardSpinner.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.select_standard), context);
                } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.select_division), context);
                } else {
                    // The selected items are passed as their display strings. getMessageFields
                    // sends the same strings as Std and Division.
                    getMembers(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
                }
            }
        });

        // A new standard or division makes the loaded members stale, so the member list falls
        // back to "All Members".
        AdapterView.OnItemSelectedListener classListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Order matters here: the list is reset before showReceiver reads memberSpinner,
                // so the To: line never names a member of the previous class.
                AddMember();
                showReceiver();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        standardSpinner.setOnItemSelectedListener(classListener);
        divisionSpinner.setOnItemSelectedListener(classListener);

        memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showReceiver();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        messageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count uses the raw length, spaces included, while getMessageFields sends the
                // trimmed text. For example, " hi " shows 4 characters but sends 2.
                characterText.setText(s.length() + " characters");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot is set before the gallery opens so that onActivityResult knows which
                // image the result belongs to.
                imageSlot = 1;
                openGallery();
            }
        });

        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSlot = 2;
                openGallery();
            }
        });

        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSlot = 3;
                openGallery();
            }
        });

        findViewById(R.id.clear_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMessage();
            }
        });

        findViewById(R.id.button_save_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure. Division and member are never
                // checked, so a message can target a whole standard. Only the trimmed text is
                // tested, so input made only of spaces is rejected.
                if (!Validator.isInternetConnected(activity)) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
                } else if (typeSpinner.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast("Select Type", context);
                } else if (standardSpinner.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.select_standard), context);
                } else if (messageText.getText().toString().trim().isEmpty()) {
                    new CustomToast().ShowCustomToast("Please enter message", context);
                } else if ("SMS".equals(type)) {
                    sendSms();
                } else {
                    sendNotice();
                }
            }
        });
    }

    /**
     * Shows who receives the message, e.g. "To: 5 - A - Name", "To: 5 - A" or "To: 5".
     */
    void showReceiver() {
        String receiver = "To: ";
        // Division and member are appended only inside this branch, so with no standard chosen the
        // line stays "To: " alone.
        if (standardSpinner.getSelectedItemPosition() != 0) {
            receiver = receiver + standardSpinner.getSelectedItem().toString();
            if (divisionSpinner.getSelectedItemPosition() != 0) {
                receiver = receiver + " - " + divisionSpinner.getSelectedItem().toString();
            }
            // Using > 0 skips both the All Members entry at 0 and the -1 an empty spinner reports.
            // For example, standard 5, division A and All Members gives "To: 5 - A".
            if (memberSpinner.getSelectedItemPosition() > 0) {
                receiver = receiver + " - " + memberSpinner.getSelectedItem().toString();
            }
        }
        standardText.setText(receiver);
    }

    /**
     * Resets the member list to the single "All Members" entry.
     */
    public void AddMember() {
        // Clearing keeps the same list object instead of making a new one. The adapter below wraps
        // this object, and getMembers adds into it.
        memberList.clear();
        // MemberList is an inner class, so an enclosing MemberListResponse instance is created
        // just to build this entry.
        MemberListResponse.MemberList allMembers = new MemberListResponse().new MemberList();
        allMembers.setMemberId(0);
        allMembers.setName("All Members");
        memberList.add(allMembers);
        // Setting a fresh adapter moves the spinner's selection back to position 0, the All
        // Members entry.
        ArrayAdapter<MemberListResponse.MemberList> memberAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, memberList);
        memberSpinner.setAdapter(memberAdapter);
    }

    /**
     * Loads the active members (status "1") of the class into the member spinner and opens it.
     */
    void getMembers(String std, String div) {
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        Call<MemberListResponse> call = NetworkClient.getClient().create(NetworkService.class).
                getMemberList(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID), std, div, "1");
        call.enqueue(new Callback<MemberListResponse>() {
            @Override
            public void onResponse(Call<MemberListResponse> call, Response<MemberListResponse> response) {
                loadingHandler.dismiss();
                MemberListResponse memberListResponse = response.body();
                if (memberListResponse != null) {
                    // A null or empty member list counts as no data, and the server's message is
                    // shown when it sent one.
                    if (memberListResponse.getSuccess() == 1 && memberListResponse.getMemberList() != null
                            && memberListResponse.getMemberList().size() > 0) {
                        // Resetting first keeps All Members at index 0 and drops any earlier load,
                        // so repeated taps never duplicate members. notifyDataSetChanged then
                        // works because ArrayAdapter keeps the list it was given, and AddMember
                        // built it on this same memberList.
                        AddMember();
                        memberList.addAll(memberListResponse.getMemberList());
                        ((ArrayAdapter) memberSpinner.getAdapter()).notifyDataSetChanged();
                        // The dropdown opens by itself so the user can pick a member right after
                        // the load.
                        memberSpinner.performClick();
                    } else {
                        new CustomToast().ShowCustomToast(memberListResponse.getMessage() != null ? memberListResponse.getMessage() : "No data Found", context);
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<MemberListResponse> call, Throwable t) {
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }

    /**
     * The fields of a message. Division is empty for a whole standard and MemID is "0" for a whole
     * standard or division.
     */
    HashMap<String, String> getMessageFields() {
        // Locale.US keeps the date stamp's digits and separators in ASCII whatever the device
        // language is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        HashMap<String, String> fields = new HashMap<>();
        fields.put("CmpID", PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        fields.put("AdminID", PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID));
        fields.put("NoticeType", typeSpinner.getSelectedItem().toString());
        fields.put("NoticeMsg", messageText.getText().toString().trim());
        // Std is always a real choice here, because the send button rejects position 0 before this
        // runs.
        fields.put("Std", standardSpinner.getSelectedItem().toString());
        // Position 0 is the prompt, so a division that was never chosen is sent as an empty string
        // instead of the prompt's text.
        fields.put("Division", divisionSpinner.getSelectedItemPosition() == 0 ? "" : divisionSpinner.getSelectedItem().toString());
        // Spinner index and list index match because the adapter is backed by memberList, so
        // position 0 yields member id 0.
        fields.put("MemID", String.valueOf(memberList.get(memberSpinner.getSelectedItemPosition()).getMemberId()));
        fields.put("NoticeDate", sdf.format(Calendar.getInstance().getTime()));
        return fields;
    }

    /**
     * An app notice goes to the PHP notice upload: as form fields when no image is chosen,
     * otherwise as a multipart request with the chosen images as image1, image2, image3.
     */
    void sendNotice() {
        HashMap<String, String> fields = getMessageFields();
        List<File> files = new ArrayList<>();
        // Empty slots are skipped, which compacts the list. For example, images in slots 2 and 3
        // only become entries 0 and 1 here.
        if (file1 != null) files.add(file1);
        if (file2 != null) files.add(file2);
        if (file3 != null) files.add(file3);

        NetworkService service = NetworkClientPhp.getClient().create(NetworkService.class);
        Call<CommonResponse1> call;
        if (files.isEmpty()) {
            call = service.textNoticeUpload(fields);
        } else {
            Map<String, RequestBody> descriptionData = new HashMap<>();
            // Each text field is wrapped as a text/plain part under the key it has in the form
            // call, so the server gets the same names either way.
            for (Map.Entry<String, String> field : fields.entrySet()) {
                descriptionData.put(field.getKey(), RequestBody.create(MediaType.parse("text/plain"), field.getValue()));
            }
            List<MultipartBody.Part> images = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), files.get(i));
                // Part names follow the compacted order, not the slot. The slots 2 and 3 example
                // above is sent as image1 and image2.
                images.add(MultipartBody.Part.createFormData("image" + (i + 1), files.get(i).getName(), imageBody));
            }
            // No video is sent from this screen.
            call = service.noticeUpload(descriptionData, images, new ArrayList<MultipartBody.Part>());
        }
        // Both branches end in the same send, so text-only and image notices get identical success
        // and error handling.
        send(call);
    }

    /**
     * An SMS goes to SaveNotice as one JSON text with the same fields as a notice.
     */
    void sendSms() {
        try {
            // Each map entry becomes a string property, so the SMS JSON carries the same keys as a
            // notice, NoticeType and MemID included.
            JSONObject params = new JSONObject();
            for (Map.Entry<String, String> field : getMessageFields().entrySet()) {
                params.put(field.getKey(), field.getValue());
            }
            send(NetworkClient.getClient().create(NetworkService.class).SendMessage(params.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void send(Call<CommonResponse1> call) {
        // A new indicator is created for each send and dismissed in both callbacks.
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        call.enqueue(new Callback<CommonResponse1>() {
            @Override
            public void onResponse(Call<CommonResponse1> call, Response<CommonResponse1> response) {
                loadingHandler.dismiss();
                if (response.body() != null && response.body().getSuccess() == 1) {
                    new CustomToast().ShowCustomToast("Message sent", context);
                    // Only a success flag of 1 clears the form. Any failure keeps the text and
                    // images, so the user can resend without retyping.
                    clearMessage();
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse1> call, Throwable t) {
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }

    /**
     * Empties the text and the three image slots; the receiver and type stay chosen.
     */
    void clearMessage() {
        messageText.setText("");
        file1 = null;
        file2 = null;
        file3 = null;
        // The placeholders have to be restored, because nulling the files alone would leave the
        // old previews on screen.
        image1.setImageResource(R.drawable.ic_placeholder);
        image2.setImageResource(R.drawable.ic_placeholder);
        image3.setImageResource(R.drawable.ic_placeholder);
    }

    void openGallery() {
        // The compressed copy is written to the public Pictures folder, so storage permission is
        // needed first; after it is granted the user taps the image again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 is separate from the gallery's request code 1, which is the only code
            // onActivityResult acts on.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            return;
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1 here is what onActivityResult checks. The chooser lets any app that
        // provides images answer.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or empty result data is ignored, and the slot keeps its current image.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                String filePath = null;
                Uri uri = data.getData();
                // Content URIs are resolved to a file path through the DATA column; other URIs
                // carry the path directly.
                if (uri.toString().startsWith("content")) {
                    String[] filePathColumn = {MediaStore.MediaColumns.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        // Only the first row is read. An empty cursor leaves filePath null, which
                        // leads to the stream copy below.
                        if (cursor.moveToFirst()) {
                            filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                        }
                        cursor.close();
                    }
                } else {
                    filePath = uri.getPath();
                }
                // Without a path the picture is copied from the URI stream into a cache file, so
                // the compressor always receives a file path.
                if (filePath == null || filePath.isEmpty()) {
                    // The millisecond timestamp in the name keeps successive copies from
                    // overwriting each other in the cache directory.
                    File copy = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    if (inputStream == null) {
                        return;
                    }
                    OutputStream outputStream = new FileOutputStream(copy);
                    // The copy moves 10240 bytes at a time. read returns -1 at the end of the
                    // stream, and each write covers only the bytes actually read.
                    byte[] buffer = new byte[10240];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.close();
                    inputStream.close();
                    filePath = copy.getAbsolutePath();
                }
                // imageSlot is passed by value at this point, so the task fills the slot that was
                // tapped even if another slot is tapped before compression finishes.
                new CompressImageTask(activity, imageSlot).execute(filePath);
            } catch (Exception e) {
                // Any failure while resolving, copying or starting the compression is only
                // printed, and the slot stays unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Compresses a picked image off the main thread, then shows it in the slot it was picked for.
     */
    private class CompressImageTask extends AsyncTask<String, Void, String> {
        /**
         * Checked in onPostExecute: once the activity is gone, the compressed result is dropped.
         */
        private final WeakReference<Activity> activityWeakReference;
        private final int slot;
        ProgressDialog loadingHandler;

        CompressImageTask(Activity activity, int slot) {
            activityWeakReference = new WeakReference<>(activity);
            this.slot = slot;
            // The dialog is built in the constructor, on the thread that creates the task, so
            // onPreExecute can show it before compression starts.
            loadingHandler = new ProgressDialog(activityWeakReference.get());
        }

        @Override
        protected void onPreExecute() {
            loadingHandler.setMessage("Processing image");
            // Making the dialog non-cancelable keeps it on screen for the whole compression.
            loadingHandler.setCancelable(false);
            loadingHandler.show();
        }

        @Override
        protected String doInBackground(String... mFilePath) {
            // Runs on a worker thread. The returned path points to the compressed copy that the
            // upload will send.
            return ImageCompressor.compressImage(mFilePath[0]);
        }

        @Override
        protected void onPostExecute(String path) {
            // The dialog is dismissed before the activity check, so it closes in both outcomes.
            loadingHandler.dismiss();
            if (activityWeakReference.get() == null) {
                return;
            }
            File file = new File(path);
            ImageView imageView;
            // Any slot value other than 1 or 2 is treated as slot 3.
            if (slot == 1) {
                file1 = file;
                imageView = image1;
            } else if (slot == 2) {
                file2 = file;
                imageView = image2;
            } else {
                file3 = file;
                imageView = image3;
            }
            // Glide loads the compressed file into the slot's preview, and the same File stays in
            // its field for sendNotice.
            Glide.with(MessageActivity.this).load(file).into(imageView);
        }
    }
}
