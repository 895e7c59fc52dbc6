/*
 * Shows the leave records for a chosen standard and division, and sends leave status changes back
 * to the server. onCreate fills both spinners from lists held statically by AdminDetails_Activity,
 * restores the last picked positions from preferences, and wires the search button to getLeave.
 * getLeave posts the company id and the two filters through Retrofit, then shows either a
 * LeaveAdapter list or the no-data panel. While the screen is resumed, a local broadcast with a
 * leave id and status triggers saveLeave, which on success reloads the list with the current
 * filters. Position 0 of either spinner means no filter and is sent as an empty string.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.adapters.LeaveAdapter;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.LeaveResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Relies on MainActivity for the toolbar field and for the onCreate overload that takes a layout
 * id.
 */
public class LeaveActivity extends MainActivity
{
    Context context;
    Activity activity;
    LoadingHandler globalHandler;
    LinearLayout adslayout;
    Spinner standardSpinner, divisionSpinner;
    RecyclerView leaveView;

    ImageView ivNoWifi;
    TextView tvNoDataFound;
    /**
     * Set by the spinner listeners to the selected label, or to an empty string at position 0.
     */
    private String GetStandard, GetDivision;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout id goes to MainActivity's onCreate overload, so the views looked up below
        // exist only after this call.
        super.onCreate(savedInstanceState, R.layout.activity_leave);

        activity = LeaveActivity.this;
        // The application context is used for preference reads in the network calls. The activity
        // is used for adapters, loading dialogs and toasts.
        context = getApplicationContext();

        toolbar.setTitle(R.string.leave);

        standardSpinner = findViewById(R.id.spinner_standard_leave);
        divisionSpinner = findViewById(R.id.spinner_division_leave);
        ivNoWifi = findViewById(R.id.ivNoWifi);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        leaveView = findViewById(R.id.recycle_leave);

        // The banner ad is requested only when the global dealer type equals FREE.
        if(Constants.Delar_Type.equals("FREE"))
        {

            Common.BannerAd(LeaveActivity.this,adslayout);
        }




        // Both adapters use the lists built by AdminDetails_Activity, so those lists must be
        // filled before this screen opens. Entry 0 of each is treated as the no-filter choice.
        ArrayAdapter standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(standardAdapter);

        ArrayAdapter divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(divisionAdapter);

        // Restores the saved standard position, falling back to 0 when the stored index is not
        // below the item count. For example, a saved 7 with only 5 standards selects 0.
        if (PreferencesHandler.getIntPreference(activity, Constants.StandardPos) == 0)
            standardSpinner.setSelection(0);
        else
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(LeaveActivity.this, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(LeaveActivity.this, Constants.StandardPos) : 0);

        if (PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) == 0)
            divisionSpinner.setSelection(0);
        else
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(LeaveActivity.this, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(LeaveActivity.this, Constants.DivisionPos) : 0);

        // The arrow images open the spinner dropdowns as if the spinner itself were tapped.
        findViewById(R.id.image_standard_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                standardSpinner.performClick();
            }
        });

        findViewById(R.id.image_division_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                divisionSpinner.performClick();
            }
        });

        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection is written back so the next visit restores it, including the one
                // fired after setSelection above.
                PreferencesHandler.setIntPreference(activity, Constants.StandardPos, position);

                if (position == 0)
                {
                    GetStandard = "";
                }
                else
                {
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
                PreferencesHandler.setIntPreference(activity, Constants.DivisionPos, position);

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

        // Filters are read from the spinners at click time, so a search uses what is on screen.
        // With no connection, only a toast is shown and the current list stays as it is.
        findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                if (Validator.isInternetConnected(activity))
                {
                    String std, div;

                    if (standardSpinner.getSelectedItemPosition() == 0)
                        std = "";
                    else
                        std = standardSpinner.getSelectedItem().toString();

                    if (divisionSpinner.getSelectedItemPosition() == 0)
                        div = "";
                    else
                        div = divisionSpinner.getSelectedItem().toString();

                    getLeave(std, div);

                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                }


            }
        });

        // On start the panel reflects only connectivity; no list is fetched until search is
        // pressed.
        if (Validator.isInternetConnected(activity))
        {
            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
        } else {
            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            ivNoWifi.setImageResource(R.drawable.no_wifi);
            tvNoDataFound.setText(activity.getString(R.string.no_internet_connection_found));
        }

        // Try again only hides the panel once a connection is back; it does not start a search.
        findViewById(R.id.buttonTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (Validator.isInternetConnected(activity)) {
                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads the leaves for the company id stored at login, filtered by std and div, where empty
     * strings mean no filter. The four trailing empty arguments are passed as they stand. A
     * loading dialog covers the call and is dismissed first on both callback paths.
     */
    void getLeave(String std, String div) {
        final LoadingHandler handler = new LoadingHandler(activity);
        handler.show();

        Retrofit retrofit = NetworkClient.getClient();
        NetworkService service = retrofit.create(NetworkService.class);

        Call<LeaveResponse> call = service.getLeave(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID),
                std, div, "", "", "", "");
        call.enqueue(new Callback<LeaveResponse>() {
            @Override
            public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
                handler.dismiss();
                LeaveResponse data = response.body();
                if (data != null)
                {
                    // Success is judged by the body's success flag equalling 1, not by the HTTP
                    // status alone. A null body, which Retrofit returns for a non-2xx reply, falls
                    // to the server error branch below.
                    if (data.getSuccess() == 1) {
                        if (data.getLeaveList() != null && data.getLeaveList().size() > 0) {
                            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                            leaveView.setVisibility(View.VISIBLE);
                            // A fresh layout manager and adapter are set on each successful load,
                            // replacing any earlier list.
                            leaveView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                            LeaveAdapter adapter = new LeaveAdapter(activity, data.getLeaveList());
                            leaveView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty or null list on success shows the warning image with the
                            // server error text. The old adapter is cleared and the list hidden so
                            // earlier rows do not remain visible.
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                            leaveView.setAdapter(null);
                            leaveView.setVisibility(View.GONE);
                        }
                    } else {
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        // When success is not 1, the server's own message is shown in the panel.
                        tvNoDataFound.setText(data.getMessage());
                        leaveView.setAdapter(null);
                        leaveView.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    ivNoWifi.setImageResource(R.drawable.warning);
                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                    leaveView.setAdapter(null);
                    leaveView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<LeaveResponse> call, Throwable t) {
                // Network or parse failures show the same warning panel as a null body.
                handler.dismiss();
                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                ivNoWifi.setImageResource(R.drawable.warning);
                tvNoDataFound.setText(activity.getString(R.string.server_error));
                leaveView.setAdapter(null);
                leaveView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Receives a leave status change through a local broadcast and saves it
     */
    private BroadcastReceiver onLeaveStatusChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the leave_id and status extras from a LEAVE_STATUS_CHANGE broadcast and passes
            // them to saveLeave unchanged.
            String id, status;
            id = intent.getStringExtra("leave_id");
            status = intent.getStringExtra("status");

            saveLeave(id, status);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver is also unregistered in onPause and onDestroy.
        LocalBroadcastManager.getInstance(LeaveActivity.this).unregisterReceiver(onLeaveStatusChange);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(LeaveActivity.this).unregisterReceiver(onLeaveStatusChange);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered on pause, so status broadcasts are handled
        // only while this screen is in the foreground.
        IntentFilter intentFilter = new IntentFilter(Constants.LEAVE_STATUS_CHANGE);
        LocalBroadcastManager.getInstance(activity).registerReceiver(onLeaveStatusChange, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(onLeaveStatusChange);
    }

    @Override
    public void onBackPressed() {
        // Back returns to HomeScreen, with CLEAR_TOP removing the activities above it, rather than
        // to the previous screen.
        startActivity(new Intent(LeaveActivity.this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    /**
     * Sends the new status for one leave together with the logged-in admin id and the device's
     * current time. The time is formatted in US locale as yyyy/MM/dd HH:mm:ss, so 9:05:07 PM is
     * sent as 21:05:07.
     */
    void saveLeave(String id, String status) {
        final LoadingHandler handler = new LoadingHandler(activity);
        handler.show();

        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);

        Retrofit retrofit = NetworkClient.getClient();
        NetworkService service = retrofit.create(NetworkService.class);

        Call<CommonResponse> call = service.saveLeave(id, status,
                PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID), df.format(currentTime));
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response)
            {
                handler.dismiss();
                CommonResponse data = response.body();
                if (data != null)
                {
                    // On success, the server message is toasted and the list is reloaded with the
                    // filters now on screen, so the changed status appears. A reply whose success
                    // is not 1 only dismisses the dialog.
                    if (data.getSuccess() == 1) {
                        new CustomToast().ShowCustomToast(data.getMessage(), activity);
                        String std, div;

                        if (standardSpinner.getSelectedItemPosition() == 0)
                            std = "";
                        else
                            std = standardSpinner.getSelectedItem().toString();

                        if (divisionSpinner.getSelectedItemPosition() == 0)
                            div = "";
                        else
                            div = divisionSpinner.getSelectedItem().toString();

                        getLeave(std, div);
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Transport failures show the generic server error toast.
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                handler.dismiss();
            }
        });

    }
}
