/*
 * Lets a user enter or edit the marks for one test for a class, then send them to the server.
 * onCreate fills four spinners from lists held on AdminDetails_Activity, restores the spinner
 * positions saved in preferences, and prefills the date, marks, subject and round from intent
 * extras. Choosing a standard or division reloads the students through getTestDetails. The adapter
 * writes each typed mark into the shared testDetails list. The submit button checks the form,
 * builds a JSON body from the form and that list, and posts it through saveTest or saveSmsTest,
 * chosen by the "type" extra. On success ProcessDialog either reloads the list or closes the
 * screen.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.TestDetailsResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * toolbar is not declared here, so it is inherited from MainActivity; the two-argument
 * super.onCreate receives this screen's layout id.
 */
public class AddTestActivity extends MainActivity
{
    /**
     * Rebuilt on every lookup that returns students, wrapping the same list object held in
     * testDetails.
     */
    TestDetailsAdapter testDetailsAdapter;
    /**
     * Loading dialog. saveTest and saveSmsTest replace it with a new instance, and the
     * getTestDetails callbacks dismiss whichever instance the field holds at that moment.
     */
    LoadingHandler globalHandler;
    RecyclerView testDetailsView;
    /**
     * Null from the start of each lookup until a successful, non-empty response arrives. The
     * submit loop reads it, and the adapter's watchers write typed marks into its elements.
     */
    List<TestDetailsResponse.TestDetails> testDetails;
    /**
     * In every spinner, position 0 counts as "nothing chosen": the listeners turn it into an empty
     * string, and submit rejects it for round and subject.
     */
    Spinner standardSpinner, divisionSpinner, subjectSpinner, roundSpinner;
    EditText totalMarks, passingMarks;
    /**
     * activity is used for dialogs, the date picker and most toasts; context holds the application
     * context and is used for preferences and some toasts.
     */
    Activity activity;
    Context context;
    AdView adView;
    LinearLayout adslayout;
    /**
     * GetStandard and GetDivision start from the intent extras. The spinner listeners then
     * overwrite them with "" for position 0 or the selected text, and those values go into the Std
     * and Division fields on submit.
     */
    String GetStandard, GetDivision, GetRound, selectedDate;

    /**
     * The order matters. Listeners are attached and the first lookup runs before the extras are
     * applied, so a subject or round from the extras replaces the position restored from
     * preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState, R.layout.activity_add_test);

        toolbar.setTitle(R.string.add_test);

        activity = this;
        context = getApplicationContext();
        standardSpinner = findViewById(R.id.spinner_standard);
        divisionSpinner = findViewById(R.id.spinner_division);
        roundSpinner = findViewById(R.id.spinner_round);
        subjectSpinner = findViewById(R.id.spinner_subject_test_details);
        testDetailsView = findViewById(R.id.recycle_test_details);
        globalHandler = new LoadingHandler(this);

        // The "type" extra is required, because equals is called on it directly. "APP" shows the
        // toolbar and later submits through saveTest; any other value hides it and submits through
        // saveSmsTest.
        if(getIntent().getStringExtra("type").equals("APP")){
            toolbar.setVisibility(View.VISIBLE);
        } else { toolbar.setVisibility(View.GONE); }

        // The banner is requested only when Constants.Delar_Type is "FREE".
        if (Constants.Delar_Type.equals("FREE"))
        {
            Common.BannerAd(this, adslayout);
        }

        // These values hold only until the standard and division spinner listeners first fire and
        // overwrite them.
        GetStandard = getIntent().getStringExtra("standard");
        GetDivision = getIntent().getStringExtra("division");
        final TextView dateText = findViewById(R.id.date_test);
        totalMarks = findViewById(R.id.input_total_marks);
        passingMarks = findViewById(R.id.input_passing_marks);

        // Each spinner shows the toString of the elements in the shared list, and that same text
        // is what getTestDetails and the submit body read back through getSelectedItem.
        ArrayAdapter standardSpinnerAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(standardSpinnerAdapter);

        ArrayAdapter divisionSpinnerAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(divisionSpinnerAdapter);

        ArrayAdapter subjectSpinnerAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.subjectList);
        subjectSpinner.setAdapter(subjectSpinnerAdapter);

        ArrayAdapter roundSpinnerAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.roundList);
        roundSpinner.setAdapter(roundSpinnerAdapter);

        // A stored position is used only if it is below the spinner's item count; otherwise the
        // spinner falls back to 0. For example, a saved position of 5 with 3 items selects 0. The
        // explicit 0 branch gives the same result as that fallback.
        if(PreferencesHandler.getIntPreference(this, Constants.StandardPos) == 0)
            standardSpinner.setSelection(0);
        else
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.StandardPos) : 0);

        if(PreferencesHandler.getIntPreference(this, Constants.DivisionPos) == 0)
            divisionSpinner.setSelection(0);
        else
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.DivisionPos) : 0);

        if(PreferencesHandler.getIntPreference(this, Constants.SubjectPos) == 0)
            subjectSpinner.setSelection(0);
        else
            subjectSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.SubjectPos) < subjectSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.SubjectPos) : 0);

        if(PreferencesHandler.getIntPreference(this, Constants.RoundPos) == 0)
            roundSpinner.setSelection(0);
        else
            roundSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.RoundPos) < roundSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.RoundPos) : 0);

        // The icon beside each spinner opens that spinner's dropdown.
        findViewById(R.id.image_standard).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (standardSpinner != null)
                    standardSpinner.performClick();
            }
        });

        findViewById(R.id.image_division).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (divisionSpinner != null)
                    divisionSpinner.performClick();
            }
        });

        findViewById(R.id.image_subject).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (subjectSpinner != null)
                    subjectSpinner.performClick();
            }
        });

        findViewById(R.id.image_round).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (roundSpinner != null)
                    roundSpinner.performClick();
            }
        });

        // Defaults the shown date to today, as a two-digit day, two-digit month and four-digit
        // year joined by dashes. Submit parses this text back.
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(currentTime);
        dateText.setText(selectedDate);

        // Sets a second listener on the same icon; a view keeps only its latest OnClickListener,
        // so this one replaces the earlier one.
        findViewById(R.id.image_round).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                roundSpinner.performClick();
            }
        });

        // The picker always opens on today's date, not on the date currently shown.
        dateText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener()
                {

                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday)
                    {
                        // DatePicker months are zero-based, hence the +1. Day and month are not
                        // zero-padded: day 5 of month index 2 gives "5-3-" plus the year. The
                        // dd-MM-yyyy parse on submit still reads this, because a dash ends each
                        // number.
                        selectedDate = String.valueOf(selectedday).concat("-").concat(String.valueOf(selectedmonth+1)).concat("-").concat(String.valueOf(selectedyear));
                        dateText.setText(selectedDate);

                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        // Saves the round position for the next visit. Submit reads the round from the spinner
        // itself, and rejects position 0.
        roundSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                PreferencesHandler.setIntPreference(AddTestActivity.this,Constants.RoundPos,position);
                if (position == 0)
                {
                    GetRound = "";
                }
                else
                {
                    GetRound = roundSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Saves the position, updates GetStandard and reloads the students. The lookup reads the
        // spinner text, while the submit body sends GetStandard, which is "" when position 0 is
        // selected.
        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                PreferencesHandler.setIntPreference(AddTestActivity.this,Constants.StandardPos,position);

                if (position == 0)
                {
                    GetStandard = "";
                }
                else
                {
                    GetStandard = standardSpinner.getSelectedItem().toString();
                }

                getTestDetails();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Same flow as the standard spinner: save the position, set GetDivision, reload the
        // students.
        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                PreferencesHandler.setIntPreference(AddTestActivity.this,Constants.DivisionPos,position);

                if (position == 0)
                {
                    GetDivision = "";
                }
                else
                {
                    GetDivision = divisionSpinner.getSelectedItem().toString();
                }

                getTestDetails();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Passing marks can only be typed once total marks exist, and cannot be more than the
        // total. With a total of 50, typing "6" is kept, but "60" is cleared because 60 > 50.
        passingMarks.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                // Clearing the field with setText("") calls this watcher again with empty text,
                // and this check skips that call.
                if (charSequence != null && !charSequence.toString().isEmpty())
                {
                    if (totalMarks.getText().toString().isEmpty())
                    {
                        new CustomToast().ShowCustomToast("Enter total marks first", activity);
                        passingMarks.setText("");
                    }
                    else
                    {
                        int total, passing;
                        total = Integer.parseInt(totalMarks.getText().toString());
                        passing = Integer.parseInt(charSequence.toString());

                        if(total < passing)
                        {
                            new CustomToast().ShowCustomToast("Passing marks must be less than of total marks", activity);
                            passingMarks.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // The first lookup uses the spinner positions restored above.
        getTestDetails();
        // Each check runs only after the ones before it, so the first problem found is the only
        // toast shown. Each field is tested for emptiness before it is parsed, so parseInt never
        // sees "".
        findViewById(R.id.button_submit_test).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (Validator.isInternetConnected(activity))
                {
                    // An unchanged date placeholder is detected by comparing the shown text with
                    // the select_date string.
                    if (dateText.getText().toString().equals(activity.getString(R.string.select_date)))
                    {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_date), activity);
                    }
                    else if (roundSpinner.getSelectedItemPosition() == 0)
                    {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_round), activity);
                    }
                    else if (totalMarks.getText().toString().isEmpty())
                    {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.enter_total_marks), activity);
                    }
                    else if (subjectSpinner.getSelectedItemPosition() == 0)
                    {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_subject), activity);
                    }
                    else if (Integer.parseInt(totalMarks.getText().toString()) == 0)
                    {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.valid_total_marks), activity);
                    }
                    else if (passingMarks.getText().toString().isEmpty())
                    {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.enter_passing_marks), activity);
                    }
                    else if (Integer.parseInt(passingMarks.getText().toString()) == 0)
                    {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.valid_passing_marks), activity);
                    }
                    else if (Integer.parseInt(totalMarks.getText().toString()) < Integer.parseInt(passingMarks.getText().toString()))
                    {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.passing_marks_not_valid), activity);
                    }
                    else
                    {
                        // A date that will not parse, or a student list that has not loaded, ends
                        // in the catch below with a failure toast instead of a request.
                        try
                        {
                            // now is formatted as ModifyDate in the yyyy/MM/dd HH:mm:ss pattern.
                            Calendar cal = Calendar.getInstance();
                            Date now = cal.getTime();
                            System.out.println("Current time => " + now);

                            // Reads the shown day-first date back so it can be sent as yyyy-MM-dd
                            // in TestDate.
                            Date date1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dateText.getText().toString());

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);

                            // The request body is built by hand as a JSON string
                            String finalResponse = "{\"TestID\": \"" + getIntent().getIntExtra("test_id", 0) + "\",";
                            // Every value is written as a quoted string, including the numeric
                            // ones. TestID comes from the "test_id" extra, or 0 if it is absent.
                            finalResponse = finalResponse + "\"CmpID\": \"" + PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID) + "\",";
                            finalResponse = finalResponse + "\"TestDate\": \"" + simpleDateFormat.format(date1) + "\",";
                            finalResponse = finalResponse + "\"Round\": \"" + roundSpinner.getSelectedItem().toString() + "\",";
                            finalResponse = finalResponse + "\"Std\": \"" + GetStandard + "\",";
                            finalResponse = finalResponse + "\"Division\": \"" + GetDivision + "\",";
                            // Faculty is always sent as an empty string.
                            finalResponse = finalResponse + "\"Faculty\": \"" + "" + "\",";
                            finalResponse = finalResponse + "\"Subject\": \"" + subjectSpinner.getSelectedItem().toString() + "\",";
                            finalResponse = finalResponse + "\"TotalMarks\": \"" + totalMarks.getText().toString() + "\",";
                            finalResponse = finalResponse + "\"PassMarks\": \"" + passingMarks.getText().toString() + "\",";
                            finalResponse = finalResponse + "\"AdminID\": \"" + PreferencesHandler.getStringPreference(context, Constants.ADMIN_ID) + "\",";
                            finalResponse = finalResponse + "\"ModifyDate\": \"" + sdf.format(now) + "\",";
                            // "[{" opens the first object before the loop, each later student adds
                            // "}, {" first, and "}]" closes after the loop. Two students give
                            // [{...}, {...}].
                            finalResponse = finalResponse + "\"TestDetails\": [{";
                            for (int j = 0; j < testDetails.size(); j++)
                            {
                                if (j != 0)
                                {
                                    finalResponse = finalResponse.concat("}, {");
                                }
                                // A student with no entered marks is sent with "00" and always
                                // receives FAIL below.
                                String marks = "00";

                                if (testDetails.get(j).getStudentEnteredMarks() != null)
                                {
                                    if (!testDetails.get(j).getStudentEnteredMarks().isEmpty())
                                    {
                                        marks = testDetails.get(j).getStudentEnteredMarks();
                                    }
                                }
                                finalResponse = finalResponse.concat("\"TestDID\": \"" + testDetails.get(j).getTestDId() + "\",")
                                        .concat("\"TestID\": \"" + testDetails.get(j).getTestId() + "\",")
                                        .concat("\"MemID\": \"" + testDetails.get(j).getMemberId() + "\",")
                                        .concat("\"Marks\": \"" + marks + "\",");

                                // A mark equal to the passing marks counts as PASS. With passing
                                // marks of 20, 20 gives PASS and 19 gives FAIL.
                                if (testDetails.get(j).getStudentEnteredMarks() != null && !testDetails.get(j).getStudentEnteredMarks().isEmpty())
                                {
                                    if (Integer.parseInt(marks) >= Integer.parseInt(passingMarks.getText().toString()))
                                    {
                                        finalResponse = finalResponse.concat("\"Status\": \"" + "PASS" + "\"");
                                    }
                                    else
                                    {
                                        finalResponse = finalResponse.concat("\"Status\": \"" + "FAIL" + "\"");
                                    }
                                }
                                else
                                {
                                    finalResponse = finalResponse.concat("\"Status\": \"" + "FAIL" + "\"");
                                }
                            }

                            // Closes the last student object and the array, then the outer object.
                            finalResponse = finalResponse + "}]";
                            finalResponse = finalResponse + "}";

                            Log.i("json->", finalResponse.toString());
                            // The same body goes to one of two endpoints, chosen by the "type"
                            // extra as at startup.
                            if(getIntent().getStringExtra("type").equals("APP")){
                                saveTest(finalResponse);
                            } else { saveSmsTest(finalResponse); }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                            new CustomToast().ShowCustomToast("Test Upload Failed.", context);
                        }
                    }
                }
                else
                {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                }
            }
        });

        // The "date" extra is expected as yyyy-MM-dd and is shown day-first. If it cannot be
        // parsed, today's date stays.
        if (getIntent().hasExtra("date"))
        {
            try
            {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(getIntent().getStringExtra("date"));
                dateText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        if (getIntent().hasExtra("total_marks"))
        {
            totalMarks.setText(getIntent().getStringExtra("total_marks"));
        }

        if (getIntent().hasExtra("passing_marks"))
        {
            passingMarks.setText(getIntent().getStringExtra("passing_marks"));
        }

        // Picks the last subject whose getSubjectName matches the extra. With no match it selects
        // position 0, which submit rejects until a subject is chosen.
        if (getIntent().hasExtra("subject"))
        {
            int position = 0;
            for (int i = 0; i < AdminDetails_Activity.subjectList.size(); i++)
            {
                if (AdminDetails_Activity.subjectList.get(i).getSubjectName().equals(getIntent().getStringExtra("subject")))
                {
                    position = i;
                }
            }

            subjectSpinner.setSelection(position);
        }

        // Same matching for rounds by getRoundName. With no match it selects position 0, which
        // blocks submit.
        if (getIntent().hasExtra("round"))
        {
            int position = 0;
            for (int i = 0; i < AdminDetails_Activity.roundList.size(); i++)
            {
                if (AdminDetails_Activity.roundList.get(i).getRoundName().equals(getIntent().getStringExtra("round")))
                {
                    position = i;
                }
            }

            roundSpinner.setSelection(position);
        }

        // Only warns at startup; submit checks the connection again.
        if (!Validator.isInternetConnected(activity))
        {
            new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
        }

    }

    /**
     * Loads the students for the test id and the current standard and division, using the spinner
     * text directly. On success the list and its adapter are replaced, so marks typed before a
     * reload are not kept. The earlier list is dropped when a lookup starts, so a class without
     * students leaves nothing to submit.
     */
    void getTestDetails()
    {
        testDetails = null;
        // A new service is created from the shared client on each call.
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Passes the spinner texts as they are, so position 0 sends that entry's text, not an
        // empty string.
        networkService.getTestDetails(
                getIntent().getIntExtra("test_id", 0),
                standardSpinner.getSelectedItem().toString(),
                divisionSpinner.getSelectedItem().toString(),
                PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID)).enqueue(new Callback<TestDetailsResponse>()
        {
            @Override
            public void onResponse(Call<TestDetailsResponse> call, Response<TestDetailsResponse> response)
            {
                // Dismisses whatever loading dialog globalHandler refers to when the reply
                // arrives.
                globalHandler.dismiss();
                TestDetailsResponse testDetailsResponse = response.body();
                if (testDetailsResponse != null)
                {
                    if (testDetailsResponse.getSuccess() == 1)
                    {
                        // Only a successful reply with at least one student shows the label and
                        // the list.
                        if (testDetailsResponse.getTestList() != null && testDetailsResponse.getTestList().size() > 0)
                        {
                            findViewById(R.id.layout_label_test).setVisibility(View.VISIBLE);
                            testDetailsView.setVisibility(View.VISIBLE);
                            testDetails = new ArrayList<>();
                            testDetails = testDetailsResponse.getTestList();
                            // A null from getMarks leaves the entered marks null, and the submit
                            // loop then sends "00" and FAIL.
                            for (TestDetailsResponse.TestDetails detail : testDetails) {
                                detail.setStudentEnteredMarks(detail.getMarks());
                            }

                            // The layout manager and adapter are replaced on each load, so the
                            // view never binds rows from the previous list.
                            testDetailsView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            testDetailsAdapter = new TestDetailsAdapter(testDetails);
                            testDetailsView.setAdapter(testDetailsAdapter);
                            testDetailsAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            // An empty list, a failure code and a missing body all hide the list
                            // and leave testDetails null.
                            testDetailsView.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        testDetailsView.setVisibility(View.GONE);
                    }
                }
                else
                {
                    testDetailsView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TestDetailsResponse> call, Throwable t)
            {
                // A network failure hides the label, but leaves the list view's visibility as it
                // was.
                findViewById(R.id.layout_label_test).setVisibility(View.GONE);
                globalHandler.dismiss();
            }
        });
    }

    /**
     * Shows a new loading dialog and posts the prepared JSON to saveTest. Retrofit gives a null
     * body for non-2xx replies, and the code reports that case as an upload failure.
     */
    void saveTest(String finalInput)
    {
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();
        // The string is sent as-is as UTF-8 JSON.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), finalInput);
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        networkService.saveTest(jsonBody).enqueue(new Callback<CommonResponse>()
        {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response)
            {
                CommonResponse commonResponse = response.body();
                globalHandler.dismiss();
                if (commonResponse != null)
                {
                    if (commonResponse.getSuccess() == 1)
                    {
                        new CustomToast().ShowCustomToast(commonResponse.getMessage(), context);
                        Intent intent = new Intent();
                        // The OK result is set before the dialog, so EXIT returns RESULT_OK to the
                        // caller.
                        activity.setResult(RESULT_OK, intent);

                        ProcessDialog("Test Upload OK.");

                    }
                    else
                    {
                        new CustomToast().ShowCustomToast(commonResponse.getMessage(), context);
                    }
                }
                else
                {
                    new CustomToast().ShowCustomToast("Test Upload Failed.", context);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t)
            {
                globalHandler.dismiss();

                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }
    /**
     * Non-cancelable dialog after a successful upload. CONTINUE reloads the students so the rows
     * show the stored marks, and EXIT finishes with the result already set.
     */
    public void ProcessDialog(String Msg){
        final AlertDialog alertDialog = new AlertDialog.Builder(AddTestActivity.this).create();
        alertDialog.setIcon(getResources().getDrawable(R.drawable.warning));
        alertDialog.setMessage(Msg);
        alertDialog.setCancelable(false);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "CONTINUE?", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.dismiss();
                getTestDetails();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "EXIT", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                finish();
            }
        });
        alertDialog.show();
    }
    /**
     * Same flow as saveTest, with the same body, but posted to the saveSmsTest endpoint.
     */
    void saveSmsTest(String finalInput)
    {
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), finalInput);
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        networkService.saveSmsTest(jsonBody).enqueue(new Callback<CommonResponse>()
        {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response)
            {
                CommonResponse commonResponse = response.body();
                globalHandler.dismiss();
                if (commonResponse != null)
                {
                    if (commonResponse.getSuccess() == 1)
                    {
                        new CustomToast().ShowCustomToast(commonResponse.getMessage(), context);
                        Intent intent = new Intent();
                        activity.setResult(RESULT_OK, intent);

                        ProcessDialog("Test Upload OK.");

                    }
                    else
                    {
                        new CustomToast().ShowCustomToast(commonResponse.getMessage(), context);
                    }
                }
                else
                {
                    new CustomToast().ShowCustomToast("Test Upload Failed.", context);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t)
            {
                globalHandler.dismiss();

                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), context);
            }
        });
    }

    /**
     * Shows one row per student, with roll number, name, an editable marks field and a pass/fail
     * status.
     */
    class TestDetailsAdapter extends RecyclerView.Adapter<TestDetailsAdapter.TestDetailsHolder>
    {
        /**
         * The same list object as the activity's testDetails, so marks typed here are what submit
         * reads.
         */
        private List<TestDetailsResponse.TestDetails> testList;

        TestDetailsAdapter(List<TestDetailsResponse.TestDetails> testList)
        {
            this.testList = testList;
        }

        @Override
        public TestDetailsAdapter.TestDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_test_container, parent, false);
            return new TestDetailsHolder(view);
        }

        @Override
        public void onBindViewHolder(final TestDetailsHolder holder, int position)
        {
            // Reads the row through getAdapterPosition, which matches position during binding.
            holder.rollNoText.setText(String.valueOf((testList.get(holder.getAdapterPosition()).getRollNo())));
            holder.nameText.setText(testList.get(holder.getAdapterPosition()).getName());
            // Starts with the server's status, which the check below replaces whenever marks and
            // passing marks both exist.
            holder.statusText.setText(testList.get(holder.getAdapterPosition()).getStatus());
            // Marks already stored on the server were copied into the entered-marks field when the
            // list loaded, so untouched rows, bound or not, are resubmitted with their existing
            // marks; marks typed in a row are kept when it is bound again.
            if (testList.get(holder.getAdapterPosition()).getStudentEnteredMarks() == null && testList.get(holder.getAdapterPosition()).getMarks() != null && !testList.get(holder.getAdapterPosition()).getMarks().isEmpty())
            {
                // Logs the stored marks being copied into the entered marks.
                Log.i("TestingMarks==>", "" + testList.get(holder.getAdapterPosition()).getMarks());
                testList.get(holder.getAdapterPosition()).setStudentEnteredMarks(testList.get(holder.getAdapterPosition()).getMarks());
            }
            // A recycled holder still carries the watcher from its previous row. Removing it first
            // stops the setText below from writing this row's marks into another student.
            holder.marksText.removeTextChangedListener(holder.marksWatcher);
            holder.marksText.setText(testList.get(holder.getAdapterPosition()).getStudentEnteredMarks());
            // Recomputes the status at bind time. With passing marks of 35, a mark of 35 shows
            // pass and 34 shows fail.
            if (testList.get(holder.getAdapterPosition()).getStudentEnteredMarks() != null && (!testList.get(holder.getAdapterPosition()).getStudentEnteredMarks().isEmpty() && !passingMarks.getText().toString().isEmpty()))
            {
                if (Integer.parseInt(testDetails.get(holder.getAdapterPosition()).getStudentEnteredMarks()) < Integer.parseInt(passingMarks.getText().toString()))
                {
                    holder.statusText.setText(activity.getString(R.string.fail));
                }
                else
                {
                    holder.statusText.setText(activity.getString(R.string.pass));
                }
            }

            // Saves the new watcher on the holder so the next bind can remove it.
            holder.marksText.addTextChangedListener(holder.marksWatcher = new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count)
                {
                    // Emptying the field stores "" for the row and clears its status; submit then
                    // sends "00" and FAIL.
                    if (charSequence.toString().isEmpty())
                    {
                        testList.get(holder.getAdapterPosition()).setStudentEnteredMarks("");
                        holder.statusText.setText("");
                    }
                    else
                    {
                        // Clearing the field here calls this watcher again with empty text, which
                        // stores "" for the row.
                        if (totalMarks.getText().toString().isEmpty())
                        {
                            new CustomToast().ShowCustomToast("Enter total marks first", context);
                            holder.marksText.setText("");
                        }
                        else
                        {
                            // Marks above the total are cleared. With a total of 50, "5" is kept
                            // but "55" is cleared, leaving "" stored.
                            if (Integer.parseInt(charSequence.toString()) > Integer.parseInt(totalMarks.getText().toString()))
                            {
                                new CustomToast().ShowCustomToast("You can not enter marks more than total marks", context);
                                holder.marksText.setText("");
                            }
                            else
                            {
                                testList.get(holder.getAdapterPosition()).setStudentEnteredMarks(charSequence.toString());
                                // The status is updated only while passing marks are filled in;
                                // otherwise the previous status text stays.
                                if (testList.get(holder.getAdapterPosition()).getStudentEnteredMarks() != null && !testList.get(holder.getAdapterPosition()).getStudentEnteredMarks().isEmpty() && !passingMarks.getText().toString().isEmpty())
                                {
                                    if (Integer.parseInt(charSequence.toString()) < Integer.parseInt(passingMarks.getText().toString()))
                                    {
                                        holder.statusText.setText(activity.getString(R.string.fail));
                                    }
                                    else
                                    {
                                        holder.statusText.setText(activity.getString(R.string.pass));
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });

        }

        @Override
        public int getItemCount()
        {
            return testList.size();
        }

        /**
         * Holds the row's views plus the watcher currently attached to marksText.
         */
        class TestDetailsHolder extends RecyclerView.ViewHolder
        {
            TextView rollNoText, nameText, statusText;
            EditText marksText;
            /**
             * Reassigned on each bind so onBindViewHolder can detach the previous one.
             */
            TextWatcher marksWatcher;

            TestDetailsHolder(View itemView)
            {
                super(itemView);
                rollNoText = itemView.findViewById(R.id.text_roll_no_test);
                nameText = itemView.findViewById(R.id.text_name_test);
                marksText = itemView.findViewById(R.id.input_marks_test);
                statusText = itemView.findViewById(R.id.text_status_test);
            }

            @Override
            public String toString()
            {
                return super.toString();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Loads a default ad request into the adData view and keeps the view in adView.
     */
    public void BannerAd() {
        adView = (AdView) findViewById(R.id.adData);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
}
