/*
 * Collects an exam's standard, division, subject, type, date, time and remarks, checks them, and
 * sends them as JSON to the save-exam endpoint. onCreate hands the layout to the parent
 * MainActivity, then calls BindView, init and addListeners in that order, because init and the
 * listeners use the views that BindView finds. init fills the four spinners from the shared lists
 * in AdminDetails_Activity. It then either restores the last standard and division for a new exam
 * or prefills every field from the intent extras for an edit. The submit listener validates the
 * form, converts the shown date to the server format and hands the JSON to saveExam, which closes
 * the screen only when the reply reports success.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
 * Adds an exam, or edits one when "exam_id" is not "0" (the other extras then prefill the form),
 * and posts it to SaveExam. A saved exam is announced with EXAM_BROADCAST, which ExamActivity
 * listens for, and RESULT_OK.
 */
public class AddExamActivity extends MainActivity {
    /**
     * Holds this activity for dialogs, adapters and the loading indicator, while context holds the
     * application context used for toasts and preferences.
     */
    Activity activity;
    Context context;
    Spinner standardSpinner, divisionSpinner, subjectSpinner, typeSpinner;
    TextView dateText;
    EditText inputTime, inputRemarks;
    LinearLayout adslayout;
    LoadingHandler globalHandler;
    /**
     * Sent as ExamID; "0" marks a new exam, including when the intent carries no exam_id.
     */
    String examId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_add_exam);
        activity = this;
        context = getApplicationContext();
        toolbar.setTitle(getResources().getString(R.string.exam));
        BindView();
        init();
        addListeners();

        // The banner is loaded only when Constants.Delar_Type is "FREE"; adslayout must already be
        // set by BindView.
        if (Constants.Delar_Type.equals("FREE")) {
            Common.BannerAd(this, adslayout);
        }
    }

    /**
     * Looks up every view once; all later methods read these fields, so this must run before init
     * and addListeners.
     */
    public void BindView() {
        standardSpinner = findViewById(R.id.spinner_standard_add_exam);
        divisionSpinner = findViewById(R.id.spinner_division_add_exam);
        subjectSpinner = findViewById(R.id.spinner_subject_add_exam);
        typeSpinner = findViewById(R.id.spinner_type_add_exam);
        dateText = findViewById(R.id.date_exam);
        inputTime = findViewById(R.id.input_time);
        inputRemarks = findViewById(R.id.input_remarks);
        adslayout = findViewById(R.id.ads_layout);
    }

    public void init() {
        // Position 0 of every list is its "Select ..." prompt.
        standardSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList));
        divisionSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList));
        subjectSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.subjectList));
        typeSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.ExamtypeList));

        // An absent extra is normalized to "0", so the equals calls below never see null and a
        // plain launch opens a new exam.
        examId = getIntent().getStringExtra("exam_id");
        if (examId == null) {
            examId = "0";
        }

        // Display format dd-MM-yyyy, today by default.
        dateText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime()));

        if (examId.equals("0")) {
            // A new exam starts on the standard and division last chosen in the exam list.
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(activity, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(activity, Constants.StandardPos) : 0);
            // A stored position past the end of the list falls back to the prompt: with three
            // divisions (count 3) a saved 4 selects 0, while a saved 2 is kept.
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) : 0);
        } else {
            // Each extra is matched against the list text by position(); an extra that is absent
            // or not in the list leaves the prompt selected, which submit then rejects.
            standardSpinner.setSelection(position(AdminDetails_Activity.standardsList, getIntent().getStringExtra("standard")));
            divisionSpinner.setSelection(position(AdminDetails_Activity.divisionList, getIntent().getStringExtra("division")));
            subjectSpinner.setSelection(position(AdminDetails_Activity.subjectList, getIntent().getStringExtra("subject")));
            typeSpinner.setSelection(position(AdminDetails_Activity.ExamtypeList, getIntent().getStringExtra("type")));
            // The server date (yyyy-MM-dd) is shown as dd-MM-yyyy; anything else stays as today.
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(getIntent().getStringExtra("date"));
                dateText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the literal string "null" is treated as no value and leaves the field empty;
            // any other text is shown as it is.
            if (!"null".equals(getIntent().getStringExtra("time"))) {
                inputTime.setText(getIntent().getStringExtra("time"));
            }
            if (!"null".equals(getIntent().getStringExtra("remarks"))) {
                inputRemarks.setText(getIntent().getStringExtra("remarks"));
            }
        }
    }

    /**
     * Index of the entry whose text is name, or 0 (the prompt) when there is none.
     */
    int position(List<?> list, String name) {
        // Compares through String.valueOf, so each item's text is matched exactly and
        // case-sensitively; the first match wins, and a null name never matches.
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i)).equals(name)) {
                return i;
            }
        }
        return 0;
    }

    public void addListeners() {
        // Each arrow image opens its spinner's dropdown, so tapping beside the spinner works like
        // tapping the spinner itself.
        findViewById(R.id.image_standard_add_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardSpinner.performClick();
            }
        });
        findViewById(R.id.image_division_add_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divisionSpinner.performClick();
            }
        });
        findViewById(R.id.image_subject_add_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectSpinner.performClick();
            }
        });
        findViewById(R.id.image_type_add_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeSpinner.performClick();
            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                // The picker always opens on today, not on the date currently shown, and its
                // result is not zero-padded: day 5 of month index 2 gives 5-3-year, which the
                // dd-MM-yyyy parser on submit still reads because the dashes separate the fields.
                DatePickerDialog mDatePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // month is zero-based in the picker
                        dateText.setText(String.valueOf(selectedday).concat("-").concat(String.valueOf(selectedmonth + 1)).concat("-").concat(String.valueOf(selectedyear)));
                    }
                }, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });

        findViewById(R.id.button_submit_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and only the first failure is shown; position 0 is the
                // prompt, so a prompt still selected counts as no choice. Remarks is optional.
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
                } else if (inputTime.getText().toString().trim().isEmpty()) {
                    new CustomToast().ShowCustomToast("Enter Time", context);
                } else {
                    try {
                        // A parse failure skips the request and reports select_date through the
                        // catch below; JSON put errors end there too.
                        Date date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dateText.getText().toString());
                        JSONObject params = new JSONObject();
                        // ExamID is "0" for a new exam, otherwise the id being edited.
                        params.put("ExamID", examId);
                        params.put("CmpID", PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
                        // Converts the display date back to yyyy-MM-dd, e.g. 5-3-year becomes
                        // year-03-05.
                        params.put("Date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
                        params.put("Time", inputTime.getText().toString().trim());
                        // Std, Division, Subject and Type send the selected item's text, not its
                        // index.
                        params.put("Std", standardSpinner.getSelectedItem().toString());
                        params.put("Division", divisionSpinner.getSelectedItem().toString());
                        params.put("Subject", subjectSpinner.getSelectedItem().toString());
                        params.put("Type", typeSpinner.getSelectedItem().toString());
                        params.put("Remarks", inputRemarks.getText().toString().trim());
                        params.put("AdminID", PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID));
                        // ModifyDate is the device's current time, in a slash-separated format
                        // that differs from Date.
                        params.put("ModifyDate", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
                        saveExam(params.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_date), context);
                    }
                }
            }
        });
    }

    void saveExam(String finalInput) {
        // A new indicator is made for each request; both callbacks dismiss it before doing
        // anything else.
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();
        // The whole form goes as one JSON string in the request body.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), finalInput);
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        networkService.saveExam(jsonBody).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                globalHandler.dismiss();
                // Retrofit gives a null body for a non-2xx reply or an empty body, which falls to
                // the server_error toast.
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    // The server's message is shown for both outcomes; any success value other
                    // than 1 keeps the form open for correction.
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(), context);
                    if (commonResponse.getSuccess() == 1) {
                        // ExamActivity has no onActivityResult; its receiver reloads the list.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(Constants.EXAM_BROADCAST));
                        // The result is set before finish so it reaches any caller that started
                        // this screen for a result.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network failures and unreadable replies end here; the form stays filled and can
                // be resubmitted.
                globalHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }
}
