/*
 * Serves as the admin's home screen. It shows the logo, admin photo and name saved in preferences
 * and, when online, fetches the company record. That record goes into static fields, a local
 * database row and per-module permission flags. Its reply starts a chain of requests: standards,
 * divisions, admins, rounds, subjects and then public notices. Each step starts the next from its
 * own callback, on success or failure, and fills static lists whose first entry is a placeholder
 * prompt. The last step shows a dialog of current notices through the inner adapter. Menu taps
 * open other screens, and on the free dealer type the phone book tap can show an interstitial ad
 * first.
 */
package com.welmevik.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmevik.admin.models.CompanyDetailsResponse;
import com.welmevik.admin.models.DivisionResponse;
import com.welmevik.admin.models.GetAdmin;
import com.welmevik.admin.models.GetPublicNoticeResponse;
import com.welmevik.admin.models.RoundResponse;
import com.welmevik.admin.models.StandardResponse;
import com.welmevik.admin.models.SubjectResponse;
import com.welmevik.admin.network.NetworkClient;
import com.welmevik.admin.network.NetworkService;
import com.welmevik.admin.utils.Common;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.DatabaseHelper;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.LoadingHandler;
import com.welmevik.admin.utils.PreferencesHandler;
import com.welmevik.admin.utils.Validator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps company data and picker lists in static fields, so they belong to the class rather than to
 * one screen instance and persist after this activity finishes. init replaces the lists on each
 * onCreate, so a new instance starts from empty lists instead of appending to old ones.
 */
public class AdminDetails_Activity extends AppCompatActivity {
    /**
     * facultyList is filled by getAdmin with admin names after a prompt entry. lectureList holds
     * the fixed lecture numbers 1 to 8 added in init.
     */
    public static List<String> facultyList, lectureList;
    public static List<SubjectResponse.Subject> subjectList;
    TextView txt_adminName;
    /**
     * Company id from the first company entry of the details reply. It keeps its previous value,
     * zero on first load, until a reply with at least one company arrives.
     */
    public static int companyId;
    public Context context;
    /**
     * Fixed choice lists built in init, each starting with the "Select Type" prompt at index 0.
     * Real choices therefore begin at index 1.
     */
    public static List<String> typeList,ExamtypeList;
    /**
     * Company fields start as empty strings and are overwritten with the first company entry's
     * values when the details request succeeds. Until then readers see "", or the values left by
     * an earlier load, since the fields are static.
     */
    static public String
            Country = "",
            Owner = "",
            Website = "",
            City = "",
            GPSLocation = "",
            State = "";
    /**
     * Each list is paired with a single static placeholder object. In getStandard and getDivision
     * the same placeholder instance is relabelled and added at index 0 on every path.
     */
    public static List<StandardResponse.Standard> standardsList;
    public static StandardResponse.Standard standards;
    public static List<DivisionResponse.Division> divisionList;
    public static DivisionResponse.Division divisions;
    public static List<RoundResponse.Round> roundList;
    public static RoundResponse.Round round;
    public static SubjectResponse.Subject subject;

    /**
     * Filled from the same first company entry as the fields above. Cmp_Key is also the key used
     * to replace the company's row in DatabaseHelper and is passed to HomeScreen.
     */
    static public String   AdminLimit = "";
    static public String   Address = "";
    static public String   Pincode = "";
    static public String   District = "";
    static public String   DealerName = "";
    static public String   Cmp_Key = "";

    /**
     * The three page-header values from the company record, stored as received and written to the
     * database with the other details. Unlike the strings above, they start as null, not "".
     */
    static public String   img1;
    static public String   img2;
    static public String   img3;
    static public String   fb = "";
    static public String   wp = "";
    static public String   insta = "";
    static public String   twitter = "";
    static public String   youtube = "";

    static public  String   Mobile = "";
    static public  String   Name = "";
    static public String   Email = "";
    static public  String   Dealer_type = "";
    ImageView iv_logo;
    /**
     * Loading indicator shared by the request chain. getStandard creates and shows it, getDivision
     * and getAdmin dismiss it, and GetPublicNotice shows it again. getAdmin and getRounds create a
     * new one only if none exists yet.
     */
    LoadingHandler globalHandler;
    CircleImageView iv_adminPhoto;
    /**
     * Rebuilt on every onResume by InterestitialAd, so the phone book click handler works with the
     * ad object from the latest resume.
     */
    private InterstitialAd mInterstitialAd;
    public Activity activity;
    /**
     * Notices that pass the expiry test in GetPublicNotice. The list is cleared at the start of
     * each successful notice reply and then refilled.
     */
    ArrayList<GetPublicNoticeResponse.PublicNotice> publicNoticeArrayList;
    PublicNoticeAdapter publicNoticeAdapter;
    public static GetAdmin.Admin faculty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the first layout pass already covers
        // the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_admin_details);
        activity=this;
        context=getApplicationContext();
        // Bindview must run before init, because init writes the logo, photo and name into the
        // views it looks up.
        Bindview();
        init();

        // Without a connection, the whole request chain is skipped. The picker lists then stay as
        // init left them: empty, with no placeholder entries.
        if (Validator.isInternetConnected(this)) {
            getCompanyDetailsService();
        }else {
            Toast.makeText(getApplicationContext(),getString(R.string.no_internet_connection_found),Toast.LENGTH_SHORT).show();
        }

        // Listeners are attached whether or not the details request was started, so the menu works
        // offline too.
        addListeners();
    }


    /**
     * Looks up the three header views that init fills.
     */
    private void Bindview() {
        iv_logo=findViewById(R.id.iv_logo);
        iv_adminPhoto=findViewById(R.id.iv_adminPhoto);
        txt_adminName=findViewById(R.id.txt_adminName);
    }

    /**
     * Rebuilds every static list and placeholder object, then fills the fixed choice lists and
     * loads the header images from saved preferences.
     */
    private void init() {
        publicNoticeArrayList= new ArrayList<>();
        facultyList=new ArrayList<>();
        standardsList = new ArrayList<>();
        divisionList = new ArrayList<>();
        roundList = new ArrayList<>();
        subjectList =new ArrayList<>();
        // The placeholders are built with the outer.new Inner() form because these item types are
        // inner, non-static classes of their response types and need an enclosing response
        // instance.
        standards=new StandardResponse().new Standard();
        divisions=new DivisionResponse().new Division();
        round=new RoundResponse().new Round();
        subject=new SubjectResponse().new Subject();
        typeList =new ArrayList<>();
        ExamtypeList=new ArrayList<>();
        lectureList=new ArrayList<>();
        typeList.add("Select Type");
        typeList.add("Homework");
        typeList.add("Classwork");
        typeList.add("Notice");
        typeList.add("News");
        typeList.add("Activity");
        ExamtypeList.add("Select Type");
        ExamtypeList.add("Weekly");
        ExamtypeList.add("Monthly");
        ExamtypeList.add("Half Yearly");
        ExamtypeList.add("Annual");
        lectureList.add("1");
        lectureList.add("2");
        lectureList.add("3");
        lectureList.add("4");
        lectureList.add("5");
        lectureList.add("6");
        lectureList.add("7");
        lectureList.add("8");

        // A dealer type saved as exactly "Free" shows the bundled app logo. Any other stored value
        // decodes the Base64 logo saved under cmp_logo and loads it through Glide.
        if (PreferencesHandler.getStringPreference(this,Constants.DEALER_TYPE).equals("Free")){
            Glide.with(this).load(R.drawable.app_logo).into(iv_logo);
        }else{
            Glide.with(this).load(Common.decodeBase64(PreferencesHandler.getStringPreference(this,Constants.cmp_logo))).into(iv_logo);
        }

        // The bundled default image is used only when no photo preference is stored. Otherwise the
        // saved Base64 photo is decoded and loaded.
        if (PreferencesHandler.getStringPreference(this,Constants.PHOTO)==null){
            Glide.with(this).load(R.drawable.man).into(iv_adminPhoto);
        }else{
            Glide.with(this).load(Common.decodeBase64(PreferencesHandler.getStringPreference(this,Constants.PHOTO))).into(iv_adminPhoto);
        }
        txt_adminName.setText(PreferencesHandler.getStringPreference(this,Constants.NAME));
    }
    /**
     * Wires the four menu entries. The mobile app entry passes the loaded company key to
     * HomeScreen under "cmpKey".
     */
    private void addListeners(){
        findViewById(R.id.tv_mobileApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(AdminDetails_Activity.this,HomeScreen.class).putExtra("cmpKey", Cmp_Key));
            }
        });
        // Phone book access depends on Constants.Delar_Type, which is set from the company details
        // reply.
        findViewById(R.id.tv_phoneBook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the "FREE" type, a loaded ad is shown and its onAdClosed callback opens the
                // phone book afterwards. If the ad has not finished loading, the phone book opens
                // directly.
                if (Constants.Delar_Type.equals("FREE")) {
                    if (mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                    }else {
                        startActivity(new Intent(AdminDetails_Activity.this, PhoneBookActivity.class));
                    }

                }else{
                    startActivity(new Intent(AdminDetails_Activity.this,PhoneBookActivity.class));
                }
            }
        });

        findViewById(R.id.tv_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdminDetails_Activity.this,SmsHomeScreen.class));
            }
        });
        findViewById(R.id.tv_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VoiceActivity receives its mode and screen title as extras.
                startActivity(new Intent(AdminDetails_Activity.this,VoiceActivity.class).putExtra("type","voice").putExtra("title","Voice"));
            }
        });

    }

    /**
     * Requests the company record for the stored COMPANY_ID and shows its own loading dialog,
     * separate from globalHandler. A reply of any kind continues the chain. A failed request only
     * shows an error, so the later lookups are not made.
     */
    void getCompanyDetailsService() {
        // This handler is local to this request and is dismissed in both callbacks.
        LoadingHandler loadingHandler = new LoadingHandler(this) ;
        loadingHandler.show();
            NetworkClient.getClient().create(NetworkService.class)
                    .getCompanyDetails(PreferencesHandler.getStringPreference(getApplicationContext(),Constants.COMPANY_ID))
                    .enqueue(new Callback<CompanyDetailsResponse>() {
                        @Override
                        public void onResponse(Call<CompanyDetailsResponse> call, Response<CompanyDetailsResponse> response) {
                            CompanyDetailsResponse apiResponse = response.body();
                            loadingHandler.dismiss();
                            // getStandard runs on every reply, even with a null body or a failure
                            // flag. The picker lists therefore still get their placeholders and
                            // server data when the company lookup itself returns nothing useful.
                            getStandard();
                            // setPref is called before the body is checked. It clears the stored
                            // rights first, so a null or empty reply leaves the user with no
                            // module rights.
                            setPref(apiResponse);
                            if (apiResponse != null) {
                                if(apiResponse.getSuccess() == 1){
                                    // Only the first company in the list is read. Any later
                                    // entries are ignored.
                                    if (apiResponse.getCompanyList()!=null && apiResponse.getCompanyList().size()>0)
                                    {
                                        Address=apiResponse.getCompanyList().get(0).getAddress();
                                        AdminLimit=apiResponse.getCompanyList().get(0).getAdminLimit();
                                        City=apiResponse.getCompanyList().get(0).getCity();
                                        Country=apiResponse.getCompanyList().get(0).getCountry();
                                        Cmp_Key=apiResponse.getCompanyList().get(0).getCompanyKey();
                                        District=apiResponse.getCompanyList().get(0).getDistrict();
                                        Email=apiResponse.getCompanyList().get(0).getEmail();
                                        GPSLocation=apiResponse.getCompanyList().get(0).getGpsLocation();
                                        Mobile=apiResponse.getCompanyList().get(0).getMobile();
                                        Name=apiResponse.getCompanyList().get(0).getName();
                                        Owner=apiResponse.getCompanyList().get(0).getOwner();
                                        Pincode=apiResponse.getCompanyList().get(0).getPincode();
                                        State=apiResponse.getCompanyList().get(0).getState();
                                        Website=apiResponse.getCompanyList().get(0).getWebsite();
                                        companyId=apiResponse.getCompanyList().get(0).getCompanyId();
                                        DealerName=apiResponse.getCompanyList().get(0).getDealerName();
                                        Dealer_type=apiResponse.getCompanyList().get(0).getDealerType();
                                        // Copies the dealer type into Constants.Delar_Type, which
                                        // the phone book click compares with "FREE".
                                        Constants.Delar_Type=Dealer_type;

                                        fb=apiResponse.getCompanyList().get(0).getFacebook();
                                        wp=apiResponse.getCompanyList().get(0).getWhatsapp();
                                        insta=apiResponse.getCompanyList().get(0).getInstagram();
                                        twitter=apiResponse.getCompanyList().get(0).getTwitter();
                                        youtube=apiResponse.getCompanyList().get(0).getYoutube();

                                        img1=apiResponse.getCompanyList().get(0).getPageHeader();
                                        img2=apiResponse.getCompanyList().get(0).getPageHeader1();
                                        img3=apiResponse.getCompanyList().get(0).getPageHeader2();
                                        // When launched with type "SMS", the SMS screen opens only
                                        // after the details are stored, so the static company
                                        // fields are already filled when it starts.
                                        if ("SMS".equals(getIntent().getStringExtra("type"))) startActivity(new Intent(AdminDetails_Activity.this,SmsHomeScreen.class));

                                        // Removes any stored row for this company key before
                                        // inserting the fresh values, so a reload replaces the
                                        // cached details rather than adding a second copy.
                                        new DatabaseHelper(AdminDetails_Activity.this).DeleteCompanyDetails(Cmp_Key);
                                        new DatabaseHelper(AdminDetails_Activity.this).addCompanyDetails(Cmp_Key,Address,City,District,Email,GPSLocation,Mobile,Name,Owner,Pincode,State,Website,String.valueOf(companyId),Dealer_type,fb,wp,insta,twitter,youtube,img1,img2,img3);

                                    } else {
                                        // The same server error toast covers an empty company
                                        // list, a success flag other than 1, and a null body.
                                        new CustomToast().ShowCustomToast(getString(R.string.server_error),getApplicationContext());
                                    }
                                }else {
                                    new CustomToast().ShowCustomToast(getString(R.string.server_error),getApplicationContext());
                                }
                            } else { //server error
                                new CustomToast().ShowCustomToast(getString(R.string.server_error),getApplicationContext());
                            }
                        }

                        @Override
                        public void onFailure(Call<CompanyDetailsResponse> call, Throwable t) {
                        // On network failure, only the toast and dismissal happen. getStandard is
                        // not called, so the rest of the chain does not run.
                        new CustomToast().ShowCustomToast(getString(R.string.server_error),getApplicationContext());
                            loadingHandler.dismiss();
                        }
                    });

    }
    /**
     * Turns the company's per-module switches into boolean preferences. A module flag is set to
     * true only when its value is exactly 1. The rights are cleared first, so a module switched
     * off on the server does not keep an old true value.
     */
    public void setPref(CompanyDetailsResponse list) {
        // Clearing comes before the null check, so an empty reply still revokes earlier rights.
        PreferencesHandler.clearRights(this);

        // nothing to grant without company data
        if (list == null || list.getCompanyList() == null || list.getCompanyList().isEmpty()) {
            return;
        }

        // The general attendance right is granted when any one of the three attendance modes is
        // on. For example, auto 0, class 1 and lecture 0 set attendance and class_attendance to
        // true and leave the other two unset.
        if(list.getCompanyList().get(0).getAutoAttendance() == 1 || list.getCompanyList().get(0).getClassAttendance() == 1 || list.getCompanyList().get(0).getLectureAttendance() == 1) {
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.attendance, true);
        }

        if(list.getCompanyList().get(0).getClassAttendance() == 1) {
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.class_attendance, true);
        }

        if(list.getCompanyList().get(0).getAutoAttendance() == 1) {
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.auto_attendance, true);
        }

        if(list.getCompanyList().get(0).getLectureAttendance() == 1) {
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.lecture_attendance, true);
        }

        if(list.getCompanyList().get(0).getTimetable() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.timetable, true);

        if(list.getCompanyList().get(0).getTest() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.test, true);

        if(list.getCompanyList().get(0).getLeave() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.leave, true);

        if(list.getCompanyList().get(0).getHomework() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.homework, true);

        if(list.getCompanyList().get(0).getFees() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.fees, true);

        if(list.getCompanyList().get(0).getExam() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.exam, true);

        if(list.getCompanyList().get(0).getClasswork() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.classwork, true);

        if(list.getCompanyList().get(0).getChat() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.chat, true);

        if(list.getCompanyList().get(0).getNews() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.news, true);

        if(list.getCompanyList().get(0).getVideoGallery() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.video, true);

        if(list.getCompanyList().get(0).getNotice() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.notice, true);

        if(list.getCompanyList().get(0).getPhotoGallery() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.photo_gallery, true);

        if(list.getCompanyList().get(0).getPhotoGallery() == 1)
            PreferencesHandler.setBooleanPreference(getApplicationContext(), Constants.pdf_gallery,true);
    }
    /**
     * Loads standards for the company and starts getDivision whatever the outcome. Every path puts
     * the "Select Standard" placeholder with id 0 first, so standardsList always has at least that
     * entry once this finishes.
     */
    public void getStandard() {
        // Creates the shared globalHandler that getDivision later dismisses and that
        // GetPublicNotice shows again.
        globalHandler = new LoadingHandler(activity) ;
        globalHandler.show();
        NetworkClient.getClient().create(NetworkService.class)
                .getStandard(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID))
                .enqueue(new Callback<StandardResponse>() {
                    @Override
                    public void onResponse(Call<StandardResponse> call, Response<StandardResponse> response) {
                        StandardResponse standardResponse = response.body();
                        // The division request is started before this reply is processed, so the
                        // next step does not wait for the list to be built.
                        getDivision();
                        if (standardResponse != null) {
                            if(standardResponse.getSuccess()==1){
                                // A successful reply with, for example, three standards leaves
                                // standardsList with four entries: the placeholder at index 0,
                                // then the three from the server in reply order.
                                if (standardResponse.getStandardList().size()>0){
                                    standards.setStandardId(0);
                                    standards.setStandardName("Select Standard");
                                    standardsList.add(standards);
                                    standardsList.addAll(standardResponse.getStandardList());
                                    if(getIntent().getStringExtra("standard") != null && !getIntent().getStringExtra("standard").isEmpty()){
                                        for(int i=0;i<standardsList.size();i++)
                                        {
                                            if(standardsList.get(i).getStandardName().equals(getIntent().getStringExtra("standard")))
                                            {
                                                break;
                                            }
                                        }
                                    }
                                }else {
                                    // An empty list, a failure flag, a null body and a network
                                    // failure all add the placeholder alone, each with its own
                                    // toast text.
                                    standards.setStandardId(0);
                                    standards.setStandardName("Select Standard");
                                    standardsList.add(standards);
                                    new CustomToast().ShowCustomToast("No data Found",context);
                                }

                            }else {
                                standards.setStandardId(0);
                                standards.setStandardName("Select Standard");
                                standardsList.add(standards);
                                new CustomToast().ShowCustomToast(standardResponse.getMessage(),context);
                            }
                        } else {
                            standards.setStandardId(0);
                            standards.setStandardName("Select Standard");
                            standardsList.add(standards);
                            new CustomToast().ShowCustomToast("Class Loading Error",context);
                        }

                    }


                    @Override
                    public void onFailure(Call<StandardResponse> call, Throwable t) {
                        standards.setStandardId(0);
                        standards.setStandardName("Select Standard");
                        standardsList.add(standards);
                        new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);

                        getDivision();
                    }
                });

    }
    /**
     * Loads divisions the same way getStandard loads standards, then hands over to getAdmin from
     * both callbacks. "Select Division" with id 0 is always added first.
     */
    void getDivision() {
        NetworkClient.getClient().create(NetworkService.class)
                .getDivision(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID))
                .enqueue(new Callback<DivisionResponse>() {
                    @Override
                    public void onResponse(Call<DivisionResponse> call, Response<DivisionResponse> response) {
                        // Dismisses the indicator getStandard showed. The chain then runs without
                        // it until GetPublicNotice shows it again.
                        globalHandler.dismiss();
                        DivisionResponse apiResponse = response.body();
                        getAdmin();
                        if (apiResponse != null) {
                            if (apiResponse.getSuccess() == 1) {
                                // Three divisions from the server give divisionList four entries,
                                // with the placeholder first.
                                if (apiResponse.getDivisionList().size() > 0) {
                                    divisions.setDivisionId(0);
                                    divisions.setDivisionName("Select Division");
                                    divisionList.add(divisions);
                                    divisionList.addAll(apiResponse.getDivisionList());
                                    if(getIntent().getStringExtra("division") != null && !getIntent().getStringExtra("division").isEmpty()){
                                        for(int i=0;i<divisionList.size();i++)
                                        {
                                            if(divisionList.get(i).getDivisionName().equals(getIntent().getStringExtra("division")))
                                            {
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    divisions.setDivisionId(0);
                                    divisions.setDivisionName("Select Division");
                                    divisionList.add(divisions);
                                    new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                                }

                            } else {
                                divisions.setDivisionId(0);
                                divisions.setDivisionName("Select Division");
                                divisionList.add(divisions);
                                new CustomToast().ShowCustomToast(apiResponse.getMessage(),context);
                            }
                        } else {
                            divisions.setDivisionId(0);
                            divisions.setDivisionName("Select Division");
                            divisionList.add(divisions);
                            new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                        }
                    }

                    @Override
                    public void onFailure(Call<DivisionResponse> call, Throwable t) {
                        globalHandler.dismiss();
                        divisions.setDivisionId(0);
                        divisions.setDivisionName("Select Division");
                        divisionList.add(divisions);
                        getAdmin();
                        new CustomToast().ShowCustomToast(activity.getString(R.string.server_error),context);
                    }
                });

    }
    /**
     * Builds facultyList from the admin names for the company, then continues to getRounds on both
     * success and failure.
     */
    void getAdmin() {
        // In the normal chain, getStandard has already set globalHandler, so this block does not
        // create a second dialog.
        if(globalHandler==null) {
            globalHandler = new LoadingHandler(activity);
            globalHandler.show();
        }
        NetworkClient.getClient().create(NetworkService.class)
                .getAdmin(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID))
                .enqueue(new Callback<GetAdmin>() {
                    @Override
                    public void onResponse(Call<GetAdmin> call, Response<GetAdmin> response) {
                        globalHandler.dismiss();
                        GetAdmin staffResponse = response.body();
                        // Clearing before adding the prompt keeps repeated replies from stacking
                        // old names or duplicate prompts. On success, the list holds the prompt
                        // and then each admin's name in reply order.
                        facultyList.clear();
                        facultyList.add(getString(R.string.select_faculty));
                        getRounds();
                        if (staffResponse != null) {

                            if(staffResponse.getSuccess()==1){

                                // With no admins, or a failure flag, the list keeps just the
                                // select_faculty prompt.
                                if (staffResponse.getAdmin()!= null && staffResponse.getAdmin().size()>0) {
                                    for (int i=0;i<staffResponse.getAdmin().size();i++){
                                      facultyList.add(staffResponse.getAdmin().get(i).getName());
                                    }

                                } else {
                                    new CustomToast().ShowCustomToast("Faculty Not Found",  getApplicationContext());
                                }

                            }else {
                                new CustomToast().ShowCustomToast(getString(R.string.server_error),getApplicationContext());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GetAdmin> call, Throwable t) {
                        new CustomToast().ShowCustomToast(getString(R.string.server_error),getApplicationContext());
                        getRounds();
                    }
                });

    }
    /**
     * Loads rounds and continues to getSubject from both callbacks. Unlike standards and
     * divisions, each path builds a fresh placeholder object rather than reusing the static round
     * field.
     */
    void getRounds() {
        if(globalHandler==null) {
            globalHandler = new LoadingHandler(activity);
            globalHandler.show();
        }
        NetworkClient.getClient().create(NetworkService.class)
                .getRounds(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID))
                .enqueue(new Callback<RoundResponse>() {
                    @Override
                    public void onResponse(Call<RoundResponse> call, Response<RoundResponse> response) {
                        // getSubject is started first, before this reply is read.
                        getSubject();
                        RoundResponse apiResponse = response.body();
                        if (apiResponse != null) {
                            if(apiResponse.getSuccess()==1){
                                if (apiResponse.getRoundList().size()>0){
                                    // On success, roundList becomes the select_round entry with id
                                    // 0 followed by the server's rounds.
                                    RoundResponse.Round round = new RoundResponse().new Round();
                                    round.setRoundId(0);
                                    round.setRoundName(getString(R.string.select_round));
                                    roundList.add(round);
                                    roundList.addAll(apiResponse.getRoundList());
                                    if(getIntent().hasExtra("round"))
                                    {
                                        for(int i=0;i<roundList.size();i++)
                                        {
                                            roundList.get(i).getRoundName().equals(getIntent().getStringExtra("round"));
                                        }
                                    }
                                } else {
                                    RoundResponse.Round round = new RoundResponse().new Round();
                                    round.setRoundId(0);
                                    round.setRoundName(getString(R.string.select_round));
                                    roundList.add(round);
                                }
                            } else {
                                RoundResponse.Round round = new RoundResponse().new Round();
                                round.setRoundId(0);
                                round.setRoundName(getString(R.string.select_round));
                                roundList.add(round);
                            }
                        }
                        else {
                            RoundResponse.Round round = new RoundResponse().new Round();
                            round.setRoundId(0);
                            round.setRoundName(getString(R.string.select_round));
                            roundList.add(round);
                        }

                    }

                    // A network failure still leaves the placeholder in roundList before the chain
                    // moves on.
                    @Override
                    public void onFailure(Call<RoundResponse> call, Throwable t) {
                        RoundResponse.Round round = new RoundResponse().new Round();
                        round.setRoundId(0);
                        round.setRoundName(getString(R.string.select_round));
                        roundList.add(round);
                        getSubject();
                    }
                });

    }
    /**
     * Loads subjects and moves on to GetPublicNotice from both callbacks. Only the success path
     * with a non-empty list changes subjectList. Every other path leaves it as init set it, empty,
     * with no prompt entry.
     */
    void getSubject() {

        NetworkClient.getClient().create(NetworkService.class)
                .getSubject(PreferencesHandler.getStringPreference(activity, Constants.COMPANY_ID))
                .enqueue(new Callback<SubjectResponse>() {
                    @Override
                    public void onResponse(Call<SubjectResponse> call, Response<SubjectResponse> response) {
                        // The notice step is started before the subject reply is examined.
                        GetPublicNotice();
                        SubjectResponse apiResponse = response.body();
                        if (apiResponse != null) {
                            if(apiResponse.getSuccess()==1){
                                if (apiResponse.getSubjectList()!=null && apiResponse.getSubjectList().size()>0){
                                    // Points the static field at a new list instead of clearing
                                    // the old one. Code holding the earlier list object will not
                                    // see the new entries.
                                    subjectList = new ArrayList<>();
                                    SubjectResponse.Subject subject = new SubjectResponse().new Subject();
                                    subject.setSubjectId(0);
                                    subject.setSubjectName(getString(R.string.select_subject));
                                    subjectList.add(subject);
                                    subjectList.addAll(apiResponse.getSubjectList());
                                    if(getIntent().hasExtra("subject"))
                                    {
                                        for (int i=0;i<subjectList.size();i++)
                                        {
                                            subjectList.get(i).getSubjectName().equals(getIntent().getStringExtra("subject"));
                                        }
                                    }
                                }
                                else {
                                    new CustomToast().ShowCustomToast(getString(R.string.server_error), activity);
                                }

                            } else {
                                new CustomToast().ShowCustomToast(apiResponse.getMessage(), activity);
                            }
                        } else {
                            new CustomToast().ShowCustomToast( getString(R.string.server_error), activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<SubjectResponse> call, Throwable t) {
                        GetPublicNotice();
                        new CustomToast().ShowCustomToast(getString(R.string.server_error), activity);
                    }
                });

    }
    /**
     * Final step of the chain. It prepares the notice dialog, fetches the company's public notices
     * and shows the dialog only if at least one notice passes the expiry test. If the reply is
     * empty or unsuccessful, the dialog is never shown.
     */
    public void GetPublicNotice(){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.public_notice_layout);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog cannot be closed with back or outside taps, so the close icon wired below is
        // its only way out.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RecyclerView rv_notice=dialog.findViewById(R.id.rv_notice);
        rv_notice.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        // Relies on globalHandler having been created earlier in the chain by getStandard.
        globalHandler.show();
        // The window ignores touches while the notice request is in flight; onResponse and
        // onFailure both clear the flag again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Notices come from getClients(), a different client method from the getClient() used by
        // the other requests.
        NetworkClient.getClients().create(NetworkService.class)
                .getPublicNotice(PreferencesHandler.getStringPreference(context, Constants.COMPANY_ID))
                .enqueue(new Callback<GetPublicNoticeResponse>() {
                    @Override
                    public void onResponse(Call<GetPublicNoticeResponse> call, Response<GetPublicNoticeResponse> response) {
                        globalHandler.dismiss();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        GetPublicNoticeResponse staffResponse=response.body();
                        if (staffResponse!=null){
                            if (staffResponse.getSuccess()==1){
                                if (staffResponse.getPublicNotice()!=null && staffResponse.getPublicNotice().size()>0){
                                    // Clearing here means a second reply replaces the shown
                                    // notices instead of appending to them.
                                    publicNoticeArrayList.clear();
                                    for(int i=0;i<staffResponse.getPublicNotice().size();i++){
                                       try{
                                           // Each expiry date is parsed as midnight at the start
                                           // of that day in the device's time zone. A notice is
                                           // kept only while the current time is not after that
                                           // moment. A notice whose date cannot be parsed is
                                           // skipped by the catch below, and the loop goes on with
                                           // the next one.
                                           if (!Calendar.getInstance().getTime().after(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(staffResponse.getPublicNotice().get(i).getExpiryDate()))){
                                               if (!Calendar.getInstance().getTime().before(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(staffResponse.getPublicNotice().get(i).getExpiryDate()))){
                                                   publicNoticeArrayList.add(new GetPublicNoticeResponse.PublicNotice(staffResponse.getPublicNotice().get(i).getPIID(),
                                                           staffResponse.getPublicNotice().get(i).getCmpID(),
                                                           staffResponse.getPublicNotice().get(i).getDate(),
                                                           staffResponse.getPublicNotice().get(i).getMessage(),
                                                           staffResponse.getPublicNotice().get(i).getPhoto(),
                                                           staffResponse.getPublicNotice().get(i).getWebLink(),
                                                           staffResponse.getPublicNotice().get(i).getExpiryDate()));
                                                   // A new adapter is attached and the dialog shown
                                                   // each time a notice is added. The dialog therefore
                                                   // appears as soon as the first notice qualifies, and
                                                   // the last adapter holds them all.
                                                   publicNoticeAdapter=new PublicNoticeAdapter(publicNoticeArrayList,getApplicationContext());
                                                   rv_notice.setAdapter(publicNoticeAdapter);
                                                   dialog.show();
                                               }else{
                                                   publicNoticeArrayList.add(new GetPublicNoticeResponse.PublicNotice(staffResponse.getPublicNotice().get(i).getPIID(),
                                                           staffResponse.getPublicNotice().get(i).getCmpID(),
                                                           staffResponse.getPublicNotice().get(i).getDate(),
                                                           staffResponse.getPublicNotice().get(i).getMessage(),
                                                           staffResponse.getPublicNotice().get(i).getPhoto(),
                                                           staffResponse.getPublicNotice().get(i).getWebLink(),
                                                           staffResponse.getPublicNotice().get(i).getExpiryDate()));
                                                   publicNoticeAdapter=new PublicNoticeAdapter(publicNoticeArrayList,getApplicationContext());
                                                   rv_notice.setAdapter(publicNoticeAdapter);
                                                   dialog.show();
                                               }
                                           }
                                       }catch (ParseException e){
                                           e.printStackTrace();
                                       }
                                    }
                                }else {
                                    // With no notices, the dialog is left unshown.
                                    dialog.dismiss();
                                }
                            }
                        }
                    }

                    // On failure, touches are re-enabled and the indicator dismissed, and the
                    // dialog stays closed.
                    @Override
                    public void onFailure(Call<GetPublicNoticeResponse> call, Throwable t) {
                        globalHandler.dismiss();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                });
    }
    /**
     * Turns a timestamp shaped like yyyy-MM-ddTHH:mm:ss.SSSZ into dd-MM-yyyy HH:mm:ss, dropping
     * the milliseconds.
     */
    public String dataFormate(String data){
        // Because the Z is quoted, it is matched as a literal letter rather than as a zone, so the
        // time is read in the device's default time zone.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date = null;
        try {
            date = inputFormat.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String outputDateStr = outputFormat.format(date);
        return outputDateStr;
    }
    /**
     * Binds each kept notice to a row holding its date, an optional photo and the message text.
     * The list passed in is publicNoticeArrayList itself, so clearing that list also empties the
     * adapter's data.
     */
    class PublicNoticeAdapter extends RecyclerView.Adapter <PublicNoticeAdapter.ChatFromHolder>{
        List<GetPublicNoticeResponse.PublicNotice> chatList;
        Context context;

        public PublicNoticeAdapter(List<GetPublicNoticeResponse.PublicNotice> chatList, Context context) {
            this.chatList = chatList;
            this.context = context;
        }

        @NonNull
        @Override
        public ChatFromHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.publicnotice_item_layout, parent,false);
            return new ChatFromHolder(v);
        }

        /**
         * Caches the three row views once per holder so binding does not look them up again.
         */
        class ChatFromHolder extends RecyclerView.ViewHolder{
            ImageView ivImage;
            GujaratiTextView tv_message;
            TextView date;
            ChatFromHolder(@NonNull View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
                tv_message = itemView.findViewById(R.id.tv_message);
                date=itemView.findViewById(R.id.tvDateChat);

            }

            @Override
            public String toString() {
                return super.toString();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ChatFromHolder holder, int position) {
            GetPublicNoticeResponse.PublicNotice chatDataItem = chatList.get(position);

            // Rows show the notice date reformatted by dataFormate.
            holder.date.setText(dataFormate(chatDataItem.getDate()));
            // An empty photo name hides the image view. Since views are recycled, each bind sets
            // visibility explicitly to stop an image from an earlier row showing through.
            if (!chatDataItem.getPhoto().equals("")) {
                holder.ivImage.setVisibility(View.VISIBLE);
                // The image address is built from the photo name and passed through
                // NetworkClient.server before Glide loads it. A placeholder drawable shows while
                // it loads.
                Glide.with(context).load(NetworkClient.server("https://www.notice-host.example/img/".concat("publicnotice/").concat(chatDataItem.getPhoto()))).placeholder(R.drawable.no_thumbnail1).into(holder.ivImage);
            } else {
                holder.ivImage.setVisibility(View.GONE);
            }
            // A message with a web link is joined to the link by a line break and rendered as
            // HTML. A message without a link is set as plain text. A null message clears the text
            // so a recycled row keeps nothing from before.
            if(chatDataItem.getMessage()!=null)
            {
                if(chatDataItem.getWebLink()!=null)
                {
                    holder.tv_message.setText(Html.fromHtml(chatDataItem.getMessage().concat("<br>").concat(chatDataItem.getWebLink())));
                }
                else
                {
                    holder.tv_message.setText(chatDataItem.getMessage());
                }
            }
            else
            {
                holder.tv_message.setText("");
            }
        }

        /**
         * Row count follows the live list given to the constructor.
         */
        @Override
        public int getItemCount() {
            return chatList.size();
        }
    }

    /**
     * Reloading the ad on each resume gives the phone book button an ad to show on return from
     * another screen, including after an ad was just closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        InterestitialAd();
    }
    /**
     * Builds a new interstitial from the ad_fullPage unit id and starts loading it in the
     * background. isLoaded stays false until loading finishes, which is when the phone book click
     * falls back to opening the screen directly.
     */
    public  void InterestitialAd(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_fullPage));
        mInterstitialAd.loadAd( new AdRequest.Builder().build());
        // Every callback is left empty except onAdClosed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}@Override
            public void onAdFailedToLoad(int i) {}@Override
            public void onAdOpened() {}@Override
            public void onAdLeftApplication() {}
            // Closing the ad opens the phone book, completing the tap that showed it.
            @Override

            public void onAdClosed() {startActivity(new Intent(AdminDetails_Activity.this, PhoneBookActivity.class));
            }@Override
            public void onAdClicked() {}
        });
    }
}
