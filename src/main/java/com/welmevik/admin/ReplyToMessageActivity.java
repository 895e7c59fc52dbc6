/*
 * Lets the admin write and send one reply to a member's notice. The save button checks
 * connectivity and a non-blank trimmed text; sendReply then builds a form map from the intent
 * extras, the company and admin ids in preferences and the current time, and posts it through
 * NetworkClientPhp. A success answer sets RESULT_OK and closes the screen, which the list screen
 * that started it uses as its cue to reload. Any other outcome keeps the screen open with the
 * typed text.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welmevik.admin.models.CommonResponse1;
import com.welmevik.admin.network.NetworkClientPhp;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers one notice of one member. ReplyMessageListAdapter starts it for result 1001 with the
 * String extras message, memberId, standard, division and notice_id; a sent reply returns
 * RESULT_OK.
 */
public class ReplyToMessageActivity extends MainActivity {
    Activity activity;
    Context context;
    EditText replyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_reply_to_message);
        activity = this;
        context = getApplicationContext();
        toolbar.setTitle("Reply");
        // The notice being answered is shown under the title.
        toolbar.setSubtitle(getIntent().getStringExtra("message"));

        // The only input on the screen; its text is read fresh on every tap of the save button.
        replyText = findViewById(R.id.input_message_reply);

        // As on the list screen, only the FREE dealer type requests a banner ad.
        if (Constants.Delar_Type.equals("FREE")) {
            AdView adView = (AdView) findViewById(R.id.adData);
            adView.loadAd(new AdRequest.Builder().build());
        }

        findViewById(R.id.button_save_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validator.isInternetConnected(activity)) {
                    // The text is trimmed before the check, so a reply of only spaces or newlines
                    // counts as empty; the same trimmed text is what gets sent.
                    if (replyText.getText().toString().trim().isEmpty()) {
                        new CustomToast().ShowCustomToast("Please enter message", context);
                    } else {
                        sendReply(replyText.getText().toString().trim());
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
                }
            }
        });
    }

    /**
     * Posts the reply as form fields to the PHP reply upload.
     */
    void sendReply(String reply) {
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        // Locale.US keeps the digits ASCII whatever the device language; the value is the device's
        // local time with no zone attached.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        HashMap<String, String> replyData = new HashMap<>();
        // Every id comes straight from the starting intent rather than from fields stored in
        // onCreate.
        replyData.put("NoticeID", getIntent().getStringExtra("notice_id"));
        replyData.put("MemID", getIntent().getStringExtra("memberId"));
        replyData.put("Std", getIntent().getStringExtra("standard"));
        replyData.put("Division", getIntent().getStringExtra("division"));
        replyData.put("ReplyMsg", reply);
        replyData.put("CmpID", PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        replyData.put("AdminID", PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID));
        // ReplyDate is taken when Send is tapped, not when the screen opened.
        replyData.put("ReplyDate", sdf.format(Calendar.getInstance().getTime()));
        // This call goes through NetworkClientPhp, not the NetworkClient used by the list screens;
        // the whole map is the request's form data.
        Call<CommonResponse1> call = NetworkClientPhp.getClient().create(NetworkService.class).sendReply(replyData);
        call.enqueue(new Callback<CommonResponse1>() {
            @Override
            public void onResponse(Call<CommonResponse1> call, Response<CommonResponse1> response) {
                loadingHandler.dismiss();
                // A non-null body and a success flag of 1 are both needed; an HTTP error or any
                // other flag gives the generic server error and leaves the text for another try.
                if (response.body() != null && response.body().getSuccess() == 1) {
                    new CustomToast().ShowCustomToast("Reply sent", context);
                    // ReplyMessageListActivity reloads only on this RESULT_OK together with
                    // request code 1001; the empty Intent carries no data back.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse1> call, Throwable t) {
                // A network failure keeps the screen open as well, so the reply can be sent again
                // unchanged.
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }
}
