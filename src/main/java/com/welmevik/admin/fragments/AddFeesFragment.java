/*
 * Records fees for members of one class, either one member at a time or many at once. The standard
 * and division spinners come from AdminDetails_Activity's lists; once both hold a real choice,
 * getMembers loads the class into memberList for the member spinner and into multipleMemberList
 * for the amount list. The radio group switches which layout shows and which save path the submit
 * button takes, addFees or addBulkFees; both first pass isValid and build each fee with getFees
 * from the shared date, remarks and payment fields. saveFees sends the prepared call and empties
 * the entries on success.
 */
package com.welmevik.admin.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.AdminDetails_Activity;
import com.welmevik.admin.R;
import com.welmevik.admin.adapters.AddMemberFees;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.MemberListResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import org.json.JSONArray;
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
 * The add tab of FeesActivity. Constants.feesStatus picks a charge (0) or a receipt (1, which
 * needs a payment mode). "Single" saves one member's fee through SaveFees; "Multiple" lists the
 * whole class with an amount box per member and saves every filled amount at once through
 * SaveBulkFee.
 */
public class AddFeesFragment extends Fragment {

    /**
     * Host activity from getActivity(); it serves as context for adapters, dialogs, toasts and
     * preference reads.
     */
    Activity activity;
    Spinner standardSpinner, divisionSpinner, memberSpinner, paymentSpinner;
    EditText amountText, remarksText, searchText;
    TextView dateText, memberLabel;
    RecyclerView membersView;
    RadioGroup radioGroup;
    /**
     * Index 0 is the "Select Member" placeholder with member id 0, so a spinner position indexes
     * this list directly.
     */
    List<MemberListResponse.MemberList> memberList;
    /**
     * The real members of the class, without the placeholder; AddMemberFees writes the typed
     * amounts into these objects.
     */
    List<MemberListResponse.MemberList> multipleMemberList;
    /**
     * The fee day as text: dd-MM-yyyy at start, d-M-yyyy after a picker choice; getFees parses it
     * back into a date.
     */
    String selectedDate;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_fees, container, false);
        activity = getActivity();
        standardSpinner = view.findViewById(R.id.spinner_standard_add_fees);
        divisionSpinner = view.findViewById(R.id.spinner_division_add_fees);
        memberSpinner = view.findViewById(R.id.spinner_member_add_fees);
        paymentSpinner = view.findViewById(R.id.spinner_payment);
        amountText = view.findViewById(R.id.input_amount);
        remarksText = view.findViewById(R.id.input_remarks_fees);
        searchText = view.findViewById(R.id.input_search_member);
        dateText = view.findViewById(R.id.date_fees);
        memberLabel = view.findViewById(R.id.label_member);
        membersView = view.findViewById(R.id.recycle_add_fees);
        radioGroup = view.findViewById(R.id.radioGroup);
        final View singleLayout = view.findViewById(R.id.layout_single_fees);
        final View searchLayout = view.findViewById(R.id.layout_search_members);

        membersView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Both lists start empty so AddMember and the search filter can run before any class is
        // loaded.
        memberList = new ArrayList<>();
        multipleMemberList = new ArrayList<>();

        // Charges take no payment mode, so the payment row shows for receipts only.
        if (Constants.feesStatus == 1) {
            view.findViewById(R.id.layout_payment_mode).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.layout_payment_mode).setVisibility(View.GONE);
        }

        ArrayAdapter standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(standardAdapter);

        ArrayAdapter divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(divisionAdapter);

        // AddMember needs memberList created above, as it clears and refills it; AddPayment fills
        // the payment spinner that isValid and getFees read.
        AddMember();
        AddPayment();

        // The fee date defaults to today and is shown as dd-MM-yyyy.
        selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime());
        dateText.setText(selectedDate);
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // selectedmonth is zero-based, hence the +1, and no part is zero-padded,
                        // so day 5 of month index 2 gives "5-3-" plus the year; the dd-MM-yyyy
                        // parser in getFees still reads that form.
                        selectedDate = String.valueOf(selectedday).concat("-").concat(String.valueOf(selectedmonth + 1)).concat("-").concat(String.valueOf(selectedyear));
                        dateText.setText(selectedDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Future days cannot be picked; the limit is the moment the picker opens.
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePicker.show();
            }
        });

        // "Single" shows the member spinner and amount; "Multiple" shows the class list with an
        // amount per member.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.multiple_radio_button) {
                    singleLayout.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    singleLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                }
            }
        });
        // The form opens in Single mode, so the member spinner and amount box are the first inputs
        // shown.
        radioGroup.check(R.id.single_radio_button);

        // The arrow images open the matching spinner dropdowns, just as tapping the spinners does.
        view.findViewById(R.id.image_standard_add_fees).setOnClickListener(view1 -> standardSpinner.performClick());

        view.findViewById(R.id.image_division_add_fees).setOnClickListener(view1 -> divisionSpinner.performClick());

        view.findViewById(R.id.image_member_add_fees).setOnClickListener(view1 -> memberSpinner.performClick());

        view.findViewById(R.id.image_payment).setOnClickListener(view1 -> paymentSpinner.performClick());

        // Members are fetched once both standard and division hold a real choice.
        AdapterView.OnItemSelectedListener classListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // One listener serves both spinners, so a change to either refetches once both are
                // set; a placeholder in either one stops here.
                if (standardSpinner.getSelectedItemPosition() == 0) return;
                if (divisionSpinner.getSelectedItemPosition() == 0) return;
                // Offline, nothing is fetched and no toast shows; the lists keep the previous
                // class.
                if (Validator.isInternetConnected(activity)) {
                    getMembers(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        standardSpinner.setOnItemSelectedListener(classListener);
        divisionSpinner.setOnItemSelectedListener(classListener);

        // The label under the spinner shows the chosen member's roll number.
        memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes memberList directly because the placeholder sits at
                // 0, so position 3 reads the third loaded member's roll number.
                if (position == 0) {
                    memberLabel.setText("");
                } else {
                    memberLabel.setText("Roll No - ".concat(String.valueOf(memberList.get(position).getRollNo())));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Filters the class list by name or roll number; the amounts live on the member objects,
        // so they are kept while filtering.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Names match as case-ignored substrings, roll numbers only as exact text: a
                // search of "12" keeps roll 12 and any name containing "12", but not roll 112.
                String search = s.toString().trim().toLowerCase(Locale.US);
                List<MemberListResponse.MemberList> filtered = new ArrayList<>();
                // The filter always starts from the full class list, so deleting characters brings
                // hidden members back.
                for (MemberListResponse.MemberList member : multipleMemberList) {
                    if (search.isEmpty()
                            || (member.getName() != null && member.getName().toLowerCase(Locale.US).contains(search))
                            || String.valueOf(member.getRollNo()).equals(search)) {
                        filtered.add(member);
                    }
                }
                // The filtered rows are the same member objects held in multipleMemberList, so
                // amounts typed while filtering are the ones addBulkFees later reads.
                membersView.setAdapter(new AddMemberFees(activity, filtered));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        view.findViewById(R.id.button_submit_fees).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked radio button, not the visible layout, picks the save path.
                if (radioGroup.getCheckedRadioButtonId() == R.id.multiple_radio_button) {
                    addBulkFees();
                } else {
                    addFees();
                }
            }
        });

        // Offline at open, only a toast is shown; the form is still built and usable once a
        // connection returns.
        if (!Validator.isInternetConnected(activity)) {
            new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
        }
        return view;
    }

    /**
     * The fields of one fee, as Add_receipt1 sends them to SaveFees. FeesType is feesStatus (0
     * charge, 1 receipt); PaymentMode is empty for a charge.
     */
    JSONObject getFees(int memberId, String amount) throws Exception {
        // One timestamp feeds both fields: FeesDate keeps the chosen day and appends the current
        // time of day, and ModifyDate is the full current moment, so a fee entered at 14:20:00
        // gets FeesDate ending in " 14:20:00".
        Date currentTime = Calendar.getInstance().getTime();
        // Unparsable text throws ParseException; both callers catch it, so no request is sent.
        Date feesDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(selectedDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        JSONObject fees = new JSONObject();
        fees.put("FeesID", "0");
        fees.put("CmpID", PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID));
        // Every value goes into the JSON as a string, numbers included.
        fees.put("MemID", String.valueOf(memberId));
        fees.put("FeesType", String.valueOf(Constants.feesStatus));
        fees.put("FeesAmount", amount);
        fees.put("FeesDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(feesDate)
                + new SimpleDateFormat(" HH:mm:ss", Locale.US).format(currentTime));
        // Reads the spinner's text, so for a receipt isValid must already have rejected the
        // placeholder at position 0.
        fees.put("PaymentMode", Constants.feesStatus == 1 ? paymentSpinner.getSelectedItem().toString() : "");
        fees.put("Remarks", remarksText.getText().toString());
        fees.put("AdminID", PreferencesHandler.getStringPreference(activity, Constants.ADMIN_ID));
        fees.put("ModifyDate", sdf.format(currentTime));
        return fees;
    }

    /**
     * Checks shared by both modes; shows the first failing one and returns false.
     */
    boolean isValid() {
        // Checks run in order: connectivity, standard, division and, for receipts only, payment
        // mode; only the first failure is shown per tap.
        if (!Validator.isInternetConnected(activity)) {
            new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
        } else if (standardSpinner.getSelectedItemPosition() == 0) {
            new CustomToast().ShowCustomToast(activity.getString(R.string.select_standard), activity);
        } else if (divisionSpinner.getSelectedItemPosition() == 0) {
            new CustomToast().ShowCustomToast(activity.getString(R.string.select_division), activity);
        } else if (Constants.feesStatus == 1 && paymentSpinner.getSelectedItemPosition() == 0) {
            new CustomToast().ShowCustomToast(activity.getString(R.string.select_payment), activity);
        } else {
            return true;
        }
        return false;
    }

    /**
     * One member's fee through SaveFees.
     */
    void addFees() {
        if (!isValid()) {
            return;
        }
        // Member-specific checks follow the shared ones: a member, an amount, then remarks, which
        // both modes require.
        if (memberSpinner.getSelectedItemPosition() == 0) {
            new CustomToast().ShowCustomToast(activity.getString(R.string.select_member), activity);
        } else if (amountText.getText().toString().isEmpty()) {
            new CustomToast().ShowCustomToast(activity.getString(R.string.enter_amount), activity);
        } else if (remarksText.getText().toString().isEmpty()) {
            new CustomToast().ShowCustomToast(activity.getString(R.string.enter_remarks), activity);
        } else {
            try {
                // The spinner position maps straight into memberList; the amount is sent as typed,
                // with no numeric parsing here.
                JSONObject fees = getFees(memberList.get(memberSpinner.getSelectedItemPosition()).getMemberId(), amountText.getText().toString());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fees.toString());
                saveFees(NetworkClient.getClient().create(NetworkService.class).saveFees(body));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every member of the class with an amount, through SaveBulkFee. The body is a JSON array of
     * SaveFees-shaped objects, one per member.
     */
    void addBulkFees() {
        if (!isValid()) {
            return;
        }
        try {
            JSONArray feesList = new JSONArray();
            // Walks multipleMemberList, not the filtered rows, so amounts typed for members now
            // hidden by the search are still sent; null or empty amounts are skipped.
            for (MemberListResponse.MemberList member : multipleMemberList) {
                if (member.getFeesAmount() != null && !member.getFeesAmount().isEmpty()) {
                    feesList.put(getFees(member.getMemberId(), member.getFeesAmount()));
                }
            }
            // At least one amount is needed; the remarks, shared by every fee in the batch, are
            // checked after the list is built.
            if (feesList.length() == 0) {
                new CustomToast().ShowCustomToast(activity.getString(R.string.enter_amount), activity);
            } else if (remarksText.getText().toString().isEmpty()) {
                new CustomToast().ShowCustomToast(activity.getString(R.string.enter_remarks), activity);
            } else {
                // The batch is one JSON array in a single request, not one call per member.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), feesList.toString());
                saveFees(NetworkClient.getClient().create(NetworkService.class).saveBulkFees(body));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's message; on success the amounts and remarks are emptied so the same
     * fees are not sent twice.
     */
    void saveFees(Call<CommonResponse> call) {
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        // The same callback serves both SaveFees and SaveBulkFee, since both answer with a
        // CommonResponse.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loadingHandler.dismiss();
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    // The server's message is shown whether it reports success or refusal.
                    new CustomToast().ShowCustomToast(commonResponse.getMessage(), activity);
                    // Only a success flag of 1 clears the form; any other answer leaves the
                    // entries in place for correction.
                    if (commonResponse.getSuccess() == 1) {
                        amountText.setText("");
                        remarksText.setText("");
                        // Moving back to position 0 from a member also fires the member listener,
                        // which empties the roll-number label.
                        memberSpinner.setSelection(0);
                        // Amounts live on the member objects, so they are cleared there; the list
                        // is then rebuilt over the full class, which also drops any search filter.
                        for (MemberListResponse.MemberList member : multipleMemberList) {
                            member.setFeesAmount("");
                        }
                        searchText.setText("");
                        membersView.setAdapter(new AddMemberFees(activity, multipleMemberList));
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });
    }

    /**
     * Resets the member spinner to the "Select Member" placeholder alone.
     */
    public void AddMember() {
        // memberList is cleared rather than replaced, so every reader keeps the same reference; a
        // new adapter is set on each call.
        memberList.clear();
        // MemberList is an inner class, so it needs an instance of MemberListResponse to be
        // created.
        MemberListResponse.MemberList member = new MemberListResponse().new MemberList();
        member.setMemberId(0);
        member.setName("Select Member");
        memberList.add(member);
        // ArrayAdapter shows each item's toString(), which is how the spinner labels members.
        ArrayAdapter<MemberListResponse.MemberList> arrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, memberList);
        memberSpinner.setAdapter(arrayAdapter);
    }

    /**
     * The same payment modes as Add_receipt1; the text is sent as PaymentMode.
     */
    public void AddPayment() {
        List<String> payment = new ArrayList<>();
        // Position 0 is the placeholder that isValid rejects for receipts.
        payment.add("Select Payment Mode");
        payment.add("Cash");
        payment.add("Cheque");
        payment.add("UPI");
        payment.add("NetBanking");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, payment);
        paymentSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Loads the active members (status "1") of the class into the member spinner and the
     * multiple-fees list.
     */
    void getMembers(String std, String div) {
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        Call<MemberListResponse> call = NetworkClient.getClient().create(NetworkService.class).
                getMemberList(PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID), std, div, "1");
        call.enqueue(new Callback<MemberListResponse>() {
            @Override
            public void onResponse(Call<MemberListResponse> call, Response<MemberListResponse> response) {
                loadingHandler.dismiss();
                MemberListResponse memberListResponse = response.body();
                // Members of an earlier class are dropped whatever the answer.
                AddMember();
                // A new list rather than clear(), so amounts typed for the earlier class go with
                // the old list.
                multipleMemberList = new ArrayList<>();
                if (memberListResponse != null) {
                    if (memberListResponse.getSuccess() == 1 && memberListResponse.getMemberList() != null
                            && memberListResponse.getMemberList().size() > 0) {
                        // memberList already holds the placeholder from AddMember, so loaded
                        // members start at position 1; the adapter set there is notified instead
                        // of replaced.
                        memberList.addAll(memberListResponse.getMemberList());
                        ((ArrayAdapter) memberSpinner.getAdapter()).notifyDataSetChanged();
                        multipleMemberList.addAll(memberListResponse.getMemberList());
                    } else {
                        // An empty or refused answer leaves only the placeholder in the spinner
                        // and an empty amount list.
                        new CustomToast().ShowCustomToast(memberListResponse.getMessage() != null ? memberListResponse.getMessage() : activity.getString(R.string.server_error), activity);
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
                // The search is reset so the rows set next show the whole new class.
                searchText.setText("");
                membersView.setAdapter(new AddMemberFees(activity, multipleMemberList));
            }

            @Override
            public void onFailure(Call<MemberListResponse> call, Throwable t) {
                // On a failed call both lists keep the members of the previous class.
                loadingHandler.dismiss();
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });
    }
}
