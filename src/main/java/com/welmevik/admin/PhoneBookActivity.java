/*
 * Lets the user pick a standard and a division from two spinners, fetches the matching members
 * from the server for the stored company id, and lists them with their phone numbers and photos.
 * The spinners are filled from AdminDetails_Activity's static lists, and the last chosen positions
 * are saved to preferences and restored when the screen opens. The selection listeners write the
 * chosen text into GetStandard and GetDivision, and the send button passes those fields to
 * getMembers. getMembers runs an asynchronous Retrofit call and either hands the result to the
 * inner adapter or shows the shared lvNoDataFound panel with an icon and a message. Tapping a
 * number checks the CALL_PHONE permission before starting the call.
 */
package com.welmevik.admin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.models.MemberResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneBookActivity extends AppCompatActivity {


    Activity activity;
    Toolbar toolbar;
    Spinner standardSpinner, divisionSpinner;
    RecyclerView rv_usersList;
    /**
     * Replaced by a new adapter on every successful response that has members, so it only ever
     * holds the latest result list.
     */
    PhoneBookMemberAdapter memberAdapter;
    TextView tvNoDataFound;
    ImageView ivNoWifi;
    LinearLayout adslayout;
    /**
     * Chosen standard and division text, or "" when the placeholder at position 0 is picked; they
     * stay null until a selection callback has run.
     */
    String GetStandard, GetDivision;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_book);

        // Kept as a field so the anonymous listeners and network callbacks can use the activity as
        // their Context without qualifying this.
        activity = PhoneBookActivity.this;

        // The order matters: init and addListeners dereference the spinner and view fields that
        // Bindview assigns, so calling either one first would throw a NullPointerException.
        Bindview();
        init();
        addListeners();
    }

    public void Bindview() {
        toolbar = findViewById(R.id.toolbar);
        standardSpinner = findViewById(R.id.spinner_standard);
        divisionSpinner = findViewById(R.id.spinner_division);
        rv_usersList = findViewById(R.id.rv_usersList);
        ivNoWifi = findViewById(R.id.ivNoWifi);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        // A banner ad is requested only when Constants.Delar_Type equals "FREE".
        if (Constants.Delar_Type.equals("FREE")) {
            Common.BannerAd(this, adslayout);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }

    public void init() {
        // Position 0 of each list is treated as the "nothing chosen" entry by the listeners and
        // both buttons below.
        ArrayAdapter stdadapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, AdminDetails_Activity.standardsList);
        standardSpinner.setAdapter(stdadapter);

        ArrayAdapter divadapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, AdminDetails_Activity.divisionList);
        divisionSpinner.setAdapter(divadapter);

        // A missing or zero stored position both land on the first item, which is the "nothing
        // chosen" placeholder. Any other stored index is applied when it still fits within
        // AdminDetails_Activity's lists, and lands on the first item when it does not.
        if (PreferencesHandler.getIntPreference(PhoneBookActivity.this, Constants.StandardPos) == 0) {
            standardSpinner.setSelection(0);
        } else {
            standardSpinner.setSelection(PreferencesHandler.getIntPreference(PhoneBookActivity.this, Constants.StandardPos) < standardSpinner.getCount() ? PreferencesHandler.getIntPreference(PhoneBookActivity.this, Constants.StandardPos) : 0);
        }
        if (PreferencesHandler.getIntPreference(PhoneBookActivity.this, Constants.DivisionPos) == 0) {
            divisionSpinner.setSelection(0);
        } else {
            divisionSpinner.setSelection(PreferencesHandler.getIntPreference(PhoneBookActivity.this, Constants.DivisionPos) < divisionSpinner.getCount() ? PreferencesHandler.getIntPreference(PhoneBookActivity.this, Constants.DivisionPos) : 0);
        }

    }

    public void addListeners() {
        // The icons next to the spinners open the dropdowns through performClick, so tapping an
        // icon behaves like tapping the spinner itself.
        findViewById(R.id.image_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (standardSpinner != null) {
                    standardSpinner.performClick();
                }
            }
        });

        findViewById(R.id.image_division).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (divisionSpinner != null) {
                    divisionSpinner.performClick();
                }
            }
        });

        standardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                // The position is saved on every selection, including 0, and init restores it on
                // the next visit. For example, picking index 3 stores 3; a later open selects
                // index 3 if the list still has at least 4 items, and index 0 otherwise.
                PreferencesHandler.setIntPreference(PhoneBookActivity.this, Constants.StandardPos, i);
                // Position 0 maps to "" so the placeholder's text never becomes a filter value.
                if (i == 0) {
                    GetStandard = "";
                } else {
                    GetStandard = standardSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                PreferencesHandler.setIntPreference(PhoneBookActivity.this, Constants.DivisionPos, i);
                if (i == 0) {
                    GetDivision = "";
                } else {
                    GetDivision = divisionSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both spinners must be past the placeholder. Standard is checked first, so when
                // neither is chosen only the select-standard toast appears.
                if (standardSpinner.getSelectedItemPosition() != 0) {
                    if (divisionSpinner.getSelectedItemPosition() != 0) {
                        // Uses the fields filled by the selection listeners, not the spinners'
                        // current items.
                        getMembers(GetStandard, GetDivision);
                    } else {
                        new CustomToast().ShowCustomToast(getResources().getString(R.string.select_division), PhoneBookActivity.this);
                    }
                } else {
                    new CustomToast().ShowCustomToast(getResources().getString(R.string.select_standard), PhoneBookActivity.this);
                }


            }
        });
        findViewById(R.id.buttonTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try-again only refetches when a connection exists and both spinners are past
                // position 0, and it reads the items straight from the spinners. Without a
                // connection it shows the panel again with the no-wifi icon and message.
                if (Validator.isInternetConnected(activity)) {
                    findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                    if (standardSpinner.getSelectedItemPosition() != 0 && divisionSpinner.getSelectedItemPosition() != 0)
                        getMembers(standardSpinner.getSelectedItem().toString(), divisionSpinner.getSelectedItem().toString());
                } else {
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    ivNoWifi.setImageResource(R.drawable.no_wifi);
                    tvNoDataFound.setText(activity.getString(R.string.no_internet_connection_found));
                }
            }
        });
    }

    void getMembers(String standard, String division) {

        // The loading dialog is shown before the request, and each callback path dismisses it so
        // it never stays on screen.
        final LoadingHandler loadingHandler = new LoadingHandler(PhoneBookActivity.this);
        loadingHandler.show();

        Log.i("data==>", PreferencesHandler.getStringPreference(PhoneBookActivity.this, Constants.COMPANY_ID));
        Log.i("data==>", "standard-->" + standard);
        Log.i("data==>", "division-->" + division);
        // The company id comes from preferences and is sent along with the two filter values.
        // enqueue returns at once, and the callbacks below update the views when the reply
        // arrives.
        Call<MemberResponse> call = NetworkClient.getClient().create(NetworkService.class).getMember(PreferencesHandler.getStringPreference(PhoneBookActivity.this, Constants.COMPANY_ID), standard, division);
        call.enqueue(new Callback<MemberResponse>() {
            @Override
            public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
                // Retrofit gives a null body for non-success HTTP codes or an empty body, and that
                // case falls to the server-error branch at the end.
                MemberResponse memberResponse = response.body();
                loadingHandler.dismiss();
                if (memberResponse != null) {
                    // Only a success value of exactly 1 leads to the list. Any other value shows
                    // the server's own message with the warning icon.
                    if (memberResponse.getSuccess() == 1) {
                        rv_usersList.setVisibility(View.VISIBLE);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.GONE);
                        // A successful reply with a null or empty member list still ends on the
                        // panel with the server_error text, because the adapter is built only when
                        // there is at least one member.
                        if (memberResponse.getMemberList() != null && memberResponse.getMemberList().size() > 0) {
                            {
                                // A fresh layout manager and adapter are attached for every
                                // result, so an earlier list is fully replaced rather than
                                // appended to.
                                rv_usersList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                memberAdapter = new PhoneBookMemberAdapter(memberResponse.getMemberList(), activity);
                                rv_usersList.setAdapter(memberAdapter);
                                memberAdapter.notifyDataSetChanged();
                            }
                        } else {
                            rv_usersList.setVisibility(View.GONE);
                            findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                            ivNoWifi.setImageResource(R.drawable.warning);
                            tvNoDataFound.setText(activity.getString(R.string.server_error));
                        }
                    } else {
                        rv_usersList.setVisibility(View.GONE);
                        findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                        ivNoWifi.setImageResource(R.drawable.warning);
                        // The message text from the response is shown as it is.
                        tvNoDataFound.setText(memberResponse.getMessage());
                    }
                } else {
                    rv_usersList.setVisibility(View.GONE);
                    findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                    ivNoWifi.setImageResource(R.drawable.warning);
                    tvNoDataFound.setText(activity.getString(R.string.server_error));
                }

            }

            @Override
            public void onFailure(Call<MemberResponse> call, Throwable t) {
                // Reached when the request cannot complete or the reply cannot be converted. The
                // panel shows the same server_error text as a null body.
                rv_usersList.setVisibility(View.GONE);
                findViewById(R.id.lvNoDataFound).setVisibility(View.VISIBLE);
                ivNoWifi.setImageResource(R.drawable.warning);
                tvNoDataFound.setText(activity.getString(R.string.server_error));
                loadingHandler.dismiss();
            }
        });
    }

    /**
     * android.util.Base64.decode throws IllegalArgumentException for malformed input, and that
     * exception propagates to onBindViewHolder. Input that decodes but is not an image yields a
     * null bitmap.
     */
    private static Bitmap decodeBase64(String b64) {
        // BitmapFactory returns null for bytes it cannot decode, and
        // setImageBitmap(null) then leaves the image view empty instead of throwing.
        byte[] decodedByte = Base64.decode(b64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
        return bitmap;
    }

    /**
     * Binds each member to a layout_container_phonebook row. It keeps the list reference it was
     * given, and getItemCount reads that list's size.
     */
    public class PhoneBookMemberAdapter extends RecyclerView.Adapter<PhoneBookMemberAdapter.MemberHolder> {

        private List<MemberResponse.Member> memberList;
        private Activity activity;

        public PhoneBookMemberAdapter(List<MemberResponse.Member> members, Activity activity) {
            this.activity = activity;
            this.memberList = members;
        }

        @Override
        public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself. The parent
            // is still passed so the row's layout params are resolved.
            return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_container_phonebook, parent, false));
        }

        @Override
        public void onBindViewHolder(final MemberHolder holder, final int position) {

            holder.name.setText(memberList.get(holder.getAdapterPosition()).getName());
            // Builds one line from two numbers. For example, roll 12 and GR 345 give "Roll No. 12
            // GR. No. 345", with the long run of spaces keeping the two parts apart.
            holder.rollNo.setText("Roll No. ".concat(String.valueOf(memberList.get(holder.getAdapterPosition()).getRollNo())).concat("         GR. No. ").concat(String.valueOf(memberList.get(holder.getAdapterPosition()).getGrNo())));

            // Underline the phone numbers so they look tappable
            holder.txt_mobile1.setPaintFlags(holder.txt_mobile1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.txt_mobile2.setPaintFlags(holder.txt_mobile2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.txt_mobile3.setPaintFlags(holder.txt_mobile3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // A number is shown and wired for calling only when it is neither null nor empty.
            // Otherwise the view is hidden again, as the layout starts it, since rows are reused.
            if (!(memberList.get(holder.getAdapterPosition()).getMobile1() == null || memberList.get(holder.getAdapterPosition()).getMobile1().isEmpty())) {
                holder.txt_mobile1.setVisibility(View.VISIBLE);
                holder.txt_mobile1.setText(memberList.get(holder.getAdapterPosition()).getMobile1());
                // The number is read again at tap time through getAdapterPosition, so the call
                // uses the member the row shows at that moment. If permission is missing, the tap
                // only triggers the request, and the user has to tap again once it is granted.
                holder.txt_mobile1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isPermissionGranted()) {
                            call_action(memberList.get(holder.getAdapterPosition()).getMobile1());
                        }
                    }
                });
            } else {
                // A hidden view keeps any listener from an earlier binding, but a GONE view
                // receives no taps.
                holder.txt_mobile1.setVisibility(View.GONE);
            }
            if (!(memberList.get(holder.getAdapterPosition()).getMobile2() == null || memberList.get(holder.getAdapterPosition()).getMobile2().isEmpty())) {
                holder.txt_mobile2.setVisibility(View.VISIBLE);
                holder.txt_mobile2.setText(memberList.get(holder.getAdapterPosition()).getMobile2());
                holder.txt_mobile2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isPermissionGranted()) {
                            call_action(memberList.get(holder.getAdapterPosition()).getMobile2());
                        }
                    }
                });
            } else {
                holder.txt_mobile2.setVisibility(View.GONE);
            }
            if (!(memberList.get(holder.getAdapterPosition()).getMobile3() == null || memberList.get(holder.getAdapterPosition()).getMobile3().isEmpty())) {
                holder.txt_mobile3.setVisibility(View.VISIBLE);
                holder.txt_mobile3.setText(memberList.get(holder.getAdapterPosition()).getMobile3());
                holder.txt_mobile3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isPermissionGranted()) {
                            call_action(memberList.get(holder.getAdapterPosition()).getMobile3());
                        }
                    }
                });
            } else {
                holder.txt_mobile3.setVisibility(View.GONE);
            }

            // The photo field is expected to hold Base64 image data. Rows without a photo get the
            // layout's placeholder back, since rows are reused.
            if (!(memberList.get(holder.getAdapterPosition()).getPhoto() == null || memberList.get(holder.getAdapterPosition()).getPhoto().isEmpty())) {
                // The photo is decoded again on every bind, because no bitmap is cached between
                // scrolls.
                holder.profile.setImageBitmap(decodeBase64(memberList.get(holder.getAdapterPosition()).getPhoto()));
            } else {
                holder.profile.setImageResource(R.drawable.ic_placeholder);
            }
        }

        @Override
        public int getItemCount() {
            return memberList.size();
        }

        /**
         * Looks up the row's views once per inflated row so that binding does not repeat the
         * findViewById calls.
         */
        class MemberHolder extends RecyclerView.ViewHolder {
            GujaratiBoldTextView name;
            GujaratiTextView rollNo;
            TextView txt_mobile1, txt_mobile2, txt_mobile3;
            CircleImageView profile;
            LinearLayout memberLayout;

            MemberHolder(View view) {
                super(view);
                name = view.findViewById(R.id.text_name);
                rollNo = view.findViewById(R.id.text_roll_no);
                txt_mobile1 = view.findViewById(R.id.txt_mobile1);
                txt_mobile2 = view.findViewById(R.id.txt_mobile2);
                txt_mobile3 = view.findViewById(R.id.txt_mobile3);
                profile = view.findViewById(R.id.image_member);
                memberLayout = view.findViewById(R.id.layout_view_member);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Before API 23 (M), the permission is granted at install time, so true is returned directly.
     * On newer versions a missing grant launches the system request with code 1 and returns false,
     * and the tap that asked places no call.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request made in isPermissionGranted. The result is only reported in a
        // toast, and no pending call is placed.
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void call_action(String phno) {
        // ACTION_CALL places the call without showing the dialer first, which is why the
        // CALL_PHONE check precedes it. The raw number text is appended to the tel: scheme, so a
        // stored "12345" becomes "tel:12345".
        startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phno)));
    }
}
