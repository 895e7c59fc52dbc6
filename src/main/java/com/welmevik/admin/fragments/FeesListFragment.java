/*
 * Lists fee records for a chosen standard and division. On view creation it loads the standard
 * list and then the division list into two spinners, each led by a placeholder at position 0. A
 * fee request runs only once both spinners hold a real choice, and the returned fees are filtered
 * by the shared Constants.feesStatus before they are shown. An empty-state panel replaces the list
 * on any error. A local broadcast carrying a fee ID triggers a delete request, after which the
 * list is reloaded with the current spinner selections.
 */
package com.welmevik.admin.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.R;
import com.welmevik.admin.adapters.FeesListAdapter;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.DivisionResponse;
import com.welmevik.admin.models.FeesListResponse;
import com.welmevik.admin.models.StandardResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeesListFragment extends Fragment {

    RecyclerView feesListView;
    Spinner standardSpinner, divisionSpinner;
    /**
     * Cached from getActivity in onCreateView and used as the context for every request, toast,
     * dialog and adapter. deleteFees skips all work when it is null.
     */
    Activity activity;
    /**
     * A loading dialog shared across two requests. It is created and shown in getStandard and
     * dismissed only in getDivision's callbacks, so it covers both loads.
     */
    LoadingHandler globalHandler;
    /**
     * The empty-state panel, its text and its icon are shown with a warning image and a message
     * whenever fees cannot be listed.
     */
    LinearLayout layoutNoData;
    TextView noDataText;
    ImageView ivNoData;

    // broadcast receiver for fee delete requests
    private BroadcastReceiver deleteFeesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Validator.isInternetConnected(activity))
                deleteFees(intent.getStringExtra("fees_id"));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fees_list_layout, container, false);
        activity = getActivity();
        feesListView = view.findViewById(R.id.fees_list_recycle);
        standardSpinner = view.findViewById(R.id.spinner_standard_fees);
        divisionSpinner = view.findViewById(R.id.spinner_division_fees);
        layoutNoData = view.findViewById(R.id.lvNoDataFound);
        noDataText = view.findViewById(R.id.tvNoDataFound);
        ivNoData = view.findViewById(R.id.ivNoWifi);

        // register local broadcast receiver for fee deletion
        IntentFilter messageFilter = new IntentFilter(Constants.DELETE_FEES);
        // The receiver is registered here and unregistered in onDestroyView, so delete broadcasts
        // are handled only while this fragment's views exist.
        LocalBroadcastManager.getInstance(activity).registerReceiver(deleteFeesReceiver, messageFilter);

        // Standards are fetched first and divisions follow from its callback. Without a connection
        // neither spinner gets an adapter, and only a toast is shown.
        if (Validator.isInternetConnected(activity)) {
            getStandard();
        } else {
            new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), activity);
        }

        // Each icon beside a spinner opens that spinner's dropdown by performing a click on the
        // spinner.
        view.findViewById(R.id.image_standard_fees).setOnClickListener(view1 -> standardSpinner.performClick());

        view.findViewById(R.id.image_division_fees).setOnClickListener(view1 -> divisionSpinner.performClick());

        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 of each spinner is the "Select Standard" or "Select Division"
                // placeholder, so fees are requested only when both spinners hold a real choice.
                // For example, standard at position 2 with division at position 0 does nothing
                // until a division is picked.
                if (position != 0 && FeesListFragment.this.divisionSpinner.getSelectedItemPosition() != 0) {
                    if (Validator.isInternetConnected(activity)) {
                        // The selected items' string forms are sent as the standard and division.
                        // Constants.feesStatus is passed as text and decides which fee type the
                        // results are filtered to.
                        getFeesList(FeesListFragment.this.standardSpinner.getSelectedItem().toString(), FeesListFragment.this.divisionSpinner.getSelectedItem().toString(), String.valueOf(Constants.feesStatus));
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This applies the same check as the standard listener but reads both positions
                // from the spinners. A change to either spinner therefore reloads fees once both
                // are set.
                if (FeesListFragment.this.standardSpinner.getSelectedItemPosition() != 0 && FeesListFragment.this.divisionSpinner.getSelectedItemPosition() != 0) {
                    if (Validator.isInternetConnected(activity)) {
                        getFeesList(FeesListFragment.this.standardSpinner.getSelectedItem().toString(), FeesListFragment.this.divisionSpinner.getSelectedItem().toString(), String.valueOf(Constants.feesStatus));
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    //get standard list
    void getStandard() {
        // The dialog is stored in the field rather than a local variable because getDivision,
        // which runs next, dismisses it. getDivision therefore depends on getStandard having run
        // first.
        globalHandler = new LoadingHandler(activity);
        globalHandler.show();
        String CompanyID = PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID);
        // create object of NetworkService interface
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<StandardResponse> standardCall = networkService.getStandard(CompanyID);
        standardCall.enqueue(new Callback<StandardResponse>() {
            @Override
            public void onResponse(Call<StandardResponse> call, Response<StandardResponse> response) {
                StandardResponse standardResponse = response.body();
                // getDivision starts before the standard body is inspected, so divisions load
                // whatever the standard result is. The loading dialog stays up until that second
                // call finishes.
                getDivision();
                if (standardResponse != null) {

                    // Every branch below builds a list whose first entry is a placeholder standard
                    // with ID 0. On a successful, non-empty result the server entries follow it,
                    // so server item n sits at spinner position n+1. Otherwise only the
                    // placeholder is set, and a toast shows the server message (when the success
                    // flag is not 1) or a generic server error.
                    if (standardResponse.getSuccess() == 1) {
                        // update standard list
                        if (standardResponse.getStandardList().size() > 0) {
                            List<StandardResponse.Standard> standards = new ArrayList<>();
                            StandardResponse standardResponse1 = new StandardResponse();
                            // Standard is an inner class, so a throwaway StandardResponse instance
                            // is needed to construct the placeholder.
                            StandardResponse.Standard standard = standardResponse1.new Standard();
                            standard.setStandardId(0);
                            standard.setStandardName("Select Standard");
                            standards.add(standard);
                            standards.addAll(standardResponse.getStandardList());
                            ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standards);
                            standardSpinner.setAdapter(standardAdapter);
                        } else {
                            List<StandardResponse.Standard> standards = new ArrayList<>();
                            StandardResponse standardResponse1 = new StandardResponse();
                            StandardResponse.Standard standard = standardResponse1.new Standard();
                            standard.setStandardId(0);
                            standard.setStandardName("Select Standard");
                            standards.add(standard);
                            ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standards);
                            standardSpinner.setAdapter(standardAdapter);
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                        }
                    } else {
                        List<StandardResponse.Standard> standards = new ArrayList<>();
                        StandardResponse standardResponse1 = new StandardResponse();
                        StandardResponse.Standard standard = standardResponse1.new Standard();
                        standard.setStandardId(0);
                        standard.setStandardName("Select Standard");
                        standards.add(standard);
                        ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standards);
                        standardSpinner.setAdapter(standardAdapter);
                        new CustomToast().ShowCustomToast(standardResponse.getMessage(), activity);
                    }
                } else {
                    List<StandardResponse.Standard> standards = new ArrayList<>();
                    StandardResponse standardResponse1 = new StandardResponse();
                    StandardResponse.Standard standard = standardResponse1.new Standard();
                    standard.setStandardId(0);
                    standard.setStandardName("Select Standard");
                    standards.add(standard);
                    ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standards);
                    standardSpinner.setAdapter(standardAdapter);
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(Call<StandardResponse> call, Throwable t) {
                // On a network failure the spinner still gets the placeholder-only list.
                // getDivision is started here as well so that the shared dialog is eventually
                // dismissed.
                List<StandardResponse.Standard> standards = new ArrayList<>();
                StandardResponse standardResponse = new StandardResponse();
                StandardResponse.Standard standard = standardResponse.new Standard();
                standard.setStandardId(0);
                standard.setStandardName("Select Standard");
                standards.add(standard);
                ArrayAdapter<StandardResponse.Standard> standardAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, standards);
                standardSpinner.setAdapter(standardAdapter);
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                getDivision();
            }
        });
    }

    //get division list
    void getDivision() {
        // Divisions are requested with the same company ID from preferences that the standard
        // request uses.
        String CompanyID = PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID);
        // create object of NetworkService interface
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<DivisionResponse> divisionCall = networkService.getDivision(CompanyID);
        divisionCall.enqueue(new Callback<DivisionResponse>() {
            @Override
            public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {
                // This dismisses the dialog opened in getStandard, ending the combined loading
                // phase before the body is examined.
                globalHandler.dismiss();
                DivisionResponse divisionResponse = response.body();
                if (divisionResponse != null) {
                    // This mirrors the standard handling: a "Select Division" placeholder with ID
                    // 0 at position 0, server divisions after it on a non-empty success, and only
                    // the placeholder plus a toast otherwise.
                    if (divisionResponse.getSuccess() == 1) {
                        // update division list
                        if (divisionResponse.getDivisionList().size() > 0) {
                            List<DivisionResponse.Division> divisions = new ArrayList<>();
                            DivisionResponse divisionResponse1 = new DivisionResponse();
                            DivisionResponse.Division division = divisionResponse1.new Division();
                            division.setDivisionId(0);
                            division.setDivisionName("Select Division");
                            divisions.add(division);
                            divisions.addAll(divisionResponse.getDivisionList());
                            ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisions);
                            divisionSpinner.setAdapter(divisionAdapter);
                        } else {
                            List<DivisionResponse.Division> divisions = new ArrayList<>();
                            DivisionResponse divisionResponse1 = new DivisionResponse();
                            DivisionResponse.Division division = divisionResponse1.new Division();
                            division.setDivisionId(0);
                            division.setDivisionName("Select Division");
                            divisions.add(division);
                            ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisions);
                            divisionSpinner.setAdapter(divisionAdapter);
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                        }
                    } else {
                        List<DivisionResponse.Division> divisions = new ArrayList<>();
                        DivisionResponse divisionResponse1 = new DivisionResponse();
                        DivisionResponse.Division division = divisionResponse1.new Division();
                        division.setDivisionId(0);
                        division.setDivisionName("Select Division");
                        divisions.add(division);
                        ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisions);
                        divisionSpinner.setAdapter(divisionAdapter);
                        new CustomToast().ShowCustomToast(divisionResponse.getMessage(), activity);
                    }
                } else {
                    List<DivisionResponse.Division> divisions = new ArrayList<>();
                    DivisionResponse divisionResponse1 = new DivisionResponse();
                    DivisionResponse.Division division = divisionResponse1.new Division();
                    division.setDivisionId(0);
                    division.setDivisionName("Select Division");
                    divisions.add(division);
                    ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisions);
                    divisionSpinner.setAdapter(divisionAdapter);
                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
                }
            }

            @Override
            public void onFailure(Call<DivisionResponse> call, Throwable t) {
                // A failure dismisses the shared dialog and leaves only the placeholder, so the
                // position check in both listeners keeps fee requests from running.
                globalHandler.dismiss();
                List<DivisionResponse.Division> divisions = new ArrayList<>();
                DivisionResponse divisionResponse1 = new DivisionResponse();
                DivisionResponse.Division division = divisionResponse1.new Division();
                division.setDivisionId(0);
                division.setDivisionName("Select Division");
                divisions.add(division);
                ArrayAdapter<DivisionResponse.Division> divisionAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, divisions);
                divisionSpinner.setAdapter(divisionAdapter);
                new CustomToast().ShowCustomToast(activity.getString(R.string.server_error), activity);
            }
        });
    }

    //get fees
    void getFeesList(String Standard, String Division, final String feesStatus) {
        // Each fee request gets its own local dialog, so a reload started after a delete and a
        // reload from a spinner change each dismiss only their own dialog.
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        String CompanyID = PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID);
        // create object of NetworkService interface
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Only the company, standard and division are supplied. The five remaining arguments are
        // sent as empty strings.
        Call<FeesListResponse> FeesCall = networkService.getFees(CompanyID, Standard, Division, "", "", "", "", "");
        FeesCall.enqueue(new Callback<FeesListResponse>() {
            @Override
            public void onResponse(Call<FeesListResponse> call, Response<FeesListResponse> response) {
                loadingHandler.dismiss();
                FeesListResponse feesResponse = response.body();

                if (feesResponse != null) {

                    if (feesResponse.getSuccess() == 1) {
                        // A successful response with a null or empty list is treated as an error.
                        // The empty panel shows the generic server-error text and the old rows are
                        // cleared.
                        if (feesResponse.getFeesLists() != null && feesResponse.getFeesLists().size() > 0) {
                            layoutNoData.setVisibility(View.GONE);
                            List<FeesListResponse.FeesList> feesList = new ArrayList<>();
                            // Only entries whose fee type matches the status are kept: "0" keeps
                            // type 0, and any other status keeps type 1. For example, types [0, 1,
                            // 1] with status "0" leave one entry, and with "1" leave two. Entries
                            // of any other type are dropped either way.
                            if (feesStatus.equals("0")) {
                                for (int i = 0; i < feesResponse.getFeesLists().size(); i++) {
                                    if (feesResponse.getFeesLists().get(i).getFeesType() == 0) {
                                        feesList.add(feesResponse.getFeesLists().get(i));
                                    }
                                }
                            } else {
                                for (int i = 0; i < feesResponse.getFeesLists().size(); i++) {
                                    if (feesResponse.getFeesLists().get(i).getFeesType() == 1) {
                                        feesList.add(feesResponse.getFeesLists().get(i));
                                    }
                                }
                            }
                            // A fresh layout manager and adapter are installed on every load. If
                            // filtering leaves nothing, the list shows no rows while the no-data
                            // panel stays hidden.
                            feesListView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                            FeesListAdapter feesAdapter = new FeesListAdapter(activity, feesList);
                            feesListView.setAdapter(feesAdapter);
                            feesAdapter.notifyDataSetChanged();
                        } else {
                            layoutNoData.setVisibility(View.VISIBLE);
                            noDataText.setText(activity.getString(R.string.server_error));
                            ivNoData.setImageResource(R.drawable.warning);
                            feesListView.setAdapter(null);
                        }
                    } else {
                        // When the success flag is not 1, the server's own message fills the
                        // empty-state text instead of the generic error.
                        layoutNoData.setVisibility(View.VISIBLE);
                        noDataText.setText(feesResponse.getMessage());
                        ivNoData.setImageResource(R.drawable.warning);
                        feesListView.setAdapter(null);
                    }
                } else {
                    layoutNoData.setVisibility(View.VISIBLE);
                    noDataText.setText(activity.getString(R.string.server_error));
                    ivNoData.setImageResource(R.drawable.warning);
                    feesListView.setAdapter(null);

                }
            }

            @Override
            public void onFailure(Call<FeesListResponse> call, Throwable t) {
                loadingHandler.dismiss();
                layoutNoData.setVisibility(View.VISIBLE);
                noDataText.setText(activity.getString(R.string.server_error));
                ivNoData.setImageResource(R.drawable.warning);
                // Setting the adapter to null removes rows from an earlier selection, so stale
                // fees are not left beside the error panel.
                feesListView.setAdapter(null);
            }
        });
    }

    // function to delete fees
    void deleteFees(String feesId) {
        // Nothing is sent when no activity has been cached, since the dialog, toasts and reload
        // all need it as their context.
        if (activity != null) {
            final LoadingHandler loadingHandler = new LoadingHandler(activity);
            loadingHandler.show();
            // create object of NetworkService interface
            NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
            Call<CommonResponse> deleteFeesCall = networkService.deleteFees(feesId);
            deleteFeesCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    loadingHandler.dismiss();
                    CommonResponse deleteFeesResponse = response.body();
                    if (deleteFeesResponse != null) {
                        // The server message is shown whether or not the delete succeeded. Only a
                        // success flag of 1 triggers a reload.
                        new CustomToast().ShowCustomToast(deleteFeesResponse.getMessage(), activity);
                        if (deleteFeesResponse.getSuccess() == 1) {
                            // The reload uses whatever the spinners currently hold and the shared
                            // feesStatus, so the list reflects the deletion under the same filter.
                            getFeesList(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString(), String.valueOf(Constants.feesStatus));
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregister since the view is being destroyed.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(deleteFeesReceiver);
    }
}
