/*
 * Shows the notices of one member together with that member's replies. onCreate reads the member
 * id, standard and division extras, loads a banner ad for the FREE dealer type, then calls
 * getReplyMessage. That fetch queries by member id alone and hands all three values to
 * ReplyMessageListAdapter. When a reply screen started from a row finishes with RESULT_OK,
 * onActivityResult runs the same fetch again so the list shows the new reply state.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.adapters.ReplyMessageListAdapter;
import com.welmevik.admin.models.ReplyMessageListResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.Validator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the notices of one member with their replies. ReplyAdapter starts it with the String
 * extras member_id, standard and division; a row opens ReplyToMessageActivity for result 1001.
 */
public class ReplyMessageListActivity extends MainActivity {
    Activity activity;
    Context context;
    RecyclerView replyMessageView;
    /**
     * Read once from the starting intent in onCreate; the first load and every reload use these
     * fields, so they stay fixed for the life of the screen.
     */
    String memberId, standard, division;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_reply_message_list);
        activity = this;
        context = getApplicationContext();
        toolbar.setTitle("Reply");

        memberId = getIntent().getStringExtra("member_id");
        standard = getIntent().getStringExtra("standard");
        division = getIntent().getStringExtra("division");

        replyMessageView = findViewById(R.id.recycle_reply_message);
        replyMessageView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // Only the FREE dealer type loads the banner; for any other value the AdView in the layout
        // is left without an ad request.
        if (Constants.Delar_Type.equals("FREE")) {
            AdView adView = (AdView) findViewById(R.id.adData);
            adView.loadAd(new AdRequest.Builder().build());
        }

        // Offline at start, only a toast is shown and the list stays empty; nothing retries on its
        // own.
        if (Validator.isInternetConnected(activity)) {
            getReplyMessage();
        } else {
            new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
        }
    }

    void getReplyMessage() {
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Only the member id is sent; standard and division play no part in this query.
        Call<ReplyMessageListResponse> call = service.getReplyMessage(memberId);
        call.enqueue(new Callback<ReplyMessageListResponse>() {
            @Override
            public void onResponse(Call<ReplyMessageListResponse> call, Response<ReplyMessageListResponse> response) {
                loadingHandler.dismiss();
                ReplyMessageListResponse replyMessageListResponse = response.body();
                if (replyMessageListResponse != null) {
                    // Rows need a success flag of 1 and a non-empty list; anything else clears the
                    // list below.
                    if (replyMessageListResponse.getSuccess() == 1 && replyMessageListResponse.getReplyMessageLists() != null
                            && replyMessageListResponse.getReplyMessageLists().size() > 0) {
                        // Besides the rows, the adapter gets memberId, standard and division, the
                        // values the reply screen expects among its extras.
                        ReplyMessageListAdapter replyMessageListAdapter = new ReplyMessageListAdapter(activity,
                                replyMessageListResponse.getReplyMessageLists(), memberId, standard, division);
                        replyMessageView.setAdapter(replyMessageListAdapter);
                    } else {
                        // Earlier rows are removed so an empty answer is not mistaken for the
                        // previous list.
                        replyMessageView.setAdapter(null);
                        new CustomToast().ShowCustomToast(replyMessageListResponse.getMessage() != null ? replyMessageListResponse.getMessage() : "No data Found", context);
                    }
                } else {
                    replyMessageView.setAdapter(null);
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<ReplyMessageListResponse> call, Throwable t) {
                // On a failed call the rows already shown stay in place; only the loading dialog
                // and a toast change.
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }

    /**
     * A reply sent from ReplyToMessageActivity (request code 1001) changes the reply status of
     * its notice, so the list is loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or back-pressed reply returns a result other than RESULT_OK and causes no
        // reload; offline, the reload is skipped without a toast.
        if (requestCode == 1001 && resultCode == RESULT_OK && Validator.isInternetConnected(activity)) {
            getReplyMessage();
        }
    }
}
