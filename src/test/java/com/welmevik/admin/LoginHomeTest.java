/*
 * Tests the login screen, the help pages, the admin hub (AdminDetails_Activity) and the home
 * screen under Robolectric. Most checks click a view and read the class name of the next started
 * intent through opened, without starting that screen. Sign-in goes through Screens and the
 * PortalServer stub, and the login state is read back from PreferencesHandler. home() builds a
 * home screen from a fresh hub, and tap binds one grid tile through the grid's adapter before
 * clicking it.
 */
package com.welmevik.admin;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.DatabaseHelper;
import com.welmevik.admin.utils.PreferencesHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, the help pages, the admin hub and the home screen with its tiles, buttons and drawer. */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest {

    /**
     * Each call takes one intent off the activity's queue, so it must follow the click whose
     * result it checks. It returns null if nothing was started.
     */
    private static String opened(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void logInOpensTheHubOrTheSmsHome() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The first account leads to the hub and saves "SuperAdmin" as the login type.
        assertEquals(AdminDetails_Activity.class.getName(), Screens.logIn("9876543210", "admin123").getComponent().getClassName());
        assertEquals("SuperAdmin", PreferencesHandler.getStringPreference(app, Constants.TYPE));
        // logged in already: goes on without typing, to the screen of the saved type
        assertEquals(AdminDetails_Activity.class.getName(), opened(Robolectric.buildActivity(LoginScreen.class).setup().get()));
        Screens.signIn(); // the hub has loaded the company's dealer type
        // Clearing the preferences removes the saved login, so the second account logs in from
        // scratch.
        PreferencesHandler.clearPreferences(app);
        assertEquals(SmsHomeScreen.class.getName(), Screens.logIn("9876500001", "sms123").getComponent().getClassName());
        // The second account leads to SmsHomeScreen and saves "PAID" as its dealer type.
        assertEquals("PAID", PreferencesHandler.getStringPreference(app, Constants.DEALER_TYPE));
        LoginScreen again = Robolectric.buildActivity(LoginScreen.class).setup().get();
        // A new login screen again skips the form and goes straight to the screen for the saved
        // type.
        assertEquals(SmsHomeScreen.class.getName(), opened(again));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        // This test does not sign in first, so it starts the stub itself.
        PortalServer.start();
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        EditText mobile = login.findViewById(R.id.etMobileNumber);
        EditText password = login.findViewById(R.id.etPassword);
        // Empty fields are checked in order: the mobile number first, then the password.
        login.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Enter mobile number", Screens.toast());
        mobile.setText("9876543210");
        login.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Enter password", Screens.toast());
        password.setText("wrong");
        login.findViewById(R.id.buttonLogin).performClick();
        // The wrong password is refused only after the server answers. After that, IS_LOGIN stays
        // false and no screen is started.
        Screens.waitFor(() -> "Password Incorrect".equals(Screens.toast()));
        assertFalse(PreferencesHandler.getBooleanPreference(login, Constants.IS_LOGIN));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void helpButtonsOpenTheirPages() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        int[] buttons = {R.id.iv_help_eng, R.id.iv_help_guj, R.id.iv_help_hindi};
        String[] langs = {"ENG", "GUJ", "HINDI"};
        // Each button passes its language as the "lang" extra, and the help page started with that
        // intent has a back view.
        for (int i = 0; i < buttons.length; i++) {
            login.findViewById(buttons[i]).performClick();
            Intent help = shadowOf(login).getNextStartedActivity();
            assertEquals(langs[i], help.getStringExtra("lang"));
            assertNotNull(Screens.start(HelpActivity.class, help).findViewById(R.id.lvBack));
        }
    }

    @Test
    public void hubLoadsTheSchoolAndOpensItsScreens() {
        // This notice expired in January 2001. It is stored before sign-in, and the hub must leave
        // it out of its list.
        Map<String, Object> old = new HashMap<>();
        old.put("PIID", "901"); old.put("CmpID", "1"); old.put("Date", "2001-01-01T09:00:00.000Z");
        old.put("Message", "hub-expired-notice"); old.put("Photo", ""); old.put("ExpiryDate", "2001-01-31");
        PortalServer.store().get("PublicNotice").add(old);
        AdminDetails_Activity hub = Screens.signIn();
        // The hub shows a dialog once it has loaded.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Index 1 is checked because each list has another entry in front of the school's first
        // real standard and division.
        assertEquals("5", AdminDetails_Activity.standardsList.get(1).getStandardName());
        assertEquals("A", AdminDetails_Activity.divisionList.get(1).getDivisionName());
        assertTrue(AdminDetails_Activity.facultyList.contains("Meena Shah"));
        assertEquals(0, AdminDetails_Activity.roundList.get(0).getRoundId());
        assertEquals("GVS001", AdminDetails_Activity.Cmp_Key);
        assertTrue(PreferencesHandler.getBooleanPreference(hub, Constants.timetable));
        assertFalse(PreferencesHandler.getBooleanPreference(hub, Constants.auto_attendance));
        // the notice still in force is shown, the expired one is not
        Screens.waitFor(() -> hub.publicNoticeArrayList != null
                && hub.publicNoticeArrayList.stream().anyMatch(n -> n.getMessage().startsWith("The new academic year")));
        assertFalse(hub.publicNoticeArrayList.stream().anyMatch(n -> n.getMessage().equals("hub-expired-notice")));
        assertEquals("PAID", Constants.Delar_Type); // the dealer type the screens read

        hub.findViewById(R.id.tv_mobileApp).performClick();
        Intent home = shadowOf(hub).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        // The home intent carries the company key as "cmpKey".
        assertEquals("GVS001", home.getStringExtra("cmpKey"));
        int[] buttons = {R.id.tv_phoneBook, R.id.tv_sms, R.id.tv_voice};
        Class<?>[] screens = {PhoneBookActivity.class, SmsHomeScreen.class, VoiceActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), opened(hub));
        }
        // The company details are also kept in the device database, and they are read back from
        // there.
        DatabaseHelper cache = new DatabaseHelper(hub);
        assertEquals("Ahmedabad", cache.getCompanyDetails("GVS001").get(0).getCity()); // the school kept on the phone
        cache.onUpgrade(cache.getWritableDatabase(), 1, 2); // a new version over the kept company table

        // a lost admin list: the rounds, subjects and notice load all the same; a lost notice leaves the hub usable
        PortalServer.drop("GetAdmin", "GetPublicNotice");
        try {
            AdminDetails_Activity again = Screens.signIn();
            // The hub must not stay untouchable when the admin list and notice calls fail.
            assertEquals(0, again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } finally {
            // Runs in finally so that the dropped calls do not carry over into later tests, even
            // when the assertion fails.
            PortalServer.drop();
        }
    }

    /** Taps a tile of the home grid (binds it through the grid's own adapter: the grid has no room on the test screen). */
    @SuppressWarnings("unchecked")
    private static void tap(RecyclerView grid, int position) {
        // The adapter's generic type is not known here, hence the unchecked cast. The holder is
        // created with view type 0 and bound to the position, so the click listener set during
        // binding fires.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    private static HomeScreen home() {
        // The hub's mobile-app button starts the home screen, and that intent is used to build it.
        AdminDetails_Activity hub = Screens.signIn();
        hub.findViewById(R.id.tv_mobileApp).performClick();
        return Screens.start(HomeScreen.class, shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheAdminAndItsTilesAndButtonsOpenTheirScreens() {
        HomeScreen home = home();
        assertEquals("Meena Shah", home.tvStudentNameHome.getText().toString());
        Screens.waitFor(() -> "Green Valley School".equals(home.tvSchoolName.getText().toString()));
        assertEquals("Green Valley School", home.toolbar.getTitle().toString());
        assertEquals(3, home.headerImageList.size());
        // The tiles array covers the first eight icons. "logout" shows a confirmation instead of
        // starting a screen, so it is tested separately.
        assertEquals(java.util.Arrays.asList("attendance", "timetable", "test", "leave", "exam", "video", "today", "help", "logout"), home.MenuIcons);
        Class<?>[] tiles = {AddAttendanceActivity.class, TimeTableActivity.class, TestActivity.class, LeaveActivity.class,
                ExamActivity.class, VideoGalleryActivity.class, TodaysAnalysisActivity.class, AboutUs.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(home.rv_menues, i);
            assertEquals(tiles[i].getName(), opened(home));
        }
        // attendanceLayout and lvTestHome both open StandardSelectionActivity.
        int[] buttons = {R.id.ll_download, R.id.ll_gallery, R.id.attendanceLayout, R.id.lvTestHome, R.id.lvSettings,
                R.id.lvTimeTable, R.id.ll_btn_alert, R.id.lvLeave, R.id.layout_reply, R.id.lvFees, R.id.layout_today_analysis};
        Class<?>[] screens = {PdfGalleryActivity.class, PhotosGalleryActivity.class, StandardSelectionActivity.class,
                StandardSelectionActivity.class, SettingsActivity.class, TimeTableActivity.class, MessageActivity.class,
                LeaveActivity.class, ReplyActivity.class, FeesActivity_New.class, TodaysAnalysisActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), opened(home));
        }
        // The toolbar's contact item passes the school's city as the "City" extra.
        home.toolbar.getMenu().performIdentifierAction(R.id.contactus, 0);
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("Ahmedabad", contact.getStringExtra("City"));
    }

    @Test
    public void logoutTileAndHeaderIconClearTheLoginAndReturnToLogin() {
        // Pass 0 logs out through the tile and pass 1 through the header icon, each on a freshly
        // built home screen.
        for (int way = 0; way < 2; way++) {
            HomeScreen home = home();
            if (way == 0) tap(home.rv_menues, home.MenuIcons.indexOf("logout"));
            else home.findViewById(R.id.ivLogoutHome).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling runs the work posted after confirmation, before the preference and the next
            // intent are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(PreferencesHandler.getBooleanPreference(home, Constants.IS_LOGIN));
            assertEquals(LoginScreen.class.getName(), opened(home));
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeScreen home = home();
        // Clicking the toolbar's ImageButton children opens the drawer.
        for (int i = 0; i < home.toolbar.getChildCount(); i++) {
            if (home.toolbar.getChildAt(i) instanceof android.widget.ImageButton) home.toolbar.getChildAt(i).performClick();
        }
        // A 320 by 480 bitmap gives the decor view something to be drawn onto.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) { // the drawer slides in as the screen is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(home.navigationView.getMenu().findItem(R.id.Fees).isVisible());
        int[] items = {R.id.Attendence, R.id.Today, R.id.Fees, R.id.Gallery, R.id.contactUs};
        Class<?>[] screens = {AddAttendanceActivity.class, TodaysAnalysisActivity.class, FeesActivity_New.class,
                PhotosGalleryActivity.class, ContactUsActivity.class};
        for (int i = 0; i < items.length; i++) {
            home.navigationView.getMenu().performIdentifierAction(items[i], 0);
            // The wait lets delayed main-thread work run before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            assertEquals(screens[i].getName(), opened(home));
        }
    }
}
