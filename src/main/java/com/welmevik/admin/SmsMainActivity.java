/*
 * Base screen for the SMS section. A subclass passes its own layout id to the two-argument
 * onCreate, which places that layout inside a shared frame and then wires the toolbar, drawer
 * toggle and navigation drawer around it. Picking a drawer entry checks it, closes the drawer and,
 * 100 ms later, sends its id through selectItem. That either goes back, opens the attendance,
 * message or test screen tagged with type SMS, or asks to log out. Logging out clears stored
 * preferences and restarts at the login screen in a fresh task.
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welmevik.admin.utils.CustomToast;
import com.welmevik.admin.utils.GujaratiTextView;
import com.welmevik.admin.utils.PreferencesHandler;
import com.google.android.material.navigation.NavigationView;

public class SmsMainActivity extends AppCompatActivity {

    /**
     * Frame that receives the subclass layout inflated in onCreate.
     */
    private FrameLayout relMain;
    /**
     * Kept as a field so onConfigurationChanged can forward to the toggle that bindView creates.
     */
    private ActionBarDrawerToggle actionBarToggle;

    public boolean isNotForFinish = false;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    public TextView txtBalance;
    public GujaratiTextView txtAmount;
    public static boolean isHome=true;

    private View shadowView;

    /**
     * Not an override of the framework onCreate: subclasses call this with a layout resource id
     * instead of calling setContentView themselves, so their content sits inside the drawer frame.
     */
    protected void onCreate(Bundle savedInstanceState, int ContentId) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_activity_main2);
        relMain = findViewById(R.id.container);
        txtAmount = findViewById(R.id.txtAmount);
        final View contentView = LayoutInflater.from(this).inflate(ContentId, null);
        relMain.addView(contentView);

        // The subclass view is already in the container when bindView runs, so its lookups can
        // reach views of both the shared frame and the subclass layout.
        bindView();

    }



    private void bindView() {
        shadowView = findViewById(R.id.shadowView);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before getSupportActionBar is read below;
        // otherwise that call returns null.
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpToolBar();


        toolbar.setTitle(R.string.pdfupload);


        txtBalance = findViewById(R.id.txtBalance);

        drawerLayout = findViewById(R.id.drawerLayout);

        // Both drawer callbacks invalidate the options menu so it is rebuilt for the new drawer
        // state, using the framework call from Honeycomb on and the support call below it.
        actionBarToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    invalidateOptionsMenu();
                else supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    invalidateOptionsMenu();
                else supportInvalidateOptionsMenu();

            }
        };

        drawerLayout.setDrawerListener(actionBarToggle);
        // Calling syncState after the listener is registered makes the indicator match the
        // drawer's current open or closed state.
        actionBarToggle.syncState();

        navigationView = findViewById(R.id.smsnavigationView);
        // Item selection is wired only when the layout holds the navigation view; otherwise drawer
        // selections go unhandled.
        if (navigationView != null) {
            setUpNavigationView();
        }
    }

    private void setUpNavigationView() {

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(final MenuItem menuItem) {
                        // The item is checked and the drawer told to close at once, while the
                        // screen change waits for the delayed runnable below.
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        Message m = new Message();
                        m.what = menuItem.getItemId();
                        // Give the drawer time to start closing before opening the next screen
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Records the last chosen item before acting on it.
                                menuItems = menuItem;
                                selectItem(menuItem.getItemId());
                            }
                        }, 100);
                        return true;
                    }
                });
    }

    private void setUpToolBar() {
        // Replaces the up arrow with a menu icon whose click opens the drawer from the start edge;
        // Gravity.LEFT is used on versions before Ice Cream Sandwich.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    drawerLayout.openDrawer(GravityCompat.START);
                else
                    drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
    }

    /**
     * Created without a looper, so it binds to the thread that builds the activity, the main
     * thread here; it runs the delayed navigation runnables, and any message sent to it is routed
     * through selectItem by its what value.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            selectItem(msg.what);
        }
    };


    /**
     * Maps a drawer menu id to its action; ids not listed fall through and do nothing. Dashboard
     * calls onBackPressed rather than starting a screen.
     */
    private void selectItem(int itemId) {
        switch (itemId) {
            case R.id.dashboard:
                onBackPressed();
                break;
            case R.id.Attendence:
                attendance();
                break;
            case R.id.Alert:
                Alert();
                break;
            case R.id.Test:
                Tests();
                break;
            case R.id.logout:
                Logout();
                break;

        }
    }

    MenuItem menuItems;

    /**
     * Both overloads set the action bar title, one from a string and one from a string resource
     * id.
     */
    public void setHeaderTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setHeaderTitle(int title) {
        getSupportActionBar().setTitle(title);
    }

    private int lastPos;

    /**
     * position is an index into the drawer menu, not an item id, and must be below the menu's item
     * count. For position 0 the first item is checked and its id kept in lastPos. Does nothing
     * when the layout has no navigation view.
     */
    public void selectDrawerItem(int position) {
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            lastPos = menu.getItem(position).getItemId();
            menu.getItem(position).setChecked(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarding lets the toggle reload its indicator for the new configuration.
        actionBarToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports the item as handled only when its id equals the drawer layout's view id; every
        // other item returns false without reaching the superclass.
        return item.getItemId() == drawerLayout.getId();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private long exitTime = 0;


    public void attendance(){
        // Each launcher below tags its intent with type SMS; Tests also sends test_id as the
        // string 0.
        startActivity(new Intent(this,AddAttendanceActivity.class).putExtra("type","SMS"));
    }
    public void Alert(){
        startActivity(new Intent(this,MessageActivity.class).putExtra("type","SMS"));
    }
    public void Tests(){
        startActivity(new Intent(this,AddTestActivity.class).putExtra("test_id","0").putExtra("type","SMS"));
    }
    public void Logout(){
        // One listener serves both dialog buttons and tells them apart by the which argument.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        new CustomToast().ShowCustomToast(
                               getString(R.string.logout_success),getApplicationContext());
                        // Preferences are cleared before the login screen starts. The clear-task
                        // and new-task flags empty the back stack, and finish closes this screen
                        // as well.
                        PreferencesHandler.clearPreferences(SmsMainActivity.this);
                        startActivity(new Intent(SmsMainActivity.this,LoginScreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to logout?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

}
