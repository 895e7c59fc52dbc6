/*
 * Starts one asynchronous balance request when the page opens, after it checks the connection and
 * parses the company id from the intent. The Retrofit callback either shows the count as a small
 * centred HTML page in the WebView or shows the server-error toast. A loading indicator covers the
 * request and is dismissed on both the response and the failure path. The callback uses the
 * activity and application context captured in onCreate for that indicator and for the toasts.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmevik.admin.models.GetSMScounter;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the SMS balance of the company whose id comes in the "admin" extra, fetched from
 * GetSMSBalance and written into the page's WebView.
 */
public class BalanceCheckActivity extends AppCompatActivity {

    Activity activity;
    Context context;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_check);
        setTitle("SMS Balance");
        activity = this;
        context = getApplicationContext();
        webView = findViewById(R.id.webview);

        if (Validator.isInternetConnected(activity)) {
            try {
                // A missing extra also lands in the catch below, because Integer.parseInt(null)
                // throws NumberFormatException just as a non-numeric id does. In both cases no
                // request is made.
                getSMSBalance(Integer.parseInt(getIntent().getStringExtra("admin")));
            } catch (NumberFormatException e) {
                // No company id stored.
                new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
            }
        } else {
            new CustomToast().ShowCustomToast(getString(R.string.no_internet_connection_found), context);
        }
    }

    void getSMSBalance(int companyId) {
        // The indicator is shown before enqueue and dismissed first in both callbacks, so it does
        // not outlive the request whatever the outcome.
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkClient.getClient().create(NetworkService.class).getSMSBalance(companyId).enqueue(new Callback<GetSMScounter>() {
            @Override
            public void onResponse(Call<GetSMScounter> call, Response<GetSMScounter> response) {
                loadingHandler.dismiss();
                GetSMScounter counter = response.body();
                // A null body, as Retrofit gives for a non-2xx status, is treated the same as a
                // success flag other than 1: both show the server error.
                if (counter != null && counter.getSuccess() == 1) {
                    // The count goes inside an h1 under the heading, so a count of 250 shows as a
                    // large centred 250 below "SMS Balance".
                    webView.loadData("<html><body style=\"text-align:center\"><h3>SMS Balance</h3><h1>"
                            + counter.getCount() + "</h1></body></html>", "text/html", "UTF-8");
                } else {
                    new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<GetSMScounter> call, Throwable t) {
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
            }
        });
    }
}
