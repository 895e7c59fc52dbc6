/*
 * Lets an admin load the class roster for a chosen standard, division, lecture, subject, faculty
 * and date, set each student's mark, and post the result to the server. onCreate fills five
 * spinners from AdminDetails_Activity's lists, restores their last positions from preferences and
 * wires the date field and the two column headers. Tapping a header runs callService, which checks
 * the choices and calls getAttendance; that fetches the roster, sorts it by name or roll number
 * and installs the Submit handler. Submit builds a JSON string, getCount tallies the marks into
 * the A/P/L/H fields, and open asks for confirmation before sendAttendance posts it.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.adapters.AttendanceAdapter;
import com.welmevik.admin.adapters.GetAttendanceAdapter;
import com.welmevik.admin.bean.AttendanceBean;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.GetAttendanceResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The toolbar and the two-argument onCreate that inflates the layout come from MainActivity; this
 * class supplies the attendance screen on top of them.
 */
public class AddAttendanceActivity extends MainActivity {
    Activity activity;
    Context context;
    TextView tvNoDataFound;
    ImageView ivNoWifi;
    RecyclerView attendanceView;
    TextView attendanceDate;
    TextView button_submit_attendance;
    ArrayList<AttendanceBean> attendanceList;
    Spinner subjectSpinner;
    Spinner lectureSpinner;
    Spinner standardSpinner;
    Spinner divisionSpinner;
    Spinner facultySpinner;
    ImageView image_lecture;
    AttendanceAdapter adapter;
    List<GetAttendanceResponse.Attendance> allTestList;
    List<GetAttendanceResponse.Attendance> dateList;

    /**
     * Text of the current spinner choices; the standard, division, subject and faculty listeners
     * store "" when their placeholder at position 0 is selected.
     */
    private String GetLecture, Getsubject, GetStandard, GetDivision, GetFaculty;
    LoadingHandler loadingHandler;
    int attendanceId = 0;
    /**
     * Running tallies of absent, present, leave and holiday marks filled by getCount; they add up
     * across calls and go back to zero only when the confirmation dialog's Yes or No is tapped.
     */
    int P = 0, H = 0, L = 0, A = 0;
    /**
     * Work buffers for the JSON payload: datastring collects the per-student objects and allinone
     * ends up holding the whole document handed to getCount.
     */
    String allinone = "";
    String datastring = "";

    //AdView
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_add_attendance);
        activity = this;
        context = getApplicationContext();
        loadingHandler = new LoadingHandler(activity);

        // The launching intent must carry a "type" extra; the value "SMS" hides the toolbar here
        // and also picks the SMS endpoint in sendAttendance and the SMS home screen in
        // onBackPressed.
        if (getIntent().getStringExtra("type").equals("SMS")) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
        toolbar.setTitle(getResources().getString(R.string.attendance));

        attendanceList = new ArrayList<>();

        ivNoWifi = findViewById(R.id.ivNoWifi);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        attendanceView = findViewById(R.id.recycler_attendance);
        attendanceDate = findViewById(R.id.date_attendance);

        lectureSpinner = findViewById(R.id.spinner_lecture);
        subjectSpinner = findViewById(R.id.spinner_subject);
        facultySpinner = findViewById(R.id.spinner_faculty);
        standardSpinner = findViewById(R.id.spinner_standard);
        divisionSpinner = findViewById(R.id.spinner_division);

        image_lecture = findViewById(R.id.image_lecture);

        button_submit_attendance = findViewById(R.id.button_submit_attendance);

        // When the class_attendance preference is set, the lecture picker's icon is hidden and the
        // spinner is made non-clickable, so the lecture cannot be changed from this screen.
        if (PreferencesHandler.getBooleanPreference(getApplicationContext(), Constants.class_attendance)) {
            lectureSpinner.setSelection(1);
            image_lecture.setVisibility(View.GONE);
            lectureSpinner.setClickable(false);
        } else {
            image_lecture.setVisibility(View.VISIBLE);
            lectureSpinner.setClickable(true);
        }

        // All five spinners are backed by lists held on AdminDetails_Activity; for standard,
        // division, subject and faculty, entry 0 acts as a "none chosen" placeholder, as the
        // listeners and callService's checks show.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(arrayAdapter);

        ArrayAdapter arrayAdapterDivision = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(arrayAdapterDivision);

        ArrayAdapter arrayAdapterSubject = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.subjectList);
        subjectSpinner.setAdapter(arrayAdapterSubject);

        ArrayAdapter<String> arrayAdapterFaculty = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.facultyList);
        facultySpinner.setAdapter(arrayAdapterFaculty);

        ArrayAdapter<String> arrayAdapterLecture = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.lectureList);
        lectureSpinner.setAdapter(arrayAdapterLecture);

        // Restores the last used positions. A stored position past the end of the current list
        // selects the first entry instead.
        if (PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.StandardPos) == 0) {
            standardSpinner.setSelection(0);
        } else {
            // For example, a stored position of 7 with only 5 entries in the list selects entry 0.
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.StandardPos) : 0);
        }
        if (PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.DivisionPos) == 0) {
            divisionSpinner.setSelection(0);
        } else {
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.DivisionPos) : 0);
        }

        if (PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.SubjectPos) == 0) {
            subjectSpinner.setSelection(0);
        } else {
            subjectSpinner.setSelection(PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.SubjectPos) < subjectSpinner.getCount() ? PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.SubjectPos) : 0);
        }
        if (PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.FacultyPos) == 0) {
            facultySpinner.setSelection(0);
        } else {
            facultySpinner.setSelection(PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.FacultyPos) < facultySpinner.getCount() ? PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.FacultyPos) : 0);
        }
        if (PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.LecturePos) == 0) {
            lectureSpinner.setSelection(0);
        } else {
            lectureSpinner.setSelection(PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.LecturePos) < lectureSpinner.getCount() ? PreferencesHandler.getIntPreference(AddAttendanceActivity.this, Constants.LecturePos) : 0);
        }
        // Each arrow icon just opens its spinner's dropdown; performClick on a Spinner shows its
        // list.
        findViewById(R.id.image_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (standardSpinner != null)
                    standardSpinner.performClick();
            }
        });

        findViewById(R.id.image_division).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (divisionSpinner != null)
                    divisionSpinner.performClick();
            }
        });

        image_lecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lectureSpinner != null)
                    lectureSpinner.performClick();
            }
        });

        findViewById(R.id.image_subject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subjectSpinner != null)
                    subjectSpinner.performClick();
            }
        });

        findViewById(R.id.image_faculty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (facultySpinner != null)
                    facultySpinner.performClick();
            }
        });
        // Unlike the other spinners, the lecture listener keeps the item text even at position 0,
        // so GetLecture is never the empty placeholder string.
        lectureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                PreferencesHandler.setIntPreference(AddAttendanceActivity.this, Constants.LecturePos, position);
                GetLecture = lectureSpinner.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Spinner also reports the initial selection after layout, so these listeners fill the Get
        // fields and rewrite the stored positions without any user action.
        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                PreferencesHandler.setIntPreference(AddAttendanceActivity.this, Constants.StandardPos, position);
                if (position == 0) {
                    GetStandard = "";
                } else {
                    GetStandard = standardSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                PreferencesHandler.setIntPreference(AddAttendanceActivity.this, Constants.DivisionPos, position);
                if (position == 0) {
                    GetDivision = "";
                } else {
                    GetDivision = divisionSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                PreferencesHandler.setIntPreference(AddAttendanceActivity.this, Constants.SubjectPos, position);
                if (position == 0) {
                    Getsubject = "";
                } else {
                    Getsubject = subjectSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        facultySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                PreferencesHandler.setIntPreference(AddAttendanceActivity.this, Constants.FacultyPos, position);
                if (position == 0) {
                    GetFaculty = "";
                } else {
                    GetFaculty = facultySpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The date field starts on today's date in dd-MM-yyyy form, the form callService and the
        // Submit handler parse back.
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String formattedDate = df.format(c);
        attendanceDate.setText(formattedDate);

        attendanceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // calendar2 keeps the maximal hour, minute, second and millisecond while its date
                // is set to today, giving the last instant of today as the picker's upper bound,
                // so today stays selectable but later days do not.
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(Calendar.HOUR_OF_DAY, calendar2.getMaximum(Calendar.HOUR_OF_DAY));
                calendar2.set(Calendar.MINUTE, calendar2.getMaximum(Calendar.MINUTE));
                calendar2.set(Calendar.SECOND, calendar2.getMaximum(Calendar.SECOND));
                calendar2.set(Calendar.MILLISECOND, calendar2.getMaximum(Calendar.MILLISECOND));
                calendar2.set(year, month, day);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1; day and month are not
                        // zero-padded, which still parses with dd-MM-yyyy because SimpleDateFormat
                        // accepts fewer digits for numeric fields split by delimiters.
                        String date = String.valueOf(dayOfMonth).concat("-")
                                .concat(String.valueOf(monthOfYear + 1)).concat("-")
                                .concat(String.valueOf(year));
                        attendanceDate.setText(date);
                    }
                }, year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(calendar2.getTimeInMillis());
                datePickerDialog.show();
            }
        });


        /*find view in case no internet*/
        if (!Validator.isInternetConnected(activity)) {
            // With no connection the form and Submit button are hidden and the no-data panel shows
            // the no-wifi image and message instead.
            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_attendance_base).setVisibility(View.GONE);
            findViewById(R.id.button_submit_attendance).setVisibility(View.GONE);
            ivNoWifi.setImageResource(R.drawable.no_wifi);
            tvNoDataFound.setText(getString(R.string.no_internet_connection_found));
        }
        /*setting on click listener on try again button*/
        findViewById(R.id.buttonTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try Again only restores the form when a connection is back; it starts no
                // request.
                if (Validator.isInternetConnected(activity)) {
                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                    findViewById(R.id.layout_attendance_base).setVisibility(View.VISIBLE);
                    findViewById(R.id.button_submit_attendance).setVisibility(View.VISIBLE);
                }
            }
        });

        findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name header loads the roster sorted by student name (key 0); the
                // roll-number header below loads it sorted by roll number (key 1).
                callService(0);
            }
        });
        findViewById(R.id.tv_rollno).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callService(1);
            }
        });
        // Banner ads are shown only when Constants.Delar_Type is "FREE".
        if (Constants.Delar_Type.equals("FREE")) {
            LinearLayout adsLayout = (LinearLayout) findViewById(R.id.adslayout);
            adsLayout.setVisibility(View.VISIBLE);
            BannerAd();
        }
    }

    /**
     * Validates the form and starts a roster fetch; GetKey is passed through to getAttendance to
     * choose the sort order.
     */
    public void callService(int GetKey) {
        if (!Validator.isInternetConnected(activity)) {
            new CustomToast().ShowCustomToast(getString(R.string.no_internet_connection_found), context);
        } else {
            // Standard and division are required: position 0 on either stops here with a toast and
            // no request.
            if (standardSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast("Select Standard", context);
            } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast("Select Division", context);
            } else
                try {
                    // Converts the displayed dd-MM-yyyy text to the yyyy-MM-dd form sent to the
                    // server; df is reused with the second pattern for the format call below.
                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    Date fromDate = df.parse(attendanceDate.getText().toString());
                    df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    // Subject, faculty and lecture at position 0 are not refreshed here, so they
                    // keep whatever their listeners last stored.
                    if (subjectSpinner.getSelectedItemPosition() != 0) {
                        Getsubject = subjectSpinner.getSelectedItem().toString();
                    }

                    if (facultySpinner.getSelectedItemPosition() != 0) {
                        GetFaculty = facultySpinner.getSelectedItem().toString();
                    }

                    if (standardSpinner.getSelectedItemPosition() != 0) {
                        GetStandard = standardSpinner.getSelectedItem().toString();
                    }
                    if (divisionSpinner.getSelectedItemPosition() != 0) {
                        GetDivision = divisionSpinner.getSelectedItem().toString();
                    }
                    if (lectureSpinner.getSelectedItemPosition() != 0) {
                        GetLecture = lectureSpinner.getSelectedItem().toString();
                    }

                    // Clears the payload buffers left over from any earlier Submit.
                    allinone = "";
                    datastring = "";
                    // The arguments are positional, so their order must follow what
                    // NetworkService.getAttendance expects.
                    getAttendance(df.format(fromDate), GetLecture, Getsubject, GetFaculty, GetStandard, GetDivision, GetKey);
                } catch (Exception e) {
                    // A date that fails to parse, or any other exception in this block, is only
                    // printed; no request is sent.
                    e.printStackTrace();
                }
        }

    }

    //BannerAd
    public void BannerAd() {
        // Loads a banner ad into the adData view using a default AdRequest.
        adView = (AdView) findViewById(R.id.adData);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Fetches the roster for the given filters and, on success, prepares the list, the Submit
     * handler and the adapter; the standard, division and key are final because the callbacks read
     * them later.
     */
    void getAttendance(String attendanceDate, String lectureName, String subject, String faculty, final String getSharedStandard, final String getSharedDivision, final int key) {
        Log.i("CompanyId==>", PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        // This local handler shadows the field; the callbacks below dismiss this one, so the
        // spinner shown here is the one that gets closed.
        LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        String COMPANY_ID = PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID);
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // COMPANY_ID comes from preferences and goes last, after the six filter values, in
        // NetworkService.getAttendance's parameter order.
        service.getAttendance(attendanceDate, lectureName, subject, faculty, getSharedStandard, getSharedDivision, COMPANY_ID).enqueue(new Callback<GetAttendanceResponse>() {
            @Override
            public void onResponse(Call<GetAttendanceResponse> call, final Response<GetAttendanceResponse> response) {
                allTestList = new ArrayList<GetAttendanceResponse.Attendance>();
                allTestList.clear();
                GetAttendanceResponse getAttendanceResponse = response.body();
                loadingHandler.dismiss();
                if (getAttendanceResponse != null) {
                    // allTestList takes the server's list even before success is checked; the sort
                    // and the adapter below work on it.
                    allTestList = getAttendanceResponse.getAttendanceList();
                    if (getAttendanceResponse.getSuccess() == 1) {

                        // The Submit button is shown for any success response, but it only gets a
                        // click handler when the list is non-empty.
                        button_submit_attendance.setVisibility(View.VISIBLE);
                        /*checking if list is null or not*/
                        if (getAttendanceResponse.getAttendanceList() != null && getAttendanceResponse.getAttendanceList().size() > 0) {
                            // The handler reads response.body() each time Submit is tapped, so
                            // each student's FilledAttendance is read at click time rather than
                            // when the roster arrived.
                            findViewById(R.id.button_submit_attendance).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Validator.isInternetConnected(activity)) {
                                        try {
                                            Date c = Calendar.getInstance().getTime();
                                            System.out.println("Current time => " + c);

                                            // df formats the submission time for ModifyDate, with
                                            // seconds.
                                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                            String subject = "", faculty = "";
                                            // Subject and faculty are read from the spinners at
                                            // click time; position 0 sends an empty string.
                                            if (subjectSpinner.getSelectedItemPosition() != 0) {
                                                subject = subjectSpinner.getSelectedItem().toString();
                                            } else {
                                                subject = "";
                                            }

                                            if (facultySpinner.getSelectedItemPosition() != 0) {
                                                faculty = facultySpinner.getSelectedItem().toString();
                                            } else {
                                                faculty = "";
                                            }

                                            // Re-reads the date field at click time and converts
                                            // dd-MM-yyyy to yyyy-MM-dd, so a date changed after
                                            // loading goes into AttDate.
                                            SimpleDateFormat dft = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                            Date todate = dft.parse(AddAttendanceActivity.this.attendanceDate.getText().toString());
                                            dft = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                                            String attIdkey = "\"AttID\":";
                                            // The header AttID is taken from the first record; the
                                            // list is known to be non-empty because the handler is
                                            // only installed then.
                                            String attIdvVal = "\"".concat(String.valueOf(response.body().getAttendanceList().get(0).getAttendanceId())).concat("\"");
                                            String AttIdpart = attIdkey.concat(attIdvVal);
                                            String cmpIdkey = "\"CmpID\":";
                                            String cmpIdValue = "\"".concat(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID)).concat("\"");
                                            String cmpIdkeypart = cmpIdkey.concat(cmpIdValue);

                                            String attDatekey = "\"AttDate\":";
                                            String attDatevVal = "\"".concat(dft.format(todate)).concat("\"");
                                            String attDatekeypart = attDatekey.concat(attDatevVal);
                                            String stdkey = "\"Std\":";
                                            // Standard and division come from the values captured
                                            // when the roster was fetched, not from the spinners'
                                            // current state.
                                            String stdValue = "\"".concat(getSharedStandard).concat("\"");
                                            String stdKeyPart = stdkey.concat(stdValue);
                                            String divisionKey = "\"Division\":";
                                            String divisionValue = "\"".concat(getSharedDivision).concat("\"");
                                            String divisionKeyPart = divisionKey.concat(divisionValue);

                                            String lectureKey = "\"Lacture\":";
                                            // The lecture is the spinner's current text at any
                                            // position, including 0; the key spelling "Lacture" is
                                            // what is sent.
                                            String lectureValue = "\"".concat(lectureSpinner.getSelectedItem().toString()).concat("\"");
                                            String lectureKeyPart = lectureKey.concat(lectureValue);

                                            String facultyKey = "\"Faculty\":";
                                            String facultyValue = "\"".concat(faculty).concat("\"");
                                            String facultyKeyPart = facultyKey.concat(facultyValue);

                                            String subjectKey = "\"Subject\":";
                                            String subjectValue = "\"".concat(subject).concat("\"");
                                            String subjectKeyPart = subjectKey.concat(subjectValue);

                                            String adminKey = "\"AdminID\":";
                                            String adminValue = "\"".concat(PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID)).concat("\"");
                                            String adminKeyPart = adminKey.concat(adminValue);

                                            String modifyDateKey = "\"ModifyDate\":";
                                            String modifyDateValue = "\"".concat(df.format(c)).concat("\"");
                                            String modifyDateKeyPart = modifyDateKey.concat(modifyDateValue);

                                            // The header object ends with a comma so the
                                            // AttendnaceDetails array can follow directly, e.g.
                                            // {"AttID":"9","CmpID":"…",…,"ModifyDate":"…",
                                            String headerPart = "{".concat(AttIdpart).concat(",").concat(cmpIdkeypart).concat(",").concat(attDatekeypart).concat(",")
                                                    .concat(stdKeyPart).concat(",").concat(divisionKeyPart).concat(",").concat(lectureKeyPart).concat(",").concat(facultyKeyPart).concat(",")
                                                    .concat(subjectKeyPart).concat(",").concat(adminKeyPart).concat(",").concat(modifyDateKeyPart).concat(",");

                                            // datastring is cleared so repeated taps on Submit do
                                            // not append to the previous payload.
                                            datastring = "";
                                            for (int j = 0; j < response.body().getAttendanceList().size(); j++) {

                                                // allinone is set to the same array prefix on every
                                                // pass; it already holds the opening brace of the
                                                // first student object.
                                                allinone = "\"AttendnaceDetails\": [{";

                                                // From the second student on, a comma and a new
                                                // opening brace are added; the first student's brace
                                                // is the one in allinone.
                                                if (j != 0) {
                                                    datastring = datastring.concat(",{");
                                                }
                                                String AttDIDkey = "\"AttDID\":";
                                                String AttDIDValue = "\"".concat(String.valueOf(response.body().getAttendanceList().get(j).getAttendanceDId())).concat("\"");
                                                String AttDIDPart = AttDIDkey.concat(AttDIDValue);

                                                String indAttIdkey = "\"AttID\":";
                                                String indAttIdvVal = "\"".concat(String.valueOf(response.body().getAttendanceList().get(j).getAttendanceId())).concat("\"");
                                                String indAttIdpart = indAttIdkey.concat(indAttIdvVal);

                                                String memberIDkey = "\"MemID\":";
                                                String memberIDvVal = "\"".concat(String.valueOf(response.body().getAttendanceList().get(j).getMemberId())).concat("\"");
                                                String memberIDPart = memberIDkey.concat(memberIDvVal);

                                                String statuskey = "\"Status\":";
                                                String statusValue = "\"".concat(String.valueOf(response.body().getAttendanceList().get(j).getFilledAttendance())).concat("\"");
                                                String statusPart = statuskey.concat(statusValue);

                                                // Each student object has AttDID, AttID, MemID and
                                                // Status, with Status taken from FilledAttendance.
                                                datastring = datastring.concat(AttDIDPart).concat(",").concat(indAttIdpart).concat(",").concat(memberIDPart).concat(",").concat(statusPart);
                                                datastring = datastring + "}";
                                            }
                                            // For two students the result is header +
                                            // "AttendnaceDetails": [{…},{…}]}; getCount reads the
                                            // array back under the same key spelling, so the two
                                            // must change together.
                                            allinone = headerPart + allinone + datastring + "]}";
                                            Log.i("TestingJson==>", "allinone==>" + allinone);

                                            // getCount tallies the statuses and opens the
                                            // confirmation dialog; nothing is sent until Yes is
                                            // tapped.
                                            getCount(allinone);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        new CustomToast().ShowCustomToast(getString(R.string.no_internet_connection_found), context);
                                    }
                                }
                            });

                            /*students without a stored mark default to present; the others start from it*/
                            for (int i = 0; i < getAttendanceResponse.getAttendanceList().size(); i++) {
                                if (getAttendanceResponse.getAttendanceList().get(i).getFilledAttendance() == null || getAttendanceResponse.getAttendanceList().get(i).getFilledAttendance().isEmpty()) {
                                    // For example, a student with no FilledAttendance and Status
                                    // "L" starts as "L"; one with neither value starts as "P".
                                    // Stored marks are left untouched.
                                    getAttendanceResponse.getAttendanceList().get(i).setFilledAttendance(getAttendanceResponse.getAttendanceList().get(i).getStatus() == null || getAttendanceResponse.getAttendanceList().get(i).getStatus().isEmpty() ? "P" : getAttendanceResponse.getAttendanceList().get(i).getStatus());
                                }
                            }
                            Log.i("TestingAttendance-->", "" + getAttendanceResponse.getAttendanceList().size());
                            // String.compareTo is case-sensitive, so names starting with an
                            // uppercase letter sort before those starting with a lowercase one.
                            if (key == 0) {
                                Collections.sort(allTestList, new Comparator<GetAttendanceResponse.Attendance>() {
                                    @Override
                                    public int compare(GetAttendanceResponse.Attendance o1, GetAttendanceResponse.Attendance o2) {
                                        System.out.print("");
                                        return o1.getStudentName().compareTo(o2.getStudentName());
                                    }
                                });
                            } else {
                                Collections.sort(allTestList, new Comparator<GetAttendanceResponse.Attendance>() {
                                    @Override
                                    public int compare(GetAttendanceResponse.Attendance obj1, GetAttendanceResponse.Attendance obj2) {
                                        // Orders by the numeric value of each roll number in
                                        // ascending order.
                                        return extractInt(obj1) - extractInt(obj2);
                                    }

                                    int extractInt(GetAttendanceResponse.Attendance s) {
                                        // Keeps only the digits: "R-12" gives 12, "A5B3" gives 53,
                                        // and a roll number with no digits gives 0, so those sort
                                        // first.
                                        String num = s.getRollNumber().replaceAll("\\D", "");
                                        return num.isEmpty() ? 0 : Integer.parseInt(num);
                                    }
                                });
                            }
                            // A new adapter is created on each successful fetch and bound to a
                            // vertical list, replacing any earlier one.
                            GetAttendanceAdapter adapter = new GetAttendanceAdapter(activity, allTestList);
                            attendanceView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                            attendanceView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A success response with a null or empty list shows the generic
                            // server error.
                            new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                        }
                    } else {
                        // success other than 1 shows the server's own message.
                        new CustomToast().ShowCustomToast(getAttendanceResponse.getMessage(), context);
                    }
                } else {
                    new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<GetAttendanceResponse> call, Throwable t) {
                // Network or parse failure: the generic server error is shown and the loader
                // closed.
                new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                loadingHandler.dismiss();
            }
        });

    }

    /**
     * Parses the payload built by the Submit handler and counts its Status values into the A, P, L
     * and H fields, then opens the confirmation dialog with them.
     */
    public void getCount(String inputValue) {
        Log.i("GetCount===>", "check==>");
        try {
            JSONObject object = new JSONObject(inputValue);
            JSONArray jsonArray = object.getJSONArray("AttendnaceDetails");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject JO = jsonArray.getJSONObject(i);
                String status = JO.getString("Status");
                // Each status matches at most one branch of the two chains; values other than A,
                // P, L and H are counted nowhere. For statuses P, P, A, L the tallies become A=1,
                // P=2, L=1, H=0.
                if (status.equals("A")) {
                    A++;
                } else if (status.equals("P")) {
                    P++;
                }
                if (status.equals("L")) {
                    L++;
                } else if (status.equals("H")) {
                    H++;
                }
                Log.i("Testing==>", "A=>" + A + " P=>" + P + " L=>" + L + " H=>" + H);

            }

            // The field values are passed, so any counts left from an earlier unconfirmed tally
            // are included.
            open(inputValue, A, P, L, H);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the tallies and asks for confirmation; inputValue is the JSON to send if the user
     * agrees.
     */
    public void open(final String inputValue, int absentCount, int presentCount, int leaveCount, int holidayCount) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.raw_dialog_attendance);
        // The dialog cannot be cancelled by back or outside taps, so Yes or No must be chosen, and
        // both clear the counters.
        dialog.setCancelable(false);
        dialog.setTitle("Result");
        TextView txtResult = dialog.findViewById(R.id.txtResult);
        TextView Yes = dialog.findViewById(R.id.txtYes);
        txtResult.setText("A : " + absentCount + "     P : " + presentCount + "     L : " + leaveCount + "     H :" + holidayCount);
        TextView No = dialog.findViewById(R.id.txtNo);
        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counters are cleared before sending so the next tally starts from zero.
                A = 0;
                P = 0;
                H = 0;
                L = 0;
                dialog.dismiss();
                sendAttendance(inputValue);
            }
        });

        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A = 0;
                P = 0;
                H = 0;
                L = 0;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the JSON string as the request body and reacts to the server's CommonResponse.
     */
    void sendAttendance(String inputValue) {
        LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();

        // The body is sent as JSON with UTF-8 charset.
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

        final RequestBody body = RequestBody.create(MEDIA_TYPE, inputValue);

        // The "type" extra decides the endpoint: "SMS" uses addSMSAttendance, anything else
        // addAttendance.
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        (getIntent().getStringExtra("type").equals("SMS") ? service.addSMSAttendance(body) : service.addAttendance(body)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingHandler.dismiss();
                CommonResponse commonResponse = response.body();

                if (commonResponse != null) {
                    // The server's message is shown whatever the success value.
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(), context);
                    if (commonResponse.getSuccess() == 1) {
                        // On success the screen leaves through onBackPressed, which opens the
                        // matching home screen.
                        onBackPressed();
                    }
                } else {
                    new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Failure keeps the screen open with the form intact so the user can try Submit
                // again.
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
            }
        });
    }

    /**
     * Back, and a successful save, always go to a home screen rather than the previous activity:
     * SmsHomeScreen for the "SMS" type, HomeScreen otherwise.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getStringExtra("type").equals("SMS")) {
            // CLEAR_TOP with NEW_TASK brings the home screen to the top, and finish closes this
            // screen.
            startActivity(new Intent(AddAttendanceActivity.this, SmsHomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            startActivity(new Intent(AddAttendanceActivity.this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }
}
