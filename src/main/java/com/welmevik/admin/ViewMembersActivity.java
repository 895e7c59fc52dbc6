/*
 * Lets an admin pick a standard and a division from two spinners, then fetches and lists the
 * members that match, for the company id kept in preferences. Each spinner's position is saved to
 * preferences on every selection and read back when the screen is created, so the last choice
 * carries over to the next visit. Position 0 of each list counts as no selection, and search,
 * try-again and the refresh after adding a member all require both spinners to be past it. One
 * shared panel (lvNoDataFound, with ivNoWifi and tvNoDataFound) is reused for the no-connection,
 * empty-result, error-message and failure states, and it is toggled against either the member list
 * or the whole base layout.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.adapters.MemberAdapter;
import com.welmevik.admin.models.MemberResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewMembersActivity extends AppCompatActivity {
    /**
     * Request code that ties the add-member screen's result back to onActivityResult, where a
     * RESULT_OK result reloads the list.
     */
    private int ADD_MEMBER_REQUEST_CODE = 1000;
    Activity activity;
    Context context;
    RecyclerView memberView;
    Spinner standardSpinner;
    Spinner divisionSpinner;
    ImageView ivNoWifi;
    TextView tvNoDataFound;
    LoadingHandler globalHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_members);
        activity = this;
        // The application context is used for toasts, connectivity checks and the company id
        // lookup, while activity is used for adapters, the loading dialog and intents.
        context = getApplicationContext();
        memberView = findViewById(R.id.recycle_member);
        standardSpinner = findViewById(R.id.spinner_standard);
        divisionSpinner = findViewById(R.id.spinner_division);
        ivNoWifi = findViewById(R.id.ivNoWifi);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        ImageView imageSpinnerStandard = findViewById(R.id.image_standard);
        ImageView imageSpinnerDivision = findViewById(R.id.image_division);

        // Both adapters read the static lists held by AdminDetails_Activity, so the contents and
        // order of those lists decide what a saved position refers to.
        ArrayAdapter<String> classAdapter =
                new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(classAdapter);

        ArrayAdapter<String> divisionAdapter =
                new ArrayAdapter(activity, R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(divisionAdapter);

        // A stored position of 0 and a missing preference both land on the first entry, and so
        // does a saved index past the end of a list that has shrunk since it was stored.
        if (PreferencesHandler.getIntPreference(activity, Constants.StandardPos) == 0)
            standardSpinner.setSelection(0);
        else
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.StandardPos) : 0);

        if (PreferencesHandler.getIntPreference(activity, Constants.DivisionPos) == 0)
            divisionSpinner.setSelection(0);
        else
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(this, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(this, Constants.DivisionPos) : 0);

        // Tapping the arrow image opens the spinner's dropdown through performClick, so the icon
        // and the spinner respond the same way.
        imageSpinnerStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (standardSpinner != null)
                    standardSpinner.performClick();
            }
        });

        imageSpinnerDivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (divisionSpinner != null)
                    divisionSpinner.performClick();
            }
        });

        // Each selection writes its position straight back to preferences; for example, picking
        // the third standard stores 2, which the restore above reads on the next creation.
        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PreferencesHandler.setIntPreference(activity, Constants.StandardPos, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PreferencesHandler.setIntPreference(activity, Constants.DivisionPos, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        findViewById(R.id.lvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Connectivity is checked first, then both spinners must be off position 0, and the
        // standard is reported before the division when both are unset. Only after that are the
        // selected items' strings sent as the query.
        findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Validator.isInternetConnected(context)) {
                    if (standardSpinner.getSelectedItemPosition() == 0) {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_standard), context);
                    } else if (divisionSpinner.getSelectedItemPosition() == 0) {
                        new CustomToast().ShowCustomToast(activity.getString(R.string.select_division), context);
                    } else {
                        getMembers(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
                    }
                } else {
                    new CustomToast().ShowCustomToast(activity.getString(R.string.no_internet_connection_found), context);
                }
            }
        });

        // Opened for a result so that onActivityResult can refresh the list once a member is
        // added; the same enter animation is passed for both the incoming and outgoing
        // transitions.
        findViewById(R.id.menu_add_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(activity, AddMemberActivity.class)
                        , ADD_MEMBER_REQUEST_CODE);
                overridePendingTransition(R.anim.enter, R.anim.enter);
            }
        });

        // Connectivity is checked once at start-up. When offline, the whole members layout is
        // hidden and the shared panel shows the no-wifi icon. No fetch runs here even when online,
        // so the list stays empty until a search.
        if (Validator.isInternetConnected(activity)) {
            findViewById(R.id.layout_base_members).setVisibility(View.VISIBLE);
            findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_base_members).setVisibility(View.GONE);
            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
            ivNoWifi.setImageResource(R.drawable.no_wifi);
            tvNoDataFound.setText(activity.getString(R.string.no_internet_connection_found));
        }

        // Repeats the start-up connectivity check. When online, it also fetches if both spinners
        // hold a real choice, and otherwise asks for them with a literal message; when offline, it
        // shows the no-wifi panel again.
        findViewById(R.id.buttonTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Validator.isInternetConnected(activity)) {

                    findViewById(R.id.layout_base_members).setVisibility(View.VISIBLE);
                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);

                    if (standardSpinner.getSelectedItemPosition() == 0 || divisionSpinner.getSelectedItemPosition() == 0)
                        new CustomToast().ShowCustomToast("Select Standard & Division",ViewMembersActivity.this);
                    else
                        getMembers(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
                } else {
                    findViewById(R.id.layout_base_members).setVisibility(View.GONE);
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    ivNoWifi.setImageResource(R.drawable.no_wifi);
                    tvNoDataFound.setText(activity.getString(R.string.no_internet_connection_found));
                }
            }
        });
    }

    /**
     * Shows a new loading dialog, then queues an asynchronous Retrofit call with the stored
     * company id and the given standard and division strings. Retrofit delivers these callbacks on
     * the main thread on Android, which is why they change views directly.
     */
    void getMembers(String standard, String division) {
        LoadingHandler handler = new LoadingHandler(activity);
        handler.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        service.getMember(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID), standard, division)
                .enqueue(new Callback<MemberResponse>() {
                    @Override
                    public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {

                        MemberResponse memberResponse = response.body();
                        // The dialog is dismissed on every path before any view changes. body() is
                        // null for a non-2xx response, which falls into the server-error branch at
                        // the end.
                        handler.dismiss();
                        if (memberResponse != null) {
                            // A success of 1 with a non-empty list shows the list. A success of 1
                            // with a null or empty list, or a null body, shows the generic
                            // server-error text. Any other success value shows the server's own
                            // message.
                            if (memberResponse.getSuccess() == 1) {
                                memberView.setVisibility(View.VISIBLE);
                                findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                                if (memberResponse.getMemberList() != null && memberResponse.getMemberList().size() > 0) {
                                    // A new layout manager and adapter are built for each
                                    // response, so a result replaces the previous one rather than
                                    // being added to it.
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                                    memberView.setLayoutManager(layoutManager);
                                    MemberAdapter adapter = new MemberAdapter(memberResponse.getMemberList(), activity);
                                    memberView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    memberView.setVisibility(View.GONE);
                                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                    ivNoWifi.setImageResource(R.drawable.warning);
                                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                                }
                            } else {
                                memberView.setVisibility(View.GONE);
                                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                                ivNoWifi.setImageResource(R.drawable.warning);
                                tvNoDataFound.setText(memberResponse.getMessage());
                            }
                        } else {
                            memberView.setVisibility(View.GONE);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberResponse> call, Throwable t) {
                        // A network or parsing failure shows the same warning panel as a server
                        // error; here the dialog is dismissed after the views change.
                        memberView.setVisibility(View.GONE);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        tvNoDataFound.setText(activity.getString(R.string.server_error));

                        handler.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when the add screen returned RESULT_OK and both spinners hold
        // a real selection; otherwise the current list is left as it is.
        if (requestCode == ADD_MEMBER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (standardSpinner.getSelectedItemPosition() != 0 && divisionSpinner.getSelectedItemPosition() != 0)
                    getMembers(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
            }
        }
    }

    /**
     * Simply defers to the default back behaviour, and the lvBack control routes through it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
