/*
 * Base screen for the admin app: it wraps a child layout in a shared drawer-and-toolbar frame and
 * sends drawer choices on to other screens. A subclass passes its layout id to the two-argument
 * onCreate, which inflates that layout into the container and then wires the toolbar and the
 * navigation drawer. Tapping a drawer item checks it and closes the drawer, and after a short
 * delay its id goes to selectItem, which starts the matching activity or shows a refusal toast.
 * Values read through PreferencesHandler decide which optional modules appear and whether the
 * galleries, fees and settings open, and logout clears them.
 */
package com.welmevik.admin;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.PreferencesHandler;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    private ActionBarDrawerToggle actionBarToggle;
    private FrameLayout relMain;
    private View shadowView;
    private int lastPos;
    public static boolean isHome=true;
    public boolean isNotForFinish=false;
    MenuItem menuItems;
    public Toolbar toolbar;
    public GujaratiTextView txtAmount;

    /**
     * Created while the activity is constructed on the main thread, so it runs on that thread's
     * looper; its postDelayed queue is what defers drawer selections in setUpNavigationView.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            selectItem(m.what);
        }
    };
    // Inflates the given layout resource into the shared container
    protected void onCreate(Bundle savedInstanceState,int res) {
        // This overload is not the framework lifecycle callback, so the system never calls it; a
        // subclass must call it from its own onCreate and pass its layout id as res.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        relMain=findViewById(R.id.container);
        txtAmount=findViewById(R.id.txtAmount);
        LayoutInflater inflater = LayoutInflater.from(this);
        // With a null parent, the root element's layout_ attributes are dropped, so addView gives
        // the content the container's default layout parameters.
        View contentView = inflater.inflate(res, null);
        relMain.addView(contentView);
        // bindView must run after setContentView, because every findViewById in it looks up views
        // of activity_main2.
        bindView();
    }
    private void bindView(){
        shadowView=findViewById(R.id.shadowView);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.pdfupload);
        drawerLayout=findViewById(R.id.drawerLayout);
        navigationView=findViewById(R.id.navigationView);
        setUpToolBar();
        setUpNavigationView();
    }
    /**
     * Called from bindView once navigationView and drawerLayout are assigned; without them the
     * listener and menu lookups throw NullPointerException.
     */
    private void setUpNavigationView() {

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull final MenuItem menuItem) {
                // Checking the item highlights it in the drawer as the current choice.
                menuItem.setChecked(true);
                // Close drawer
                drawerLayout.closeDrawers();

                final Message m = new Message();
                m.what = menuItem.getItemId();
                // Deferring the switch by 100 ms lets the drawer start closing before a new
                // activity launches; menuItems records the chosen item only when the delayed task
                // runs.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        menuItems = menuItem;
                        selectItem(menuItem.getItemId());

                    }
                }, 100);


                return true;
            }
        });

        // Optional modules are revealed one by one: each item is made visible only when its
        // preference flag reads true. An item whose flag is false keeps whatever visibility the
        // menu resource gives it, since nothing here hides items.
        Menu m = navigationView.getMenu();
        if (PreferencesHandler.getBooleanPreference(getApplicationContext(), Constants.attendance))
        {
            m.findItem(R.id.Attendence).setVisible(true);
        }
        if (PreferencesHandler.getBooleanPreference(getApplicationContext(), Constants.leave))
        {
            m.findItem(R.id.Leave).setVisible(true);
        }
        if (PreferencesHandler.getBooleanPreference(getApplicationContext(), Constants.fees))
        {
            m.findItem(R.id.Fees).setVisible(true);
        }
        if (PreferencesHandler.getBooleanPreference(getApplicationContext(), Constants.exam))
        {
            m.findItem(R.id.Exam).setVisible(true);
        }
        if (PreferencesHandler.getBooleanPreference(getApplicationContext(), Constants.video))
        {
            m.findItem(R.id.Video).setVisible(true);
        }
        if (PreferencesHandler.getBooleanPreference(getApplicationContext(), Constants.timetable))
        {
            m.findItem(R.id.Timetable).setVisible(true);
        }
        if (PreferencesHandler.getBooleanPreference(getApplicationContext(), Constants.test))
        {
            m.findItem(R.id.Test).setVisible(true);
        }
    }

    private long exitTime = 0;
    /**
     * Called from bindView; drawerLayout must be assigned before the icon is tapped.
     */
    private void setUpToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GravityCompat.START opens the drawer from the layout's start edge, which is the
                // right side under a right-to-left layout; before Ice Cream Sandwich the left edge
                // is used directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }

            }
        });
    }


    /**
     * Takes a menu item id, not a list position. Unknown ids fall
     * through to default and are ignored.
     */
    private void selectItem(int itemId) {
        switch (itemId) {


            // The dashboard entry only goes back, through the normal back handling, to the screen
            // below this one.
            case R.id.dashboard:
                onBackPressed();
                break;

            case R.id.Attendence:
                attendance();
                break;

            case R.id.Today:
                today();
                break;
            case R.id.Test:
                Tests();
                break;
            case R.id.Setting:
                setting();
                break;
            case R.id.Video:
                VideoGallery();
                break;
            case R.id.Chat:
                chat();
                break;
            // Download and Gallery are checked at tap time. If the pdf_gallery or photo_gallery
            // flag is false, the user sees a short toast and no screen starts.
            case R.id.Download:
                if(PreferencesHandler.getBooleanPreference(getApplicationContext(),
                        Constants.pdf_gallery))
                    PdfGallery();
                else
                    Toast.makeText(this,"You have not authorized",Toast.LENGTH_SHORT).show();
                break;
            case R.id.Alert:
                Alert();
                break;
            case R.id.Leave:
                leave();
                break;
            case R.id.Fees:
                fees();
                break;
            case R.id.Timetable:
                TimeTable();
                break;
            case R.id.contactUs:
                contactUs();
                break;
            case R.id.Exam:
                Exam();
                break;
            // Logout does not leave at once; it asks for confirmation first.
            case R.id.logout:
                Logout();
                break;
            case R.id.Gallery:
                if(PreferencesHandler.getBooleanPreference(getApplicationContext(),
                        Constants.photo_gallery))
                    PhotoGallery();
                else
                    Toast.makeText(this,"You have not authorized",Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    public void setHeaderTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setHeaderTitle(int title) {
        getSupportActionBar().setTitle(title);
    }


    /**
     * Checks the drawer item at the given menu index and stores its id in lastPos; nothing happens
     * before navigationView is bound.
     */
    public void selectDrawerItem(int position) {
        if (navigationView != null) {
            Menu m = navigationView.getMenu();
            MenuItem menuItem = m.getItem(position);

            lastPos = menuItem.getItemId();
            m.getItem(position).setChecked(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        actionBarToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();
        // The event counts as handled only when the item id equals the drawer layout's view id;
        // every other toolbar item returns false and is left to the system.
        return id == drawerLayout.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Copies the contact fields held in HomeScreen's static fields into extras for
     * ContactUsActivity, one key per field; the social links go under fb, wp, insta, youtube and
     * twitter_con.
     */
    public void contactUs() {
        Intent intent = new Intent(getApplicationContext(), ContactUsActivity.class);
        intent.putExtra("Address", HomeScreen.Address)
                .putExtra("City", HomeScreen.City)
                .putExtra("Country", HomeScreen.Country)
                .putExtra("District", HomeScreen.District)
                .putExtra("Email", HomeScreen.Email)
                .putExtra("GPSLocation", HomeScreen.GPSLocation)
                .putExtra("Mobile", HomeScreen.Mobile)
                .putExtra("Name", HomeScreen.Name)
                .putExtra("Owner", HomeScreen.Owner)
                .putExtra("Pincode", HomeScreen.Pincode)
                .putExtra("State", HomeScreen.State)
                .putExtra("Website", HomeScreen.Website)
                .putExtra("fb", HomeScreen.fb)
                .putExtra("wp", HomeScreen.wp)
                .putExtra("insta", HomeScreen.insta)
                .putExtra("youtube", HomeScreen.youtube)
                .putExtra("twitter_con", HomeScreen.twitter);

        startActivity(intent);
    }

    public void TimeTable(){
        Intent intent=new Intent(MainActivity.this, TimeTableActivity.class);
        startActivity(intent);
    }
    public void Exam(){
        Intent intent= new Intent(MainActivity.this,ExamActivity.class);
        startActivity(intent);
    }
    /**
     * Both attendance and Tests tag the launch with the extra type set to APP, while Alert sends
     * MSG under the same key.
     */
    public void attendance()
    {
        Intent intent = new Intent(this,AddAttendanceActivity.class);
        intent.putExtra("type","APP");
        startActivity(intent);
    }

    public void VideoGallery(){
        Intent intent=new Intent(MainActivity.this, VideoGalleryActivity.class);
        // The same enter animation is used for both the incoming and the outgoing screen.
        startActivity(intent);overridePendingTransition(R.anim.enter, R.anim.enter);
    }

    public void PdfGallery(){
        Intent intent = new Intent(MainActivity.this,PdfGalleryActivity.class);
        startActivity(intent);overridePendingTransition(R.anim.enter, R.anim.enter);
    }

    public void PhotoGallery(){
        Intent intent=new Intent(MainActivity.this, PhotosGalleryActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.enter);
    }

    /**
     * Accounts whose stored TYPE equals Admin, ignoring case (so admin or ADMIN as well), get a
     * refusal toast; any other type opens the fees screen. setting applies the same rule.
     */
    public void fees(){
        if (PreferencesHandler.getStringPreference(this, Constants.TYPE).equalsIgnoreCase("Admin")) {
            CustomToast customToast = new CustomToast();
            customToast.ShowCustomToast("You are not authorized to access",this);
        } else {
            Intent intent = new Intent(MainActivity.this, FeesActivity_New.class);
            startActivity(intent);overridePendingTransition(R.anim.enter, R.anim.enter);
        }

    }

    public void Alert(){
        Intent intent= new Intent(MainActivity.this,MessageActivity.class);
        intent.putExtra("type","MSG");
        startActivity(intent);
    }

    public void leave(){

        Intent intent=new Intent(MainActivity.this,LeaveActivity.class);
        startActivity(intent);overridePendingTransition(R.anim.enter, R.anim.enter);

    }

    /**
     * Chat opens a generic screen that receives only its title through the title extra.
     */
    public void chat(){
        Intent intent=new Intent(MainActivity.this,BlankActivity.class);
        intent.putExtra("title","Chat");
        startActivity(intent);overridePendingTransition(R.anim.enter, R.anim.enter);
    }



    public void today()
    {

        Intent intent = new Intent(MainActivity.this,TodaysAnalysisActivity.class);
        startActivity(intent);overridePendingTransition(R.anim.enter, R.anim.enter);


    }

    public void setting()
    {
        if (PreferencesHandler.getStringPreference(this, Constants.TYPE).equalsIgnoreCase("Admin")) {
            CustomToast customToast = new CustomToast();
            customToast.ShowCustomToast("You are not authorized to access",this);
        } else {
            Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.enter);
        }

    }


    public void Tests()
    {
        Intent intent=new Intent(MainActivity.this,TestActivity.class);
        intent.putExtra("type","APP");
        startActivity(intent);
    }
    public void help()
    {

        Intent intent=new Intent(getApplicationContext(),AboutUs.class);
        startActivity(intent);

    }

    /**
     * Builds a Yes/No dialog with one listener for both buttons; only BUTTON_POSITIVE acts, so No
     * just dismisses the dialog.
     */
    public void Logout() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        CustomToast customToast = new CustomToast();
                        customToast.ShowCustomToast(getString(R.string.logout_success),
                                getApplicationContext());
                        // Preferences are cleared before the login screen starts, so the module
                        // flags and account type read elsewhere in this class are gone for the
                        // next session.
                        PreferencesHandler.clearPreferences(MainActivity.this);
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing
                        // back on the login screen cannot return to a logged-in screen; finish
                        // also closes this one.
                        startActivity(new Intent(MainActivity.this,
                                LoginScreen.class).setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to logout?").setPositiveButton("Yes",
                dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }
}
