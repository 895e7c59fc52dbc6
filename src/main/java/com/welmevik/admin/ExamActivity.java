/*
 * Lists exams for one standard, division and month, fetched through Retrofit's
 * NetworkService.getExams together with the company id held in preferences. init fills the three
 * spinners: standard and division come from static lists on AdminDetails_Activity, and their last
 * positions are restored from preferences, while month defaults to the current one. The selection
 * listeners store each position and keep the standard, division and month strings in fields. A
 * request starts either from the search icon, after checks for connectivity and non-placeholder
 * choices, or from an EXAM_BROADCAST while the receiver is registered. getExam then either shows a
 * RecyclerView of the results or a warning panel with a message.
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

import com.welmevik.admin.adapters.ExamsAdapter;
import com.welmevik.admin.models.ExamResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class ExamActivity extends MainActivity {
    Activity activity;
    Context context;
    Spinner standardSpinner, divisionSpinner, monthSpinner;
    LoadingHandler globalHandler;
    ArrayList<ExamResponse.Exam> examArrayList;
    TextView tvNoDataFound;
    ImageView ivNoWifi;
    RecyclerView examView;
    /**
     * Position 0 of each spinner is a placeholder and stores "" here. getExam's parameters shadow
     * the first two fields, so only GetMonth is read from this field when a request is built.
     */
    private String GetStandard, GetDivision, GetMonth;
    /**
     * Entry 0 is the placeholder, which lines each month's index up with its calendar number,
     * January = 1 through December = 12.
     */
    String[] months = {"Select Month", "January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    LinearLayout adslayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_exam);
        activity = this;
        context = getApplicationContext();
        toolbar.setTitle(getResources().getString(R.string.exam));
        BindView();
        init();
        addListeners();

        if (Constants.Delar_Type.equals("FREE")) {
            Common.BannerAd(this, adslayout);
        }

    }

    public void BindView() {
        ivNoWifi = findViewById(R.id.ivNoWifi);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        standardSpinner = findViewById(R.id.spinner_standard_exam);
        divisionSpinner = findViewById(R.id.spinner_division_exam);
        monthSpinner = findViewById(R.id.spinner_month_exam);
        examView = findViewById(R.id.recycle_exam);

    }

    public void init() {


        examArrayList = new ArrayList<>();
        // Position 0 of both static lists is treated as the "nothing chosen" entry by the checks
        // in the search action and the receiver.
        ArrayAdapter<String> adapter = new ArrayAdapter(activity,
                R.layout.spinner_item, AdminDetails_Activity.standardsList);
        // Apply the adapter to the spinner
        standardSpinner.setAdapter(adapter);

        ArrayAdapter<String> adapter1 = new ArrayAdapter(activity,
                R.layout.spinner_item, AdminDetails_Activity.divisionList);
        // Apply the adapter to the spinner
        divisionSpinner.setAdapter(adapter1);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(activity,
                R.layout.spinner_item, months);
        monthSpinner.setAdapter(adapter2);
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March (2) becomes position 3, the "March" entry.
        int month = cal.get(Calendar.MONTH) + 1;
        monthSpinner.setSelection(month);

        if (PreferencesHandler.getIntPreference(activity, Constants.StandardPos) == 0) {
            standardSpinner.setSelection(0);
        } else {
            // A saved position that no longer fits the list falls back to 0; for example, a saved
            // 7 with five entries selects the placeholder.
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.StandardPos) : 0);
        }
        if (PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) == 0) {
            divisionSpinner.setSelection(0);
        } else {
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.DivisionPos) : 0);
        }
    }

    public void addListeners() {
        /*
         * Add Exam Button
         * */
        findViewById(R.id.menu_add_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // exam_id "0" is what this screen passes to AddExamActivity when adding a new
                // exam. Request code 1001 is only an identifier for the result.
                startActivityForResult(new Intent(activity, AddExamActivity.class).putExtra("exam_id", "0"), 1001);
            }
        });


        /*
         * Spinner standard click action
         * */
        findViewById(R.id.image_standard_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow icon opens its spinner's dropdown by simulating a tap on the spinner
                // itself.
                standardSpinner.performClick();
            }
        });


        /*
         * Spinner division click action
         * */
        findViewById(R.id.image_division_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divisionSpinner.performClick();
            }
        });

        /*
         * Spinner Month click action
         * */
        findViewById(R.id.image_month_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthSpinner.performClick();
            }
        });

        /*
         * SearchButton action
         * */
        findViewById(R.id.image_search_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: connectivity, then standard, then division. Only the
                // first one that fails shows a toast, and no request is sent.
                if (Validator.isInternetConnected(activity)) {
                    if (standardSpinner.getSelectedItemPosition() == 0) {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_standard), context);
                    } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_division), context);
                    } else {
                        // The selected items' display texts are sent, not their positions.
                        getExam(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
                    }

                } else
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
            }
        });


        /*
         * Spinner standard item selection action
         * */
        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection is saved, including the placeholder 0, so the next init restores
                // exactly what was last chosen.
                PreferencesHandler.setIntPreference(activity, Constants.StandardPos, position);
                if (position == 0) {
                    GetStandard = "";
                } else {
                    GetStandard = standardSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        /*
         * Spinner Division item selection action
         * */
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
        /*
         * Spinner Month item selection action
         * */
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    GetMonth = "";
                } else {
                    // The month is sent as its position text, so "June" at position 6 sends "6".
                    GetMonth = String.valueOf(monthSpinner.getSelectedItemPosition());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(Constants.EXAM_BROADCAST);
        // Registered on every resume through LocalBroadcastManager, so the list refreshes whenever
        // an EXAM_BROADCAST is sent while the screen is open. AddExamActivity sends it while this
        // screen is paused, so the receiver stays until destroy; the earlier registration is
        // dropped first so that one broadcast reloads once.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(ExamBroadCastReceiver);
        LocalBroadcastManager.getInstance(activity).registerReceiver(ExamBroadCastReceiver,
                intentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the registration that onResume kept while the screen was paused.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(ExamBroadCastReceiver);
    }

    @Override
    public void onBackPressed() {
        Intent newIntent = new Intent(ExamActivity.this, HomeScreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newIntent);
        finish();
    }


    private BroadcastReceiver ExamBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // It reads the spinners' live selections rather than the stored fields, the same way
            // the search action does.
            if (Validator.isInternetConnected(activity) && standardSpinner.getSelectedItemPosition() != 0 && divisionSpinner.getSelectedItemPosition() != 0) {
                // Like the search button, this reload is skipped while either spinner is on its
                // placeholder.
                getExam(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
            }
        }
    };

    public void getExam(String GetStandard, String GetDivision) {
        // A fresh loading dialog is created for each request and is closed on every callback path
        // below.
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The company id comes from the string preference Constants.COMPANY_ID, and the month from
        // the GetMonth field set by the month spinner.
        final Call<ExamResponse> call = service.getExams(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID), GetStandard, GetDivision, GetMonth);
        call.enqueue(new retrofit2.Callback<ExamResponse>() {
            @Override
            public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response) {
                // The dialog is dismissed before branching, so the later dismiss calls in each
                // branch repeat an already closed dialog.
                loadingHandler.dismiss();
                // Retrofit returns a null body for non-2xx HTTP responses, and that case falls to
                // the last else branch with the generic server-error text.
                ExamResponse examResponse = response.body();
                if (examResponse != null) {
                    // The list is shown only for success 1 with at least one exam. Success 1 with
                    // an empty or null list shows server_error, and any other success code shows
                    // the server's own message.
                    if (examResponse.getSuccess() == 1) {
                        if (examResponse.getExam() != null && examResponse.getExam().size() > 0) {
                            findViewById(R.id.layout_exam).setVisibility(View.VISIBLE);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                            examArrayList.clear();
                            for (int i = 0; i < examResponse.getExam().size(); i++) {
                            }
                            examView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                            // The adapter wraps the response's exam list directly. A new adapter
                            // and layout manager are set on each successful load.
                            ExamsAdapter examsAdapter = new ExamsAdapter(activity,examResponse.getExam());
                            examView.setAdapter(examsAdapter);
                            examsAdapter.notifyDataSetChanged();
                        } else {
                            findViewById(R.id.layout_exam).setVisibility(View.GONE);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                            loadingHandler.dismiss();
                            // Setting a null adapter clears rows left over from an earlier search,
                            // so they do not stay behind the warning panel.
                            examView.setAdapter(null);
                        }
                    } else {
                        findViewById(R.id.layout_exam).setVisibility(View.GONE);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(examResponse.getMessage());
                        loadingHandler.dismiss();
                        examView.setAdapter(null);
                    }
                } else {
                    findViewById(R.id.layout_exam).setVisibility(View.GONE);
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    ivNoWifi.setImageResource(R.drawable.warning);
                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                    loadingHandler.dismiss();
                    examView.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call<ExamResponse> call, Throwable t) {
                // A transport or conversion failure shows the same server_error warning panel that
                // a null body produces.
                findViewById(R.id.layout_exam).setVisibility(View.GONE);
                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                ivNoWifi.setImageResource(R.drawable.warning);
                tvNoDataFound.setText(activity.getString(R.string.server_error));
                loadingHandler.dismiss();
                examView.setAdapter(null);
                loadingHandler.dismiss();
            }
        });
    }
}
