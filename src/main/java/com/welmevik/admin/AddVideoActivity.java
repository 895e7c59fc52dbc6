/*
 * Collects a standard, division, subject, title and video link, checks them and posts them as a
 * new gallery entry. Unlike the other add screens it extends AppCompatActivity directly and
 * reaches its views through the generated ActivityAddVideoBinding rather than findViewById.
 * onCreate inflates the binding, then calls init to fill and preselect the spinners and
 * addListeners to wire the send button, which builds the JSON and passes it to addVideo. addVideo
 * runs the request asynchronously and closes the screen only when the reply reports success.
 */
package com.welmevik.admin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welmevik.admin.databinding.ActivityAddVideoBinding;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds one video link with a title and subject for a standard and division through
 * SaveVideoGallary. A save sends VIDEO_BROADCAST, on which VideoGalleryActivity reloads.
 */
public class AddVideoActivity extends AppCompatActivity {

    /**
     * Set in onCreate before init and addListeners, which read every view through it.
     */
    ActivityAddVideoBinding addVideoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and builds the binding in one step; setContentView must use its root
        // so the bound views are the ones on screen.
        addVideoBinding = ActivityAddVideoBinding.inflate(getLayoutInflater());
        setContentView(addVideoBinding.getRoot());
        setTitle("Add Video");

        init();
        addListeners();

        // adsLayout comes from the binding, so the banner can be added right after inflation.
        if (Constants.Delar_Type.equals("FREE")) {
            Common.BannerAd(this, addVideoBinding.adsLayout);
        }
    }

    private void init() {
        // Position 0 of every list is its "Select ..." prompt.
        ArrayAdapter<String> stradapter = new ArrayAdapter(AddVideoActivity.this, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        addVideoBinding.spinnerStandard.setAdapter(stradapter);

        ArrayAdapter<String> divadapter = new ArrayAdapter(AddVideoActivity.this, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        addVideoBinding.spinnerDivision.setAdapter(divadapter);

        ArrayAdapter<String> subadapter = new ArrayAdapter(AddVideoActivity.this, R.layout.spinner_item, AdminDetails_Activity.subjectList);
        addVideoBinding.spinnerSubject.setAdapter(subadapter);

        // Starts on the standard and division last chosen in the gallery.
        addVideoBinding.spinnerStandard.setSelection(PreferencesHandler.getIntPreference(getApplicationContext(), Constants.StandardPos) < addVideoBinding.spinnerStandard.getCount() ? PreferencesHandler.getIntPreference(getApplicationContext(), Constants.StandardPos) : 0);
        addVideoBinding.spinnerDivision.setSelection(PreferencesHandler.getIntPreference(getApplicationContext(), Constants.DivisionPos) < addVideoBinding.spinnerDivision.getCount() ? PreferencesHandler.getIntPreference(getApplicationContext(), Constants.DivisionPos) : 0);
    }

    private void addListeners() {
        // Tapping the arrow image opens the matching spinner's dropdown.
        addVideoBinding.imageStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVideoBinding.spinnerStandard.performClick();
            }
        });

        addVideoBinding.imageDivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVideoBinding.spinnerDivision.performClick();
            }
        });

        addVideoBinding.imageSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVideoBinding.spinnerSubject.performClick();
            }
        });

        addVideoBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed, so a title of only spaces counts as empty.
                String title = addVideoBinding.edtTitle.getText().toString().trim();
                String link = addVideoBinding.edtVideo1.getText().toString().trim();

                // Only the first failing check is shown, in this order; position 0 is each
                // spinner's prompt.
                if (!Validator.isInternetConnected(getApplicationContext())) {
                    new CustomToast().ShowCustomToast(getString(R.string.no_internet_connection_found), getApplicationContext());
                } else if (addVideoBinding.spinnerStandard.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast(getString(R.string.select_standard), getApplicationContext());
                } else if (addVideoBinding.spinnerDivision.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast(getString(R.string.select_division), getApplicationContext());
                } else if (addVideoBinding.spinnerSubject.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast(getString(R.string.select_subject), getApplicationContext());
                } else if (title.isEmpty()) {
                    new CustomToast().ShowCustomToast("Please Enter Title", getApplicationContext());
                } else if (!Patterns.WEB_URL.matcher(link).matches()) {
                    new CustomToast().ShowCustomToast("Please Enter Video Link", getApplicationContext());
                } else {
                    try {
                        JSONObject params = new JSONObject();
                        // ID is always "0", so this screen only adds entries and never edits one.
                        params.put("ID", "0");
                        params.put("CmpID", PreferencesHandler.getStringPreference(getApplicationContext(), Constants.COMPANY_ID));
                        params.put("Std", addVideoBinding.spinnerStandard.getSelectedItem().toString());
                        params.put("Division", addVideoBinding.spinnerDivision.getSelectedItem().toString());
                        params.put("Subject", addVideoBinding.spinnerSubject.getSelectedItem().toString());
                        params.put("Title", title);
                        // The link itself goes in FileName; nothing is uploaded.
                        params.put("FileName", link);
                        params.put("AdminID", PreferencesHandler.getStringPreference(getApplicationContext(), Constants.ADMIN_ID));
                        // Device time at send, as yyyy/MM/dd HH:mm:ss.
                        params.put("ModifyDate", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                        addVideo(params.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void addVideo(String data) {
        // Local and effectively final, so the anonymous callback can capture it; it is dismissed
        // first in both callbacks.
        LoadingHandler loadingHandler = new LoadingHandler(AddVideoActivity.this);
        loadingHandler.show();

        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        service.addVideoGallery(jsonBody).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingHandler.dismiss();

                // Null for a non-2xx reply or an empty body, which falls to the server_error
                // toast.
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(), getApplicationContext());

                    if (commonResponse.getSuccess() == 1) {
                        // No result is set before finish, so only a receiver registered for
                        // VIDEO_BROADCAST learns of the new video.
                        Intent intent = new Intent();
                        intent.setAction(Constants.VIDEO_BROADCAST);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                        finish();
                    }
                } else {
                    new CustomToast().ShowCustomToast(getString(R.string.server_error), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // On failure the form keeps its input and can be sent again.
                loadingHandler.dismiss();

                new CustomToast().ShowCustomToast(getString(R.string.server_error), getApplicationContext());
            }
        });
    }
}
