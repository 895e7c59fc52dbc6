/*
 * Collects one fee entry for a single member and posts it to the server, as either a charge or a
 * receipt depending on the FeeType extra. onCreate fills the standard and division spinners from
 * lists held statically by AdminDetails_Activity and restores their last positions from
 * preferences. It also seeds the member and payment spinners with placeholder rows at position 0.
 * Choosing a standard and a division that are both past their placeholders fetches that class's
 * members into memberList, which backs the member spinner. Submitting validates the form, builds a
 * JSON string by hand and sends it through saveSingleFees, which clears the form on success.
 * getStandard and getDivision reload the two class spinners from the server and share one loading
 * dialog.
 */
package com.welmevik.admin;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.DivisionResponse;
import com.welmevik.admin.models.MemberListResponse;
import com.welmevik.admin.models.StandardResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import org.json.JSONObject;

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
 * Every adapter this class builds itself starts with a placeholder row. The checks before
 * submitting and before loading members treat position 0 as nothing chosen, so any rebuilt adapter
 * must keep a placeholder first.
 */
public class Add_receipt1 extends MainActivity {
    Spinner standardSpinner, divisionSpinner, memberSpinner;
    /**
     * Backs the member spinner directly, so a spinner position is also an index into this list.
     * Once AddMember has run, index 0 holds the placeholder with member id 0, and getMembers
     * relies on that entry being present.
     */
    List<MemberListResponse.MemberList> memberList;
    /**
     * Holds the members from the last successful lookup without the placeholder, so its index i
     * matches spinner position i + 1. A successful save replaces it with an empty list.
     */
    List<MemberListResponse.MemberList> multipleMemberList;
    Spinner paymentSpinner;
    EditText amountText, remarksText;
    private DatePicker datePicker;
    private Calendar calendar;
    private TextView txtSelectDateData;
    private LinearLayout PaymentModeLayout;
    /**
     * Today's date, read once in onCreate; month holds the zero-based Calendar value.
     */
    private int year, month, day;
    /**
     * Shared loading dialog: saveSingleFees and getStandard each replace it with a new one, and
     * getDivision dismisses whichever one it holds when its request ends.
     */
    LoadingHandler globalHandler;
    /**
     * The FeeType intent extra: "0" selects charge mode and any other value selects receipt mode.
     * The extra must be present, because equals is called on it directly in onCreate and on every
     * submit.
     */
    private String FeeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any findViewById below, because those calls look up views in the
        // add_receipt1 layout passed here.
        super.onCreate(savedInstanceState, R.layout.add_receipt1);

        FeeType = getIntent().getStringExtra("FeeType");

        PaymentModeLayout = findViewById(R.id.PaymentModeLayout);

        // Charge mode hides the payment mode row, and addChargies then asks for a mode only when
        // Constants.feesStatus is 1. Receipt mode shows the row, and addReceipt rejects position 0
        // there.
        if (FeeType.equals("0")) {
            toolbar.setTitle(getString(R.string.chargies));
            PaymentModeLayout.setVisibility(View.GONE);
        } else {
            toolbar.setTitle(getString(R.string.receipt));
            PaymentModeLayout.setVisibility(View.VISIBLE);
        }
        memberList = new ArrayList<>();
        amountText = findViewById(R.id.input_amount);
        remarksText = findViewById(R.id.input_remarks_fees);
        standardSpinner = findViewById(R.id.spinner_standard_add_fees);
        divisionSpinner = findViewById(R.id.spinner_division_add_fees);
        memberSpinner = findViewById(R.id.spinner_member_add_fees);
        paymentSpinner = findViewById(R.id.spinner_payment);
        txtSelectDateData = findViewById(R.id.txtSelectDateData);


        // Both class spinners start from the static lists of AdminDetails_Activity. getStandard
        // and getDivision can later swap these adapters for ones built from server data.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(arrayAdapter);

        ArrayAdapter divisionAdapter = new ArrayAdapter(this, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(divisionAdapter);

        // The saved positions are reused as indexes into the static lists. If those lists have
        // shrunk since the positions were stored, the first entry is selected instead.
        if (PreferencesHandler.getIntPreference(Add_receipt1.this, Constants.StandardPos) == 0) {
            standardSpinner.setSelection(0);
        } else {
            // For example, a stored 5 with four entries (positions 0 to 3) fails the bound check
            // and selects 0, while a stored 2 is kept.
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(Add_receipt1.this, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(Add_receipt1.this, Constants.StandardPos) : 0);
        }

        if (PreferencesHandler.getIntPreference(Add_receipt1.this, Constants.DivisionPos) == 0) {
            divisionSpinner.setSelection(0);
        } else {
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(Add_receipt1.this, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(Add_receipt1.this, Constants.DivisionPos) : 0);
        }

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based
        int displayMonth = month + 1;
        // Fields are joined unpadded with dashes, day first, so Calendar month 2 appears as 3. The
        // text is for display only: both submit paths stamp the fee with the clock time at
        // sending, not with this value.
        txtSelectDateData.setText(day + "-" + displayMonth + "-" + year);

        // Only warns. The screen still loads, and each submit checks the connection again before
        // sending anything.
        if (!Validator.isInternetConnected(getApplicationContext())) {
            new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.no_internet_connection_found), getApplicationContext());
        }

        // AddMember must run before any getMembers call, because getMembers keeps index 0 of
        // memberList and its subList call throws on an empty list.
        AddMember();
        AddPayment();

        // Each icon beside a spinner opens that spinner's dropdown, as if the spinner itself were
        // tapped.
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

        findViewById(R.id.image_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentSpinner.performClick();
            }
        });


        // Runs whenever the standard selection changes, including the setSelection(0) made after a
        // successful save.
        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // The position is stored before the checks, so choosing the placeholder is saved
                // too and the next opening restores it.
                PreferencesHandler.setIntPreference(Add_receipt1.this, Constants.StandardPos, position);

                // Members load only once both spinners are past their placeholders. Whichever
                // spinner is set second triggers the fetch.
                if (divisionSpinner.getSelectedItemPosition() == 0) return;
                if (standardSpinner.getSelectedItemPosition() == 0) return;

                // The selected items' toString() text is what the server receives as standard and
                // division. Each change starts a separate request, and the response that arrives
                // last decides the member list.
                getMembers(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Same flow as the standard listener, but the position is stored under
        // Constants.DivisionPos.
        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                PreferencesHandler.setIntPreference(Add_receipt1.this, Constants.DivisionPos, position);

                if (divisionSpinner.getSelectedItemPosition() == 0) return;
                if (standardSpinner.getSelectedItemPosition() == 0) return;

                getMembers(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // The mode is chosen by FeeType alone at the moment of the click. Constants.feesStatus
        // only shapes the validation and the payment field inside addChargies.
        findViewById(R.id.button_submit_fees).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TestingCall==>", FeeType);
                if (FeeType.equals("0")) {
                    addChargies();
                } else {
                    addReceipt();
                }
            }
        });

    }

    /**
     * Checks the form in a fixed order and shows only the first problem found, then posts a charge
     * with FeesType 0. The payment spinner is checked only when Constants.feesStatus is 1. The
     * member check relies on memberList index 0 being the placeholder.
     */
    public void addChargies() {
        if (Validator.isInternetConnected(getApplicationContext())) {
            if (standardSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.select_standard), getApplicationContext());
            } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.select_division), getApplicationContext());
            } else if (Constants.feesStatus == 1 && paymentSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.select_payment), getApplicationContext());
            } else if (memberSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.select_member), getApplicationContext());
            } else if (amountText.getText().toString().isEmpty()) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.enter_amount), getApplicationContext());
            } else if (remarksText.getText().toString().isEmpty()) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.enter_remarks), getApplicationContext());
            } else {

                // One timestamp is taken and used for both FeesDate and ModifyDate, so the two
                // fields always match.
                Date currentTime = Calendar.getInstance().getTime();
                System.out.println("Current time => " + currentTime);

                // Locale.US keeps the digits ASCII whatever the device locale. The output is
                // zero-padded year-month-day hour:minute:second on the 24-hour clock, in the
                // device's time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                // The JSON is built by string concatenation. Only the typed amount and remarks go
                // through JSONObject.quote, which adds the surrounding quotes and escapes quotes
                // and backslashes; the other values are placed between literal quotes as they are.
                // MemID is read at the spinner position, which matches memberList because the
                // spinner's adapter wraps that list. The amount goes out as a JSON string, for
                // example "250" rather than 250.
                String Json = "{" + "\"FeesID\": \"0\"," +
                        "\"CmpID\": " + "\"" + PreferencesHandler.getStringPreference(getApplicationContext(), Constants.COMPANY_ID) + "\"," +
                        "\"MemID\": " + "\"" + memberList.get(memberSpinner.getSelectedItemPosition()).getMemberId() + "\"," +
                        "\"FeesType\": " + "\"" + 0 + "\"," +
                        "\"FeesAmount\": " + JSONObject.quote(amountText.getText().toString()) + "," +
                        "\"FeesDate\": " + "\"" + sdf.format(currentTime) + "\",";
                // With feesStatus 0 the mode goes out as an empty string; any other value sends
                // the selected payment text.
                if (Constants.feesStatus == 0) {
                    Json += "\"PaymentMode\": " + "\"" + "" + "\"," + "\"Remarks\": " + JSONObject.quote(remarksText.getText().toString()) + ",";
                } else
                    Json += "\"PaymentMode\": " + "\"" + paymentSpinner.getSelectedItem().toString() + "\"," + "\"Remarks\": " + JSONObject.quote(remarksText.getText().toString()) + ",";
                // Every earlier piece ends with a comma and this one adds the closing brace, so
                // the order of these appends must be kept.
                Json += "\"AdminID\": " + "\"" + PreferencesHandler.getStringPreference(getApplicationContext(), Constants.ADMIN_ID) + "\"," +
                        "\"ModifyDate\": " + "\"" + sdf.format(currentTime) + "\"}";
                System.out.print(Json);
                saveSingleFees(Json);
            }
        } else {
            new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.no_internet_connection_found), getApplicationContext());
        }
    }

    /**
     * Same checks and JSON as addChargies, except that FeesType is 1 and a payment mode other than
     * the placeholder is required whatever Constants.feesStatus holds.
     */
    public void addReceipt() {
        if (Validator.isInternetConnected(getApplicationContext())) {
            if (standardSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.select_standard), getApplicationContext());
            } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.select_division), getApplicationContext());
            } else if (paymentSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.select_payment), getApplicationContext());
            } else if (Constants.feesStatus == 1 && paymentSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.select_payment), getApplicationContext());
            } else if (memberSpinner.getSelectedItemPosition() == 0) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.select_member), getApplicationContext());
            } else if (amountText.getText().toString().isEmpty()) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.enter_amount), getApplicationContext());
            } else if (remarksText.getText().toString().isEmpty()) {
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.enter_remarks), getApplicationContext());
            } else {

                Date currentTime = Calendar.getInstance().getTime();
                System.out.println("Current time => " + currentTime);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                // Field order and quoting match addChargies; only the FeesType value differs.
                String Json = "{" + "\"FeesID\": \"0\"," +
                        "\"CmpID\": " + "\"" + PreferencesHandler.getStringPreference(getApplicationContext(), Constants.COMPANY_ID) + "\"," +
                        "\"MemID\": " + "\"" + memberList.get(memberSpinner.getSelectedItemPosition()).getMemberId() + "\"," +
                        "\"FeesType\": " + "\"" + 1 + "\"," +
                        "\"FeesAmount\": " + JSONObject.quote(amountText.getText().toString()) + "," +
                        "\"FeesDate\": " + "\"" + sdf.format(currentTime) + "\",";

                // A receipt always sends the payment mode that was picked, for example "Cheque".
                Json += "\"PaymentMode\": " + "\"" + paymentSpinner.getSelectedItem().toString() + "\"," + "\"Remarks\": " + JSONObject.quote(remarksText.getText().toString()) + ",";

                Json += "\"AdminID\": " + "\"" + PreferencesHandler.getStringPreference(getApplicationContext(), Constants.ADMIN_ID) + "\"," +
                        "\"ModifyDate\": " + "\"" + sdf.format(currentTime) + "\"}";
                System.out.print(Json);
                saveSingleFees(Json);
            }
        } else {
            new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.no_internet_connection_found), getApplicationContext());
        }
    }

    /**
     * Posts the prepared JSON to the saveFees endpoint behind a loading dialog, stored in
     * globalHandler, the same field getDivision dismisses. A reply with success 1 resets the whole
     * form. Any other reply only shows a message and leaves the entries in place for another try.
     */
    void saveSingleFees(String Json) {

        Log.i("TestingCall==>", "Json==>" + Json);
        globalHandler = new LoadingHandler(Add_receipt1.this);
        globalHandler.show();
        // The string is sent as the raw request body, labelled as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Json);
        // A service proxy is created from NetworkClient's client for each call. enqueue returns at
        // once, and the reply arrives in the callbacks below.
        Call<CommonResponse> call = NetworkClient.getClient().create(NetworkService.class).saveFees(body);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                globalHandler.dismiss();
                // Retrofit gives a null body when the reply is not a 2xx success, which sends it
                // to the server_error branch.
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    // The server's message is shown whether or not the save succeeded.
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(), getApplicationContext());
                    if (commonResponse.getSuccess() == 1) {
                        // Validation required nonzero standard and division, so resetting them to
                        // 0 fires their listeners. The listeners store position 0 and stop before
                        // loading members, so the next opening also starts at the placeholders.
                        standardSpinner.setSelection(0);
                        divisionSpinner.setSelection(0);
                        paymentSpinner.setSelection(0);
                        memberSpinner.setSelection(0);
                        amountText.setText("");
                        remarksText.setText("");
                        // The member list is rebuilt with only a fresh placeholder, which keeps
                        // index 0 in place for the next getMembers call.
                        memberList.clear();
                        MemberListResponse memberListResponse = new MemberListResponse();
                        MemberListResponse.MemberList memberList1 = memberListResponse.new MemberList();
                        memberList1.setMemberId(0);
                        memberList1.setName("Select Member");
                        memberList.add(memberList1);
                        ArrayAdapter<MemberListResponse.MemberList> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, memberList);
                        memberSpinner.setAdapter(arrayAdapter);
                        multipleMemberList = new ArrayList<>();
                    }
                } else {
                    new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network or conversion failure dismisses the dialog and keeps the form as
                // filled.
                globalHandler.dismiss();
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
            }
        });
    }


    /**
     * Puts the placeholder member, id 0, into the still empty memberList and binds the member
     * spinner to that list. onCreate calls it once. After that, getMembers and the success path of
     * saveSingleFees keep a placeholder at index 0 themselves.
     */
    public void AddMember() {
        MemberListResponse memberListResponse = new MemberListResponse();
        MemberListResponse.MemberList memberList1 = memberListResponse.new MemberList();
        memberList1.setMemberId(0);
        memberList1.setName("Select Member");
        memberList.add(memberList1);
        ArrayAdapter<MemberListResponse.MemberList> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, memberList);
        memberSpinner.setAdapter(arrayAdapter);
    }

    /**
     * The list order fixes what each position means: 0 is the placeholder that the checks reject,
     * and position 3 sends "UPI" as PaymentMode. The selected text goes into the request
     * unchanged, so renaming an entry changes what the server receives.
     */
    public void AddPayment() {
        List<String> payment = new ArrayList<>();
        payment.add("Select Payment Mode");
        payment.add("Cash");
        payment.add("Cheque");
        payment.add("UPI");
        payment.add("NetBanking");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, payment);
        paymentSpinner.setAdapter(arrayAdapter);
    }


    /**
     * Reloads the standard spinner from the server for the stored company id, then chains
     * getDivision. The dialog shown here is closed only in getDivision's callbacks, so getDivision
     * is started on every path: before the body is examined and after a failure.
     */
    void getStandard() {
        globalHandler = new LoadingHandler(Add_receipt1.this);
        globalHandler.show();
        Call<StandardResponse> call = NetworkClient.getClient().create(NetworkService.class).getStandard(PreferencesHandler.getStringPreference(getApplicationContext(), Constants.COMPANY_ID));
        call.enqueue(new Callback<StandardResponse>() {
            @Override
            public void onResponse(Call<StandardResponse> call, Response<StandardResponse> response) {
                StandardResponse standardResponse = response.body();
                // Called before the body is examined, so divisions load even when the standard
                // reply is empty or an error.
                getDivision();
                if (standardResponse != null) {
                    if (standardResponse.getSuccess() == 1) {
                        // Each branch installs an adapter whose first row is the "Select Standard"
                        // placeholder with id 0, keeping position 0 as nothing chosen. Only this
                        // branch adds the server's standards after it.
                        if (standardResponse.getStandardList().size() > 0) {
                            List<StandardResponse.Standard> standards = new ArrayList<>();
                            StandardResponse standardResponse1 = new StandardResponse();
                            StandardResponse.Standard standard = standardResponse1.new Standard();
                            standard.setStandardId(0);
                            Log.i("Standard==>", "" + standardResponse.getStandardList());
                            standard.setStandardName("Select Standard");
                            standards.add(standard);
                            standards.addAll(standardResponse.getStandardList());
                            ArrayAdapter<StandardResponse.Standard> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, standards);
                            standardSpinner.setAdapter(arrayAdapter);
                        } else {
                            List<StandardResponse.Standard> standards = new ArrayList<>();
                            StandardResponse standardResponse1 = new StandardResponse();
                            StandardResponse.Standard standard = standardResponse1.new Standard();
                            standard.setStandardId(0);
                            standard.setStandardName("Select Standard");
                            standards.add(standard);
                            ArrayAdapter<StandardResponse.Standard> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, standards);
                            standardSpinner.setAdapter(arrayAdapter);
                            // A success flag of 1 with an empty list is still reported as a server
                            // error.
                            new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
                        }
                    } else {
                        List<StandardResponse.Standard> standards = new ArrayList<>();
                        StandardResponse standardResponse1 = new StandardResponse();
                        StandardResponse.Standard standard = standardResponse1.new Standard();
                        standard.setStandardId(0);
                        standard.setStandardName("Select Standard");
                        standards.add(standard);
                        ArrayAdapter<StandardResponse.Standard> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, standards);
                        standardSpinner.setAdapter(arrayAdapter);
                        // When success is not 1, the server's own message is shown alongside the
                        // placeholder-only list.
                        new CustomToast().ShowCustomToast(standardResponse.getMessage(), getApplicationContext());
                    }
                } else {
                    List<StandardResponse.Standard> standards = new ArrayList<>();
                    StandardResponse standardResponse1 = new StandardResponse();
                    StandardResponse.Standard standard = standardResponse1.new Standard();
                    standard.setStandardId(0);
                    standard.setStandardName("Select Standard");
                    standards.add(standard);
                    ArrayAdapter<StandardResponse.Standard> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, standards);
                    standardSpinner.setAdapter(arrayAdapter);
                    new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<StandardResponse> call, Throwable t) {
                // On failure the spinner falls back to the placeholder alone, and getDivision
                // still runs so that the dialog gets dismissed.
                List<StandardResponse.Standard> standards = new ArrayList<>();
                StandardResponse standardResponse1 = new StandardResponse();
                StandardResponse.Standard standard = standardResponse1.new Standard();
                standard.setStandardId(0);
                standard.setStandardName("Select Standard");
                standards.add(standard);
                ArrayAdapter<StandardResponse.Standard> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, standards);
                standardSpinner.setAdapter(arrayAdapter);
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
                getDivision();
            }
        });
    }

    /**
     * Reloads the division spinner for the stored company id, following getStandard's branches
     * with a "Select Division" placeholder. It shows no dialog of its own, yet both callbacks call
     * dismiss on globalHandler. That field must therefore be set before the reply arrives, as
     * getStandard does.
     */
    void getDivision() {
        Call<DivisionResponse> call = NetworkClient.getClient().create(NetworkService.class).getDivision(PreferencesHandler.getStringPreference(getApplicationContext(), Constants.COMPANY_ID));
        call.enqueue(new Callback<DivisionResponse>() {
            @Override
            public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {
                globalHandler.dismiss();
                DivisionResponse divisionResponse = response.body();
                if (divisionResponse != null) {
                    if (divisionResponse.getSuccess() == 1) {
                        // Success with at least one division gives the placeholder plus the server
                        // list. Success with none gives the placeholder alone and a server_error
                        // toast.
                        if (divisionResponse.getDivisionList().size() > 0) {
                            List<DivisionResponse.Division> divisions = new ArrayList<>();
                            DivisionResponse divisionResponse1 = new DivisionResponse();
                            DivisionResponse.Division division = divisionResponse1.new Division();
                            division.setDivisionId(0);
                            division.setDivisionName("Select Division");
                            divisions.add(division);
                            divisions.addAll(divisionResponse.getDivisionList());
                            ArrayAdapter<DivisionResponse.Division> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, divisions);
                            divisionSpinner.setAdapter(arrayAdapter);
                        } else {
                            List<DivisionResponse.Division> divisions = new ArrayList<>();
                            DivisionResponse divisionResponse1 = new DivisionResponse();
                            DivisionResponse.Division division = divisionResponse1.new Division();
                            division.setDivisionId(0);
                            division.setDivisionName("Select Division");
                            divisions.add(division);
                            ArrayAdapter<DivisionResponse.Division> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, divisions);
                            divisionSpinner.setAdapter(arrayAdapter);
                            new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
                        }
                    } else {
                        List<DivisionResponse.Division> divisions = new ArrayList<>();
                        DivisionResponse divisionResponse1 = new DivisionResponse();
                        DivisionResponse.Division division = divisionResponse1.new Division();
                        division.setDivisionId(0);
                        division.setDivisionName("Select Division");
                        divisions.add(division);
                        ArrayAdapter<DivisionResponse.Division> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, divisions);
                        divisionSpinner.setAdapter(arrayAdapter);
                        // When success is not 1, the server's message is shown next to the
                        // placeholder-only list.
                        new CustomToast().ShowCustomToast(divisionResponse.getMessage(), getApplicationContext());
                    }
                } else {
                    List<DivisionResponse.Division> divisions = new ArrayList<>();
                    DivisionResponse divisionResponse1 = new DivisionResponse();
                    DivisionResponse.Division division = divisionResponse1.new Division();
                    division.setDivisionId(0);
                    division.setDivisionName("Select Division");
                    divisions.add(division);
                    ArrayAdapter<DivisionResponse.Division> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, divisions);
                    divisionSpinner.setAdapter(arrayAdapter);
                    new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<DivisionResponse> call, Throwable t) {
                globalHandler.dismiss();
                List<DivisionResponse.Division> divisions = new ArrayList<>();
                DivisionResponse divisionResponse1 = new DivisionResponse();
                DivisionResponse.Division division = divisionResponse1.new Division();
                division.setDivisionId(0);
                division.setDivisionName("Select Division");
                divisions.add(division);
                ArrayAdapter<DivisionResponse.Division> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, divisions);
                divisionSpinner.setAdapter(arrayAdapter);
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
            }
        });
    }


    /**
     * Loads the members of one standard and division into memberList and rebinds the member
     * spinner. It uses its own local dialog, so globalHandler is left alone. multipleMemberList is
     * replaced only when members come back.
     */
    void getMembers(String std, String div) {
        // The members of the class chosen before are dropped first, so a lookup that finds none
        // or fails leaves only the placeholder.
        memberList.subList(1, memberList.size()).clear();
        // Rebinding right away makes the spinner show only the placeholder while the request runs.
        memberSpinner.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, memberList));
        final LoadingHandler loadingHandler = new LoadingHandler(Add_receipt1.this);
        loadingHandler.show();
        // The company id comes from preferences, std and div are the spinners' display texts, and
        // the last argument is the literal "1".
        Call<MemberListResponse> call = NetworkClient.getClient().create(NetworkService.class).
                getMemberList(PreferencesHandler.getStringPreference(getApplicationContext(), Constants.COMPANY_ID), std, div, "1");
        call.enqueue(new Callback<MemberListResponse>() {
            @Override
            public void onResponse(Call<MemberListResponse> call, Response<MemberListResponse> response) {
                MemberListResponse memberListResponse = response.body();
                loadingHandler.dismiss();
                if (memberListResponse != null) {
                    if (memberListResponse.getSuccess() == 1) {
                        // memberList is refilled only when real members come back. An empty or
                        // failed result leaves just the placeholder that getMembers kept.
                        if (memberListResponse.getMemberList() != null && memberListResponse.getMemberList().size() > 0) {
                            // The list is cleared and rebuilt rather than appended to, so a later
                            // reply replaces the earlier class's members instead of mixing with
                            // them. A new adapter is then bound to the same list.
                            memberList.clear();
                            MemberListResponse memberListResponse1 = new MemberListResponse();
                            MemberListResponse.MemberList memberList1 = memberListResponse1.new MemberList();
                            memberList1.setMemberId(0);
                            memberList1.setName("Select Member");
                            memberList.add(memberList1);
                            memberList.addAll(memberListResponse.getMemberList());
                            ArrayAdapter<MemberListResponse.MemberList> arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, memberList);
                            memberSpinner.setAdapter(arrayAdapter);
                            // A new list each time, holding the same members without the
                            // placeholder.
                            multipleMemberList = new ArrayList<>();
                            multipleMemberList.addAll(memberListResponse.getMemberList());
                        } else {
                            new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
                        }
                    } else {
                        // When success is not 1, the server's message is shown.
                        new CustomToast().ShowCustomToast(memberListResponse.getMessage(), getApplicationContext());
                    }
                } else {
                    new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<MemberListResponse> call, Throwable t) {
                // The dialog is closed here as in onResponse, so every outcome of the request
                // closes it.
                new CustomToast().ShowCustomToast(getApplicationContext().getString(R.string.server_error), getApplicationContext());
                loadingHandler.dismiss();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // finish() runs after MainActivity's back handling and ends this screen. Only the spinner
        // positions, already stored in preferences, carry over to the next opening.
        super.onBackPressed();
        finish();
    }

}
