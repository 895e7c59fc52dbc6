/*
 * Lists the fee entries a service returns for one date, shows their total, and lets a row be
 * deleted. The mode comes from the "FeeType" extra: "0" means charges and any other value means
 * receipts. That value sets the title, picks which total key is read, and is passed to the request
 * and the add screen. onResume resets the date to today and calls getReceipt; a date picked later
 * calls it again. The request hands its reply to completeTask, which fills feesRecepitList. Each
 * row's delete icon confirms, calls deleteFees through Retrofit, and on success reloads the list
 * for callDate.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmevik.admin.bean.FeesReceipt;
import com.welmevik.admin.httpclient.AsyncHttpsRequest;
import com.welmevik.admin.httpclient.CompleteTaskListner;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * toolbar and txtAmount are used but not declared here, so they come from MainActivity, as does
 * the two-argument onCreate that sets the layout.
 */
@SuppressWarnings("deprecation")
public class Fees_Receipt extends MainActivity implements CompleteTaskListner {

    ListView lstReceipt;
    private FeesReceiptAdapter1 adapter;
    private ArrayList<FeesReceipt> feesRecepitList;
    ImageView ivNoWifi;
    TextView tvNoDataFound;
    private DatePicker datePicker;
    private Calendar calendar;
    private TextView txtSelectDateData;
    /**
     * Set only in onResume from a new Calendar, so month is zero-based here; onDateSet does not
     * update them, and they are the values handed to the date picker when it is built.
     */
    private int year, month, day;
    private String FeeType;
    private ImageView add_Receipt;
    /**
     * Query date as year-month-day joined with hyphens and no zero padding; Calendar.MONTH 0
     * becomes "1", and day 5 stays "5".
     */
    String callDate;
    /**
     * Kept so the adapter's listeners and the Retrofit callbacks can build dialogs, check the
     * network and show toasts.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.fees_receipt);

        activity = this;

        Intent intent = getIntent();
        // The extra is read with no default, and the value is compared as a string both here and
        // in completeTask.
        FeeType = intent.getStringExtra("FeeType");
        // Made visible so it can show the total that completeTask reads from each reply.
        txtAmount.setVisibility(View.VISIBLE);

        if (FeeType.equals("0")) {
            toolbar.setTitle(getString(R.string.chargies));
        } else {
            toolbar.setTitle(getString(R.string.receipt));
        }

        feesRecepitList = new ArrayList<>();
        ivNoWifi = findViewById(R.id.ivNoWifi);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        lstReceipt = findViewById(R.id.lstReceipt);
        txtSelectDateData = findViewById(R.id.txtSelectDateData);

        add_Receipt = findViewById(R.id.add_receipt);
        add_Receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen gets the same FeeType. Coming back triggers onResume, which
                // reloads the list for today rather than for any date picked earlier.
                Intent myintent = new Intent(getApplicationContext(), Add_receipt1.class);
                myintent.putExtra("FeeType", FeeType);
                startActivity(myintent);
            }
        });

        txtSelectDateData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id 999 must match the check in onCreateDialog, which builds the date picker.
                showDialog(999);
            }
        });

        // The retry button is hidden for the whole life of this screen.
        findViewById(R.id.buttonTryAgain).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Calendar on each resume, so every return to this screen moves both the label and
        // the query back to today.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so one is added for the label, while the raw month is kept
        // for the picker.
        showDate(year, month + 1, day);
        callDate = String.valueOf(year).concat("-").concat(String.valueOf(month + 1).concat("-").concat(String.valueOf(day)));
        getReceipt(callDate, FeeType);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 999) {
            // DatePickerDialog takes the zero-based month, so month is passed without shifting.
            return new DatePickerDialog(this, myDateListener, year, month,
                    day);
        }
        // Any other dialog id gets no dialog.
        return null;
    }

    /**
     * The picker reports a zero-based month; it is shifted to 1–12 for both the label and the
     * query date. callDate keeps the picked date, so the reload after a delete shows the same
     * day.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int monthOfYear, int dayOfMonth) {
            int displayMonth = monthOfYear + 1;
            // The old rows are cleared at once, so they are not shown while the new request is
            // pending; adapter exists only after a successful load, hence the null check.
            feesRecepitList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            txtSelectDateData.setText(dayOfMonth + "-" + displayMonth + "-" + selectedYear);
            String DateString = String.valueOf(selectedYear).concat("-").concat(String.valueOf(displayMonth).concat("-").concat(String.valueOf(dayOfMonth)));
            callDate = DateString;
            getReceipt(DateString, FeeType);
            Log.i("TestingDate==>", "arg1==>" + selectedYear + "arg2=>" + monthOfYear + "1 arg3==>" + dayOfMonth);
        }
    };

    /**
     * Reads the company id from preferences and builds a GET URL carrying the id, the date and the
     * type. It then passes this activity, a CompleteTaskListner, to the request with an empty post
     * list and the code 1. completeTask then gets the reply body.
     */
    public void getReceipt(String Date, String Type){
        PreferencesHandler preferencesHandler = new PreferencesHandler();
        String compId = preferencesHandler.getStringPreference(getApplicationContext(), "COMPANY_ID");
        String fees_receipt_URL = NetworkClient.server("https://school-portal.example/Service/ParentsService.svc/GetSearchFees/" + compId + "?date=" + Date + "&FeesType=" + Type);
        // This log prints Constants.comp_id, not the compId placed in the URL.
        Log.i("URL==>",fees_receipt_URL+" Company_id==>" +Constants.comp_id);
        ArrayList<Pair<String, String>> postData = new ArrayList<>();
        AsyncHttpsRequest feesRequest = new AsyncHttpsRequest("Please Wait..", Fees_Receipt.this, postData, this, 1, true);
        feesRequest.execute(fees_receipt_URL);
    }

    /**
     * The label uses day-month-year, the reverse of the order in the query string.
     */
    private void showDate(int year, int month, int day) {
         txtSelectDateData.setText(new StringBuilder().append(day).append("-")
                 .append(month).append("-").append(year));
    }

    @Override
    public void completeTask(String response, int what) throws JSONException {

        try {
            feesRecepitList.clear();

            JSONObject jsonObject = new JSONObject(response);
            String success = jsonObject.getString("Success");

            // The total is read before Success is checked, so it is updated even when no rows come
            // back. If the key is missing, the throw skips the list update too.
            if (FeeType.equals("0")) {
                String amount = jsonObject.getString("Charges");
                Log.i("FeeType==>","amount=>0"+amount);
                txtAmount.setText(amount );
            } else {
                String amount = jsonObject.getString("Receipt");
                Log.i("FeeType==>","amount=>1"+amount);
                txtAmount.setText(amount );
            }

            if (success.equals("1")) {
                lstReceipt.setVisibility(View.VISIBLE);
                findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                JSONArray feesJSONArray = jsonObject.getJSONArray("FeesList");
                // A fresh adapter over the just-cleared list is set first, so an earlier day's
                // rows cannot stay on screen.
                adapter = new FeesReceiptAdapter1(getApplicationContext(), feesRecepitList);
                lstReceipt.setAdapter(adapter);

                for (int i = 0; i < feesJSONArray.length(); i++) {
                    JSONObject feesJson = feesJSONArray.getJSONObject(i);
                    // Every field is read as a string; a missing key stops the loop, leaving only
                    // the rows added before it.
                    String FeesID = feesJson.getString("FeesID");
                    String FeesType = feesJson.getString("FeesType");
                    String Name = feesJson.getString("Name");
                    String Std = feesJson.getString("Std");
                    String Division = feesJson.getString("Division");
                    String FeesAmount = feesJson.getString("FeesAmount");

                    feesRecepitList.add(new FeesReceipt(FeesID,FeesType,Name, Std, Division, FeesAmount));

                    // Builds a new adapter on every pass over the same list, so the last one
                    // created is what the ListView keeps. An empty FeesList keeps the empty
                    // adapter set before the loop.
                    adapter = new FeesReceiptAdapter1(getApplicationContext(), feesRecepitList);
                    lstReceipt.setAdapter(adapter);

                    Log.i("FeesID=>",FeesID);
                }
            } else {
                // The list was already cleared at the top; the rows stay hidden only because the
                // ListView itself is hidden here.
                feesRecepitList.clear();
                // The returned message is shown in the no-data view.
                tvNoDataFound.setText(jsonObject.getString("Message"));
                lstReceipt.setVisibility(View.GONE);
                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // finish after the default back handling ends this screen even if the base class does not.
        super.onBackPressed();
        this.finish();
    }

    /**
     * Draws one row per FeesReceipt: name, "Std - Division", the amount, and a delete icon. It
     * reads the same list object that completeTask fills.
     */
    public class FeesReceiptAdapter1 extends ArrayAdapter<FeesReceipt> {

        Context context;
        ArrayList<FeesReceipt> drawerlist;

        public FeesReceiptAdapter1(Context context, ArrayList<FeesReceipt> drawerlist) {
            super(context, R.layout.raw_fees_receipt, drawerlist);
            this.drawerlist = drawerlist;
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Final so the click listener below can capture the entry for this position.
            final FeesReceipt data = drawerlist.get(position);

            final Holder holder;
            // A new row view is inflated only when none is recycled; the Holder stored in the tag
            // saves repeated findViewById calls.
            if (convertView == null) {
                holder = new Holder();

                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.raw_fees_receipt, parent, false);
                holder.txtName = convertView.findViewById(R.id.txtName);
                holder.txtClassDevision = convertView.findViewById(R.id.txtClassDevision);
                holder.txtAmount = convertView.findViewById(R.id.txtAmount);
                holder.txt_delete = convertView.findViewById(R.id.txtDelete);
                holder.iv_delete = convertView.findViewById(R.id.iv_delete);
                holder.mainlayout = convertView.findViewById(R.id.mainlayout);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // The listener is set again on every getView call, replacing the one from a recycled
            // row, so the icon always deletes the entry now bound to it.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only "Yes" acts; "No" closes the dialog and does nothing else.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The network is checked before any call is made; with no
                                // connection, only a toast is shown.
                                if (Validator.isInternetConnected(activity)) {
                                    deleteFees(data.Fees_ID);
                                } else {
                                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
                                }
                            }
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Are you sure you want to delete Fees?").setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener).show();
                }
            });

            holder.txtName.setText(data.Name);
            holder.txtClassDevision.setText(data.Std + " - " + data.Division);
            // Concatenating with "" turns the amount into text for setText.
            holder.txtAmount.setText(data.FeesAmount + "");
            return convertView;
        }

        class Holder {
            TextView txtName, txtClassDevision, txtAmount, txt_delete;
            ImageView iv_delete;
            RelativeLayout mainlayout;
        }
    }

    /**
     * Shows a loading view and sends the delete asynchronously. Both callbacks dismiss the loading
     * view before doing anything else. A null body, which Retrofit gives for non-2xx replies, and
     * a transport failure both show the server-error toast. The service message is shown whenever
     * there is a body, and only a success code of 1 starts the reload.
     */
    public void deleteFees(String feesId) {
        if (activity != null) {
            LoadingHandler loadingHandler = new LoadingHandler(activity);
            loadingHandler.show();

            NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
            networkService.deleteFees(feesId).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    loadingHandler.dismiss();
                    // Retrofit runs these callbacks on the main thread, so the views and toasts
                    // can be touched here directly.
                    CommonResponse commonResponse = response.body();
                    if (commonResponse != null) {
                        new CustomToast().ShowCustomToast(commonResponse.getMessage(), activity);
                        // Reloads with callDate, the day shown: today from onResume or the date
                        // picked later. The reload is asynchronous, so notifyDataSetChanged still
                        // shows the old rows until completeTask runs. adapter is null if no rows
                        // were ever loaded.
                        if (commonResponse.getSuccess() == 1) {
                            // Reload the list for the current date
                            getReceipt(callDate, FeeType);
                            adapter.notifyDataSetChanged();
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
    }
}
