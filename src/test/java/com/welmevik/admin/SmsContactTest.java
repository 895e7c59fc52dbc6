/*
 * Drives the SMS side of the admin app under Robolectric, plus the contact, voice and chat pages.
 * Each test signs in through the Screens helper, taps a button, takes the intent the activity
 * tried to start from its shadow, and starts the next screen from that intent. The PortalServer
 * store is changed directly to seed rows, and read directly to check what the screens sent. The
 * private helpers click, open, drawer and menu each end with getNextStartedActivity, which removes
 * the intent it returns. Calls must therefore follow the order in which the screens start
 * activities, or a stale or null intent is returned.
 */
package com.welmevik.admin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.PreferencesHandler;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SMS home, the SMS user's login, the contact screen, the voice and chat pages. */
@RunWith(RobolectricTestRunner.class)
public class SmsContactTest {

    @Test
    public void pendingSmsAreSentAndTheBalanceLowered() {
        AdminDetails_Activity hub = Screens.signIn();
        // The shared SMSQueue list is created if absent and kept by reference, so later checks see
        // what the screen's send removes from it.
        List<Map<String, Object>> queue = PortalServer.store().computeIfAbsent("SMSQueue", k -> new ArrayList<>());
        for (int i = 0; i < 2; i++) {
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("CmpID", "1");
            // nanoTime keeps each message text distinct, so runs against the same store never add
            // two identical rows.
            sms.put("Message", "Fees due " + System.nanoTime());
            queue.add(sms);
        }
        // Pending messages are counted from the store rather than assumed to be 2, because earlier
        // tests may leave company 1 rows behind. For example, one leftover plus these two gives 3,
        // and the counter must show 3.
        long pending = queue.stream().filter(s -> "1".equals(s.get("CmpID"))).count();
        ActivityController<SmsHomeScreen> screen = Robolectric.buildActivity(SmsHomeScreen.class, click(hub, R.id.tv_sms)).setup();
        SmsHomeScreen sms = screen.get();
        TextView counter = sms.findViewById(R.id.tv_counter);
        TextView balance = sms.findViewById(R.id.txtBalance);
        // The balance arrives asynchronously, so the test polls until the "Bal-" prefix appears;
        // substring(4) then strips that prefix, turning "Bal-500" into 500.
        Screens.waitFor(() -> balance.getText().toString().startsWith("Bal-"));
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals(String.valueOf(pending), counter.getText().toString());
        int before = Integer.parseInt(balance.getText().toString().substring(4));

        // Sending drains every company 1 message. The wait needs both the hidden counter and a
        // changed balance, so the asserts never read a half-updated screen.
        sms.findViewById(R.id.tv_pnaingSMS).performClick();
        Screens.waitFor(() -> counter.getVisibility() == View.GONE && !balance.getText().toString().equals("Bal-" + before));
        // One unit is charged per message: with a balance of 500 and 3 pending, the label must
        // read Bal-497. The Company row must then hold "497" as a string.
        assertEquals("Bal-" + (before - pending), balance.getText().toString());
        assertTrue(queue.stream().noneMatch(s -> "1".equals(s.get("CmpID"))));
        assertEquals(String.valueOf(before - pending), PortalServer.store().get("Company").get(0).get("SMSBalance"));

        // After the send the hidden counter still reads "0", and a second tap with nothing queued
        // only raises a toast.
        assertEquals("0", counter.getText().toString());
        sms.findViewById(R.id.tv_pnaingSMS).performClick();
        assertEquals("No SMS Pending", Screens.toast());

        queue.add(new LinkedHashMap<>(Map.of("CmpID", "1", "Message", "Holiday tomorrow"))); // queued from another screen
        // Pausing and resuming makes the screen count the queue again, which is how the newly
        // added message shows up as 1 without starting a new activity.
        screen.pause().resume();
        Screens.waitFor(() -> counter.getVisibility() == View.VISIBLE);
        assertEquals("1", counter.getText().toString());
    }

    @Test
    public void smsHomeMenuAndDrawerOpenTheirScreensAndLogOut() {
        // Both drawer items open their forms with the extra type set to "SMS"; drawer idles the
        // looper before reading the intent.
        SmsHomeScreen sms = open(Screens.signIn(), R.id.tv_sms, SmsHomeScreen.class);
        assertSms(drawer(sms, sms.navigationView, R.id.Test), AddTestActivity.class);
        assertSms(drawer(sms, sms.navigationView, R.id.Alert), MessageActivity.class);

        // The About Us entry sits in the popup menu behind ivLogoutHome, not in the drawer.
        Intent about = menu(sms, R.id.menuAboutUs);
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
        Screens.start(AboutUs.class, about);
        // Logout asks for confirmation first; only the positive button leads to the login screen.
        drawer(sms, sms.navigationView, R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertLoggedOut(sms);
        // The first logout emptied the company id. It is restored so the second logout, from the
        // popup menu, can be seen to clear it again.
        PreferencesHandler.setStringPreference(sms, Constants.COMPANY_ID, "1");
        menu(sms, R.id.menuLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertLoggedOut(sms);
    }

    @Test
    public void anSmsUserLogsInStraightToSmsHomeAndItsScreensHaveTheLists() {
        // The hub's static lists are reset as on a fresh process; otherwise values left by earlier
        // tests in the same JVM would hide the path being tested.
        AdminDetails_Activity.standardsList = null; // a fresh start: the hub has not run
        AdminDetails_Activity.companyId = 0;
        // Screens.logIn returns the intent the login screen started; these credentials must route
        // to SmsHomeScreen.
        Intent intent = Screens.logIn("9876500001", "sms123");
        assertEquals(SmsHomeScreen.class.getName(), intent.getComponent().getClassName());
        SmsHomeScreen first = Robolectric.buildActivity(SmsHomeScreen.class, intent).create().get(); // finishes in onCreate: a phone resumes it no further
        // The hub loads the lists and then forwards to SmsHomeScreen. The wait needs both that
        // forward intent and a non-empty roundList before the second SmsHomeScreen starts.
        AdminDetails_Activity hub = Screens.start(AdminDetails_Activity.class, shadowOf(first).getNextStartedActivity());
        Screens.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null && !AdminDetails_Activity.roundList.isEmpty());
        SmsHomeScreen sms = Screens.start(SmsHomeScreen.class, shadowOf(hub).getNextStartedActivity());
        Screens.waitFor(() -> ((TextView) sms.findViewById(R.id.txtBalance)).getText().toString().startsWith("Bal-"));
        // The balance label must mirror the SMSBalance of the first Company row.
        assertEquals("Bal-" + PortalServer.store().get("Company").get(0).get("SMSBalance"),
                ((TextView) sms.findViewById(R.id.txtBalance)).getText().toString());
        assertEquals("Kiran Desai", ((TextView) sms.findViewById(R.id.tvStudentNameHome)).getText().toString());

        // Three forms opened from the SMS home all fill their class spinner from the hub's lists;
        // position 1 of each must be class "5".
        Spinner[] standards = {open(sms, R.id.tv_attendance, AddAttendanceActivity.class).findViewById(R.id.spinner_standard),
                open(sms, R.id.tv_test, AddTestActivity.class).findViewById(R.id.spinner_standard),
                open(sms, R.id.tv_message, MessageActivity.class).findViewById(R.id.spinner_standard_message)};
        for (Spinner standard : standards) {
            assertEquals("5", standard.getAdapter().getItem(1).toString());
        }
    }

    @Test
    public void contactUsShowsTheSchoolCallsAndOpensItsLinks() {
        HomeScreen home = open(Screens.signIn(), R.id.tv_mobileApp, HomeScreen.class);
        // The toolbar menu is filled after the home screen starts, so the test waits until the
        // contactus item exists before invoking it.
        Screens.waitFor(() -> home.toolbar.getMenu().findItem(R.id.contactus) != null);
        home.toolbar.getMenu().performIdentifierAction(R.id.contactus, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ContactUsActivity contact = Screens.start(ContactUsActivity.class, intent);
        Map<String, Object> school = PortalServer.store().get("Company").get(0);
        // views and keys are parallel arrays: index i pairs a TextView with the Company field it
        // must show.
        int[] views = {R.id.tv_school, R.id.tv_owner, R.id.tv_address, R.id.tv_mobile, R.id.tv_email, R.id.tv_website};
        String[] keys = {"Name", "Owner", "Address", "Mobile", "Email", "Website"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(school.get(keys[i]), ((TextView) contact.findViewById(views[i])).getText().toString());
        }

        // Tapping call only requests CALL_PHONE. Clearing started activities and then reporting
        // the grant for request code 1 leaves the ACTION_CALL intent as the next one started.
        contact.findViewById(R.id.cv_callNow).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(contact).clearNextStartedActivities();
        contact.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + school.get("Mobile"), call.getDataString());

        // Each title doubles as the Company key of its link. Only the last intent (Youtube) is
        // started, to check that the page title and the URL it loads match.
        int[] links = {R.id.iv_fb, R.id.iv_wp, R.id.iv_insta, R.id.iv_twitter, R.id.iv_youtube};
        String[] titles = {"Facebook", "Whatsapp", "Instagram", "Twitter", "Youtube"};
        Intent web = null;
        for (int i = 0; i < links.length; i++) {
            web = click(contact, links[i]);
            assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            assertEquals(school.get(titles[i]), web.getStringExtra("link"));
        }
        WebviewActivity page = Screens.start(WebviewActivity.class, web);
        assertEquals("Youtube", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(school.get("Youtube"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        contact.findViewById(R.id.cv_direction).performClick();
        // The map layout appears only after the main looper has run the click's posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, contact.findViewById(R.id.ll_maps).getVisibility());
        // a stored location with no second part: the map is left without a pin (the map itself is not drawn here)
        Screens.start(ContactUsActivity.class, new Intent(intent).putExtra("GPSLocation", "23.0225")).onMapReady(null);
    }

    @Test
    public void voiceAndChatPagesOpenAndGoBack() {
        AdminDetails_Activity hub = Screens.signIn();
        // The voice page finishes on back.
        VoiceActivity voice = open(hub, R.id.tv_voice, VoiceActivity.class);
        Screens.back(voice);
        assertTrue(voice.isFinishing());

        HomeScreen home = open(hub, R.id.tv_mobileApp, HomeScreen.class);
        home.chat(); // what the home drawer's "Chat" item calls
        Intent chat = shadowOf(home).getNextStartedActivity();
        BlankActivity blank = Screens.start(BlankActivity.class, chat);
        // The chat intent opens BlankActivity with its toolbar titled "Chat".
        assertEquals("Chat", blank.<Toolbar>findViewById(R.id.toolbar).getTitle().toString());
        Screens.back(blank);
        assertTrue(blank.isFinishing());
    }

    /**
     * Fails unless the tap started exactly the expected activity class, then starts that activity
     * from the same intent.
     */
    private static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        Intent next = click(from, button);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Screens.start(type, next);
    }

    /**
     * Returns the next started intent; it is null when the tap started nothing, and the callers
     * then fail on getComponent.
     */
    private static Intent click(Activity from, int button) {
        from.findViewById(button).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Invokes the menu item directly, without opening the drawer. The main looper is then advanced
     * by 100 ms, so work the item posts runs before the started intent is read.
     */
    private static Intent drawer(Activity from, NavigationView view, int item) {
        view.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Opens the popup from ivLogoutHome and calls its click listener with the chosen item, as a
     * tap on that entry would.
     */
    private static Intent menu(SmsHomeScreen sms, int item) {
        sms.findViewById(R.id.ivLogoutHome).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return shadowOf(sms).getNextStartedActivity();
    }

    private static void assertSms(Intent intent, Class<?> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals("SMS", intent.getStringExtra("type"));
    }

    /**
     * A logout counts only if LoginScreen starts with FLAG_ACTIVITY_CLEAR_TASK set, the current
     * screen is finishing, and the stored company id reads back as an empty string.
     */
    private static void assertLoggedOut(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(from.isFinishing());
        assertEquals("", PreferencesHandler.getStringPreference(from, Constants.COMPANY_ID));
    }
}
