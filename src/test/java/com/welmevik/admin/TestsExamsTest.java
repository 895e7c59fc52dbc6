/*
 * Exercises the test and exam screens against rows seeded in the PortalServer store. setUp seeds
 * the rows once per JVM, signs in and waits for the hub's static subject and round lists, which
 * the forms' spinners read. Each test then drives list, add and edit activities by tapping views
 * and starting the intents they queue. Results are checked straight in the store through rows and
 * marks. pick, fillTest, row and closeSaved are shared steps that poll with Screens.waitFor,
 * because the screens load and save asynchronously.
 */
package com.welmevik.admin;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welmevik.admin.models.TestDetailsResponse;
import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.PreferencesHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tests and exams: search, add with each pupil's marks, edit, delete; SMS marks; exams by month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a common phone: on Robolectric's 470dp the add-test form leaves the pupils no room
public class TestsExamsTest {

    /**
     * Static, so every test in this class shares one suffix per class load; nanoTime mod 100000
     * yields, for example, "T34567", "ET34567" and "Algebra T34567". These names keep the rows
     * apart from data left by other runs against the same store.
     */
    static final String STD = "T" + System.nanoTime() % 100000, EMPTY = "E" + STD, SUBJECT = "Algebra " + STD, SMS_SUBJECT = "Geometry " + STD, ROUND = "Unit " + STD;

    /**
     * The signed-in hub, whose static lists the add forms read.
     */
    AdminDetails_Activity hub;

    @Before
    public void setUp() {
        PortalServer.start();
        // The lock matches the one rows takes. The store is seeded only when STD is missing, so
        // later tests reuse the same class, subjects, round and two pupils; EMPTY gets no pupils.
        synchronized (PortalServer.store()) {
            if (rows("Standard", "Std", STD).isEmpty()) {
                Screens.add("Standard", "StdID", "Std", STD);
                Screens.add("Standard", "StdID", "Std", EMPTY);
                Screens.add("Subject", "SubjectID", "SubjectName", SUBJECT);
                Screens.add("Subject", "SubjectID", "SubjectName", SMS_SUBJECT);
                Screens.add("Round", "RoundID", "RoundName", ROUND);
                Screens.add("Member", "Mem_ID", "Name", "Isha " + STD, "RollNo", "1", "Std", STD, "Division", "A", "Status", "1");
                Screens.add("Member", "Mem_ID", "Name", "Kabir " + STD, "RollNo", "2", "Std", STD, "Division", "A", "Status", "1");
            }
        }
        // Signing in refreshes the hub lists. Both the seeded subject and the round must appear
        // before any spinner can offer them.
        hub = Screens.signIn();
        Screens.waitFor(() -> AdminDetails_Activity.subjectList.toString().contains(SUBJECT)
                && AdminDetails_Activity.roundList.toString().contains(ROUND));
    }

    @Test
    public void addSearchEditAndDeleteTest() {
        TestActivity list = Screens.start(TestActivity.class, new Intent().putExtra("type", "APP"));
        pick(list.findViewById(R.id.spinner_standard), STD);
        pick(list.findViewById(R.id.spinner_division), "A");
        pick(list.findViewById(R.id.spinner_subject_test), SUBJECT);
        list.findViewById(R.id.menu_add_test).performClick();
        AddTestActivity add = Screens.start(AddTestActivity.class, shadowOf(list).getNextStartedActivity());
        fillTest(add, SUBJECT, "45", null); // a pupil left blank is sent as 00, failed
        closeSaved(add);
        Map<String, Object> test = rows("Test", "Subject", SUBJECT).get(0);
        // With passing marks of 20, 45 passes; the blank pupil is stored as "00" and fails, in
        // roster order.
        assertEquals("[45 PASS, 00 FAIL]", marks(test));

        list.findViewById(R.id.btn_search).performClick();
        RecyclerView found = list.findViewById(R.id.recycle_test);
        // The search must list exactly one row for the subject, showing the total of 50 entered in
        // fillTest.
        Screens.waitFor(() -> found.getChildCount() == 1 && text(found, R.id.text_subject_test).equals(SUBJECT));
        assertEquals("50", text(found, R.id.text_test_total));

        found.getChildAt(0).findViewById(R.id.layout_get_test).performClick();
        AddTestActivity edit = Screens.start(AddTestActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView pupils = edit.findViewById(R.id.recycle_test_details);
        // The edit form loads the saved marks asynchronously; both pupil rows must be bound before
        // they are read.
        Screens.waitFor(() -> pupils.getAdapter() != null && pupils.getAdapter().getItemCount() == 2);
        assertEquals("45", ((EditText) row(pupils, 0).findViewById(R.id.input_marks_test)).getText().toString());
        ((EditText) row(pupils, 1).findViewById(R.id.input_marks_test)).setText("30");
        // Raising the second pupil to 30, above the passing 20, turns FAIL into PASS. The count
        // check that follows shows the existing test was updated, not added again.
        edit.findViewById(R.id.button_submit_test).performClick();
        closeSaved(edit);
        assertEquals(1, rows("Test", "Subject", SUBJECT).size());
        assertEquals("[45 PASS, 30 PASS]", marks(rows("Test", "Subject", SUBJECT).get(0)));

        // opened again and sent untouched: pupils whose rows were never shown keep their marks
        found.getChildAt(0).findViewById(R.id.layout_get_test).performClick();
        AddTestActivity again = Screens.start(AddTestActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView unshown = again.findViewById(R.id.recycle_test_details);
        Screens.waitFor(() -> unshown.getAdapter() != null && unshown.getAdapter().getItemCount() == 2);
        again.findViewById(R.id.button_submit_test).performClick();
        closeSaved(again);
        assertEquals("[45 PASS, 30 PASS]", marks(rows("Test", "Subject", SUBJECT).get(0)));

        // A long press opens the row's popup; confirmDelete picks its first item and confirms.
        found.getChildAt(0).findViewById(R.id.layout_get_test).performLongClick();
        confirmDelete();
        Screens.waitFor(() -> list.findViewById(R.id.lvNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals("Test Deleted Successfully", Screens.toast());
        assertTrue(rows("Test", "Subject", SUBJECT).isEmpty());
        Screens.releasesReceivers(TestActivity.class, new Intent().putExtra("type", "APP"), Constants.TEST_BROADCAST);
    }

    @Test
    public void smsTestMarksBecomePendingSms() {
        // The baseline matters because earlier tests may have queued company 1 messages.
        int before = rows("SMSQueue", "CmpID", "1").size();
        hub.findViewById(R.id.tv_sms).performClick();
        Intent smsHome = shadowOf(hub).getNextStartedActivity();
        SmsHomeScreen home = Screens.start(SmsHomeScreen.class, smsHome);
        // the class last chosen on the class screens, which AddTestActivity opens on
        PreferencesHandler.setIntPreference(home, Constants.StandardPos, position(AdminDetails_Activity.standardsList, STD));
        // Pointing both saved positions at STD and "A" makes the form open on the seeded class
        // with its two pupils.
        PreferencesHandler.setIntPreference(home, Constants.DivisionPos, position(AdminDetails_Activity.divisionList, "A"));
        home.findViewById(R.id.tv_test).performClick();
        AddTestActivity add = Screens.start(AddTestActivity.class, shadowOf(home).getNextStartedActivity());
        // Saving a test from the SMS side queues one message per pupil with marks, so two rows are
        // added.
        fillTest(add, SMS_SUBJECT, "12", "40");
        closeSaved(add);
        assertEquals(before + 2, rows("SMSQueue", "CmpID", "1").size());

        // Started again from the same intent, the SMS home must count the two new messages.
        SmsHomeScreen again = Screens.start(SmsHomeScreen.class, smsHome);
        TextView counter = again.findViewById(R.id.tv_counter);
        Screens.waitFor(() -> counter.getText().toString().equals(String.valueOf(before + 2)));
    }

    @Test
    public void addSearchEditAndDeleteExam() {
        ExamActivity list = Screens.start(ExamActivity.class, new Intent());
        pick(list.findViewById(R.id.spinner_standard_exam), STD);
        pick(list.findViewById(R.id.spinner_division_exam), "A");
        list.findViewById(R.id.menu_add_exam).performClick();
        AddExamActivity add = Screens.start(AddExamActivity.class, shadowOf(list).getNextStartedActivity());
        pick(add.findViewById(R.id.spinner_subject_add_exam), SUBJECT);
        // Editing needs a subject, a type, a time and remarks; the class and division come from
        // the list screen's spinners.
        pick(add.findViewById(R.id.spinner_type_add_exam), "Monthly");
        ((EditText) add.findViewById(R.id.input_time)).setText("10:00");
        ((EditText) add.findViewById(R.id.input_remarks)).setText("Chapters 1-3");
        add.findViewById(R.id.button_submit_exam).performClick();
        Screens.waitFor(add::isFinishing);
        assertEquals("Exam Added Successfully", Screens.toast());
        RecyclerView exams = list.findViewById(R.id.recycle_exam);
        // After the add screen finishes, the list must show the new exam's time in its only row.
        Screens.waitFor(() -> exams.getChildCount() == 1 && text(exams, R.id.text_time_time_table).equals("10:00"));
        assertEquals(SUBJECT, text(exams, R.id.text_subject_time_table));

        exams.getChildAt(0).findViewById(R.id.layout_time_table_container).performClick();
        AddExamActivity edit = Screens.start(AddExamActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Chapters 1-3", ((EditText) edit.findViewById(R.id.input_remarks)).getText().toString());
        ((EditText) edit.findViewById(R.id.input_time)).setText("11:30");
        edit.findViewById(R.id.button_submit_exam).performClick();
        // Both the edit screen's closing and the list's refresh to 11:30 are waited on, since they
        // arrive separately.
        Screens.waitFor(() -> edit.isFinishing() && text(exams, R.id.text_time_time_table).equals("11:30"));
        List<Map<String, Object>> saved = rows("Exam", "Std", STD);
        assertEquals(1, saved.size());
        // One stored row with updated type, subject and time shows the edit replaced the exam
        // rather than adding another.
        assertEquals("Monthly " + SUBJECT + " 11:30", saved.get(0).get("Type") + " " + saved.get(0).get("Subject") + " " + saved.get(0).get("Time"));

        exams.getChildAt(0).findViewById(R.id.layout_time_table_container).performLongClick();
        confirmDelete();
        Screens.waitFor(() -> list.findViewById(R.id.lvNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals("No Exam Found", ((TextView) list.findViewById(R.id.tvNoDataFound)).getText().toString());
        assertTrue(rows("Exam", "Std", STD).isEmpty());
        Screens.releasesReceivers(ExamActivity.class, new Intent(), Constants.EXAM_BROADCAST);
    }

    @Test
    public void formsRefuseIncompleteEntries() {
        // With nothing chosen, the round check fires first.
        AddTestActivity add = Screens.start(AddTestActivity.class, new Intent().putExtra("test_id", "0").putExtra("type", "APP"));
        add.findViewById(R.id.button_submit_test).performClick();
        assertEquals("Select Round", Screens.toast());
        ((EditText) add.findViewById(R.id.input_passing_marks)).setText("20");
        // Passing marks typed before a total are refused with a toast and the field is cleared.
        assertEquals("Enter total marks first", Screens.toast());
        assertEquals("", ((EditText) add.findViewById(R.id.input_passing_marks)).getText().toString());

        // rows bound again keep a typed mark, and a mark over the total is refused once
        ((EditText) add.findViewById(R.id.input_total_marks)).setText("50");
        // Builds a TestDetailMember array of 9 entries, each with Marks "45", so the list is
        // longer than the rows shown at once and views get recycled.
        StringBuilder json = new StringBuilder("{\"TestDetailMember\": [");
        for (int i = 0; i < 9; i++) json.append(i == 0 ? "" : ",").append("{\"Marks\": \"45\"}");
        RecyclerView pupils = add.findViewById(R.id.recycle_test_details);
        pupils.setAdapter(add.new TestDetailsAdapter(new Gson().fromJson(json + "]}", TestDetailsResponse.class).getTestList()));
        Screens.scrollThrough(pupils, (p, row) -> {
            if (p == 0) ((EditText) row.findViewById(R.id.input_marks_test)).setText("12");
        });
        // Row 0 must still show 12 after scrolling, and every other row its 45, which shows
        // recycled views did not carry over a typed value.
        Screens.scrollThrough(pupils, (p, row) -> assertEquals("row " + p, p == 0 ? "12" : "45",
                ((EditText) row.findViewById(R.id.input_marks_test)).getText().toString()));
        // Typing 99, over the total of 50, must raise exactly one toast, counted from this
        // baseline.
        int toasts = ShadowToast.shownToastCount();
        Screens.scrollThrough(pupils, (p, row) -> {
            if (p == 8) ((EditText) row.findViewById(R.id.input_marks_test)).setText("99");
        });
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // a class without pupils, picked after one with pupils: nothing is sent for it
        AddTestActivity empty = Screens.start(AddTestActivity.class, new Intent().putExtra("test_id", "0").putExtra("type", "APP"));
        pick(empty.findViewById(R.id.spinner_standard), STD);
        pick(empty.findViewById(R.id.spinner_division), "A");
        RecyclerView roster = empty.findViewById(R.id.recycle_test_details);
        // The STD roster of two pupils must have loaded before EMPTY is picked, so the later empty
        // roster replaces it.
        Screens.waitFor(() -> roster.getAdapter() != null && roster.getAdapter().getItemCount() == 2);
        pick(empty.findViewById(R.id.spinner_standard), EMPTY);
        fillTest(empty, SUBJECT);
        // With no marks passed, fillTest does not wait, so Screens.settled is awaited before the
        // store is checked for an EMPTY test.
        Screens.waitFor(Screens::settled);
        assertTrue(rows("Test", "Std", EMPTY).isEmpty());

        AddExamActivity exam = Screens.start(AddExamActivity.class, new Intent().putExtra("exam_id", "0"));
        pick(exam.findViewById(R.id.spinner_standard_add_exam), STD);
        pick(exam.findViewById(R.id.spinner_division_add_exam), "A");
        pick(exam.findViewById(R.id.spinner_subject_add_exam), SUBJECT);
        pick(exam.findViewById(R.id.spinner_type_add_exam), "Annual");
        exam.findViewById(R.id.button_submit_exam).performClick();
        // Every other exam field is set, so the missing time is the one refused.
        assertEquals("Enter Time", Screens.toast());
    }

    /** Picks the round and the subject, types total 50 and passing 20 and each pupil's marks (null: none), and saves. */
    private static void fillTest(AddTestActivity add, String subject, String... marks) {
        // Each pick makes the form react before the next field is set; round and subject go first,
        // then total before passing, as the form requires.
        pick(add.findViewById(R.id.spinner_round), ROUND);
        pick(add.findViewById(R.id.spinner_subject_test_details), subject);
        ((EditText) add.findViewById(R.id.input_total_marks)).setText("50");
        ((EditText) add.findViewById(R.id.input_passing_marks)).setText("20");
        RecyclerView pupils = add.findViewById(R.id.recycle_test_details);
        // the roster loads on opening and again for each class pick: type once the last answer is in
        Screens.waitFor(() -> marks.length == 0 || pupils.getAdapter() != null && pupils.getAdapter().getItemCount() == marks.length);
        // A null entry leaves that pupil's field untouched, so the form sends its blank value.
        for (int i = 0; i < marks.length; i++) {
            if (marks[i] != null) ((EditText) row(pupils, i).findViewById(R.id.input_marks_test)).setText(marks[i]);
        }
        add.findViewById(R.id.button_submit_test).performClick();
    }

    /** Waits for the "saved" prompt and leaves with EXIT. */
    private static void closeSaved(AddTestActivity add) {
        // The wait is over only when the newest dialog is a showing appcompat AlertDialog; the
        // toast is checked before EXIT is pressed.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Test Saved Successfully", Screens.toast());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.waitFor(add::isFinishing);
    }

    /**
     * Takes the first item of the latest popup, then presses the positive button of the latest
     * AlertDialog it shows.
     */
    private static void confirmDelete() {
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pick(Spinner spinner, String item) {
        // Items are matched by their String.valueOf text. After selecting, the method runs
        // Screens.waitFor with a condition that is always true. A missing item fails the test.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(item)) {
                spinner.setSelection(i);
                Screens.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError(item + " not in spinner");
    }

    /** Lays the list out with room for every row and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        // Each poll measures and lays the list out at an exact 1000 by 3000 size, so the requested
        // position can get a bound view holder.
        Screens.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 3000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the first index whose text matches, or -1 when absent.
     */
    private static int position(List<?> list, String item) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i)).equals(item)) return i;
        }
        return -1;
    }

    private static String text(RecyclerView view, int id) {
        // Reads the last child; with one row that is the only row. An empty list gives "".
        View row = view.getChildAt(view.getChildCount() - 1);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static String marks(Map<String, Object> test) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> d : (List<Map<String, Object>>) test.get("TestDetails")) {
            out.add(d.get("Marks") + " " + d.get("Status"));
        }
        return out.toString();
    }

    /**
     * Compares through String.valueOf, so stored values match whether kept as strings or numbers.
     * A missing table gives an empty list, and matches are copied out while holding the store
     * lock.
     */
    private static List<Map<String, Object>> rows(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (PortalServer.store()) {
            for (Map<String, Object> row : PortalServer.store().getOrDefault(table, new ArrayList<>())) {
                if (value.equals(String.valueOf(row.get(key)))) out.add(row);
            }
        }
        return out;
    }
}
