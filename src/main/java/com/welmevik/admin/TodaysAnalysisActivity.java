/*
 * Shows the notices stored for one chosen day, filtered by standard and division, and lets the
 * admin delete them. onCreate fills two spinners from lists held by AdminDetails_Activity,
 * restores their last positions from preferences and shows today's date as dd-MM-yyyy. The Search
 * and Try Again buttons turn that text into yyyy-MM-dd and call getNotice, which fetches the list
 * through Retrofit and either binds it to the RecyclerView or shows the no-data panel. A delete
 * request arrives as a local broadcast while the screen is resumed. deleteNotice then calls the
 * server and, on success, runs getNotice again with the current date and filters.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.adapters.TodayMessageAdapter;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.TodayMessageResponse;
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

public class TodaysAnalysisActivity extends MainActivity {
    Activity activity;

    TextView dateText,tvNoDataFound;
    Spinner standardSpinner,divisionSpinner;
    /**
     * Filter values passed to getNotice. Only the spinner listeners write them: an empty string
     * for position 0, otherwise the selected item's text.
     */
    String GetStandard,GetDivision;
    RecyclerView todayView;
    LinearLayout adslayout;
    ImageView ivNoWifi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two-argument super call inflates the given layout and sets up inherited views such
        // as toolbar. Every findViewById and toolbar call below must therefore come after it.
        super.onCreate(savedInstanceState, R.layout.activity_todays_analysis);

        activity = this;

        todayView = findViewById(R.id.recycle_today_message);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);

        toolbar.setTitle(getResources().getString(R.string.today));
        standardSpinner = findViewById(R.id.spinner_standard);
        divisionSpinner = findViewById(R.id.spinner_division);
        dateText = findViewById(R.id.date_today);
        ivNoWifi = findViewById(R.id.ivNoWifi);

        if (Constants.Delar_Type.equals("FREE")) {
            Common.BannerAd(this, adslayout);
        }

        // The listeners below send item 0 of each list as an empty string rather than as its text.
        ArrayAdapter standardArray = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(standardArray);

        ArrayAdapter divisionArray = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(divisionArray);

        // Tapping the arrow image opens the spinner's dropdown through performClick, so it acts
        // like tapping the spinner itself.
        findViewById(R.id.image_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != standardSpinner) {
                    standardSpinner.performClick();
                }
            }
        });
        findViewById(R.id.image_division).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != divisionSpinner) {
                    divisionSpinner.performClick();
                }
            }
        });

        // A stored position of 0 and a missing preference are handled alike, both selecting the
        // first item; a stored index past the end of the current list selects the first item too.
        if (PreferencesHandler.getIntPreference(this,Constants.StandardPos) == 0) {
            standardSpinner.setSelection(0);
        } else {
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(this,Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(this,Constants.StandardPos) : 0);
        }

        if (PreferencesHandler.getIntPreference(this,Constants.DivisionPos) == 0) {
            divisionSpinner.setSelection(0);
        } else {
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(this,Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(this,Constants.DivisionPos) : 0);
        }

        // Each reported selection, including the one for the restored position, is saved back to
        // StandardPos so the next visit selects it again.
        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PreferencesHandler.setIntPreference(TodaysAnalysisActivity.this, Constants.StandardPos, position);
                if (position == 0) {
                    GetStandard  = "";
                } else {
                    GetStandard  = standardSpinner.getSelectedItem().toString();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Works the same way as the standard spinner, saving to DivisionPos and mapping position 0
        // to an empty string.
        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PreferencesHandler.setIntPreference(TodaysAnalysisActivity.this, Constants.DivisionPos, position);
                if (position == 0) {
                    GetDivision  = "";
                } else {
                    GetDivision  = divisionSpinner.getSelectedItem().toString();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The first date shown is the device's current date; the println only logs it.
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // Locale.US keeps the digits ASCII, so the search handlers can parse this text back with
        // the same pattern.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String formattedDate = df.format(c);
        dateText.setText(formattedDate);

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date currently shown.
                // Calendar.MONTH is zero-based, which is why onDateSet adds 1.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                Calendar now = Calendar.getInstance();
                now.set(Calendar.HOUR_OF_DAY, now.getMaximum(Calendar.HOUR_OF_DAY));
                now.set(Calendar.MINUTE, now.getMaximum(Calendar.MINUTE));
                now.set(Calendar.SECOND, now.getMaximum(Calendar.SECOND));
                now.set(Calendar.MILLISECOND, now.getMaximum(Calendar.MILLISECOND));
                now.set(mYear,mMonth,mDay);
                DatePickerDialog dpd = new DatePickerDialog(activity,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The picked date is not zero-padded: day 5 of month index 2
                                // becomes "5-3-" followed by the year. SimpleDateFormat's numeric
                                // parsing accepts one-digit fields, so the search handlers still
                                // read this text as dd-MM-yyyy.
                                String pickedDate = String.valueOf(dayOfMonth).concat("-").concat(String.valueOf(monthOfYear + 1)).concat("-").concat(String.valueOf(year));
                                dateText.setText(pickedDate);

                                try {
                                    new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dateText.getText().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        // Search converts the shown dd-MM-yyyy text into yyyy-MM-dd for the request. A parse
        // failure is only printed, so the screen stays as it was. When offline, no request is sent
        // and the no-data panel shows the no-internet message with the wifi icon.
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Validator.isInternetConnected(activity)) {
                    try {
                        Date getDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dateText.getText().toString());
                        String sendDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(getDate);
                        getNotice(sendDate, GetStandard, GetDivision);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    ivNoWifi.setImageResource(R.drawable.no_wifi);
                    tvNoDataFound.setText(activity.getString(R.string.no_internet_connection_found));
                }
            }
        });

        // Runs the same steps as Search: the connectivity check, the date conversion and the
        // getNotice call.
        findViewById(R.id.buttonTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Validator.isInternetConnected(activity)) {
                    try {
                        Date getDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dateText.getText().toString());
                        String sendDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(getDate);
                        getNotice(sendDate, GetStandard, GetDivision);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    ivNoWifi.setImageResource(R.drawable.no_wifi);
                    tvNoDataFound.setText(activity.getString(R.string.no_internet_connection_found));
                }
            }
        });

    }

    /**
     * Shows a loading dialog, then sends the company id from preferences with sendDate as both
     * ends of the range, so only that single day is requested. Every branch of both callbacks
     * dismisses the dialog first.
     */
    void getNotice(String sendDate, String standard, String division) {

         LoadingHandler progressDialog = new LoadingHandler(activity);
        progressDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);

        Call<TodayMessageResponse> call = service.GetSearchNotice(PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID),
                sendDate,sendDate, standard, division);
        call.enqueue(new Callback<TodayMessageResponse>() {
            @Override
            public void onResponse(Call<TodayMessageResponse> call, Response<TodayMessageResponse> response) {
                progressDialog.dismiss();

                TodayMessageResponse todayResponse = response.body();
                if (todayResponse != null) {
                    if (todayResponse.getSuccess() == 1) {

                        // Results are shown only for a success flag of 1 with a non-empty list.
                        // The icon and text of the hidden panel are still reset to the warning and
                        // server-error values.
                        if (todayResponse.getTodayMessageList() != null && todayResponse.getTodayMessageList().size() > 0) {
                            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));

                            // A new layout manager and adapter are built on every successful
                            // response, replacing any rows from an earlier search.
                            todayView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            TodayMessageAdapter todayMessageAdapter = new TodayMessageAdapter(activity, todayResponse.getTodayMessageList());
                            todayView.setAdapter(todayMessageAdapter);
                            todayMessageAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing list is reported with the generic server-error
                            // text. The adapter is cleared so rows from a previous search
                            // disappear.
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                            todayView.setAdapter(null);
                        }
                    } else {
                        // With a success flag other than 1, the server's own message is shown in
                        // the panel instead of the generic text.
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(todayResponse.getMessage());
                        todayView.setAdapter(null);
                    }
                } else {
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    ivNoWifi.setImageResource(R.drawable.warning);
                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                    todayView.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call<TodayMessageResponse> call, Throwable t) {
                // A network or conversion failure gives the same panel state as a null body:
                // warning icon, server-error text and an empty list.
                progressDialog.dismiss();
                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                ivNoWifi.setImageResource(R.drawable.warning);
                tvNoDataFound.setText(activity.getString(R.string.server_error));
                todayView.setAdapter(null);
            }
        });
    }
    /**
     * The delete receiver is registered only while the screen is resumed; onPause unregisters it.
     * Broadcasts sent while the screen is in the background are therefore not handled. onStop and
     * onDestroy unregister it again after onPause has already done so.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(Constants.DELETE_TODAY_MESSAGE);
        LocalBroadcastManager.getInstance(activity).registerReceiver(deleteMessageReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteMessageReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteMessageReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteMessageReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back returns to HomeScreen. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
        // HomeScreen in the task, and this screen finishes rather than staying on the stack.
        startActivity(new Intent(this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }


    /**
     * When a body arrives, the server's message is always shown as a toast. Only a success flag of
     * 1 reloads the list, using the current date text and filters, so the visible rows reflect the
     * deletion. A null body or a network failure shows the generic server-error toast and leaves
     * the list as it was.
     */
    void deleteNotice(String noticeId) {
        LoadingHandler progressDialog = new LoadingHandler(activity);
        progressDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<CommonResponse> call = service.deleteNotice(noticeId);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressDialog.dismiss();
                CommonResponse deleteResponse = response.body();
                if (deleteResponse != null) {
                    new CustomToast().ShowCustomToast(deleteResponse.getMessage(), activity);
                    if (deleteResponse.getSuccess() == 1) {
                        try {
                            Date getDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dateText.getText().toString());
                            String sendDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(getDate);
                            getNotice(sendDate, GetStandard, GetDivision);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });


    }

    /**
     * Reads the notice id from the "notice_id" extra and starts the deletion. When offline the
     * broadcast is dropped without any message.
     */
    private BroadcastReceiver deleteMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity)) {
                String id = intent.getStringExtra("notice_id");
                deleteNotice(id);
            }
        }
    };


}
