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

/**
 * Shows the fees list passed in the "array" argument; when the argument is missing, it shows a
 * no-data message instead.
 */
public class ReceivedFragment extends Fragment {


    public ReceivedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_received, container, false);

        RecyclerView mReceivedRecyclerView = view.findViewById(R.id.rvReceived);

        LinearLayout mLvNoInternet = view.findViewById(R.id.lvNoDataFound);
        ImageView mIvNoWifi = view.findViewById(R.id.ivNoWifi);
        TextView mTvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        TextView mTryAgain = view.findViewById(R.id.buttonTryAgain);

        FeesAdapter adapter;

        // The retry button is hidden in every branch, since this screen has nothing to reload.
        mTryAgain.setVisibility(View.GONE);

        List<Fees> feesList;

        // With no arguments, or no "array" string, the no-data panel is shown and the list stays
        // empty.
        if (getArguments() != null) {

            if (getArguments().getString("array") != null) {

                String data = getArguments().getString("array");

                if (data != null) {
                    // Wrap the raw array in an object so it can be read by key
                    data = "{ \"Student List\":".concat(data).concat("}");

                    try {

                        feesList = new ArrayList<>();

                        JSONObject jsonObject = new JSONObject(data);
                        // optJSONArray returns null if the wrapped text is not an array, and then
                        // length() throws. The catch below then shows the no-data panel, and the
                        // list is left without an adapter.
                        JSONArray jsonArray = jsonObject.optJSONArray("Student List");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            Fees fees = new Fees();

                            // Each element must be a JSON object. getString throws if any of the
                            // five keys is missing, which drops the whole list, not only that row,
                            // and shows the no-data panel instead.
                            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);

                            fees.setFeesAmount(jsonObject1.getString("Fees_Amount"));
                            fees.setFeesDate(jsonObject1.getString("Fees_Date"));
                            fees.setFeesType(jsonObject1.getString("Fees_Type"));
                            fees.setPaymentMode(jsonObject1.getString("PaymentMode"));
                            fees.setRemarks(jsonObject1.getString("Remarks"));

                            feesList.add(fees);
                        }

                        mReceivedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                                LinearLayoutManager.VERTICAL, false));

                        adapter = new FeesAdapter(getActivity(), feesList);
                        mReceivedRecyclerView.setAdapter(adapter);
                        // The adapter has just been created with the full list, so this refresh
                        // has no new data to show.
                        adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        mLvNoInternet.setVisibility(View.VISIBLE);
                        mIvNoWifi.setImageResource(R.drawable.warning);
                        mTvNoDataFound.setText(getString(R.string.server_error));
                    }
                }

            } else {

                mLvNoInternet.setVisibility(View.VISIBLE);

                mIvNoWifi.setImageResource(R.drawable.warning);
                mTvNoDataFound.setText(getString(R.string.no_paid_fees_found));
            }

        } else {

            mLvNoInternet.setVisibility(View.VISIBLE);

            mIvNoWifi.setImageResource(R.drawable.warning);
            mTvNoDataFound.setText(getString(R.string.no_paid_fees_found));
        }


        return view;
    }


}
