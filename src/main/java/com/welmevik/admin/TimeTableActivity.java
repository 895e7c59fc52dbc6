/*
 * Shows a timetable for a chosen standard, division and date, fetched from a server through
 * Retrofit and listed in a RecyclerView. onCreate wires the views: spinners filled from
 * AdminDetails_Activity lists with their last positions restored from preferences, a date field
 * that starts at today, and a search button that checks the choices before calling getTimetable.
 * The spinner listeners keep GetStandard and GetDivision in step with the selection, and
 * getTimetable sends them with the company id and the date converted to yyyy-MM-dd. A local
 * broadcast received while resumed, and a successful return from the add screen, both rerun the
 * same request. getStandard and getDivision refill the spinners from the server as a chained pair
 * that shares one loading dialog.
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

import com.welmevik.admin.adapters.TimeTableAdapter;
import com.welmevik.admin.models.DivisionResponse;
import com.welmevik.admin.models.StandardResponse;
import com.welmevik.admin.models.TimeTableResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds on MainActivity, whose two-argument onCreate inflates the layout and provides the toolbar
 * used below.
 */
public class TimeTableActivity extends MainActivity {

    /**
     * Set to this in onCreate and used for dialogs, adapters, string lookups and preferences,
     * which need an Activity or at least a Context.
     */
    Activity activity;
    /**
     * Application context, used for toasts and for reading the company id from preferences.
     */
    Context context;

    RecyclerView timetableView;
    ImageView ivNoWifi;
    TextView tvNoDataFound, dateText;
    Spinner standardSpinner, divisionSpinner;
    /**
     * Created in getStandard and dismissed in getDivision, so one dialog covers both chained
     * requests; getDivision needs getStandard to have set it first.
     */
    LoadingHandler globalHandler;

    LinearLayout adslayout;

    /**
     * Request values for standard and division: an empty string when the placeholder at position 0
     * is chosen, otherwise the selected item's text. Both stay null until a spinner listener first
     * runs.
     */
    private String GetStandard, GetDivision;

    /**
     * Reloads the timetable for the date now shown when a TIMETABLE_BROADCAST arrives, using
     * whatever GetStandard and GetDivision currently hold. It only receives while the activity is
     * between onResume and onPause.
     */
    private BroadcastReceiver TimeBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no connection the broadcast is ignored and nothing is shown to the user.
            if (Validator.isInternetConnected(activity)) {
                getTimetable(dateText.getText().toString());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The MainActivity overload inflates activity_time_table, so the findViewById calls below
        // must come after it.
        super.onCreate(savedInstanceState, R.layout.activity_time_table);
        activity = this;
        context = getApplicationContext();

        toolbar.setTitle(getResources().getString(R.string.timetabel));
        ivNoWifi = findViewById(R.id.ivNoWifi);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        standardSpinner = findViewById(R.id.spinner_standard_timetable);
        divisionSpinner = findViewById(R.id.spinner_division_timetable);
        dateText = findViewById(R.id.date_time_table);
        timetableView = findViewById(R.id.recycle_timetable);

        findViewById(R.id.menu_add_time_table).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen with time_id "0" under request code 1001; onActivityResult
                // checks that same code to decide whether to reload.
                startActivityForResult(new Intent(activity, AddTimeTableActivity.class).putExtra("time_id", "0"), 1001);
            }
        });

        // The date field starts at today so the first search has a date without opening the
        // picker.
        Date currunt_date = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currunt_date);

        // Locale.US keeps the digits ASCII, so getTimetable can parse the text back with the same
        // pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String formattedDate = sdf.format(currunt_date);

        dateText.setText(formattedDate);


        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the date already shown in the field.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                Calendar mcurrentTime = Calendar.getInstance();
                int Max_hour = mcurrentTime.getMaximum(Calendar.HOUR_OF_DAY);
                int Max_min = mcurrentTime.getMaximum(Calendar.MINUTE);
                int Max_sec = mcurrentTime.getMaximum(Calendar.SECOND);
                int Max_mills = mcurrentTime.getMaximum(Calendar.MILLISECOND);

                mcurrentTime.set(Calendar.HOUR_OF_DAY, Max_hour);
                mcurrentTime.set(Calendar.MINUTE, Max_min);
                mcurrentTime.set(Calendar.SECOND, Max_sec);
                mcurrentTime.set(Calendar.MILLISECOND, Max_mills);
                mcurrentTime.set(mYear, mMonth, mDay);

                DatePickerDialog mDatePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear,
                                          int selectedmonth, int selectedday) {
                        // month is zero-based in the picker
                        String date = String.valueOf(selectedday).concat("-").concat(String.valueOf((selectedmonth + 1))).concat("-").concat(String.valueOf(selectedyear));

                        // Day and month are not zero-padded here, unlike the initial dd-MM-yyyy
                        // text. For day 5 and picker month 2 the field reads 5-3-YYYY;
                        // getTimetable's parser accepts both forms and sends YYYY-03-05.
                        dateText.setText(date);

                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        findViewById(R.id.image_standard_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow images next to the spinners just open the spinner's own dropdown.
                standardSpinner.performClick();
            }
        });

        findViewById(R.id.image_division_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divisionSpinner.performClick();
            }
        });

        // The spinners start from the lists held on AdminDetails_Activity; position 0 of each is
        // taken as the placeholder by every check in this class.
        ArrayAdapter aa = new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(aa);
        ArrayAdapter aa1 = new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(aa1);

        // Restores the last chosen standard. A saved position past the end of the list falls back
        // to 0: a saved 7 with 5 items selects the placeholder.
        if (PreferencesHandler.getIntPreference(activity, Constants.StandardPos) == 0) {
            standardSpinner.setSelection(0);
        } else {
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.StandardPos) : 0);
        }
        // Same restore-and-clamp rule for the division spinner.
        if (PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) == 0) {
            divisionSpinner.setSelection(0);
        } else {
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.DivisionPos) : 0);
        }

        // The main layout is shown only when online at start; offline, the no-data panel shows the
        // no-wifi image and message instead.
        if (Validator.isInternetConnected(activity)) {
            findViewById(R.id.layout_base_members).setVisibility(View.VISIBLE);
            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_base_members).setVisibility(View.GONE);
            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            ivNoWifi.setImageResource(R.drawable.no_wifi);
            tvNoDataFound.setText(activity.getString(R.string.no_internet_connection_found));
        }

        findViewById(R.id.image_search_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs only when online and when both spinners are past the
                // placeholder; each missing choice gets its own toast, standard checked first.
                if (Validator.isInternetConnected(activity)) {
                    if (standardSpinner.getSelectedItemPosition() == 0) {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_standard), context);
                    } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_division), context);
                    } else {
                        getTimetable(dateText.getText().toString());
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
                }
            }
        });

        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every selection is saved, so the next onCreate restores this position.
                PreferencesHandler.setIntPreference(activity, Constants.StandardPos, i);
                // Position 0 is the placeholder, so an empty value is sent rather than its label.
                if (i == 0) {
                    GetStandard = "";
                } else {
                    // ArrayAdapter shows each item's toString, so the value sent is the same text
                    // the user sees.
                    GetStandard = standardSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors the standard listener: saves the position and clears the value for the
                // placeholder.
                PreferencesHandler.setIntPreference(activity, Constants.DivisionPos, i);
                if (i == 0) {
                    GetDivision = "";
                } else {
                    GetDivision = divisionSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The banner ad is added into adslayout only when Constants.Delar_Type equals "FREE".
        if (Constants.Delar_Type.equals("FREE")) {
            Common.BannerAd(this, adslayout);
        }

    }

    /**
     * Loads the standards for the stored company id, then chains getDivision, which dismisses the
     * loading dialog shown here.
     */
    void getStandard() {
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();
        NetworkService apiClient = NetworkClient.getClient().create(NetworkService.class);
        Call<StandardResponse> call = apiClient.getStandard(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        call.enqueue(new Callback<StandardResponse>() {
            @Override
            public void onResponse(Call<StandardResponse> call, Response<StandardResponse> response) {

                StandardResponse listingResponse = response.body();
                // getDivision is started before the body is checked, so divisions load whatever
                // the standards request returned.
                getDivision();
                if (listingResponse != null) {
                    if (listingResponse.getSuccess() == 1) {
                        // On success with data, a "Select Standard" item with id 0 is put at index
                        // 0 ahead of the server list, keeping the position-0 placeholder rule that
                        // the search and result checks rely on.
                        if (listingResponse.getStandardList().size() > 0) {
                            List<StandardResponse.Standard> standardListArray = new ArrayList<StandardResponse.Standard>();
                            StandardResponse.Standard newSubStandardArray = new StandardResponse().new Standard();
                            newSubStandardArray.setStandardId(0);
                            newSubStandardArray.setStandardName("Select Standard");
                            standardListArray.add(newSubStandardArray);
                            standardListArray.addAll(listingResponse.getStandardList());
                            ArrayAdapter<StandardResponse.Standard> aa = new ArrayAdapter(activity, R.layout.spinner_item, standardListArray);
                            standardSpinner.setAdapter(aa);
                        } else {
                            List<StandardResponse.Standard> standardListArray = new ArrayList<StandardResponse.Standard>();
                            StandardResponse.Standard newSubStandardArray = new StandardResponse().new Standard();
                            newSubStandardArray.setStandardId(0);
                            newSubStandardArray.setStandardName("Select Standard");
                            standardListArray.add(newSubStandardArray);
                            ArrayAdapter<StandardResponse.Standard> aa = new ArrayAdapter(activity, R.layout.spinner_item, standardListArray);
                            standardSpinner.setAdapter(aa);
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                        }
                    } else {
                        List<StandardResponse.Standard> standardListArray = new ArrayList<StandardResponse.Standard>();
                        StandardResponse.Standard newSubStandardArray = new StandardResponse().new Standard();
                        newSubStandardArray.setStandardId(0);
                        newSubStandardArray.setStandardName("Select Standard");
                        standardListArray.add(newSubStandardArray);
                        ArrayAdapter<StandardResponse.Standard> aa = new ArrayAdapter(activity, R.layout.spinner_item, standardListArray);
                        standardSpinner.setAdapter(aa);
                        new CustomToast().ShowCustomToast(listingResponse.getMessage(), context);
                    }
                } else {
                    List<StandardResponse.Standard> standardListArray = new ArrayList<StandardResponse.Standard>();
                    StandardResponse.Standard newSubStandardArray = new StandardResponse().new Standard();
                    newSubStandardArray.setStandardId(0);
                    newSubStandardArray.setStandardName("Select Standard");
                    standardListArray.add(newSubStandardArray);
                    ArrayAdapter<StandardResponse.Standard> aa = new ArrayAdapter(activity, R.layout.spinner_item, standardListArray);
                    standardSpinner.setAdapter(aa);
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<StandardResponse> call, Throwable t) {
                // On a transport failure the standard spinner is reset to the placeholder, and
                // getDivision still runs so the shared dialog gets dismissed.
                List<StandardResponse.Standard> standardListArray = new ArrayList<StandardResponse.Standard>();
                StandardResponse.Standard newSubStandardArray = new StandardResponse().new Standard();
                newSubStandardArray.setStandardId(0);
                newSubStandardArray.setStandardName("Select Standard");
                standardListArray.add(newSubStandardArray);
                ArrayAdapter<StandardResponse.Standard> aa = new ArrayAdapter(activity, R.layout.spinner_item, standardListArray);
                standardSpinner.setAdapter(aa);
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                getDivision();
            }
        });
    }

    /**
     * Loads the divisions for the stored company id and rebuilds the division spinner with the
     * same placeholder-first layout as getStandard.
     */
    void getDivision() {
        NetworkService apiClient = NetworkClient.getClient().create(NetworkService.class);
        Call<DivisionResponse> call = apiClient.getDivision(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        call.enqueue(new Callback<DivisionResponse>() {
            @Override
            public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {
                // Dismisses the dialog created in getStandard, ending the loading state for the
                // whole chain.
                globalHandler.dismiss();
                DivisionResponse listingResponse = response.body();
                if (listingResponse != null) {
                    if (listingResponse.getSuccess() == 1) {
                        // A "Select Division" item with id 0 is placed at index 0 so position 0
                        // stays the placeholder.
                        if (listingResponse.getDivisionList().size() > 0) {
                            List<DivisionResponse.Division> divisionListArray = new ArrayList<DivisionResponse.Division>();
                            DivisionResponse.Division newSubDivisionArray = new DivisionResponse().new Division();
                            newSubDivisionArray.setDivisionId(0);
                            newSubDivisionArray.setDivisionName("Select Division");
                            divisionListArray.add(newSubDivisionArray);
                            divisionListArray.addAll(listingResponse.getDivisionList());
                            ArrayAdapter<DivisionResponse.Division> aa = new ArrayAdapter(activity, R.layout.spinner_item, divisionListArray);
                            divisionSpinner.setAdapter(aa);
                        } else {
                            List<DivisionResponse.Division> divisionListArray = new ArrayList<DivisionResponse.Division>();
                            DivisionResponse.Division newSubDivisionArray = new DivisionResponse().new Division();
                            newSubDivisionArray.setDivisionId(0);
                            newSubDivisionArray.setDivisionName("Select Division");
                            divisionListArray.add(newSubDivisionArray);
                            ArrayAdapter<DivisionResponse.Division> aa = new ArrayAdapter(activity, R.layout.spinner_item, divisionListArray);
                            divisionSpinner.setAdapter(aa);
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                        }
                    } else {
                        List<DivisionResponse.Division> divisionListArray = new ArrayList<DivisionResponse.Division>();
                        DivisionResponse.Division newSubDivisionArray = new DivisionResponse().new Division();
                        newSubDivisionArray.setDivisionId(0);
                        newSubDivisionArray.setDivisionName("Select Division");
                        divisionListArray.add(newSubDivisionArray);
                        ArrayAdapter<DivisionResponse.Division> aa = new ArrayAdapter(activity, R.layout.spinner_item, divisionListArray);
                        divisionSpinner.setAdapter(aa);
                        // When success is not 1, the server's message is shown instead of the
                        // generic error.
                        new CustomToast().ShowCustomToast(listingResponse.getMessage(), context);
                    }
                } else {
                    List<DivisionResponse.Division> divisionListArray = new ArrayList<DivisionResponse.Division>();
                    DivisionResponse.Division newSubDivisionArray = new DivisionResponse().new Division();
                    newSubDivisionArray.setDivisionId(0);
                    newSubDivisionArray.setDivisionName("Select Division");
                    divisionListArray.add(newSubDivisionArray);
                    ArrayAdapter<DivisionResponse.Division> aa = new ArrayAdapter(activity, R.layout.spinner_item, divisionListArray);
                    divisionSpinner.setAdapter(aa);
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<DivisionResponse> call, Throwable t) {
                // Failure also ends the shared loading state before resetting the spinner.
                globalHandler.dismiss();
                List<DivisionResponse.Division> divisionListArray = new ArrayList<DivisionResponse.Division>();
                DivisionResponse.Division newSubDivisionArray = new DivisionResponse().new Division();
                newSubDivisionArray.setDivisionId(0);
                newSubDivisionArray.setDivisionName("Select Division");
                divisionListArray.add(newSubDivisionArray);
                ArrayAdapter<DivisionResponse.Division> aa = new ArrayAdapter(activity, R.layout.spinner_item, divisionListArray);
                divisionSpinner.setAdapter(aa);
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }


    /**
     * Converts the displayed date, requests the timetable for the current standard, division and
     * company, and shows either the list or the no-data panel with an icon and message.
     */
    void getTimetable(String strDate) {
        // convert the displayed date to the server format; keep it unchanged if it can't be parsed
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = sdf.parse(strDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Both pad on output: 5-3-YYYY becomes YYYY-03-05. If parsing fails, the text goes to
            // the server as typed.
            strDate = sdf1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each call has its own dialog, so requests started from the button, the broadcast and
        // onActivityResult each close only the dialog they opened.
        LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkService apiClient = NetworkClient.getClient().create(NetworkService.class);
        // The last four arguments are always sent as empty strings from this screen.
        Call<TimeTableResponse> call = apiClient.getTimeTable(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID), GetStandard, GetDivision, strDate, "", "", "", "");
        call.enqueue(new Callback<TimeTableResponse>() {
            @Override
            public void onResponse(Call<TimeTableResponse> call, Response<TimeTableResponse> response) {
                loadingHandler.dismiss();
                TimeTableResponse timetableresponse = response.body();
                if (timetableresponse != null) {
                    if (timetableresponse.getSuccess() == 1) {
                        // A success reply with a null or empty list is shown like an error: list
                        // hidden, warning icon, server error text, adapter cleared.
                        if (timetableresponse.getTimeTables() == null || timetableresponse.getTimeTables().size() <= 0) {
                            findViewById(R.id.layout_time_table).setVisibility(View.GONE);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                            loadingHandler.dismiss();
                            timetableView.setAdapter(null);
                        } else {
                            findViewById(R.id.layout_time_table).setVisibility(View.VISIBLE);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                            // A fresh vertical layout manager and adapter are set on every
                            // successful load, so old rows never mix with new ones.
                            timetableView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            TimeTableAdapter timeTableAdapter = new TimeTableAdapter(activity, timetableresponse.getTimeTables());
                            timetableView.setAdapter(timeTableAdapter);
                            timeTableAdapter.notifyDataSetChanged();
                        }
                    } else {
                        findViewById(R.id.layout_time_table).setVisibility(View.GONE);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(timetableresponse.getMessage());
                        loadingHandler.dismiss();
                        timetableView.setAdapter(null);
                    }
                } else {
                    findViewById(R.id.layout_time_table).setVisibility(View.GONE);
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    ivNoWifi.setImageResource(R.drawable.warning);
                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                    loadingHandler.dismiss();
                    timetableView.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call<TimeTableResponse> call, Throwable t) {
                // Network or conversion failures clear the list and show the same warning panel as
                // a server error.
                findViewById(R.id.layout_time_table).setVisibility(View.GONE);
                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                ivNoWifi.setImageResource(R.drawable.warning);
                tvNoDataFound.setText(activity.getString(R.string.server_error));
                loadingHandler.dismiss();
                timetableView.setAdapter(null);
                loadingHandler.dismiss();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered on each resume and unregistered on each pause.
        IntentFilter intentFilter = new IntentFilter(Constants.TIMETABLE_BROADCAST);
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // process reach the receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(TimeBroadCastReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here matches the register in onResume, so the receiver is never registered
        // twice and gets no broadcasts while the screen is not in front.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(TimeBroadCastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after the add screen started with code 1001 returns RESULT_OK; a cancelled
        // return leaves the list as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (Validator.isInternetConnected(activity)) {
                // Unlike the search button, this gives no toast when a spinner is still on the
                // placeholder and just skips the reload.
                if (standardSpinner.getSelectedItemPosition() != 0 && divisionSpinner.getSelectedItemPosition() != 0) {
                    getTimetable(dateText.getText().toString());
                }
            } else {
                new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to HomeScreen with CLEAR_TOP so activities above an existing HomeScreen are
        // cleared, then finish removes this screen.
        startActivity(new Intent(TimeTableActivity.this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
        finish();
    }
}
