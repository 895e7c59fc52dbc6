/*
 * Shows one member's fee records for an admin. The user picks a standard and a division from
 * spinners filled from AdminDetails_Activity's lists, which starts a member lookup, then picks a
 * member and presses submit to load that member's fees. Fee records are split by fee type into two
 * lists, turned into JSON and passed as the "array" argument to two pager fragments under tabs,
 * and the credit and debit totals go to two text views. memberList is shared by the spinner and
 * the submit handler, with the placeholder always at index 0. Each request is a Retrofit enqueue
 * whose callbacks update views; getStandard chains into getDivision, which dismisses the loading
 * dialog that getStandard opened.
 */
package com.welmevik.admin;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmevik.admin.fragments.PaidFragment;
import com.welmevik.admin.fragments.ReceivedFragment;
import com.welmevik.admin.models.DivisionResponse;
import com.welmevik.admin.models.Fees;
import com.welmevik.admin.models.FeesResponse;
import com.welmevik.admin.models.MemberListResponse;
import com.welmevik.admin.models.StandardResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends MainActivity, whose two-argument onCreate takes the layout id and which provides the
 * toolbar field used below.
 */
public class Fees_Account extends MainActivity{
  /**
   * Backs the member spinner, so a spinner position indexes this list directly; entry 0 is the
   * "Select Member" placeholder with id 0.
   */
  List<MemberListResponse.MemberList> memberList;

  Spinner standardSpinner,divisionSpinner,memberSpinner;
  LinearLayout lvFeesMain;
  FrameLayout FeesLayout;
  TextView tvTotalFees,tvPendingFees,tvNoDataFound,tvLoading;
  ImageView ivNoWifi;
  TabLayout tabs;
  ViewPager viewPager;
  /**
   * Holds the server's members without the placeholder, rebuilt on each successful member lookup.
   */
  List<MemberListResponse.MemberList> multipleMemberList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Every findViewById below expects views from the layout passed here.
    super.onCreate(savedInstanceState, R.layout.fees_account);

    toolbar.setTitle(R.string.account);

    // Must exist before AddMember runs further down, since that call appends the placeholder to
    // it.
    memberList = new ArrayList<>();

    standardSpinner=findViewById(R.id.spinner_standard_add_fees);
    divisionSpinner=findViewById(R.id.spinner_division_add_fees);
    memberSpinner=findViewById(R.id.spinner_member_add_fees);
    FeesLayout=findViewById(R.id.FeesLayout);
    lvFeesMain=findViewById(R.id.lvFeesMain);
    ivNoWifi=findViewById(R.id.ivNoWifi);
    tvNoDataFound=findViewById(R.id.tvNoDataFound);
    tvLoading=findViewById(R.id.tvLoading);

    tvTotalFees=findViewById(R.id.tvTotalFees);
    tvPendingFees=findViewById(R.id.tvPendingFees);

    // Only hides the no-data panel when a connection is found; it sends no request, so the user
    // must press submit again to load fees.
    findViewById(R.id.buttonTryAgain).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (Validator.isInternetConnected(Fees_Account.this)) {
          findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
        }
      }
    });


    tabs = findViewById(R.id.tabs);
    viewPager = findViewById(R.id.viewpager);

    // Shows a fixed toast and sends no request.
    findViewById(R.id.payOnline).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        new CustomToast().ShowCustomToast("Activation failed",
            getApplicationContext());
      }
    });

      // Going offline only shows a toast; setup goes on, and the standard and division spinners
      // still get data because their lists are already in memory.
      if (!Validator.isInternetConnected(getApplicationContext())) {

          new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string
                  .no_internet_connection_found),
                  getApplicationContext());

      }

      // Seeds memberList with the placeholder, so the member spinner has one entry and submit has
      // something at position 0 to read.
      AddMember();

    // Each image opens its spinner's dropdown through performClick.
    findViewById(R.id.image_standard_add_fees).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        standardSpinner.performClick();
      }
    });
    findViewById(R.id.image_division_add_fees).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        divisionSpinner.performClick();
      }
    });
    findViewById(R.id.image_member_add_fees).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        memberSpinner.performClick();
      }
    });


    // Wraps the static list from AdminDetails_Activity, so its contents and order come from that
    // activity, and the position saved under StandardPos indexes into it.
    ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(Fees_Account.this,
        R.layout.spinner_item, AdminDetails_Activity.standardsList);
    standardSpinner.setAdapter(standardAdapter);

    ArrayAdapter<DivisionResponse.Division> divisionAdapter
        = new ArrayAdapter<>(Fees_Account.this,
        R.layout.spinner_item, AdminDetails_Activity.divisionList);
    divisionSpinner.setAdapter(divisionAdapter);

    // Restores the last chosen positions. A saved position past the end of the shared list picks
    // the first entry, and both lists need the same order each time they are built.
    if (PreferencesHandler.getIntPreference(Fees_Account.this,Constants.StandardPos) == 0) {
      standardSpinner.setSelection(0);

    } else {
      // A saved position at or past the entry count falls back to 0; for example, a saved 5 with 4
      // entries selects 0, while a saved 2 with 4 entries selects 2.
      standardSpinner.setSelection(PreferencesHandler.getIntPreference(Fees_Account.this, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(Fees_Account.this, Constants.StandardPos) : 0);

    }

    if (PreferencesHandler.getIntPreference(Fees_Account.this,Constants.DivisionPos) == 0) {
      divisionSpinner.setSelection(0);

    } else {
      divisionSpinner.setSelection(PreferencesHandler.getIntPreference(Fees_Account.this, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(Fees_Account.this, Constants.DivisionPos) : 0);

    }

    // The listeners are attached after the restored selections are set. Selection callbacks are
    // delivered after layout, so restored nonzero positions for both spinners can still reach
    // these listeners and start a member lookup.
    standardSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          public void onItemSelected(AdapterView<?> parent,
                                     View view, int pos, long id) {
            // Stores every new position so the onCreate code above can restore it next time.
            PreferencesHandler.setIntPreference(
                Fees_Account.this, Constants.StandardPos, pos);

            // load members only once both standard and division are chosen
            if (divisionSpinner.getSelectedItemPosition() != 0
                && standardSpinner.getSelectedItemPosition() != 0) {
              // Sends the toString() text of the selected Standard and Division objects, not their
              // ids. Whichever spinner changes last sends the request; for example, picking
              // standard 2 and then division 1 starts the lookup from the division listener.
              getMembers(standardSpinner.getSelectedItem().toString(),
                  divisionSpinner.getSelectedItem().toString());
            }

          }

          public void onNothingSelected(AdapterView<?> parent) {

          }
        });

    divisionSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          public void onItemSelected(AdapterView<?> parent,
                                     View view, int pos, long id) {

            // Same stored-position handling as the standard listener, under the DivisionPos key.
            PreferencesHandler
                .setIntPreference(Fees_Account.this, Constants.DivisionPos, pos);

            // load members only once both standard and division are chosen
            if (divisionSpinner.getSelectedItemPosition() != 0
                && standardSpinner.getSelectedItemPosition() != 0) {
              getMembers(standardSpinner.getSelectedItem().toString(),
                  divisionSpinner.getSelectedItem().toString());

            }

          }

          public void onNothingSelected(AdapterView<?> parent) {

          }
        });

    // FeesLayout is made visible before the member or the connection is checked.
    findViewById(R.id.button_submit_account).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        FeesLayout.setVisibility(View.VISIBLE);

        // Position 0 reads the placeholder, so with no member chosen getFees is sent the id "0".
        int Position=memberSpinner.getSelectedItemPosition();
        int memberId=memberList.get(Position).getMemberId();
        String memberName=memberList.get(Position).getName();
        // The id goes over the network as decimal text; for example, 42 becomes "42".
        String memberId1=String.valueOf(memberId);

        if (Validator.isInternetConnected(Fees_Account.this)){

          getFees(memberId1);
        } else {

          // With no connection the fee panel is hidden and the no-data panel shows the no-wifi
          // image and message.
          lvFeesMain.setVisibility(View.GONE);
          findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
          tvNoDataFound.setText(getString(R.string.no_internet_connection_found));
          ivNoWifi.setImageResource(R.drawable.no_wifi);

        }

        Log.i("Position==>",Position+"ID==>"+memberId+" Name=>"+memberName);

      }
    });

  }

  /**
   * Builds a new adapter on each call, so each later load replaces both tabs instead of adding
   * more. Paid records go to PaidFragment under the title "PAYMENT" and received records go to
   * ReceivedFragment under "FEES", both as a JSON string under the key "array"; the order of
   * addFragment calls sets the tab order.
   */
  private  void setupViewPager(ViewPager viewPager,String paidFees,String receivedFees) {

    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

    PaidFragment paidFragment=new PaidFragment();
    Bundle paidbundle=new Bundle();
    paidbundle.putString("array",paidFees);
    paidFragment.setArguments(paidbundle);
    adapter.addFragment(paidFragment, "PAYMENT");

    ReceivedFragment receivedFragment=new ReceivedFragment();
    Bundle receivedBundle=new Bundle();
    receivedBundle.putString("array",receivedFees);
    receivedFragment.setArguments(receivedBundle);
    adapter.addFragment(receivedFragment, "FEES");

    viewPager.setAdapter(adapter);

  }

  /**
   * Appends the placeholder with id 0 and binds the spinner to memberList. It must run while
   * memberList is empty so the placeholder lands at index 0; a second call would add another
   * placeholder after it.
   */
  public void AddMember() {
    MemberListResponse response = new MemberListResponse();
    // MemberList is an inner class, so it needs an enclosing MemberListResponse instance to be
    // created.
    MemberListResponse.MemberList memberListdata = response.new MemberList();
    memberListdata.setMemberId(0);
    memberListdata.setName("Select Member");
    memberList.add(memberListdata);
    //Set Member List to spinner
    ArrayAdapter<MemberListResponse.MemberList> adapter
        = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, memberList);
    memberSpinner.setAdapter(adapter);
  }

    /**
     * A loading dialog shared across two methods: getStandard creates and shows it, and
     * getDivision's callbacks dismiss it.
     */
    LoadingHandler globalHandler;
    /**
     * Fetches the standards for the stored COMPANY_ID and rebuilds the standard spinner with
     * "Select Standard" at index 0. The server's standards are appended only on a successful,
     * non-empty reply; every other outcome leaves just the placeholder and shows a toast.
     */
    void getStandard() {
    globalHandler = new LoadingHandler(this);
    globalHandler.show();

    NetworkService api = NetworkClient.getClient().create(NetworkService.class);
    Call<StandardResponse> call = api.getStandard(PreferencesHandler.getStringPreference(
        getApplicationContext(), Constants.COMPANY_ID));

    call.enqueue(new Callback<StandardResponse>() {

      @Override
      public void onResponse(Call<StandardResponse> call, Response<StandardResponse> response) {
        final StandardResponse standardResponse = response.body();
        // getDivision is called before the body is checked, so the division fetch follows every
        // response, error replies included; onFailure calls it as its last step.
        getDivision();
        if (standardResponse != null) {
          if (standardResponse.getSuccess() == 1) {
            // A successful reply with an empty list still gets the placeholder-only spinner, plus
            // a server-error toast.
            if (standardResponse.getStandardList().size() > 0) {
              //add Select Standard manually
              List<StandardResponse.Standard> standardListdata =
                  new ArrayList<>();
              StandardResponse.Standard standard = new StandardResponse().new Standard();
              standard.setStandardId(0);
              standard.setStandardName("Select Standard");
              standardListdata.add(standard);
              // With the placeholder in front, the server's standard at index i sits at spinner
              // position i + 1.
              standardListdata.addAll(standardResponse.getStandardList());
              //Set Standard List to spinner
              ArrayAdapter<StandardResponse.Standard> adapter
                  = new ArrayAdapter<>(getApplicationContext(),
                  R.layout.spinner_item, standardListdata);
              standardSpinner.setAdapter(adapter);

            } else {
              List<StandardResponse.Standard> standardListdata
                  = new ArrayList<>();
              StandardResponse.Standard standard = new StandardResponse().new Standard();
              standard.setStandardId(0);
              standard.setStandardName("Select Standard");
              standardListdata.add(standard);
              //Set Standard List to spinner
              ArrayAdapter<StandardResponse.Standard> adapter
                  = new ArrayAdapter<>(getApplicationContext(),
                  R.layout.spinner_item, standardListdata);
              standardSpinner.setAdapter(adapter);

              new CustomToast()
                  .ShowCustomToast(
                      getApplicationContext().getString(R.string.server_error),
                      getApplicationContext());

            }


          } else {
            List<StandardResponse.Standard> standardListdata = new ArrayList<>();
            StandardResponse.Standard standard = new StandardResponse().new Standard();
            standard.setStandardId(0);
            standard.setStandardName("Select Standard");
            standardListdata.add(standard);
            //Set Standard List to spinner
            ArrayAdapter<StandardResponse.Standard> adapter
                = new ArrayAdapter<>(getApplicationContext(),
                R.layout.spinner_item, standardListdata);
            standardSpinner.setAdapter(adapter);

            // When success is not 1, the server's own message is shown instead of the generic
            // error.
            new CustomToast()
                .ShowCustomToast(
                    standardResponse.getMessage(),
                    getApplicationContext());

          }

        } else {
          List<StandardResponse.Standard> standardListdata = new ArrayList<>();
          StandardResponse.Standard standard = new StandardResponse().new Standard();
          standard.setStandardId(0);
          standard.setStandardName("Select Standard");
          standardListdata.add(standard);
          //Set Standard List to spinner
          ArrayAdapter<StandardResponse.Standard> adapter
              = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item,
              standardListdata);
          standardSpinner.setAdapter(adapter);

          new CustomToast()
              .ShowCustomToast(
                  getApplicationContext().getString(R.string.server_error),
                  getApplicationContext());
        }

      }

      @Override
      public void onFailure(Call<StandardResponse> call, Throwable t) {

        List<StandardResponse.Standard> standardListdata = new ArrayList<>();
        StandardResponse.Standard standard = new StandardResponse().new Standard();
        standard.setStandardId(0);
        standard.setStandardName("Select Standard");
        standardListdata.add(standard);
        //Set Standard List to spinner
        ArrayAdapter<StandardResponse.Standard> adapter
            = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item,
            standardListdata);
        standardSpinner.setAdapter(adapter);
        new CustomToast()
            .ShowCustomToast(
                getApplicationContext().getString(R.string.server_error),
                getApplicationContext());
        getDivision();

      }

    });

  }

    /**
     * Fetches the divisions for COMPANY_ID and rebuilds the division spinner the same way as the
     * standards. It must run after getStandard has set globalHandler, because both callbacks
     * dismiss that dialog first.
     */
    void getDivision() {
    NetworkService api = NetworkClient.getClient().create(NetworkService.class);
    Call<DivisionResponse> call = api.getDivision(PreferencesHandler.getStringPreference(
        getApplicationContext(), Constants.COMPANY_ID));

    call.enqueue(new Callback<DivisionResponse>() {

      @Override
      public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {
        // Dismissed before the body is read, so the dialog closes on every response, whatever
        // branch follows.
        globalHandler.dismiss();
        DivisionResponse divisionResponse = response.body();
        if (divisionResponse != null) {
          if (divisionResponse.getSuccess() == 1) {
            if (divisionResponse.getDivisionList().size() > 0) {
              //add Select Division manually
              List<DivisionResponse.Division> divisionListdata =
                  new ArrayList<>();
              DivisionResponse.Division division = new DivisionResponse().new Division();
              division.setDivisionId(0);
              division.setDivisionName("Select Division");
              divisionListdata.add(division);
              // With the placeholder in front, the server's division at index i sits at spinner
              // position i + 1.
              divisionListdata.addAll(divisionResponse.getDivisionList());
              //Set division List to spinner
              ArrayAdapter<DivisionResponse.Division> adapter
                  = new ArrayAdapter<>(getApplicationContext(),
                  R.layout.spinner_item, divisionListdata);
              divisionSpinner.setAdapter(adapter);

            } else {
              List<DivisionResponse.Division> divisionListdata = new ArrayList<>();
              DivisionResponse.Division division = new DivisionResponse().new Division();
              division.setDivisionId(0);
              division.setDivisionName("Select Division");
              divisionListdata.add(division);
              //Set division List to spinner
              ArrayAdapter<DivisionResponse.Division> adapter
                  = new ArrayAdapter<>(getApplicationContext(),
                  R.layout.spinner_item, divisionListdata);
              divisionSpinner.setAdapter(adapter);

            new CustomToast()
                .ShowCustomToast(
                    getApplicationContext().getString(R.string.server_error),
                    getApplicationContext());
            }


          } else {
            List<DivisionResponse.Division> divisionListdata = new ArrayList<>();
            DivisionResponse.Division division = new DivisionResponse().new Division();
            division.setDivisionId(0);
            division.setDivisionName("Select Division");
            divisionListdata.add(division);
            //Set division List to spinner
            ArrayAdapter<DivisionResponse.Division> adapter
                = new ArrayAdapter<>(getApplicationContext(),
                R.layout.spinner_item, divisionListdata);
            divisionSpinner.setAdapter(adapter);

          // When success is not 1, the server's own message is shown.
          new CustomToast()
              .ShowCustomToast(
                  divisionResponse.getMessage(),
                  getApplicationContext());
          }

        } else {
          List<DivisionResponse.Division> divisionListdata = new ArrayList<>();
          DivisionResponse.Division division = new DivisionResponse().new Division();
          division.setDivisionId(0);
          division.setDivisionName("Select Division");
          divisionListdata.add(division);
          //Set division List to spinner
          ArrayAdapter<DivisionResponse.Division> adapter
              = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item,
              divisionListdata);
          divisionSpinner.setAdapter(adapter);

          new CustomToast()
              .ShowCustomToast(
                  getApplicationContext().getString(R.string.server_error),
                  getApplicationContext());
        }

      }

      @Override
      public void onFailure(Call<DivisionResponse> call, Throwable t) {

        // The dialog is closed on failure as well, so a network error does not leave it on screen.
        globalHandler.dismiss();

        List<DivisionResponse.Division> divisionListdata = new ArrayList<>();
        DivisionResponse.Division division = new DivisionResponse().new Division();
        division.setDivisionId(0);
        division.setDivisionName("Select Division");
        divisionListdata.add(division);
        //Set division List to spinner
        ArrayAdapter<DivisionResponse.Division> adapter
            = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item,
            divisionListdata);
        divisionSpinner.setAdapter(adapter);


        new CustomToast()
            .ShowCustomToast(
                getApplicationContext().getString(R.string.server_error),
                getApplicationContext());

      }

    });
  }

    /**
     * Fetches the members of one standard and division, passing "1" as a fixed fourth argument. On
     * success it rebuilds memberList as the placeholder plus the server's members. The earlier
     * members are dropped when a lookup starts, so on an empty list, a failure or a null body
     * memberList and the spinner hold only the placeholder and a toast is shown.
     */
    void getMembers(final String standard, final String division) {
    // Removes every member after the placeholder in place; with only the placeholder left, the
    // range 1..1 is empty and nothing changes.
    memberList.subList(1, memberList.size()).clear();
    // Rebinding the spinner at once means a member from the old standard and division can't be
    // submitted while the new lookup runs.
    memberSpinner.setAdapter(new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, memberList));

    // Each lookup uses its own dialog, closed by whichever callback runs.
    final LoadingHandler loadingHandler = new LoadingHandler(this);
    loadingHandler.show();

    NetworkService api = NetworkClient.getClient().create(NetworkService.class);
      // Sends COMPANY_ID, the standard and division text, and the fixed value "1".
      Call<MemberListResponse> call = api.getMemberList(PreferencesHandler.getStringPreference(
         getApplicationContext(), Constants.COMPANY_ID), standard, division,"1");
      call.enqueue(new Callback<MemberListResponse>() {

        @Override
        public void onResponse(Call<MemberListResponse> call, Response<MemberListResponse> response) {
          final MemberListResponse memberListResponse = response.body();
          loadingHandler.dismiss();
          if (memberListResponse != null) {
            if (memberListResponse.getSuccess() == 1) {
              if (memberListResponse.getMemberList() != null && memberListResponse.getMemberList().
                  size() > 0) {

                // The list is rebuilt whole, so the placeholder is added again first. For example,
                // a reply with 3 members gives a list of 4, and spinner position 2 is the second
                // server member.
                memberList.clear();
                MemberListResponse response1 = new MemberListResponse();
                MemberListResponse.MemberList memberListdata = response1.new MemberList();
                memberListdata.setMemberId(0);
                memberListdata.setName("Select Member");
                memberList.add(memberListdata);
                memberList.addAll(memberListResponse.getMemberList());
                //Set Member List to spinner
                ArrayAdapter<MemberListResponse.MemberList> adapter
                    = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, memberList);
                memberSpinner.setAdapter(adapter);

                // A fresh list per successful lookup, so members from an earlier lookup are not
                // carried over.
                multipleMemberList = new ArrayList<>();
                multipleMemberList.addAll(memberListResponse.getMemberList());

              } else {

                new CustomToast()
                    .ShowCustomToast(
                        getApplicationContext().getString(R.string.server_error),
                        getApplicationContext());

              }
            } else {
              new CustomToast()
                  .ShowCustomToast(
                      memberListResponse.getMessage(),
                      getApplicationContext());

            }

          } else {

            new CustomToast()
                .ShowCustomToast(
                    getApplicationContext().getString(R.string.server_error),
                    getApplicationContext());

          }

        }
        @Override
        public void onFailure(Call<MemberListResponse> call, Throwable t) {
          new CustomToast()
              .ShowCustomToast(
                  getApplicationContext().getString(R.string.server_error),
                  getApplicationContext());
          // The toast is shown before the dialog closes; either way the dialog does not stay open
          // after a failure.
          loadingHandler.dismiss();
        }
      });
  }

    /**
     * Fetches the fee records for one member id. It blocks touches on the whole window with
     * FLAG_NOT_TOUCHABLE until a reply arrives; both callbacks clear the flag, so input comes back
     * on success and on failure.
     */
    void getFees(String memberId) {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    NetworkService api = NetworkClient.getClient().create(NetworkService.class);
    Call<FeesResponse> call = api.getFees(memberId);
    call.enqueue(new Callback<FeesResponse>() {

      @Override
      public void onResponse(Call<FeesResponse> call, Response<FeesResponse> response) {
        // Cleared before any view work, so touches return whichever branch runs next.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // Hides a no-data panel left from an earlier load before the new result is shown.
        findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);

        final FeesResponse feesListResponse = response.body();
        if (feesListResponse != null) {

          if (feesListResponse.getSuccess() == 1) {
            if (feesListResponse.getFeesList() != null && feesListResponse.getFeesList().size() > 0) {
                lvFeesMain.setVisibility(View.VISIBLE);
            // The totals change only when both credit and debit are present; otherwise the text
            // views keep their earlier values.
            if (feesListResponse.getCredit() != null && feesListResponse.getDebit() != null) {

              // Credit is shown as the total and debit as the pending amount, each with a rupee
              // prefix; for example, "1500" becomes "₹ 1500".
              tvTotalFees.setText("₹ ".concat(feesListResponse.getCredit()));
              tvPendingFees.setText("₹ ".concat(feesListResponse.getDebit()));
              Log.i("PendingFees=>",feesListResponse.getDebit());

            }
              List<Fees> paid = new ArrayList<>();
              List<Fees> receivedFees = new ArrayList<>();

              for (int i=0; i<feesListResponse.getFeesList().size();i++){

                // A fee type of "1", compared ignoring case, goes to the paid list, and any other
                // value goes to received. For example, types "1", "2", "1" give two paid records
                // and one received.
                if (feesListResponse.getFeesList().get(i).getFeesType().equalsIgnoreCase("1")){
                    paid.add(feesListResponse.getFeesList().get(i));
                  } else {
                    receivedFees.add(feesListResponse.getFeesList().get(i));
                  }
              }

            // With only two pages, a limit of 2 keeps both fragments alive while the user switches
            // tabs.
            viewPager.setOffscreenPageLimit(2);
            // Gson turns each list into a JSON string so it can travel in the fragments' argument
            // bundles.
            setupViewPager(viewPager,new Gson().toJson(paid),new Gson().toJson(receivedFees));
            // The tab labels come from the adapter's getPageTitle, so they read "PAYMENT" and
            // "FEES".
            tabs.setupWithViewPager(viewPager);

            } else {
              // A successful reply with no fee records is shown as a server error with the warning
              // image.
              findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
              tvNoDataFound.setText(getString(R.string.server_error));
              ivNoWifi.setImageResource(R.drawable.warning);

              lvFeesMain.setVisibility(View.GONE);
            }

          } else {

            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            // When success is not 1, the server's own message is shown in the no-data panel.
            tvNoDataFound.setText(feesListResponse.getMessage());
            ivNoWifi.setImageResource(R.drawable.warning);

            lvFeesMain.setVisibility(View.GONE);
          }

        } else {

            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            tvNoDataFound.setText(getString(R.string.server_error));
            ivNoWifi.setImageResource(R.drawable.warning);

          lvFeesMain.setVisibility(View.GONE);

        }

      }

      @Override
      public void onFailure(Call<FeesResponse> call, Throwable t) {
          // Same no-data display as an empty reply, with the warning image rather than the no-wifi
          // image.
          findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
          tvNoDataFound.setText(getString(R.string.server_error));
          ivNoWifi.setImageResource(R.drawable.warning);

          lvFeesMain.setVisibility(View.GONE);

        // Clearing the flag here keeps the screen from staying untouchable after a network error.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

      }
    });

  }

  @Override
  public void onBackPressed() {
    // finish() closes this activity after the default back handling has run.
    super.onBackPressed();
    finish();
  }

  /**
   * Keeps fragments and their titles in two parallel lists; a position indexes both.
   */
  class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    ViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
      return mFragmentList.size();
    }

    /**
     * Adds to both lists together so their lengths stay equal, which getPageTitle relies on for
     * each position getCount reports.
     */
    void addFragment(Fragment fragment, String title) {
      mFragmentList.add(fragment);
      mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mFragmentTitleList.get(position);
    }
  }

}
