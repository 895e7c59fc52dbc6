/*
 * Collects a timetable entry (standard, division, subject, type, from and to dates, week days,
 * time, faculty and remarks), validates it and posts it as JSON through saveTimeTable. onCreate
 * passes the layout to MainActivity and then runs BindView, init and addListeners in that order,
 * because the later two use the views BindView looks up. init fills the spinners from the lists
 * held in AdminDetails_Activity. It then either restores the last standard and division or
 * prefills the form from intent extras using position, showDate and setText. Both date fields
 * share pickDate, and the submit listener builds the request from the field values only after
 * every check passes.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a timetable entry for a date range and the ticked week days, or edits one when "time_id"
 * is not "0" (the other extras then prefill the form), and posts it to SaveTimetable. A save ends
 * with RESULT_OK, on which TimeTableActivity reloads its list.
 */
public class AddTimeTableActivity extends MainActivity {
    Activity activity;
    Context context;
    Spinner standardSpinner, divisionSpinner, subjectSpinner, typeSpinner;
    TextView fromDateText, toDateText;
    EditText inputTime, inputFaculty, inputRemarks;
    /**
     * The seven boxes in Mon to Sun order; index i of dayBoxes pairs with days[i], so both arrays
     * must keep the same order and length.
     */
    CheckBox[] dayBoxes;
    /**
     * Day codes sent to the server, joined with commas in week order.
     */
    String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    LinearLayout adslayout;
    LoadingHandler globalHandler;
    /**
     * Sent as TimeID; "0" means a new entry.
     */
    String timeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_add_time_table);
        activity = this;
        context = getApplicationContext();
        toolbar.setTitle(getResources().getString(R.string.timetabel));
        BindView();
        init();
        addListeners();

        if (Constants.Delar_Type.equals("FREE")) {
            Common.BannerAd(this, adslayout);
        }
    }

    public void BindView() {
        standardSpinner = findViewById(R.id.spinner_standard_add_timetable);
        divisionSpinner = findViewById(R.id.spinner_division_add_timetable);
        subjectSpinner = findViewById(R.id.spinner_subject_add_timetable);
        typeSpinner = findViewById(R.id.spinner_type_add_timetable);
        fromDateText = findViewById(R.id.from_date_time_table);
        toDateText = findViewById(R.id.to_date_time_table);
        inputTime = findViewById(R.id.input_time);
        inputFaculty = findViewById(R.id.input_faculty);
        inputRemarks = findViewById(R.id.input_remarks);
        dayBoxes = new CheckBox[]{findViewById(R.id.checkBoxMon), findViewById(R.id.checkBoxTue),
                findViewById(R.id.checkBoxWed), findViewById(R.id.checkBoxThu), findViewById(R.id.checkBoxFri),
                findViewById(R.id.checkBoxSat), findViewById(R.id.checkBoxSun)};
        adslayout = findViewById(R.id.ads_layout);
    }

    public void init() {
        // Position 0 of every list is its "Select ..." prompt.
        standardSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList));
        divisionSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList));
        subjectSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.subjectList));
        // The type spinner uses typeList, not the exam type list used on the exam screen.
        typeSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.typeList));

        // An absent extra becomes "0", so a plain launch opens an empty new entry and later equals
        // calls never see null.
        timeId = getIntent().getStringExtra("time_id");
        if (timeId == null) {
            timeId = "0";
        }

        // Display format dd-MM-yyyy, today by default.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime());
        // Both fields start on today, so a one-day entry needs no picking.
        fromDateText.setText(today);
        toDateText.setText(today);

        if (timeId.equals("0")) {
            // A new entry starts on the standard and division last chosen in the timetable list.
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(activity, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(activity, Constants.StandardPos) : 0);
            // A saved position not below the spinner's count falls back to 0: with four divisions,
            // a saved 5 selects the prompt while a saved 3 is kept.
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) : 0);
        } else {
            // Each extra is looked up by its text; one that is absent or not in the list leaves
            // the prompt, which submit then rejects.
            standardSpinner.setSelection(position(AdminDetails_Activity.standardsList, getIntent().getStringExtra("standard")));
            divisionSpinner.setSelection(position(AdminDetails_Activity.divisionList, getIntent().getStringExtra("division")));
            subjectSpinner.setSelection(position(AdminDetails_Activity.subjectList, getIntent().getStringExtra("subject")));
            typeSpinner.setSelection(position(AdminDetails_Activity.typeList, getIntent().getStringExtra("type")));
            // Each date is converted on its own, so one that fails keeps today while the other can
            // still be set.
            showDate(fromDateText, getIntent().getStringExtra("from_date"));
            showDate(toDateText, getIntent().getStringExtra("to_date"));
            // Time and faculty are required on submit, so an edit whose extras lack them must be
            // filled in before it can be saved.
            setText(inputTime, getIntent().getStringExtra("time"));
            setText(inputFaculty, getIntent().getStringExtra("faculty"));
            setText(inputRemarks, getIntent().getStringExtra("remarks"));
            // The list does not return an entry's week days, so an edit leaves them as saved.
            findViewById(R.id.layout_timetable_days).setVisibility(View.GONE);
        }
    }

    /**
     * Index of the entry whose text is name, or 0 (the prompt) when there is none.
     */
    int position(List<?> list, String name) {
        // The first exact match wins; String.valueOf turns each item into its text, and a null
        // name matches nothing.
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i)).equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Shows a server date (yyyy-MM-dd) as dd-MM-yyyy; anything else leaves today's date.
     */
    void showDate(TextView textView, String date) {
        try {
            // Throws on a value that is absent or not in this format, and the catch leaves the
            // field as it was.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            textView.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(parsed));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller sends a missing field as the text "null".
     */
    void setText(EditText editText, String value) {
        // Both a null extra and the text "null" leave the field untouched.
        if (value != null && !value.equals("null")) {
            editText.setText(value);
        }
    }

    /**
     * Opens a picker on today's date and writes the chosen day into textView without zero padding,
     * e.g. day 7 of month index 0 gives 7-1-year; the dd-MM-yyyy parser on submit still reads that
     * form.
     */
    void pickDate(final TextView textView) {
        Calendar mcurrentDate = Calendar.getInstance();
        DatePickerDialog mDatePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // month is zero-based in the picker
                textView.setText(String.valueOf(selectedday).concat("-").concat(String.valueOf(selectedmonth + 1)).concat("-").concat(String.valueOf(selectedyear)));
            }
        }, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));
        mDatePicker.show();
    }

    public void addListeners() {
        findViewById(R.id.image_standard_add_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardSpinner.performClick();
            }
        });
        findViewById(R.id.image_division_add_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divisionSpinner.performClick();
            }
        });
        findViewById(R.id.image_subject_add_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectSpinner.performClick();
            }
        });
        findViewById(R.id.image_type_add_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeSpinner.performClick();
            }
        });
        // From and to each open their own picker, and neither adjusts the other, so their order is
        // checked only on submit.
        fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(fromDateText);
            }
        });
        toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(toDateText);
            }
        });

        findViewById(R.id.button_submit_timetable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ticked days in week order, whatever order they were ticked in: ticking
                // Sat then Tue first gives "Tue" and then "Tue,Sat".
                String selectedDays = "";
                for (int i = 0; i < dayBoxes.length; i++) {
                    if (dayBoxes[i].isChecked()) {
                        selectedDays = selectedDays.isEmpty() ? days[i] : selectedDays.concat(",").concat(days[i]);
                    }
                }
                Date fromDate, toDate;
                // Both dates are parsed before any other check; a failure shows select_date and
                // returns, so it is reported even ahead of the connection check.
                try {
                    fromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(fromDateText.getText().toString());
                    toDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(toDateText.getText().toString());
                } catch (Exception e) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.select_date), context);
                    return;
                }

                if (!Validator.isInternetConnected(activity)) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
                } else if (standardSpinner.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.select_standard), context);
                } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.select_division), context);
                } else if (subjectSpinner.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.select_subject), context);
                } else if (typeSpinner.getSelectedItemPosition() == 0) {
                    new CustomToast().ShowCustomToast("Select Type", context);
                } else if (toDate.before(fromDate)) {
                    new CustomToast().ShowCustomToast("To date must not be before from date", context);
                } else if (timeId.equals("0") && selectedDays.isEmpty()) {
                    new CustomToast().ShowCustomToast("Select Days", context);
                } else if (inputTime.getText().toString().trim().isEmpty()) {
                    new CustomToast().ShowCustomToast("Enter Time", context);
                } else if (inputFaculty.getText().toString().trim().isEmpty()) {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.enter_faculty), context);
                } else {
                    try {
                        // Dates go out as yyyy-MM-dd, e.g. 7-1-year becomes year-01-07.
                        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        JSONObject params = new JSONObject();
                        params.put("TimeID", timeId);
                        params.put("CmpID", PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
                        params.put("Std", standardSpinner.getSelectedItem().toString());
                        params.put("Division", divisionSpinner.getSelectedItem().toString());
                        params.put("FromDate", serverFormat.format(fromDate));
                        params.put("ToDate", serverFormat.format(toDate));
                        // Only a new entry sends its week days, e.g. "Mon,Wed,Fri".
                        if (timeId.equals("0")) {
                            params.put("Days", selectedDays);
                        }
                        params.put("Time", inputTime.getText().toString().trim());
                        params.put("Subject", subjectSpinner.getSelectedItem().toString());
                        params.put("Type", typeSpinner.getSelectedItem().toString());
                        params.put("Faculty", inputFaculty.getText().toString().trim());
                        params.put("Remarks", inputRemarks.getText().toString().trim());
                        params.put("AdminID", PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID));
                        // ModifyDate is the device clock at submit, formatted with slashes unlike
                        // FromDate and ToDate.
                        params.put("ModifyDate", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                        saveTimeTable(params.toString());
                    } catch (Exception e) {
                        // JSON errors are only printed; no request is sent and no toast appears.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    void saveTimeTable(String finalInput) {
        // A new loading indicator for each request, dismissed first in either callback.
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), finalInput);
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        networkService.saveTimeTable(jsonBody).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                globalHandler.dismiss();
                // A null body, from a non-2xx reply or no body at all, is reported as a server
                // error.
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    // The reply's message is shown whatever its success value; only 1 closes the
                    // screen.
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(), context);
                    if (commonResponse.getSuccess() == 1) {
                        // TimeTableActivity reloads on request 1001 with RESULT_OK.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // On a network or conversion failure the form stays filled, so submit can simply
                // be pressed again.
                globalHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }
}
