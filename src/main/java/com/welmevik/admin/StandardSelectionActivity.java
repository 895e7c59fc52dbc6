/*
 * Shows the standards and divisions fetched from the server for the stored company, under a header
 * chosen by the launching intent's type extra. onCreate sets up the header and back button. It
 * then loads the list if the device is online, or shows a no-internet panel; the try-again button
 * repeats that same check. getStandard runs the request asynchronously. It either fills the
 * recycler view with an adapter that also receives the type, or hides the list and shows a warning
 * with a message.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.adapters.StandardDivisionAdapter;
import com.welmevik.admin.models.StandardDivisionResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StandardSelectionActivity extends AppCompatActivity {

    Activity activity;
    Context context;


    RecyclerView rvStandard;
    ImageView ivNoWifi;
    TextView tvNoDataFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_selection);
        activity = this;
        context = getApplicationContext();
        // The intent must carry a type extra; the attendance and test types get their own headers
        // and any other value shows Class.
        if (getIntent().getStringExtra("type").equals(Constants.standardTypeAttendance)) {
            ((TextView) findViewById(R.id.text_standard_header)).setText("Attendance");
        } else if (getIntent().getStringExtra("type").equals(Constants.standardTypeTest)) {
            ((TextView) findViewById(R.id.text_standard_header)).setText("Test");
        }else{
            ((TextView) findViewById(R.id.text_standard_header)).setText("Class");
        }
        rvStandard = findViewById(R.id.rvStandard);
        ivNoWifi = findViewById(R.id.ivNoWifi);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        findViewById(R.id.lvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // When offline no request is made, and the panel stays up until try again finds a
        // connection.
        if (Validator.isInternetConnected(activity)) {
            getStandard();
        } else {
            ivNoWifi.setImageResource(R.drawable.no_wifi);
            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            tvNoDataFound.setText(getString(R.string.no_internet_connection_found));
        }
        findViewById(R.id.buttonTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validator.isInternetConnected(activity)) {
                    getStandard();
                } else {
                    ivNoWifi.setImageResource(R.drawable.no_wifi);
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    tvNoDataFound.setText(getString(R.string.no_internet_connection_found));
                }
            }
        });
    }

    void getStandard() {
        // The loading dialog is dismissed in both callbacks, so it closes however the request
        // ends.
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The company id is read from preferences on every call, so a retry uses the current
        // stored value.
        Call<StandardDivisionResponse> call = networkService.getStandardDivision(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));


        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they may update views directly.
        call.enqueue(new Callback<StandardDivisionResponse>() {
            @Override
            public void onResponse(Call<StandardDivisionResponse> call, Response<StandardDivisionResponse> response) {
                loadingHandler.dismiss();
                // body() is null when the HTTP response was unsuccessful or empty, which falls to
                // the final else branch.
                StandardDivisionResponse standardsResponse = response.body();

                if (standardsResponse != null) {
                    // Four outcomes: a flag of 1 with a non-empty list shows the list; a flag of 1
                    // with an empty or missing list shows the generic server error; any other flag
                    // shows the server's own message; a null body shows the server error.
                    if (standardsResponse.getSuccess() == 1) {
                        if (standardsResponse.getStandardList() != null && standardsResponse.getStandardList().size() > 0) {
                            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                            rvStandard.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are set on each successful load, so
                            // a retry replaces the previous list.
                            rvStandard.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                            // The type extra is handed to the adapter along with the list.
                            StandardDivisionAdapter standardAdapter = new StandardDivisionAdapter(activity, context, standardsResponse.getStandardList(), getIntent().getStringExtra("type"));
                            rvStandard.setAdapter(standardAdapter);
                            standardAdapter.notifyDataSetChanged();
                        } else {
                            rvStandard.setVisibility(View.GONE);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                            ivNoWifi.setImageResource(R.drawable.warning);
                        }
                    } else {
                        rvStandard.setVisibility(View.GONE);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        tvNoDataFound.setText(standardsResponse.getMessage());
                        ivNoWifi.setImageResource(R.drawable.warning);
                    }
                } else {
                    rvStandard.setVisibility(View.GONE);
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                    ivNoWifi.setImageResource(R.drawable.warning);
                }
            }

            @Override
            public void onFailure(Call<StandardDivisionResponse> call, Throwable t) {
                // Network errors and responses that fail to parse land here and show the same
                // server error as a null body.
                ivNoWifi.setImageResource(R.drawable.warning);
                loadingHandler.dismiss();
                rvStandard.setVisibility(View.GONE);
                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                tvNoDataFound.setText(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the exit animation for both the entering and the leaving screen.
        overridePendingTransition(R.anim.exit, R.anim.exit);
    }
}
