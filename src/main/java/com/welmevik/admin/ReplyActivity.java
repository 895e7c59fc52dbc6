/*
 * Shows which members replied to notices, narrowed by class. onCreate fills the standard and
 * division spinners from AdminDetails_Activity's static lists, and their listeners keep
 * GetStandard and GetDivision in step with the selection. getReply reads those two fields whenever
 * it runs: once at startup and again on each Search tap. The request goes out through
 * NetworkClient with the company id from preferences, and the callback either installs a new
 * ReplyAdapter or clears the list and shows a toast.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.adapters.ReplyAdapter;
import com.welmevik.admin.models.ReplyResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the members who replied to notices, filtered by standard and division. A row opens that
 * member's replies through ReplyAdapter.
 */
public class ReplyActivity extends MainActivity {
    /**
     * Kept for the anonymous listeners and the Retrofit callback: activity serves layout managers,
     * adapters, strings and the loading dialog, while context, the application context, serves
     * preferences and toasts.
     */
    Activity activity;
    Context context;
    Spinner standardSpinner, divisionSpinner;
    RecyclerView replyView;
    /**
     * Position 0 of both spinners is the "Select ..." placeholder and is sent as an empty filter,
     * so the first search lists the replies of every class.
     */
    String GetStandard = "", GetDivision = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two-argument onCreate of MainActivity takes the layout; toolbar is inherited and is
        // only touched after this call has run.
        super.onCreate(savedInstanceState, R.layout.activity_reply);
        activity = this;
        context = getApplicationContext();
        toolbar.setTitle("Reply");

        standardSpinner = findViewById(R.id.spinner_standard_reply);
        divisionSpinner = findViewById(R.id.spinner_division_reply);
        replyView = findViewById(R.id.recycle_reply);
        // A RecyclerView shows no rows until it has a layout manager, so this is set before any
        // adapter arrives from getReply.
        replyView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // The spinners read the static lists that AdminDetails_Activity filled at login.
        ArrayAdapter standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(standardAdapter);

        ArrayAdapter divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(divisionAdapter);

        // The arrow images open the same dropdowns as the spinners, so a tap on either gives the
        // same picker.
        findViewById(R.id.image_standard_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardSpinner.performClick();
            }
        });

        findViewById(R.id.image_division_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divisionSpinner.performClick();
            }
        });

        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Going back to the placeholder resets the filter to empty, which widens the next
                // search again instead of sending the placeholder's own text.
                if (position == 0) {
                    GetStandard = "";
                } else {
                    // Any real choice is sent as its visible text, exactly as the shared list
                    // holds it.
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

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search only reads the current filter fields; changing a spinner alone never
                // reloads the list.
                if (Validator.isInternetConnected(activity)) {
                    getReply();
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
                }
            }
        });

        // The first load runs without waiting for Search; offline, only the toast shows and the
        // list stays empty until Search is tapped with a connection.
        if (Validator.isInternetConnected(activity)) {
            getReply();
        } else {
            new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
        }
    }

    /**
     * Loads the members who replied, for the chosen standard and division. No date range is
     * chosen on this screen, so both dates are sent empty.
     */
    void getReply() {
        // A new loading dialog per call; both onResponse and onFailure dismiss it first, so it
        // ends with the request.
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The company id comes first and the two filters last; an empty filter string is what the
        // placeholder position produces.
        Call<ReplyResponse> call = service.getReply(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID), "", "", GetStandard, GetDivision);
        call.enqueue(new Callback<ReplyResponse>() {
            @Override
            public void onResponse(Call<ReplyResponse> call, Response<ReplyResponse> response) {
                loadingHandler.dismiss();
                ReplyResponse replyResponse = response.body();
                if (replyResponse != null) {
                    // Rows need all three: success flag 1, a list present and at least one entry;
                    // a success with zero rows falls to the else branch and is reported like any
                    // other empty answer.
                    if (replyResponse.getSuccess() == 1 && replyResponse.getReplyList() != null && replyResponse.getReplyList().size() > 0) {
                        ReplyAdapter replyAdapter = new ReplyAdapter(activity, replyResponse.getReplyList());
                        replyView.setAdapter(replyAdapter);
                    } else {
                        // Rows of an earlier search are removed so they are not taken for this one.
                        replyView.setAdapter(null);
                        // The server's own message is shown when it sends one, otherwise the fixed
                        // "No data Found" text.
                        new CustomToast().ShowCustomToast(replyResponse.getMessage() != null ? replyResponse.getMessage() : "No data Found", context);
                    }
                } else {
                    // Retrofit leaves the body null for an HTTP error status, so that case is
                    // shown as a server error with an empty list.
                    replyView.setAdapter(null);
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<ReplyResponse> call, Throwable t) {
                loadingHandler.dismiss();
                // A network or parsing failure also empties the list, so rows of an earlier search
                // never stay under the error toast.
                replyView.setAdapter(null);
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }
}
