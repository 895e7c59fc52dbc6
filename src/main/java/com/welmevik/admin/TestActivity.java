/*
 * Lets the user pick a month plus optional standard, division and subject, then fetches the
 * matching tests from the server and shows them in a list. onCreate wires four spinners whose
 * listeners copy each choice into string fields and save the standard, division and subject
 * positions to preferences, which onCreate restores on the next launch. The search button, an OK
 * result from AddTestActivity and a local TEST_BROADCAST all lead to getTest, with a date built
 * from the stored year and the chosen month. getTest's Retrofit callbacks switch the screen
 * between the result list and a no-data panel that shows either the server's message or a generic
 * error.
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

import com.welmevik.admin.adapters.GetTestAdapter;
import com.welmevik.admin.models.GetTestResponse;
import com.welmevik.admin.models.SubjectResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relies on MainActivity for the onCreate overload that takes a layout id and for the inherited
 * toolbar.
 */
public class TestActivity extends MainActivity {

  Activity activity;
  Spinner monthSpinner, subjectSpinner,standardSpinner, divisionSpinner;
  AdView adView;
  TextView btn_search, tvNoDataFound;
  RecyclerView testView;
  /**
   * Filter values read by getTest: an empty string when the placeholder row at position 0 is
   * chosen, otherwise the row's text; GetMonth instead holds the month number as text without zero
   * padding, e.g. "3" for March, and all four stay null until their spinner reports a selection.
   */
  String GetDivision,GetMonth,Getsubject, GetStandard;
  LoadingHandler loadingHandler;
  Calendar calendar = Calendar.getInstance();
  /**
   * year is read once in onCreate, so every search from this screen uses the year current at
   * launch; month starts at 1 but onCreate overwrites it with the current month, 1 to 12.
   */
  int year,month = 1;
  String selectedDate = "01";
  ImageView ivNoWifi;
  LinearLayout adslayout;
  List<SubjectResponse.Subject> subjectList;
  /**
   * Index 0 is a placeholder, so each month's index equals its calendar number, e.g. index 3 is
   * March; both the initial selection and the month listener depend on this offset.
   */
  String[]months = {"Select Month","January", "February", "March", "April",
          "May", "June", "July", "August", "September", "October", "November", "December"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Passes the layout id to the parent's onCreate; the findViewById calls below look up views in
    // activity_test.
    super.onCreate(savedInstanceState, R.layout.activity_test);
    activity = this;
    subjectList = new ArrayList<>();
    toolbar.setTitle(R.string.test);
    loadingHandler = new LoadingHandler(this);

    // Opens AddTestActivity for a new test with test_id "0" and type "APP", passing the current
    // standard and division, which are still null if no selection has been reported; request code
    // 1001 is matched in onActivityResult.
    findViewById(R.id.menu_add_test).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivityForResult(new Intent(activity, AddTestActivity.class)
                .putExtra("standard",GetStandard).putExtra("division",GetDivision)
                .putExtra("test_id","0").putExtra("type","APP")
                , 1001);
        TestActivity.this.overridePendingTransition(R.anim.enter, R.anim.enter);
      }
    });
    monthSpinner = findViewById(R.id.spinner_month);
    subjectSpinner = findViewById(R.id.spinner_subject_test);
    standardSpinner = findViewById(R.id.spinner_standard);
    divisionSpinner = findViewById(R.id.spinner_division);
    ivNoWifi = findViewById(R.id.ivNoWifi);
    tvNoDataFound = findViewById(R.id.tvNoDataFound);
    btn_search = findViewById(R.id.btn_search);
    testView = findViewById(R.id.recycle_test);

    ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.spinner_item,months );
    monthSpinner.setAdapter(adapter);
    // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 and lines up with the months array:
    // in January MONTH is 0, month becomes 1 and the spinner opens on "January".
    year = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR);
    month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    monthSpinner.setSelection(month);
    // Standard, division and subject rows come from static lists on AdminDetails_Activity; the
    // listeners below treat position 0 in each as no filter.
    ArrayAdapter adapterStd = new ArrayAdapter<>(activity, R.layout.spinner_item,AdminDetails_Activity.standardsList);
    standardSpinner.setAdapter(adapterStd);
    ArrayAdapter adapterDiv = new ArrayAdapter<>(activity, R.layout.spinner_item,AdminDetails_Activity.divisionList );
    divisionSpinner.setAdapter(adapterDiv);
    ArrayAdapter adapterSubj = new ArrayAdapter<>(activity, R.layout.spinner_item,AdminDetails_Activity.subjectList );
    subjectSpinner.setAdapter(adapterSubj);
    // The icon beside each spinner opens that spinner's dropdown.
    findViewById(R.id.image_month).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        monthSpinner.performClick();
      }
    });
    findViewById(R.id.image_subject_test).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(subjectSpinner!=null){
          subjectSpinner.performClick();
        }
      }
    });
    // The banner ad is shown only when Constants.Delar_Type is "FREE".
    if(Constants.Delar_Type.equals("FREE")){
      Common.BannerAd(TestActivity.this, adslayout);
    }
    findViewById(R.id.image_standard).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(standardSpinner!=null){
          standardSpinner.performClick();
        }
      }
    });
    findViewById(R.id.image_division).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(divisionSpinner!=null){
          divisionSpinner.performClick();
        }
      }
    });
    // Offline at start, the test layout is hidden and the no-data panel shows the no-Wi-Fi icon;
    // in either case nothing is fetched until a search is run.
    if(!Validator.isInternetConnected(activity)){
      tvNoDataFound.setText(activity.getString(R.string.no_internet_connection_found));
      ivNoWifi.setImageResource(R.drawable.no_wifi);
      findViewById(R.id.layout_test).setVisibility(View.GONE);
      findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
    }

    // Try again only restores the test layout once a connection is back; it starts no search.
    // getTest hides this button whenever it shows an error.
    findViewById(R.id.buttonTryAgain).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(Validator.isInternetConnected(activity)){
          findViewById(R.id.layout_test).setVisibility(View.VISIBLE);
          findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
        }
      }
    });
    // Restores the last saved positions; a stored index that is not below the spinner's item
    // count, e.g. 5 when the list now has 4 rows, falls back to 0, so setSelection never gets an
    // out-of-range position.
    if(PreferencesHandler.getIntPreference(this,Constants.StandardPos)==0)
    {
      standardSpinner.setSelection(0);
    }else {
      standardSpinner.setSelection(PreferencesHandler.getIntPreference(this,Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(this,Constants.StandardPos) : 0);
    }
    if(PreferencesHandler.getIntPreference(this,Constants.DivisionPos)==0)
    {
      divisionSpinner.setSelection(0);
    }
    else
    {
      divisionSpinner.setSelection(PreferencesHandler.getIntPreference(this,Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(this,Constants.DivisionPos) : 0);
    }
    if(PreferencesHandler.getIntPreference(this,Constants.SubjectPos)==0)
    {
      subjectSpinner.setSelection(0);
    }
    else {
      subjectSpinner.setSelection(PreferencesHandler.getIntPreference(this,Constants.SubjectPos) < subjectSpinner.getCount() ? PreferencesHandler.getIntPreference(this,Constants.SubjectPos) : 0);
    }
    // Each of the three filter listeners saves its position for the next launch and copies the
    // chosen text into the field getTest reads; position 0 maps to an empty string.
    standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        PreferencesHandler.setIntPreference(TestActivity.this,Constants.StandardPos,position);
        if (position == 0) {
          GetStandard = "";
        } else {
          GetStandard = standardSpinner.getSelectedItem().toString();
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        PreferencesHandler.setIntPreference(TestActivity.this,Constants.DivisionPos,position);
        if (position == 0) {
          GetDivision = "";
        } else {
          GetDivision = divisionSpinner.getSelectedItem().toString();
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position,
          long id) {
        PreferencesHandler.setIntPreference(TestActivity.this,Constants.SubjectPos,position);
        if (position == 0) {
          Getsubject = "";
        } else {
          Getsubject = subjectSpinner.getSelectedItem().toString();
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position,
          long l) {
        if (position == 0) {
          GetMonth = "";
        } else {
          // The position serves as the month number because of the placeholder at index 0, e.g.
          // position 9 gives "9" for September.
          GetMonth =  String.valueOf(monthSpinner.getSelectedItemPosition());
        }
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    // A month is required and without one only a toast appears; standard, division and subject are
    // optional and getTest reads them from the fields. For June the date passed is the year
    // followed by "-6-01".
    btn_search.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (monthSpinner.getSelectedItemPosition() != 0) {
          if (subjectSpinner.getSelectedItemPosition() == 0) {
            getTest(String.valueOf(year).concat("-").concat(GetMonth).concat("-").concat("01"));
          } else {
            getTest(String.valueOf(year).concat("-").concat(GetMonth).concat("-").concat("01"));
          }
        } else {
          new CustomToast().ShowCustomToast("Select Month", getApplicationContext());
        }
      }
    });
  }
  /**
   * Callers pass a date of the form "year-month-01". Standard and division are taken from the
   * fields set by the spinner listeners, and so is the subject, empty for the placeholder row.
   */
  void getTest(String date){
    NetworkService service = NetworkClient.getClient().create(NetworkService.class);
    // The company id comes from preferences; the two literal empty strings sit between the date
    // and the subject in the request.
    Call<GetTestResponse> getTestResponseCall = service.getTest(PreferencesHandler.
            getStringPreference(activity,Constants.COMPANY_ID), GetStandard,
            GetDivision,date,"","", Getsubject
         );
    // Retrofit on Android delivers both callbacks on the main thread, so the views can be changed
    // directly inside them.
    getTestResponseCall.enqueue(new retrofit2.Callback<GetTestResponse>() {
      @Override public void onResponse(Call<GetTestResponse> call,
          Response<GetTestResponse> response) {
        // body() is null when the HTTP status is not successful or there is no body, which leads
        // to the server_error branch below.
        GetTestResponse getTestResponse = response.body();
        // The loading dialog is dismissed before any branch; onFailure dismisses it as well.
        loadingHandler.dismiss();
        if (getTestResponse != null) {
          // success 1 with at least one test shows the list; success 1 with a null or empty list,
          // and any other success value, both show the server's message in the no-data panel with
          // a warning icon.
          if (getTestResponse.getSuccess() == 1) {
            if (getTestResponse.getTestList() != null && getTestResponse.getTestList().size() > 0) {
              findViewById(R.id.layout_test).setVisibility(View.VISIBLE);
              findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
              testView.setVisibility(View.VISIBLE);
              // A new layout manager and adapter are set on each successful search, replacing the
              // previous results.
              testView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
              GetTestAdapter testAdapter = new GetTestAdapter(getTestResponse.getTestList(), activity);
              testView.setAdapter(testAdapter);
              testAdapter.notifyDataSetChanged();
            } else {
              findViewById(R.id.layout_test).setVisibility(View.GONE);
              findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
              ivNoWifi.setImageResource(R.drawable.warning);
              tvNoDataFound.setText(getTestResponse.getMessage());
              findViewById(R.id.buttonTryAgain).setVisibility(View.GONE);
              testView.setVisibility(View.GONE);
            }
          } else {
            findViewById(R.id.layout_test).setVisibility(View.GONE);
            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            ivNoWifi.setImageResource(R.drawable.warning);
            tvNoDataFound.setText(getTestResponse.getMessage());
            findViewById(R.id.buttonTryAgain).setVisibility(View.GONE);
            testView.setVisibility(View.GONE);
          }
        } else {
          findViewById(R.id.layout_test).setVisibility(View.GONE);
          findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
          ivNoWifi.setImageResource(R.drawable.warning);
          // No body to read a message from
          tvNoDataFound.setText(activity.getString(R.string.server_error));
          findViewById(R.id.buttonTryAgain).setVisibility(View.GONE);
          testView.setVisibility(View.GONE);
        }
      }

      // Network or parsing failures land here and show the generic server error, with try again
      // hidden.
      @Override public void onFailure(Call<GetTestResponse> call, Throwable t) {
        findViewById(R.id.layout_test).setVisibility(View.GONE);
        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
        ivNoWifi.setImageResource(R.drawable.warning);
        tvNoDataFound.setText(activity.getString(R.string.server_error));
        loadingHandler.dismiss();
        findViewById(R.id.buttonTryAgain).setVisibility(View.GONE);
        testView.setVisibility(View.GONE);
      }
    });
  }
  /**
   * Reloads after AddTestActivity returns RESULT_OK for request 1001, using the current month and
   * filters; offline or with no month chosen it only shows a toast.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001) {
      if (resultCode == RESULT_OK) {
        if (Validator.isInternetConnected(activity)) {
          if (monthSpinner.getSelectedItemPosition() != 0) {
            getTest(String.valueOf(year).concat("-").concat(GetMonth).concat("-").concat("01"));
          } else {
            new CustomToast().ShowCustomToast("Select Month", getApplicationContext());
          }
        } else {
          new CustomToast().ShowCustomToast(
              getString(R.string.no_internet_connection_found), getApplicationContext());
        }
      }
    }
  }

  /**
   * Refreshes the list when a TEST_BROADCAST local broadcast arrives while this screen is resumed;
   * unlike onActivityResult, it does nothing when offline.
   */
  private BroadcastReceiver testBroadCastReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (Validator.isInternetConnected(activity)) {
        if (monthSpinner.getSelectedItemPosition() != 0) {
          getTest(String.valueOf(year).concat("-").concat(GetMonth).concat("-").concat("01"));
        } else {
          new CustomToast().ShowCustomToast("Select Month", getApplicationContext());
        }
      }
    }
  };
  @Override public void onResume() {
    super.onResume();
    IntentFilter intentFilter  = new IntentFilter(Constants.TEST_BROADCAST);
    // The receiver is registered on every resume and unregistered on every pause, so it is
    // registered once at a time.
    LocalBroadcastManager.getInstance(activity).registerReceiver(testBroadCastReceiver, intentFilter);

  }

  @Override public void onPause() {
    super.onPause();
    // Broadcasts sent while this screen is paused are not received.
    LocalBroadcastManager.getInstance(activity).unregisterReceiver(testBroadCastReceiver);
  }

  /**
   * Returns to HomeScreen when launched with type "APP" and to SmsHomeScreen otherwise, clearing
   * activities above the target, then closes this screen.
   */
  @Override
  public void onBackPressed() {
    if (getIntent().getStringExtra("type").equals("APP")) {
      Intent i = new Intent(this, HomeScreen.class);
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(i);
      finish();
    }
    else{
      Intent i = new Intent(this, SmsHomeScreen.class);
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(i);
    }

    finish();
  }

}
