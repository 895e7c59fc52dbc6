/*
 * Robolectric tests that drive the attendance screen against the local PortalServer, whose store()
 * maps table names to lists of row maps. Each test signs in and opens AddAttendanceActivity
 * through the real navigation or a direct intent. It picks standard, division, lecture, subject
 * and faculty in the spinners, loads the roster by tapping tv_name, marks pupils and confirms the
 * save dialog. It then checks the Attendance and SMSQueue tables and what a reloaded roster shows.
 * A subject name unique to each test lets saved() find only that test's record in the shared
 * store.
 */
package com.welmevik.admin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Activities, dialogs and toasts run inside the JVM, and the main looper only advances when the
 * test idles it, so helpers call idle after each spinner pick.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * Each hop reads the intent the previous screen started and starts it by hand with
     * Screens.start, because Robolectric records started activities instead of launching them.
     */
    @Test
    public void classOnHomeScreenOpensItsAttendance() {
        AdminDetails_Activity hub = Screens.signIn();
        hub.findViewById(R.id.tv_mobileApp).performClick();
        HomeScreen home = Screens.start(HomeScreen.class, shadowOf(hub).getNextStartedActivity());
        home.findViewById(R.id.attendanceLayout).performClick();
        StandardSelectionActivity classes = Screens.start(StandardSelectionActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = classes.findViewById(R.id.rvStandard);
        // The class rows appear only after a server answer, so the test waits for the '5 - A' row
        // before tapping it.
        Screens.waitFor(() -> row(list, R.id.text_standard, "5 - A") != null);
        row(list, R.id.text_standard, "5 - A").performClick();

        AddAttendanceActivity screen = Screens.start(AddAttendanceActivity.class, shadowOf(classes).getNextStartedActivity());
        // On this route the toolbar is shown; the SMS route below expects it GONE.
        assertEquals(View.VISIBLE, screen.toolbar.getVisibility());
    }

    /**
     * Saves a roster with one pupil absent and checks the stored record field by field, then loads
     * the same picks again and expects the stored A to come back on screen.
     */
    @Test
    public void marksSavedForALectureShowOnReload() {
        // A fresh subject keeps saved(subject) from matching records other tests saved for
        // standard 5.
        String subject = signInWithSubject();
        AddAttendanceActivity screen = load(new Intent().putExtra("type", "APP"), "5", subject);
        ((Spinner) screen.findViewById(R.id.spinner_standard)).setSelection(0); // the roster's class is saved all the same
        String absent = markFirstAbsentAndSave(screen);
        Screens.waitFor(() -> "Attendance Saved Successfully".equals(Screens.toast()));
        // Saving from the APP route starts HomeScreen next.
        assertEquals(HomeScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Map<String, Object> saved = saved(subject);
        assertEquals("5", saved.get("Std"));
        assertEquals("Meena Shah", saved.get("Faculty"));
        // Each detail is matched to its Member row by MemID against Mem_ID. Only the pupil whose
        // name was tapped must be A; every other pupil must be P.
        for (Object d : (List<?>) saved.get("AttendnaceDetails")) {
            Map<?, ?> member = PortalServer.store().get("Member").stream()
                    .filter(m -> m.get("Mem_ID").toString().equals(((Map<?, ?>) d).get("MemID"))).findFirst().get();
            assertEquals(member.get("Name").equals(absent) ? "A" : "P", ((Map<?, ?>) d).get("Status"));
        }

        // A second, freshly started screen with the same picks must show the saved A for that
        // pupil rather than a roster that is all P.
        RecyclerView again = load(new Intent().putExtra("type", "APP"), "5", subject).findViewById(R.id.recycler_attendance);
        assertEquals("A", ((TextView) row(again, R.id.text_name_attendance, absent).findViewById(R.id.text_attendance_status)).getText().toString());
    }

    /**
     * Enters through the SMS home drawer, whose action must start something with type SMS, then
     * opens attendance from tv_attendance. Saving must queue one SMS per pupil and return to
     * SmsHomeScreen.
     */
    @Test
    public void smsAttendanceSendsSmsAndGoesBackToSmsHome() {
        String subject = signInWithSubject();
        SmsHomeScreen sms = Screens.start(SmsHomeScreen.class, new Intent());
        ((NavigationView) sms.findViewById(R.id.smsnavigationView)).getMenu().performIdentifierAction(R.id.Attendence, 0);
        // Advances the paused main looper by 200 ms so work posted by the menu action, delayed
        // work included, has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("SMS", shadowOf(sms).getNextStartedActivity().getStringExtra("type"));
        sms.findViewById(R.id.tv_attendance).performClick();
        Intent opened = shadowOf(sms).getNextStartedActivity();

        // Counts messages already queued, treating a missing SMSQueue table as 0, because earlier
        // tests may have queued some; the check below compares growth, not size.
        int queued = PortalServer.store().get("SMSQueue") == null ? 0 : PortalServer.store().get("SMSQueue").size();
        AddAttendanceActivity screen = load(opened, "5", subject);
        // The SMS route hides the toolbar.
        assertEquals(View.GONE, screen.toolbar.getVisibility());
        String absent = markFirstAbsentAndSave(screen);
        Screens.waitFor(() -> "Attendance Saved Successfully".equals(Screens.toast()));
        assertEquals(SmsHomeScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, Object>> queue = PortalServer.store().get("SMSQueue");
        int roster = ((List<?>) saved(subject).get("AttendnaceDetails")).size();
        // One message per roster entry: with 4 queued before and a 3-pupil roster, the queue must
        // hold exactly 7.
        assertEquals(queued + roster, queue.size());
        // The absent pupil's message ends with the name followed by ' - A'.
        assertTrue(queue.stream().anyMatch(m -> m.get("Message").toString().endsWith(absent + " - A")));
    }

    /**
     * Nine pupils make the list scroll, so row views are bound more than once. The A tapped at
     * position 8 must show only there on a second pass. A later save from a fresh roster whose
     * rows were never bound must still carry the stored marks.
     */
    @Test
    public void aMarkTappedOrStoredStaysInRowsBoundAgainOrNeverShown() {
        // A standard name unique to this run keeps the roster to the nine members added below.
        String std = "M" + System.nanoTime();
        PortalServer.start();
        Screens.add("Standard", "StdID", "Std", std);
        for (int i = 0; i < 9; i++) {
            // Pupil 0 to Pupil 8 with roll numbers 1 to 9, all in division A with Status 1.
            Screens.add("Member", "Mem_ID", "Name", "Pupil " + i, "RollNo", String.valueOf(i + 1), "Std", std, "Division", "A", "Status", "1");
        }
        String subject = signInWithSubject();
        AddAttendanceActivity screen = load(new Intent().putExtra("type", "APP"), std, subject);
        RecyclerView list = screen.findViewById(R.id.recycler_attendance);
        Screens.scrollThrough(list, (p, row) -> {
            if (p == 8) row.findViewById(R.id.text_attendance_status).performClick();
        });
        // Second pass over rows already bound once: every row reads P except position 8.
        Screens.scrollThrough(list, (p, row) -> assertEquals("row " + p, p == 8 ? "A" : "P",
                ((TextView) row.findViewById(R.id.text_attendance_status)).getText().toString()));
        screen.findViewById(R.id.button_submit_attendance).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        Screens.waitFor(() -> "Attendance Saved Successfully".equals(Screens.toast()));
        // Eight P then one A, the marks concatenated in the saved roster order.
        assertEquals("PPPPPPPPA", statuses(saved(subject)));

        // saved again from a fresh roster whose rows were never shown
        AddAttendanceActivity again = load(new Intent().putExtra("type", "APP"), std, subject);
        // Submits without scrolling, so rows past the first screen were never bound.
        again.findViewById(R.id.button_submit_attendance).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        // The toast text matches the first save's, so the wait also needs Screens.settled() before
        // reading the store.
        Screens.waitFor(() -> "Attendance Saved Successfully".equals(Screens.toast()) && Screens.settled());
        // saved returns the first Attendance record with this subject, and its marks must still
        // read eight P then A.
        assertEquals("PPPPPPPPA", statuses(saved(subject)));
    }

    /**
     * Loading with position 0 chosen in standard or division is refused with a toast naming the
     * missing field. Once both hold real picks the roster loads, shown here by the first pupil of
     * 5 A.
     */
    @Test
    public void rosterNeedsStandardAndDivision() {
        Screens.signIn();
        AddAttendanceActivity screen = Screens.start(AddAttendanceActivity.class, new Intent().putExtra("type", "APP"));
        ((Spinner) screen.findViewById(R.id.spinner_standard)).setSelection(0);
        ((Spinner) screen.findViewById(R.id.spinner_division)).setSelection(0);
        screen.findViewById(R.id.tv_name).performClick();
        assertEquals("Select Standard", Screens.toast());
        pick(screen, R.id.spinner_standard, "5");
        screen.findViewById(R.id.tv_name).performClick();
        assertEquals("Select Division", Screens.toast());
        pick(screen, R.id.spinner_division, "A");
        pick(screen, R.id.spinner_subject, "Mathematics"); // a subject the school has from the start
        screen.findViewById(R.id.tv_name).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_attendance);
        Screens.waitFor(() -> row(list, R.id.text_name_attendance, "Aarav Joshi") != null);
    }

    /** Adds a subject of its own to the school (as ViewAddClass would) and signs in so the hub lists it. */
    private static String signInWithSubject() {
        // nanoTime keeps the name unique among tests that share the store.
        String subject = "Civics" + System.nanoTime();
        PortalServer.start();
        Screens.add("Subject", "SubjectID", "SubjectName", subject);
        Screens.signIn();
        // Waits until AdminDetails_Activity's static lists hold both the new subject and Meena
        // Shah, which load later picks by name.
        Screens.waitFor(() -> AdminDetails_Activity.subjectList.toString().contains(subject)
                && AdminDetails_Activity.facultyList.contains("Meena Shah"));
        return subject;
    }

    /** Opens the screen, picks the standard with division A, lecture 3, the subject and a faculty, and loads the roster by name. */
    private static AddAttendanceActivity load(Intent intent, String standard, String subject) {
        // pick throws when an item is not offered, so each pick also checks that the spinner lists
        // it.
        AddAttendanceActivity screen = Screens.start(AddAttendanceActivity.class, intent);
        pick(screen, R.id.spinner_standard, standard);
        pick(screen, R.id.spinner_division, "A");
        pick(screen, R.id.spinner_lecture, "3");
        pick(screen, R.id.spinner_subject, subject);
        pick(screen, R.id.spinner_faculty, "Meena Shah");
        // Tapping tv_name asks for the roster; the wait ends once the adapter has at least one
        // row.
        screen.findViewById(R.id.tv_name).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_attendance);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Taps the first pupil's mark (P to A), submits and confirms; returns that pupil's name. */
    private static String markFirstAbsentAndSave(AddAttendanceActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_attendance);
        Screens.texts(list);
        // Child 0 is the first row on screen.
        View first = list.getChildAt(0);
        TextView mark = first.findViewById(R.id.text_attendance_status);
        // Every mark starts as P, and a tap switches it to A.
        assertEquals("P", mark.getText().toString());
        mark.performClick();
        screen.findViewById(R.id.button_submit_attendance).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With exactly one pupil marked absent, the confirm dialog's summary starts with 'A : 1 '.
        assertTrue(((TextView) confirm.findViewById(R.id.txtResult)).getText().toString().startsWith("A : 1 "));
        confirm.findViewById(R.id.txtYes).performClick();
        // The name is read from the same row view after the save, so it names the pupil whose mark
        // was tapped.
        return ((TextView) first.findViewById(R.id.text_name_attendance)).getText().toString();
    }

    /** The marks a saved attendance holds, in roster order. */
    private static String statuses(Map<String, Object> saved) {
        StringBuilder marks = new StringBuilder();
        for (Object d : (List<?>) saved.get("AttendnaceDetails")) marks.append(((Map<?, ?>) d).get("Status"));
        return marks.toString();
    }

    private static Map<String, Object> saved(String subject) {
        // findFirst().get() throws when no record has the subject, which fails the test.
        return PortalServer.store().get("Attendance").stream().filter(a -> subject.equals(a.get("Subject"))).findFirst().get();
    }

    private static void pick(AddAttendanceActivity screen, int id, String item) {
        Spinner spinner = screen.findViewById(id);
        // Compares String.valueOf of each item, so any item type works. The first match is
        // selected and the looper idled so selection listeners run before the next pick.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(item)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing item fails with its name instead of silently keeping the old selection.
        throw new AssertionError(item + " is not offered");
    }

    /** The row of a list whose text view with the given id shows the text, or null. */
    private static View row(RecyclerView list, int id, String text) {
        // An exact 1080 by 4000 measure and layout make the RecyclerView create child views; only
        // rows that fit in that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }
}
