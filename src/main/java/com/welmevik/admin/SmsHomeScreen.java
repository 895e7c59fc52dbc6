/*
 * Shows the SMS home screen, where attendance, test and message entries launch their screens and a
 * pending-SMS control sends queued messages. onCreate first checks that AdminDetails_Activity has
 * loaded its static data, copies that data into this class's static fields, binds views, builds
 * the image slider from up to three images and attaches click listeners. For the FREE dealer type,
 * a click shows a loaded interstitial first, and the ad's close callback finishes the navigation
 * using the destination stored in ClickPos. Each onResume loads a new interstitial and asks the
 * server for the pending-SMS count, and that request always chains to the balance request. Logout
 * clears all preferences and restarts at the login screen with an empty back stack.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.welmevik.admin.adapters.SliderAdapter;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.GetSMScounter;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiBoldTextView;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsHomeScreen extends SmsMainActivity {

    SliderView sliderView;
    GujaratiBoldTextView tvStudentNameHome;
    GujaratiTextView tvSchoolName;
    Context context;
    Activity activity;
    LoadingHandler globalHandler;
    /**
     * Filled by init from img1, img2 and img3, and handed to the slider adapter.
     */
    ArrayList<String> headerImageList = new ArrayList<>();



    /**
     * Image sources for the slider, copied from AdminDetails_Activity; a null one is left out of
     * the slider.
     */
    public String img1, img2, img3;
    /**
     * Static company id sent with the counter, balance and send requests; set by GetData before
     * any of them run.
     */
    public static int companyId;
    public static String Dealer_type = "";

    /**
     * Static copies of the admin details taken in GetData; they start as empty strings until
     * GetData runs.
     */
    public static String
            Address = "", City = "", Country = "", District = "",
            Email = "", GPSLocation = "", Mobile = "", Name = "",
            Owner = "", Pincode = "", State = "", Website = "",
            fb = "", insta = "", twitter = "", youtube = "", wp = "";
    private InterstitialAd mInterstitialAd;

    TextView tv_attendace,tv_test,tv_message,tv_counter;
    TextView tv_pending;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.sms_home_screen);
        // When AdminDetails_Activity's static standardsList is null, this screen reopens that
        // activity with type SMS and finishes; the return keeps the rest of onCreate from binding
        // views with data that was never loaded.
        if (AdminDetails_Activity.standardsList == null) {startActivity(new Intent(this, AdminDetails_Activity.class).putExtra("type", "SMS")); finish(); return;}
        context = getApplicationContext();
        activity = this;
        toolbar.setTitle(R.string.sms);


        // GetData must run before init, because init builds the slider from img1..img3, which
        // GetData sets.
        GetData();
        BindView();
        init();
        addListeners();

        if (!Validator.isInternetConnected(activity)) {
            Toast.makeText(context,
                    getString(R.string.no_internet_connection_found),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void addListeners() {

        tv_attendace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destination is stored before any ad is shown, so onAdClosed can continue to
                // the same screen once the ad is dismissed.
                ClickPos ="attendance";
                // Only the FREE dealer type sees an ad. If no ad has loaded yet, navigation
                // happens at once instead of waiting.
                if (Constants.Delar_Type.equals("FREE")){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {attendance();}
                }else {attendance();}

            }
        });

        tv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickPos ="test";
                if (Constants.Delar_Type.equals("FREE")){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {test();}
                }else {test();}

            }
        });

        tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickPos ="message";
                if (Constants.Delar_Type.equals("FREE")){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {Message();}
                }
                else {Message();}

            }
        });

        // The logout icon opens a popup menu instead of logging out directly.
        findViewById(R.id.ivLogoutHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });

        tv_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the counter's text, which is "0" whenever the badge is hidden.
                if (!tv_counter.getText().equals("0")){
                    sendSMS();
                }
                else Toast.makeText(activity, "No SMS Pending", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Looks up the views used by the listeners and by the network callbacks, then fills the
     * profile photo and name from preferences.
     */
    private void BindView() {

        tvStudentNameHome = findViewById(R.id.tvStudentNameHome);
        tvSchoolName = findViewById(R.id.tvSchoolName);
        sliderView = findViewById(R.id.imageSlider);
        tv_attendace =findViewById(R.id.tv_attendance);
        tv_test =findViewById(R.id.tv_test);
        tv_message =findViewById(R.id.tv_message);
        tv_pending =findViewById(R.id.tv_pnaingSMS);
        tv_counter =findViewById(R.id.tv_counter);



        CircleImageView ivProfileImage = findViewById(R.id.ivProfileImage);
        // The photo is stored in preferences as a Base64 string and is decoded only when it is
        // present and non-empty, so the image view keeps its layout default otherwise.
        if (PreferencesHandler.getStringPreference(activity, Constants.PHOTO)!= null && !PreferencesHandler.getStringPreference(activity, Constants.PHOTO).isEmpty()){
            ivProfileImage.setImageBitmap(decodeBase64(PreferencesHandler.getStringPreference(activity, Constants.PHOTO)));
        }

        tvStudentNameHome.setText(PreferencesHandler.getStringPreference(activity, Constants.NAME));


    }

    /**
     * Each of the three launchers tags its Intent with type SMS, and onAdClosed calls them as well
     * as the click listeners.
     */
    public void Message() {

        startActivity(new Intent(activity, MessageActivity.class).putExtra("type", "SMS"));
        overridePendingTransition(R.anim.enter, R.anim.enter);
    }
    public void test() {

        // Opens the test screen with test_id "0" and type SMS.
        startActivity(new Intent(activity, AddTestActivity.class).putExtra("test_id", "0").putExtra("type", "SMS"));
        overridePendingTransition(R.anim.enter, R.anim.enter);
    }
    @Override
    public void attendance() {

        startActivity(new Intent(this, AddAttendanceActivity.class).putExtra("type", "SMS"));
        overridePendingTransition(R.anim.enter, R.anim.enter);
    }

    /**
     * Takes a one-way snapshot of AdminDetails_Activity's static fields. Later changes there are
     * not seen here until onCreate runs GetData again.
     */
    public void GetData() {
       Address=AdminDetails_Activity.Address; City=AdminDetails_Activity.City; Country=AdminDetails_Activity.Country; District=AdminDetails_Activity.District;
        Email=AdminDetails_Activity.Email; GPSLocation=AdminDetails_Activity.GPSLocation; Mobile =AdminDetails_Activity.Mobile;  Name=AdminDetails_Activity.Name;
       Owner=AdminDetails_Activity.Owner; Pincode=AdminDetails_Activity.Pincode; State=AdminDetails_Activity.State; Website=AdminDetails_Activity.Website;
        // Sets Constants.Delar_Type in the same statement; the ad gating in addListeners reads that
        // constant, not the local field.
        companyId=AdminDetails_Activity.companyId;  Constants.Delar_Type=Dealer_type=AdminDetails_Activity.Dealer_type;
        fb=AdminDetails_Activity.fb; wp=AdminDetails_Activity.wp; insta=AdminDetails_Activity.insta; twitter=AdminDetails_Activity.twitter;youtube=AdminDetails_Activity.youtube;
        img1=AdminDetails_Activity.img1;img2=AdminDetails_Activity.img2;img3=AdminDetails_Activity.img3;

    }

    /**
     * Shows a loader and enqueues the pending-count request. Both the response and failure paths
     * call getSMSBalance first, so the balance is refreshed whatever the outcome, with its own
     * loader. For example, a count of 5 shows the badge with "5", and the pending control will
     * then call sendSMS. A count of 0 hides the badge and writes "0", which the pending control
     * treats as nothing to send.
     */
    void getSMSCounter(final int companyId) {

        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkClient.getClient().create(NetworkService.class).getSMSCounter(companyId).enqueue(new Callback<GetSMScounter>() {
            @Override
            public void onResponse(Call<GetSMScounter> call, Response<GetSMScounter> response) {
                getSMSBalance(companyId);
                GetSMScounter counter = response.body();
                loadingHandler.dismiss();
                // A null body, as Retrofit gives for a non-2xx reply, or a success flag other than
                // 1 leaves the badge unchanged and shows the server error toast.
                if (counter != null && counter.getSuccess()==1) {
                    if (counter.getCount() != 0){
                        tv_counter.setVisibility(View.VISIBLE);
                        tv_counter.setText(""+counter.getCount());
                    }else {
                        tv_counter.setVisibility(View.GONE);
                        tv_counter.setText("0");
                    }

                } else {
                    new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                }

            }

            @Override
            public void onFailure(Call<GetSMScounter> call, Throwable t) {
                getSMSBalance(companyId);
                new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                loadingHandler.dismiss();
            }
        });
    }

    /**
     * Writes the balance as "Bal-" followed by the count, so 120 gives "Bal-120" and 0 gives
     * "Bal-0". On a null body, a failed flag or a network failure, the old text stays and a server
     * error toast appears.
     */
    void getSMSBalance(final int companyId) {

        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkClient.getClient().create(NetworkService.class).getSMSBalance(companyId).enqueue(new Callback<GetSMScounter>() {
            @Override
            public void onResponse(Call<GetSMScounter> call, Response<GetSMScounter> response) {

                GetSMScounter counter = response.body();
                loadingHandler.dismiss();
                if (counter != null && counter.getSuccess()==1) {
                    if (counter.getCount() != 0){
                        txtBalance.setText("Bal-"+counter.getCount());
                    }else {
                        txtBalance.setText("Bal-"+0);
                    }


                } else {
                    new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                }

            }

            @Override
            public void onFailure(Call<GetSMScounter> call, Throwable t) {
                new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                loadingHandler.dismiss();
            }
        });
    }

    /**
     * Asks the server to send the queued messages for companyId. On success the badge is reset to
     * hidden and "0" right away, then getSMSCounter is called again, which refreshes both the
     * badge and the balance from the server.
     */
    void sendSMS() {

        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        NetworkClient.getClient().create(NetworkService.class).sendSMS(companyId).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                CommonResponse sendResponse = response.body();
                loadingHandler.dismiss();
                if (sendResponse != null && sendResponse.getSuccess()==1) {
                    tv_counter.setVisibility(View.GONE);
                    tv_counter.setText("0");
                    getSMSCounter(companyId);

                } else {
                    // Any unsuccessful or empty reply is reported as nothing pending, not as a
                    // server error.
                    new CustomToast().ShowCustomToast("SMS Not pending", context);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                loadingHandler.dismiss();
            }
        });
    }

    /**
     * Clearing the list first means a repeated call rebuilds the slider instead of adding
     * duplicates; with all three images null the adapter gets an empty list.
     */
    public void init() {


        headerImageList.clear();
        if (img1 != null){headerImageList.add(img1);}
        if (img2 != null){headerImageList.add(img2);}
        if (img3 != null){headerImageList.add(img3);}


        SliderAdapter adapter = new SliderAdapter(getApplicationContext(), headerImageList);

        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorAnimations.SLIDE);
        sliderView.setSliderTransformAnimation(SliderAnimations.CUBEINROTATIONTRANSFORMATION);
        // The slider cycles forward to the last image, then back to the first, and starts cycling
        // right away.
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.startAutoCycle();

        // The attendance and test entries are shown only when their boolean preferences are set.
        // The message entry has no such check.
        if (PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.attendance)){
            tv_attendace.setVisibility(View.VISIBLE);
        }else {tv_attendace.setVisibility(View.GONE);}

        if (PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.test)){
            tv_test.setVisibility(View.VISIBLE);
        }else {tv_test.setVisibility(View.GONE);}


    }

    /**
     * The click listener is attached after show, which still works because clicks arrive only
     * after this method returns. Returning true consumes every item click, including ids not
     * handled by the switch.
     */
    public void showPopup(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.actions, popupMenu.getMenu());
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                switch (menuItem.getItemId()) {
                    case R.id.menuLogout:
                        logoutDialog();
                        break;

                    case R.id.menuAboutUs:
                        startActivity(new Intent(getApplicationContext(), AboutUs.class));
                        break;

                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * One listener serves both buttons but acts only on the positive one, so "No" just closes the
     * dialog.
     */
    public void logoutDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        new CustomToast().ShowCustomToast(getString(R.string.logout_success), getApplicationContext());

                        // Preferences are cleared before the login screen starts, and the
                        // CLEAR_TASK flag with NEW_TASK empties the back stack so back cannot
                        // return to this screen.
                        PreferencesHandler.clearPreferences(SmsHomeScreen.this);
                        startActivity(new Intent(SmsHomeScreen.this, LoginScreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                        break;

                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to logout?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }
    public static Bitmap decodeBase64(String input) {
        // Input that is not valid Base64 throws
        // IllegalArgumentException, and bytes that are not an image make decodeByteArray return
        // null.
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh interstitial is built and loaded on every resume, so after one has been shown a
        // new one can be ready for the next click.
        InterestitialAd();
        // The pending count is asked again each time the screen comes to the front, as the
        // Messages, Test and Attendance screens queue SMS; it chains to the balance request.
        getSMSCounter(companyId);
    }


    /**
     * Set by the attendance, test and message listeners and read only by onAdClosed.
     */
    String ClickPos;
    /**
     * The ad unit id comes from string resources. Of the listener callbacks, only onAdClosed does
     * anything.
     */
    public void InterestitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_fullPage));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Continue to the screen the user picked before the ad was shown
                switch (ClickPos){
                    case "attendance": attendance(); break;
                    case "test":        test();      break;
                    case "message":         Message();         break;

                }
            }

            @Override
            public void onAdClicked() {
            }
        });
    }


}
