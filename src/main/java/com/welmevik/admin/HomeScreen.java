/*
 * Builds the admin home dashboard. onCreate fills the view fields, shows the saved profile photo
 * and name, copies company details out of AdminDetails_Activity's static fields with GetData,
 * builds the image slider and the icon grid in init, fetches the company record over Retrofit and
 * wires the click handlers. Most navigation paths check Constants.Delar_Type. When it is "FREE"
 * and an interstitial ad has loaded, the ad is shown and the chosen target is kept in ClickPos, so
 * that onAdClosed can finish the navigation afterwards. onResume builds and loads a fresh
 * interstitial each time the screen comes back.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmevik.admin.adapters.SliderAdapter;
import com.welmevik.admin.models.CompanyDetailsResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.DatabaseHelper;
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

/**
 * Dashboard activity; the toolbar used in init is not declared here, so it comes from
 * MainActivity.
 */
public class HomeScreen extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is handed to MainActivity's two-argument onCreate, and every findViewById
        // below depends on the views that layout provides.
        super.onCreate(savedInstanceState,R.layout.activity_home_screen);
        // The activity and context fields are set before anything else because GetData, init,
        // addListeners and the click handlers all read them.
        activity=this;
        context=getApplicationContext();

        tvStudentNameHome=findViewById(R.id.tvStudentNameHome);
        tvSchoolName=findViewById(R.id.tvSchoolName);
        ivPageHeader=findViewById(R.id.ivPageHeader);
        rv_menues=findViewById(R.id.rv_menuIcons);
        sliderView=findViewById(R.id.imageSlider);

        CircleImageView ivProfilePic=findViewById(R.id.ivProfileImage);
        // The photo preference is only decoded when it is present and non-empty, so decodeBase64
        // never gets a null or blank string; otherwise the layout's default image stays.
        if(PreferencesHandler.getStringPreference(activity,Constants.PHOTO)!=null&&
                !PreferencesHandler.getStringPreference(activity,Constants.PHOTO).isEmpty()){

            // BitmapFactory returns null for bytes that are not an image, in which case
            // setImageBitmap clears the view rather than failing.
            ivProfilePic.setImageBitmap(decodeBase64(PreferencesHandler.getStringPreference(activity,Constants.PHOTO)));
        }
        tvStudentNameHome.setText(PreferencesHandler.getStringPreference(activity,Constants.NAME));

        // GetData has to run before init, because init reads Name for the toolbar title and img1
        // to img3 for the slider.
        GetData();

        init();
        // The request is asynchronous, so its result lands after addListeners and may replace the
        // Delar_Type that GetData set.
        getCompanyDetailsService();
        addListeners();
        // The connectivity check only shows a warning; the company request above has already been
        // enqueued either way.
        if (!Validator.isInternetConnected(activity)) {
            Toast.makeText(context, getString(R.string.no_internet_connection_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the company fields from AdminDetails_Activity's statics into this class's statics,
     * taking whatever values were last stored there.
     */
    public void GetData()
    {
        // databaseHelper is created here but not read anywhere else in this class.
        databaseHelper=new DatabaseHelper(this);

        Address=AdminDetails_Activity.Address;
        City=AdminDetails_Activity.City;
        Country=AdminDetails_Activity.Country;
        District=AdminDetails_Activity.District;
        Email=AdminDetails_Activity.Email;
        GPSLocation=AdminDetails_Activity.GPSLocation;
        Mobile=AdminDetails_Activity.Mobile;
        Name=AdminDetails_Activity.Name;
        Owner=AdminDetails_Activity.Owner;
        Pincode=AdminDetails_Activity.Pincode;
        State=AdminDetails_Activity.State;
        Website=AdminDetails_Activity.Website;
        companyId=AdminDetails_Activity.companyId;
        // The chained assignment sets both Dealer_type and the global Constants.Delar_Type, which
        // every ad check in this class reads.
        Constants.Delar_Type=Dealer_type=AdminDetails_Activity.Dealer_type;

        fb=AdminDetails_Activity.fb;
        wp=AdminDetails_Activity.wp;
        insta=AdminDetails_Activity.insta;
        twitter=AdminDetails_Activity.twitter;
        youtube=AdminDetails_Activity.youtube;
        // The slider images may be null here; init skips null ones.
        img1=AdminDetails_Activity.img1;
        img2=AdminDetails_Activity.img2;
        img3=AdminDetails_Activity.img3;
    }

    /**
     * Builds the header slider and the permission-driven icon grid from the fields that GetData
     * filled.
     */
    public void init()
    {
        toolbar.setTitle(Name);
        // Clearing first keeps a repeated init call from adding the same header images twice.
        headerImageList.clear();

        // Only null images are skipped; an empty string is still added. For example, with img1 and
        // img3 set and img2 null, the slider gets two pages.
        if(img1!=null){
            headerImageList.add(img1);
        }if(img2!=null){

            headerImageList.add(img2);
        }if(img3!=null){

            headerImageList.add(img3);
        }

        // The adapter is built over the list that was just filled, so it must be created after the
        // null checks above.
        SliderAdapter sliderAdapter = new SliderAdapter(getApplicationContext(), headerImageList);

        sliderView.setSliderAdapter(sliderAdapter);

        sliderView.setIndicatorAnimation(IndicatorAnimations.SLIDE);
        sliderView.setSliderTransformAnimation(SliderAnimations.CUBEINROTATIONTRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Auto-cycle runs back and forth through the images, bouncing at the ends instead of
        // wrapping around.
        sliderView.startAutoCycle();

        // Each enabled permission adds a drawable to MenuIcon and its key to MenuIcons at the same
        // index. The two lists must stay in step, because the adapter takes the icon and the key
        // by the same position.
        if(PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.attendance)) {
            MenuIcon.add(R.drawable.attendence);
            MenuIcons.add("attendance");
        }
        if(PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.timetable)) {
            MenuIcon.add(R.drawable.timetable);
            MenuIcons.add("timetable");
        }
        if(PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.test)) {
            MenuIcon.add(R.drawable.test);
            MenuIcons.add("test");
        }
        if(PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.leave)) {
            MenuIcon.add(R.drawable.leave);
            MenuIcons.add("leave");
        }
        if(PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.exam)) {
            MenuIcon.add(R.drawable.planner);
            MenuIcons.add("exam");
        }
        if(PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.video)) {
            MenuIcon.add(R.drawable.video);
            MenuIcons.add("video");
        }

        // Today, help and logout are always added after the optional entries. With only attendance
        // and video enabled, the grid holds five items in this order: attendance, video, today,
        // help, logout.
        MenuIcon.add(R.drawable.today_1);
        MenuIcons.add("today");
        MenuIcon.add(R.drawable.help);
        MenuIcons.add("help");
         MenuIcon.add(R.drawable.new_logout);
        MenuIcons.add("logout");

        menuIconAdapter= new MenuIconAdapter(getApplicationContext(),MenuIcons,MenuIcon);
        // With three columns, those five items fill two rows, the second holding two icons.
        rv_menues.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
        rv_menues.setAdapter(menuIconAdapter);
    }

    /**
     * Binds the fixed buttons of the layout. Some are gated by preferences or by the account type,
     * and the alert button may show an ad first.
     */
    public void addListeners()
    {
        findViewById(R.id.ll_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PDF gallery opens only when the pdf_gallery preference is true; otherwise a
                // toast is shown instead.
                if(PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.pdf_gallery)) {
                    PdfGallery();
                }else {
                    Toast.makeText(HomeScreen.this, "You have not authorized", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.ll_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the download button, but using the photo_gallery preference.
                if(PreferencesHandler.getBooleanPreference(getApplicationContext(),Constants.photo_gallery)) {
                    PhotoGallery();
                }else {
                    Toast.makeText(HomeScreen.this, "You have not authorized", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.attendanceLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "type" extra tells StandardSelectionActivity which flow follows the standard
                // choice; the test button below passes standardTypeTest.
                startActivity(new Intent(activity,StandardSelectionActivity.class).putExtra("type",Constants.standardTypeAttendance));
                overridePendingTransition(R.anim.enter,R.anim.enter);
                Constants.Delar_Type.equals("FREE");
            }
        });

        findViewById(R.id.lvTestHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity,StandardSelectionActivity.class).putExtra("type",Constants.standardTypeTest));
                overridePendingTransition(R.anim.enter,R.anim.enter);
                Constants.Delar_Type.equals("FREE");
            }
        });

        findViewById(R.id.lvSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A TYPE preference equal to "Admin", ignoring case, gets the refusal toast; any
                // other type opens SettingsActivity.
                if (PreferencesHandler.getStringPreference(activity,Constants.TYPE).equalsIgnoreCase("Admin")){
                    new CustomToast().ShowCustomToast("You are not authorized to access", activity);
                }else {
                    startActivity(new Intent(activity,SettingsActivity.class));
                    overridePendingTransition(R.anim.enter,R.anim.enter);
                    Constants.Delar_Type.equals("FREE");
                }
            }
        });

        findViewById(R.id.lvTimeTable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity,TimeTableActivity.class));
                overridePendingTransition(R.anim.enter,R.anim.enter);
                Constants.Delar_Type.equals("FREE");
            }
        });


        findViewById(R.id.ll_btn_alert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickPos is set before any ad is shown, so onAdClosed knows to open the message
                // screen.
                ClickPos="Alert";
                if(Constants.Delar_Type.equals("FREE")) {
                    // On a free account without a loaded ad, the message screen opens directly,
                    // just as it does for other dealer types.
                    if (mInterstitialAd.isLoaded()) {

                        mInterstitialAd.show();

                    } else {

                        // The "MSG" type extra is passed the same way on every path that opens
                        // MessageActivity.
                        startActivity(new Intent(activity, MessageActivity.class).putExtra("type", "MSG"));
                        overridePendingTransition(R.anim.enter, R.anim.enter);
                    }
                }else {
                    startActivity(new Intent(activity, MessageActivity.class).putExtra("type","MSG"));
                    overridePendingTransition(R.anim.enter,R.anim.enter);
                }
            }
        });

        findViewById(R.id.lvLeave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity,LeaveActivity.class));
                overridePendingTransition(R.anim.enter,R.anim.enter);
                Constants.Delar_Type.equals("FREE");
            }
        });

        findViewById(R.id.layout_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity,ReplyActivity.class));
                overridePendingTransition(R.anim.enter,R.anim.enter);
                Constants.Delar_Type.equals("FREE");
            }
        });


        findViewById(R.id.lvFees).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same account-type rule as the settings button: "Admin" gets the toast, while
                // other types open the fees screen.
                if (PreferencesHandler.getStringPreference(activity,Constants.TYPE).equalsIgnoreCase("Admin")){
                    new CustomToast().ShowCustomToast("You are not authorized to access", activity);
                }else {
                    startActivity(new Intent(activity,FeesActivity_New.class));
                    overridePendingTransition(R.anim.enter,R.anim.enter);
                    Constants.Delar_Type.equals("FREE");
                }
            }
        });

        findViewById(R.id.layout_today_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity,TodaysAnalysisActivity.class));
                overridePendingTransition(R.anim.enter,R.anim.enter);
                Constants.Delar_Type.equals("FREE");
            }
        });

        // Logout is called directly, with no ad check.
        findViewById(R.id.ivLogoutHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logout();
            }
        });
    }
     /**
      * Holds the adapter for the icon grid; it is set in init.
      */
     MenuIconAdapter menuIconAdapter;
    RecyclerView rv_menues;

    /**
     * Application context, used for toasts and for preference reads in the network callback.
     */
    Context context;/////////////////////////calling context for this activity
    /**
     * This activity itself; used for starting intents, for preference reads and for the loading
     * dialog.
     */
    Activity activity;///////////////////////calling activity component//

    DatabaseHelper databaseHelper;

    GujaratiBoldTextView tvStudentNameHome;
    GujaratiTextView tvSchoolName;

    /**
     * These are static, so they hold the last values copied by GetData across instances.
     * homecontactUs and onAdClosed read them to build the ContactUs intent.
     */
    public static String Address="",City="",Country="",District="",Email="",GPSLocation="",Mobile="",Name="",Owner="",Pincode="",State="",Website="";
    public static int companyId;
    public static String wp="",fb="",twitter="",youtube="",insta="";
    public static String Dealer_type="";
    /**
     * Header image strings for the slider; null values are skipped in init.
     */
    public String img1,img2,img3;

    LoadingHandler globalHandler;

    /**
     * Decodes with Base64.DEFAULT, then turns the bytes into a Bitmap; the result is null when the
     * bytes are not a decodable image.
     */
    public static Bitmap decodeBase64(String base64Image) {
        byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Shows a loading dialog and enqueues the company-details request. On success it sets the
     * school name and the dealer type; on any failure it shows a server-error toast.
     */
    void getCompanyDetailsService(){
        final LoadingHandler loadingHandler = new LoadingHandler(activity);
        loadingHandler.show();
        // The company id comes from preferences as a string, not from the companyId field set in
        // GetData.
        Call<CompanyDetailsResponse> call = NetworkClient.getClient().create(NetworkService.class).getCompanyDetails(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID));
        call.enqueue(new Callback<CompanyDetailsResponse>() {
            @Override
            public void onResponse(Call<CompanyDetailsResponse> call, Response<CompanyDetailsResponse> response) {
                // Retrofit gives a null body for non-success HTTP responses, which falls into the
                // else branch below.
                CompanyDetailsResponse companyDetailsResponse = response.body();
                // The dialog is dismissed before any checks, so it closes on every response, good
                // or bad.
                loadingHandler.dismiss();

                // A response counts only with success equal to 1 and at least one company; only
                // the first entry in the list is used.
                if (companyDetailsResponse != null && companyDetailsResponse.getSuccess() == 1 && companyDetailsResponse.getCompanyList() != null && companyDetailsResponse.getCompanyList().size() > 0) {
                    // A blank first name leaves both the school name and the dealer type
                    // unchanged, and shows no toast.
                    if (companyDetailsResponse.getCompanyList().get(0).getName() != null && !companyDetailsResponse.getCompanyList().get(0).getName().isEmpty()) {
                        tvSchoolName.setText(companyDetailsResponse.getCompanyList().get(0).getName());
                        // The server's dealer type replaces the value that GetData copied, so
                        // later clicks follow the server.
                        Constants.Delar_Type=companyDetailsResponse.getCompanyList().get(0).getDealerType();
                    }
                } else {
                    new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                }
            }

            @Override
            public void onFailure(Call<CompanyDetailsResponse> call, Throwable t) {
                // Network or parsing failures end here; the toast is shown and the dialog closed.
                new CustomToast().ShowCustomToast(getString(R.string.server_error), context);
                loadingHandler.dismiss();
            }
        });
    }

    SliderView sliderView;
    /**
     * Image strings given to the SliderAdapter; init rebuilds it.
     */
    ArrayList<String> headerImageList= new ArrayList<>();

    ImageView ivPageHeader;
    /**
     * Menu keys that the click handlers compare against; each one matches the drawable at the same
     * index in MenuIcon.
     */
    ArrayList<String> MenuIcons=new ArrayList<>();
    ArrayList<Integer> MenuIcon=new ArrayList<>();

    /**
     * Key of the action that was pending when the ad was shown. onAdClosed reads it to pick where
     * to go.
     */
    String ClickPos;
    /**
     * A new interstitial is built on every resume so that one can be ready again after the
     * previous one was shown, since each InterstitialAd instance is shown only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        InterestitialAd();
    }

    InterstitialAd interstitialAd;
    InterstitialAd mInterstitialAd;/////////////////////////////////full page ad code
    /**
     * Builds an interstitial for the ad unit in resources, starts loading it, and attaches a
     * listener that finishes the pending action when the ad closes.
     */
    public void InterestitialAd() {

        mInterstitialAd = new InterstitialAd(HomeScreen.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_fullPage));

        mInterstitialAd.loadAd(new AdRequest.Builder()
                .build());

        // After the ad is closed, continue with the action that was clicked
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            // Dispatches on ClickPos using the same keys as the menu grid, plus "Alert" from the
            // alert button and "ContactUs" from the options menu.
            @Override
            public void onAdClosed() {

                if(ClickPos.equals("attendance")) {
                    attendance();
                }
                else if(ClickPos.equals("timetable")) {
                    TimeTable();
                }
                else if(ClickPos.equals("test")) {
                    Tests();
                }

                else if(ClickPos.equals("leave")) {
                    leave();
                }

                else if(ClickPos.equals("fees")) {
                    fees();
                }

                else if(ClickPos.equals("exam")) {
                    Exam();
                }

                else if(ClickPos.equals("video")) {
                    VideoGallery();
                }

                else if(ClickPos.equals("chat")) {
                    chat();
                }
                else if(ClickPos.equals("today")) {
                    today();
                }

                else if(ClickPos.equals("setting")) {
                    setting();
                }

                else if(ClickPos.equals("help")) {
                    help();
                }

                else if(ClickPos.equals("logout")) {
                    Logout();
                }

                else if(ClickPos.equals("Alert")) {
                    startActivity(new Intent(activity, MessageActivity.class).putExtra("type","MSG"));
                    overridePendingTransition(R.anim.enter,R.anim.enter);
                }

                else if(ClickPos.equals("ContactUs")) {
                    // Sends the same extras as homecontactUs; twitter goes under the key
                    // "twitter_con".
                    startActivity(new Intent(getApplicationContext(), ContactUsActivity.class)
                            .putExtra("Address",Address)
                            .putExtra("City",City)
                            .putExtra("Country",Country)
                            .putExtra("District",District)
                            .putExtra("Email",Email)
                            .putExtra("GPSLocation",GPSLocation)
                            .putExtra("Mobile",Mobile)
                            .putExtra("Name",Name)
                            .putExtra("Owner",Owner)
                            .putExtra("Pincode",Pincode)
                            .putExtra("State",State)
                            .putExtra("Website",Website)
                            .putExtra("fb",fb)
                            .putExtra("wp",wp)
                            .putExtra("insta",insta)
                            .putExtra("youtube",youtube)
                            .putExtra("twitter_con",twitter));///////////////extra values send
                }

            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }

    /**
     * Inflates the contact menu, hides its logout item and routes Contact Us through
     * homecontactUs, so the ad rule applies there too.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact,menu);
        menu.findItem(R.id.logout).setVisible(false);
        menu.findItem(R.id.contactus).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                homecontactUs();
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }



    /**
     * Grid adapter over the two parallel lists. A click records the key in ClickPos, then either
     * shows the ad or dispatches the action directly.
     */
    private class MenuIconAdapter extends RecyclerView.Adapter<MenuIconHolder> {
        /**
         * Application context passed in from init; Glide loads the icons with it.
         */
        Context context;
        ArrayList<String> menuicons;
        ArrayList<Integer> menuIcon;
        public MenuIconAdapter(Context applicationContext, ArrayList<String> menuicons, ArrayList<Integer> menuIcon) {
            this.context=applicationContext;
            this.menuicons=menuicons;
            this.menuIcon=menuIcon;

        }

        @NonNull
        @Override
        public MenuIconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item,parent, false);
            return new MenuIconHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuIconHolder holder, int position) {

            // Glide is given a drawable resource id, taken from the same position as the key.
            Glide.with(context).load(menuIcon.get(position)).into(holder.icons);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ClickPos is stored before the ad check so onAdClosed can run the same action
                    // once the ad closes.
                    ClickPos=menuicons.get(position).toString();
                    if(Constants.Delar_Type.equals("FREE")) {
                        // On a free account, a loaded ad takes over; the action then runs from
                        // onAdClosed instead of here.
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        } else {
                            if(menuicons.get(position).equals("attendance")) {
                                attendance();
                            }
                            else if(menuicons.get(position).equals("timetable")) {
                                TimeTable();
                            }
                            else if(menuicons.get(position).equals("test")) {
                                Tests();
                            }

                            else if(menuicons.get(position).equals("leave")) {
                                leave();
                            }

                            else if(menuicons.get(position).equals("fees")) {
                                fees();
                            }

                            else if(menuicons.get(position).equals("exam")) {
                                Exam();
                            }

                            else if(menuicons.get(position).equals("video")) {
                                VideoGallery();
                            }
                            else if(menuicons.get(position).equals("chat")) {
                                chat();
                            }
                            else if(menuicons.get(position).equals("today")) {
                                today();
                            }

                            else if(menuicons.get(position).equals("setting")) {
                                setting();
                            }

                            else if(menuicons.get(position).equals("help")) {
                                help();
                            }

                            else if(menuicons.get(position).equals("logout")) {
                                Logout();
                            }
                        }
                    }else {
                            // Dealer types other than "FREE" never see the ad and dispatch on the
                            // key straight away.
                            if(menuicons.get(position).equals("attendance")) {
                                attendance();
                            }
                            else if(menuicons.get(position).equals("timetable")) {
                                TimeTable();
                            }
                            else if(menuicons.get(position).equals("test")) {
                                Tests();
                            }

                            else if(menuicons.get(position).equals("leave")) {
                                leave();
                            }

                            else if(menuicons.get(position).equals("fees")) {
                                fees();
                            }

                            else if(menuicons.get(position).equals("exam")) {
                                Exam();
                            }

                            else if(menuicons.get(position).equals("video")) {
                                VideoGallery();
                            }
                            else if(menuicons.get(position).equals("chat")) {
                                chat();
                            }
                            else if(menuicons.get(position).equals("today")) {
                                today();
                            }

                            else if(menuicons.get(position).equals("setting")) {
                                setting();
                            }

                            else if(menuicons.get(position).equals("help")) {
                                help();
                            }

                            else if(menuicons.get(position).equals("logout")) {
                                Logout();
                            }
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the icon list, which init fills in step with the key list.
            return menuIcon.size();
        }
    }

    /**
     * Holds the single icon view of each grid cell.
     */
    private class MenuIconHolder extends RecyclerView.ViewHolder
    {
        ImageView icons;

        public MenuIconHolder(@NonNull View itemView) {
            super(itemView);

            icons=itemView.findViewById(R.id.iv_icon);

        }
    }

    /**
     * Opens ContactUsActivity with the company fields as extras. On a free account with a loaded
     * ad, the ad is shown first and onAdClosed opens the screen.
     */
    public void homecontactUs()
    {
        // Set before the ad check so onAdClosed can match the "ContactUs" branch.
        ClickPos="ContactUs";
        if(Constants.Delar_Type.equals("FREE")) {
            if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();

            } else {
                startActivity(new Intent(getApplicationContext(), ContactUsActivity.class)
                        .putExtra("Address",Address)
                        .putExtra("City",City)
                        .putExtra("Country",Country)
                        .putExtra("District",District)
                        .putExtra("Email",Email)
                        .putExtra("GPSLocation",GPSLocation)
                        .putExtra("Mobile",Mobile)
                        .putExtra("Name",Name)
                        .putExtra("Owner",Owner)
                        .putExtra("Pincode",Pincode)
                        .putExtra("State",State)
                        .putExtra("Website",Website)
                        .putExtra("fb",fb)
                        .putExtra("wp",wp)
                        .putExtra("insta",insta)
                        .putExtra("youtube",youtube)
                        .putExtra("twitter_con",twitter));///////////////extra values send
            }
        }
        else {
            // Dealer types other than "FREE" open the contact screen directly, with the same
            // extras.
            startActivity(new Intent(getApplicationContext(), ContactUsActivity.class)
                    .putExtra("Address",Address)
                    .putExtra("City",City)
                    .putExtra("Country",Country)
                    .putExtra("District",District)
                    .putExtra("Email",Email)
                    .putExtra("GPSLocation",GPSLocation)
                    .putExtra("Mobile",Mobile)
                    .putExtra("Name",Name)
                    .putExtra("Owner",Owner)
                    .putExtra("Pincode",Pincode)
                    .putExtra("State",State)
                    .putExtra("Website",Website)
                    .putExtra("fb",fb)
                    .putExtra("wp",wp)
                    .putExtra("insta",insta)
                    .putExtra("youtube",youtube)
                    .putExtra("twitter_con",twitter));
        }
    }

}
