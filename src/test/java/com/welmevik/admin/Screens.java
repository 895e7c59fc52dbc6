package com.welmevik.admin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.network.NetworkClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in, waiting for the network, and signing in through the app's screens. */
final class Screens {

    /** A photo as the server holds it: a one-pixel PNG in Base64. */
    static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /**
     * Only static helpers; never instantiated.
     */
    private Screens() {
    }

    /** Lets the main looper run, its clock going on as a phone's would, until the app's calls are answered and the condition holds; fails after thirty seconds. */
    static void waitFor(BooleanSupplier condition) {
        // Wall-clock limit of thirty seconds, since the network answers on real threads.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs the main looper and moves its clock on 20 ms, so delayed tasks run as they
            // would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is only read once no call is running, so it never sees a half-handled
            // answer.
            if (settled() && condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A real pause gives OkHttp's threads time to work between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** True when no call of the app's two Retrofit clients is still on its way, so every answer has been handled. */
    static boolean settled() {
        // Counts only running calls of each client's dispatcher; both call factories are cast to
        // OkHttpClient.
        return ((okhttp3.OkHttpClient) NetworkClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0
                && ((okhttp3.OkHttpClient) NetworkClient.getClients().callFactory()).dispatcher().runningCallsCount() == 0;
    }

    /** The text of the latest toast, plain or made by CustomToast; null when none was shown. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast without a custom view is a plain text toast; a toast with a view carries its
        // text in tv_toast.
        if (toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Starts an activity as the system would, the intent's extras included. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        PortalServer.start();
        // setClass changes the caller's intent; callers that need the original pass a copy.
        return Robolectric.buildActivity(type, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Logs in on LoginScreen with the given mobile and password and returns the intent of the screen it opens. */
    static Intent logIn(String mobile, String password) {
        PortalServer.start();
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        shadowOf(login).clearNextStartedActivities(); // a login kept from before goes on by itself
        ((EditText) login.findViewById(R.id.etMobileNumber)).setText(mobile);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        // peek leaves the intent queued, so the get below can still return it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in as the seeded admin and opens the hub, which loads the school's lists. */
    static AdminDetails_Activity signIn() {
        Intent hub = logIn("9876543210", "admin123");
        AdminDetails_Activity activity = start(AdminDetails_Activity.class, hub);
        // Each list must hold more than one entry before the hub counts as loaded.
        waitFor(() -> AdminDetails_Activity.standardsList != null && AdminDetails_Activity.standardsList.size() > 1
                && AdminDetails_Activity.divisionList != null && AdminDetails_Activity.divisionList.size() > 1
                && !AdminDetails_Activity.roundList.isEmpty());
        return activity;
    }

    /** Adds a row of school 1, with the next free id, to a table of the server's store and returns it. */
    static Map<String, Object> add(String table, String idKey, String... keyValues) {
        // The highest-id scan and the insert happen under the store's lock, so two adds holding
        // that lock cannot take the same id.
        synchronized (PortalServer.store()) {
            List<Map<String, Object>> rows = PortalServer.store().computeIfAbsent(table, t -> new ArrayList<>());
            int id = 0;
            // Ids must parse as ints. Ids "1" and "4" give "5"; an empty table gives "1".
            for (Map<String, Object> row : rows) id = Math.max(id, Integer.parseInt(String.valueOf(row.get(idKey))));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(idKey, String.valueOf(id + 1));
            // Put before the pairs, so a CmpID among them replaces this one.
            row.put("CmpID", "1");
            // Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < keyValues.length; i += 2) row.put(keyValues[i], keyValues[i + 1]);
            rows.add(row);
            return row;
        }
    }

    /** Picks a spinner item by its text and lets the screen's listener run. */
    static void pick(Activity screen, int spinner, String item) {
        Spinner s = screen.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i).toString())) {
                s.setSelection(i);
                // Idling lets the spinner's selection listener run before the caller goes on.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        // Unlike MembersTest.select, a missing item fails the test.
        throw new AssertionError(item + " not in spinner");
    }

    /** Taps the back control of the screen's toolbar. */
    static void back(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        // Matched by content description "Back"; exactly one such view must be on the toolbar.
        screen.findViewById(R.id.toolbar).findViewsWithText(found, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue("no back control", found.size() == 1);
        found.get(0).performClick();
    }

    /** Opens a screen, pauses and resumes it, then closes it: while it is open each action has one receiver more than before, and none once it is closed. */
    static void releasesReceivers(Class<? extends Activity> type, Intent intent, String... actions) {
        int[] before = new int[actions.length];
        for (int i = 0; i < actions.length; i++) before[i] = receivers(actions[i]);
        ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(type, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup();
        // Pause and resume must not leave a second registration behind.
        screen.pause().resume();
        for (int i = 0; i < actions.length; i++) assertEquals(actions[i], before[i] + 1, receivers(actions[i]));
        screen.pause().stop().destroy();
        for (int i = 0; i < actions.length; i++) assertEquals(actions[i], before[i], receivers(actions[i]));
    }

    @SuppressWarnings("unchecked")
    private static int receivers(String action) {
        try {
            // Reads LocalBroadcastManager's private mActions map through reflection.
            Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
            actions.setAccessible(true);
            List<?> held = ((Map<String, List<?>>) actions.get(LocalBroadcastManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()))).get(action);
            // An action nobody listens for has no entry; it counts as zero.
            return held == null ? 0 : held.size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays a list out one short row high and brings its items into view one by one, handing each row to the step: rows scrolled away are bound again for later items, as on a phone. */
    static void scrollThrough(RecyclerView list, BiConsumer<Integer, View> step) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // A 100 px height fits about one row, so rows are reused for later items.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 100);
            step.accept(p, list.getLayoutManager().findViewByPosition(p));
        }
    }

    /** The texts of a list's rows, after laying the list out. */
    static List<String> texts(RecyclerView list) {
        // A 20000 px height lays out every row, so all their texts are collected.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    /**
     * Reads the rows as laid out now, so call it after texts() or another layout. Fails when no
     * row holds the text.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not listed");
    }

    private static void collect(View view, List<String> texts) {
        // Any TextView counts, subclasses such as EditText and Button included.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
