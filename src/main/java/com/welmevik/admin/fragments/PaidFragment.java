/*
 * Shows a read-only list of paid fee records passed in as a JSON array string under the argument
 * key "array". The string is wrapped in an object, parsed into Fees models and handed to a
 * FeesAdapter. When the arguments or the key are absent, a "no paid fees" panel is shown instead,
 * and any parse failure shows a server-error panel.
 */
package com.welmevik.admin.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.adapters.FeesAdapter;
import com.welmevik.admin.models.Fees;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaidFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState){
        View view=inflater.inflate(R.layout.fragment_paid, container, false);

        LinearLayout layoutNoData = view.findViewById(R.id.lvNoDataFound);
        ImageView ivNoData = view.findViewById(R.id.ivNoWifi);
        TextView noDataText = view.findViewById(R.id.tvNoDataFound);
        TextView btnTryAgain = view.findViewById(R.id.buttonTryAgain);
        RecyclerView rvPaid = view.findViewById(R.id.rvPaid);

        // The retry button is hidden because the data comes only from the fragment arguments, so
        // there is no request to repeat.
        btnTryAgain.setVisibility(View.GONE);

        if(getArguments()!=null) {
            if (getArguments().getString("array") != null) {
                String feesArray = getArguments().getString("array");
                if (feesArray != null) {
                    // The array is wrapped under a key so JSONObject can parse it; for example,
                    // "[{...}]" becomes {"Student List":[{...}]}.
                    String feesJson = "{ \"Student List\":" + feesArray + "}";

                    try {
                        List<Fees> feesList = new ArrayList<>();
                        JSONObject rootObj = new JSONObject(feesJson);
                        // optJSONArray returns null when the value is not an array. The length
                        // call below then throws and lands in the catch, the same as any malformed
                        // JSON.
                        JSONArray jArray = rootObj.optJSONArray("Student List");

                        for (int i = 0; i < jArray.length(); i++) {
                            Fees fees = new Fees();

                            JSONObject object = (JSONObject) jArray.get(i);
                            // getString throws JSONException when a key is missing, so one
                            // incomplete entry aborts the whole list and shows the error panel.
                            // All five values are kept as strings.
                            String feesAmount = object.getString("Fees_Amount");
                            String feesDate = object.getString("Fees_Date");
                            String feesType = object.getString("Fees_Type");
                            String paymentMode = object.getString("PaymentMode");
                            String remarks = object.getString("Remarks");

                            fees.setFeesAmount(feesAmount);
                            fees.setFeesDate(feesDate);
                            fees.setFeesType(feesType);
                            fees.setPaymentMode(paymentMode);
                            fees.setRemarks(remarks);

                            feesList.add(fees);
                        }

                        rvPaid.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                        FeesAdapter feesAdapter = new FeesAdapter(getActivity(), feesList);
                        rvPaid.setAdapter(feesAdapter);
                        feesAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        // On any failure no rows are shown. The empty panel appears with a warning
                        // image and the generic server-error text.
                        e.printStackTrace();
                        layoutNoData.setVisibility(View.VISIBLE);
                        ivNoData.setImageResource(R.drawable.warning);
                        noDataText.setText(getString(R.string.server_error));
                    }
                }
            } else {
                // A bundle without the "array" key is treated like having no arguments at all and
                // shows the no-paid-fees message.
                layoutNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.warning);
                noDataText.setText(getString(R.string.no_paid_fees_found));
            }
        }else{
            layoutNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.warning);
            noDataText.setText(getString(R.string.no_paid_fees_found));
        }

        return view;
    }
}
