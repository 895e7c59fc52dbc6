/*
 * Runs the admin app's timetable and leave screens under Robolectric against the in-process
 * PortalServer. Each test seeds rows straight into the server's store, or signs in and lets the
 * app save them. It then drives the screens by picking spinner entries and clicking views, waits
 * on a condition through Screens, and checks both the toasts and list rows on screen and the rows
 * the store holds afterwards. The store is reached through a static accessor, and the tests lock
 * it while they read or write it directly. Every name or id a test adds carries the nonce, so rows
 * left by other tests do not match its lookups.
 */
package com.welmevik.admin;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Timetable (search, add, edit, delete) and leave requests (search, approve) through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class TimetableLeaveTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own suffix. It is at most
     * six digits: a nanoTime of 123456789012 gives "789012". It is appended to names and ids so
     * that a test finds only the rows it created.
     */
    private final String nonce = String.valueOf(System.nanoTime() % 1000000);

    /** Adds a subject as the portal's settings would, then signs in so that the hub lists it. */
    private String signInWithSubject() {
        // The id is "9" followed by the nonce, so with nonce "789012" the row's SubjectID is
        // "9789012".
        String subject = "Science" + nonce;
        PortalServer.start();
        // The store's map is also read while the portal answers the app's requests, so the direct
        // write is made under its lock.
        synchronized (PortalServer.store()) {
            PortalServer.store().computeIfAbsent("Subject", k -> new ArrayList<>())
                    .add(row("SubjectID", "9" + nonce, "CmpID", "1", "SubjectName", subject));
        }
        Screens.signIn();
        // Returning only once the hub's subject list contains the seeded name means the screens
        // opened next can offer this subject.
        Screens.waitFor(() -> AdminDetails_Activity.subjectList.toString().contains(subject));
        return subject;
    }

    /**
     * Takes alternating keys and values: row("A", "1", "B", "2") gives {A=1, B=2} in that order.
     * With an odd count, the last key has no value and the index goes out of bounds.
     */
    private static Map<String, Object> row(String... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Values are compared through String.valueOf, so a stored number and its text both match. A
     * table that does not exist yields an empty list. The returned list is new but holds the
     * store's own row maps.
     */
    private static List<Map<String, Object>> rows(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (PortalServer.store()) {
            for (Map<String, Object> r : PortalServer.store().getOrDefault(table, new ArrayList<>())) {
                if (value.equals(String.valueOf(r.get(key)))) out.add(r);
            }
        }
        return out;
    }

    private static void pick(Spinner spinner, String text) {
        // Matches an entry's whole toString exactly. If no entry matches, an AssertionError ends
        // the test rather than leaving the spinner on its old value.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) {
                spinner.setSelection(i);
                // A wait whose condition already holds, placed here so that work queued by the
                // selection can run before the caller goes on.
                Screens.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no " + text + " in spinner");
    }

    /** The list row that shows the given text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        // Under Robolectric the list gets no layout pass of its own, so it is measured and laid
        // out at a 1080 by 1920 size to create its child rows. Only rows that fit that height are
        // searched, and a hidden list or one without an adapter gives null.
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Walks the view tree depth first and needs a TextView whose whole text equals the given text;
     * a partial match does not count.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Standard "5" and division "A" are the class both timetable tests work in; pick fails if
     * either is not offered.
     */
    private static TimeTableActivity timetableFor5A() {
        TimeTableActivity list = Screens.start(TimeTableActivity.class, new Intent());
        pick(list.findViewById(R.id.spinner_standard_timetable), "5");
        pick(list.findViewById(R.id.spinner_division_timetable), "A");
        return list;
    }

    /** Saves the form, returns it to the list as the system would, and waits until the list shows the text. */
    private static void submit(AddTimeTableActivity form, TimeTableActivity list, Intent opened, String shown) {
        form.findViewById(R.id.button_submit_timetable).performClick();
        Screens.waitFor(form::isFinishing);
        // Robolectric does not pass a finished activity's result back to the one that started it,
        // so the form's result code and intent are handed to the list by hand, which lets its
        // result handling refresh the rows.
        shadowOf(list).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Screens.waitFor(() -> rowWith(list.findViewById(R.id.recycle_timetable), shown) != null);
    }

    @Test
    public void addsATimetableEntryAndEditsIt() {
        String subject = signInWithSubject();
        String faculty = "Mr Rao " + nonce;
        TimeTableActivity list = timetableFor5A();

        list.findViewById(R.id.menu_add_time_table).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        AddTimeTableActivity form = Screens.start(AddTimeTableActivity.class, opened);
        pick(form.findViewById(R.id.spinner_subject_add_timetable), subject);
        pick(form.findViewById(R.id.spinner_type_add_timetable), "Classwork");
        // Maps Calendar's week days, Sunday = 1 through Saturday = 7, onto the checkbox array that
        // starts at Monday. Monday: (2 + 5) % 7 = 0. Sunday: (1 + 5) % 7 = 6. Saturday: (7 + 5) %
        // 7 = 5. Ticking today's box lets the new entry show for today.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int[] days = {R.id.checkBoxMon, R.id.checkBoxTue, R.id.checkBoxWed, R.id.checkBoxThu, R.id.checkBoxFri,
                R.id.checkBoxSat, R.id.checkBoxSun};
        form.findViewById(days[today]).performClick();
        ((EditText) form.findViewById(R.id.input_time)).setText("09:00");
        ((EditText) form.findViewById(R.id.input_faculty)).setText(faculty);
        submit(form, list, opened, faculty);
        assertEquals("Timetable Added Successfully", Screens.toast());
        // get(0) throws if the save never reached the store, and the faculty name with the nonce
        // picks out this test's row.
        Map<String, Object> saved = rows("TimeTable", "Faculty", faculty).get(0);
        assertEquals("5", saved.get("Std"));
        assertEquals(subject, saved.get("Subject"));
        assertEquals("Classwork", saved.get("Type"));

        View row = rowWith(list.findViewById(R.id.recycle_timetable), faculty);
        row.findViewById(R.id.layout_time_table_container).performClick();
        // Clicking an existing row starts the same form again. The checks that follow show it
        // arrives filled with the saved subject and time.
        opened = shadowOf(list).getNextStartedActivity();
        form = Screens.start(AddTimeTableActivity.class, opened);
        assertEquals(subject, ((Spinner) form.findViewById(R.id.spinner_subject_add_timetable)).getSelectedItem().toString());
        assertEquals("09:00", ((EditText) form.findViewById(R.id.input_time)).getText().toString());
        ((EditText) form.findViewById(R.id.input_time)).setText("11:15");
        submit(form, list, opened, "11:15");
        assertEquals("Timetable Updated Successfully", Screens.toast());
        List<Map<String, Object>> now = rows("TimeTable", "Faculty", faculty);
        assertEquals(1, now.size());
        assertEquals("11:15", now.get(0).get("Time"));
        // The same TimeID and a single row for this faculty show the edit updated the entry in
        // place rather than adding a second one.
        assertEquals(saved.get("TimeID"), now.get(0).get("TimeID"));
    }

    @Test
    public void searchesTheTimetableAndDeletesAnEntry() {
        signInWithSubject();
        // The first entry's range is just today; the second ends in 2020, so a search by date
        // shows the first and hides the second.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        String current = "Ms Iyer " + nonce, past = "Mr Old " + nonce;
        synchronized (PortalServer.store()) {
            List<Map<String, Object>> t = PortalServer.store().computeIfAbsent("TimeTable", k -> new ArrayList<>());
            t.add(row("TimeID", "7" + nonce, "CmpID", "1", "Std", "5", "Division", "A", "FromDate", today,
                    "ToDate", today, "Time", "08:00", "Subject", "Maths", "Type", "Homework", "Faculty", current));
            t.add(row("TimeID", "8" + nonce, "CmpID", "1", "Std", "5", "Division", "A", "FromDate", "2020-01-01",
                    "ToDate", "2020-01-31", "Time", "08:00", "Subject", "Maths", "Type", "Homework", "Faculty", past));
        }
        TimeTableActivity list = timetableFor5A();
        RecyclerView view = list.findViewById(R.id.recycle_timetable);
        list.findViewById(R.id.image_search_timetable).performClick();
        Screens.waitFor(() -> rowWith(view, current) != null);
        assertNull(rowWith(view, past));

        rowWith(view, current).findViewById(R.id.layout_time_table_container).performLongClick();
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // The first item of the row's long-press menu is the one that leads to the confirmation
        // dialog, whose positive button carries out the delete.
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> rowWith(view, current) == null);
        assertEquals("Timetable Deleted Successfully", Screens.toast());
        assertTrue(rows("TimeTable", "Faculty", current).isEmpty());
        // The untouched past entry is still stored, so the delete removed only the chosen row.
        assertFalse(rows("TimeTable", "Faculty", past).isEmpty());
        Screens.releasesReceivers(TimeTableActivity.class, new Intent(), Constants.TIMETABLE_BROADCAST);
    }

    @Test
    public void timetableFormsAskForWhatIsMissing() {
        String subject = signInWithSubject();
        TimeTableActivity list = Screens.start(TimeTableActivity.class, new Intent());
        // Searching before a standard is chosen is refused with a toast, and no list is loaded.
        list.findViewById(R.id.image_search_timetable).performClick();
        assertEquals(list.getString(R.string.select_standard), Screens.toast());

        // A time_id of "0" opens the form for a new entry rather than an existing one.
        AddTimeTableActivity form = Screens.start(AddTimeTableActivity.class, new Intent().putExtra("time_id", "0"));
        pick(form.findViewById(R.id.spinner_standard_add_timetable), "5");
        pick(form.findViewById(R.id.spinner_division_add_timetable), "A");
        pick(form.findViewById(R.id.spinner_subject_add_timetable), subject);
        pick(form.findViewById(R.id.spinner_type_add_timetable), "Homework");
        ((EditText) form.findViewById(R.id.input_time)).setText("09:00");
        ((EditText) form.findViewById(R.id.input_faculty)).setText("Nobody " + nonce);
        form.findViewById(R.id.button_submit_timetable).performClick();
        // With every field filled but no day ticked, the days are what the form asks for.
        assertEquals("Select Days", Screens.toast());
        form.findViewById(R.id.checkBoxMon).performClick();
        ((EditText) form.findViewById(R.id.input_time)).setText(" ");
        form.findViewById(R.id.button_submit_timetable).performClick();
        assertEquals("Enter Time", Screens.toast());
        Screens.waitFor(() -> true);
        // After a refused submit, the form stays open and nothing reaches the store.
        assertFalse(form.isFinishing());
        assertTrue(rows("TimeTable", "Faculty", "Nobody " + nonce).isEmpty());
    }

    @Test
    public void approvesALeaveRequest() {
        Screens.signIn();
        // Waits until the hub has loaded more than one division before the leave screen reads its
        // spinner entries.
        Screens.waitFor(() -> AdminDetails_Activity.divisionList.size() > 1);
        String reason = "Wedding " + nonce;
        synchronized (PortalServer.store()) {
            // Status "0" makes the leave pending. MemID "2" ties it to a member already in the
            // store, whose name the row is checked for below.
            PortalServer.store().computeIfAbsent("Leave", k -> new ArrayList<>()).add(row("LeaveID", "5" + nonce,
                    "CmpID", "1", "MemID", "2", "LeaveFrom", "2024-08-01", "LeaveTo", "2024-08-02", "Reasons", reason,
                    "Remarks", "", "Status", "0"));
        }
        LeaveActivity screen = Screens.start(LeaveActivity.class, new Intent());
        pick(screen.findViewById(R.id.spinner_standard_leave), "5");
        pick(screen.findViewById(R.id.spinner_division_leave), "A");
        RecyclerView view = screen.findViewById(R.id.recycle_leave);
        screen.findViewById(R.id.button_search).performClick();
        Screens.waitFor(() -> rowWith(view, reason) != null);
        View row = rowWith(view, reason);
        assertTrue(hasText(row, "Diya Mehta"));
        // The stored start and end dates are shown day first and joined with " - ".
        assertTrue(hasText(row, "01-08-2024 - 02-08-2024"));

        row.findViewById(R.id.button_approve_leave).performClick();
        // After approving, the row is bound again. The wait holds until the toast is shown and the
        // row's approve button is disabled.
        Screens.waitFor(() -> "Leave Approved".equals(Screens.toast()) && rowWith(view, reason) != null
                && !rowWith(view, reason).findViewById(R.id.button_approve_leave).isEnabled());
        // Approving writes Status "1" to the stored leave, while the disapprove button stays
        // enabled.
        assertEquals("1", rows("Leave", "Reasons", reason).get(0).get("Status"));
        assertTrue(rowWith(view, reason).findViewById(R.id.button_disapprove_leave).isEnabled());
    }

    @Test
    public void leaveRowsBoundAgainShowTheirOwnPhotoAndState() {
        // A standard named after the nonce keeps this class's members and leaves apart from every
        // other test's.
        String std = "L" + nonce;
        PortalServer.start();
        Screens.add("Standard", "StdID", "Std", std);
        Object withPhoto = Screens.add("Member", "Mem_ID", "Name", "Photo " + nonce, "Std", std, "Division", "A", "Status", "1",
                "Photo", Screens.PHOTO).get("Mem_ID");
        Object without = Screens.add("Member", "Mem_ID", "Name", "Plain " + nonce, "Std", std, "Division", "A", "Status", "1",
                "Photo", "").get("Mem_ID");
        // Dates run from day 01 to day 09, one leave per day. Rows 0 to 3 are approved and belong
        // to the member with a photo. Rows 4 to 8 are pending and belong to the member without
        // one.
        for (int i = 0; i < 9; i++) { // four approved leaves with a photo, then five pending ones without
            Screens.add("Leave", "LeaveID", "MemID", (i < 4 ? withPhoto : without).toString(), "LeaveFrom", "2024-08-0" + (i + 1),
                    "LeaveTo", "2024-08-0" + (i + 1), "Reasons", "Reason " + i, "Remarks", "", "Status", i < 4 ? "1" : "0");
        }
        Screens.signIn();
        LeaveActivity screen = Screens.start(LeaveActivity.class, new Intent());
        pick(screen.findViewById(R.id.spinner_standard_leave), std);
        pick(screen.findViewById(R.id.spinner_division_leave), "A");
        RecyclerView view = screen.findViewById(R.id.recycle_leave);
        screen.findViewById(R.id.button_search).performClick();
        Screens.waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == 9);
        // The placeholder is recognised by sharing the ConstantState of the app's ic_placeholder
        // drawable.
        Drawable.ConstantState placeholder = screen.getDrawable(R.drawable.ic_placeholder).getConstantState();
        // Scrolling through all nine rows makes the list reuse row views. Each bound row must show
        // the placeholder for both the photo and the status image exactly when it is one of the
        // pending, photo-less rows 4 to 8, never an image left over from the row it replaced.
        Screens.scrollThrough(view, (p, row) -> {
            assertEquals("row " + p, p >= 4, ((ImageView) row.findViewById(R.id.image_leave)).getDrawable().getConstantState() == placeholder);
            assertEquals("row " + p, p >= 4, ((ImageView) row.findViewById(R.id.leave_status)).getDrawable().getConstantState() == placeholder);
        });
    }
}
