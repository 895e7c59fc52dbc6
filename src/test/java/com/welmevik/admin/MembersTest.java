/*
 * Robolectric tests that drive the member screens through their real views: adding a member with a
 * gallery photo, searching and editing a member, validating the add form, the phone book, and the
 * standard selection list. Each test signs in through Screens and opens the next activity from the
 * intent the previous screen started. It waits with Screens.waitFor until network calls settle,
 * then checks both what the screens show and the rows left in PortalServer's store. Test names
 * carry System.nanoTime(), so rows written by earlier tests to the same store don't match by
 * accident.
 */
package com.welmevik.admin;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    /**
     * Returns the first Member row in the store whose Name equals the given name, or null when no
     * row matches. Because the tests make their names unique, the first match is the row the test
     * wrote.
     */
    private static Map<String, Object> stored(String name) {
        for (Map<String, Object> m : PortalServer.store().get("Member")) if (name.equals(m.get("Name"))) return m;
        return null;
    }

    /** Lays the list out tall enough for every row and returns the row showing the text, or null. */
    private static View row(RecyclerView list, String text) {
        // A list with no adapter has nothing to lay out, so this returns null and lets waitFor
        // keep polling instead of failing.
        if (list.getAdapter() == null) return null;
        // Measuring 100000 px high gives the RecyclerView room to bind every item as a child at
        // once, so the loop over getChildCount sees all rows, not just those a phone screen would
        // fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static boolean shows(View v, String text) {
        // Depth-first: a view shows the text if it is a TextView whose text equals it exactly, or
        // if any descendant does; partial matches don't count.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static void select(Spinner spinner, String item) {
        // Matches on toString, so any adapter item type works. If no item matches, the spinner is
        // left as it was; if several match, the last one wins. Unlike Screens.pick, this neither
        // fails nor idles the looper.
        for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).toString().equals(item)) spinner.setSelection(i);
    }

    private static void pickToday(Activity activity, int dateView) {
        // Clicking the date field opens a DatePickerDialog set to today, and its positive button
        // accepts that date. Waiting until the field has text confirms the listener wrote the
        // date.
        activity.findViewById(dateView).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> ((TextView) activity.findViewById(dateView)).length() > 0);
    }

    /** Fills the add-member form with valid values and the given name and e-mail. */
    private static void fill(AddMemberActivity a, String name, String email) {
        // The division spinner holds more than its prompt item only once the lists have loaded;
        // selecting before that would find no "A".
        Screens.waitFor(() -> ((Spinner) a.findViewById(R.id.spinner_division_member)).getCount() > 1);
        pickToday(a, R.id.date_admission);
        pickToday(a, R.id.date_dob);
        ((EditText) a.findViewById(R.id.etMemberName)).setText(name);
        select(a.findViewById(R.id.spinner_gender), "Male");
        ((EditText) a.findViewById(R.id.etGRNo)).setText("7001");
        ((EditText) a.findViewById(R.id.etRollNo)).setText("31");
        select(a.findViewById(R.id.spinner_standard_member), "5");
        select(a.findViewById(R.id.spinner_division_member), "A");
        ((EditText) a.findViewById(R.id.etEmail)).setText(email);
        ((EditText) a.findViewById(R.id.etMobile1)).setText("9812345670");
        ((EditText) a.findViewById(R.id.etAddress)).setText("7 Hill Road");
    }

    /**
     * Signs in, opens the member list and chooses standard 5 division A, the class the seeded
     * members and the tests' new members share.
     */
    private static ViewMembersActivity classView() {
        Screens.signIn();
        ViewMembersActivity view = Screens.start(ViewMembersActivity.class, new Intent());
        select(view.findViewById(R.id.spinner_standard), "5");
        select(view.findViewById(R.id.spinner_division), "A");
        return view;
    }

    @Test
    public void addsMemberWithGalleryPhotoAndListsItInItsClass() throws Exception {
        ViewMembersActivity view = classView();
        view.findViewById(R.id.menu_add_member).performClick();
        // The started intent is kept and copied, so that later the list screen can be handed a
        // result for this same request.
        Intent add = shadowOf(view).getNextStartedActivity();
        AddMemberActivity a = Screens.start(AddMemberActivity.class, new Intent(add));
        String name = "Rohan Added " + System.nanoTime();
        fill(a, name, "rohan@mail.example");

        // Granting camera and storage up front lets the photo dialog act without a runtime
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.member_profile_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lvGallery).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // Choosing the gallery starts a chooser. The test answers it as a picker app would, with a
        // file URI to a generated 40×30 JPEG in the cache directory.
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        File jpeg = new File(a.getCacheDir(), "pick.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // Waits until the activity has taken the image (imageFile is set) and the photo dialog has
        // closed.
        Screens.waitFor(() -> a.imageFile != null && !ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.button_add_member).performClick();
        Screens.waitFor(a::isFinishing);
        assertEquals("Member Added Successfully", Screens.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Map<String, Object> m = stored(name);
        assertEquals("Male", m.get("Gender"));
        assertEquals("5", m.get("Std"));
        assertEquals("9812345670", m.get("Mobile1"));
        // A non-empty Photo shows that the picked image reached the server along with the member.
        assertFalse(m.get("Photo").toString().isEmpty());

        // Delivering RESULT_OK for the add request mimics the return from AddMemberActivity; the
        // list is then expected to reload and show the new name.
        shadowOf(view).receiveResult(add, Activity.RESULT_OK, new Intent());
        Screens.waitFor(() -> row(view.findViewById(R.id.recycle_member), name) != null);
    }

    @Test
    public void searchesClassAndEditsTheMemberTapped() {
        ViewMembersActivity view = classView();
        String name = "Kavya Edit " + System.nanoTime();
        Map<String, Object> m = new LinkedHashMap<>();
        // Key-value pairs for a member row put straight into the store, without the app. Mem_ID is
        // "9" followed by nanoTime mod 100000; for example, 123456789 gives "956789".
        String[] fields = {"Mem_ID", "9" + System.nanoTime() % 100000, "CmpID", "1", "Name", name, "GRNo", "7002",
                "RollNo", "32", "Std", "5", "Division", "A", "Gender", "Female", "DOB", "2014-02-03",
                "AdmissionDate", "2020-06-01", "Address", "Old Lane", "Mobile1", "9812345671", "Photo", ""};
        // Steps by two: each even index is a key and the entry after it is its value.
        for (int i = 0; i < fields.length; i += 2) m.put(fields[i], fields[i + 1]);
        PortalServer.store().get("Member").add(m);

        view.findViewById(R.id.button_search).performClick();
        Screens.waitFor(() -> row(view.findViewById(R.id.recycle_member), name) != null);
        row(view.findViewById(R.id.recycle_member), name).findViewById(R.id.layout_view_member).performClick();
        AddMemberActivity a = Screens.start(AddMemberActivity.class, shadowOf(view).getNextStartedActivity());
        // Division is among the fields the edit screen fills from the member. Waiting for a
        // selection past the prompt ensures the form is populated before the asserts read it.
        Screens.waitFor(() -> ((Spinner) a.findViewById(R.id.spinner_division_member)).getSelectedItemPosition() > 0);
        assertEquals("5", ((Spinner) a.findViewById(R.id.spinner_standard_member)).getSelectedItem().toString());
        assertEquals("Female", ((Spinner) a.findViewById(R.id.spinner_gender)).getSelectedItem().toString());
        // The DOB stored as year-month-day is shown as day-month-year: 2014-02-03 appears as
        // 03-02-2014.
        assertEquals("03-02-2014", ((TextView) a.findViewById(R.id.date_dob)).getText().toString());

        ((EditText) a.findViewById(R.id.etAddress)).setText("New Lane");
        a.findViewById(R.id.button_add_member).performClick();
        Screens.waitFor(a::isFinishing);
        assertEquals("Member Updated Successfully", Screens.toast());
        assertEquals("New Lane", stored(name).get("Address"));
        // After saving, DOB is back in year-month-day form, so the screen converts the date in
        // both directions.
        assertEquals("2014-02-03", stored(name).get("DOB"));
        // Exactly one row with the name means the save updated the existing member rather than
        // adding a copy.
        assertEquals(1, PortalServer.store().get("Member").stream().filter(x -> name.equals(x.get("Name"))).count());
    }

    @Test
    public void missingOrInvalidFieldShowsItsMessage() {
        Screens.signIn();
        AddMemberActivity a = Screens.start(AddMemberActivity.class, new Intent());
        Screens.waitFor(() -> ((Spinner) a.findViewById(R.id.spinner_division_member)).getCount() > 1);
        // Submitting the empty form must stop at the first check, the admission date.
        a.findViewById(R.id.button_add_member).performClick();
        Screens.waitFor(() -> "Select admission date".equals(Screens.toast()));

        String name = "Bad Mail " + System.nanoTime();
        fill(a, name, "not-an-email");
        a.findViewById(R.id.button_add_member).performClick();
        Screens.waitFor(() -> "Enter valid email".equals(Screens.toast()));
        // The e-mail is still invalid, yet the gender message is expected next, so gender must be
        // validated before e-mail.
        select(a.findViewById(R.id.spinner_gender), "Select Gender");
        a.findViewById(R.id.button_add_member).performClick();
        Screens.waitFor(() -> "Select gender".equals(Screens.toast()));
        assertFalse(a.isFinishing());
        // The screen stays open and no member with the name exists, so failed validation stores
        // nothing.
        assertEquals(null, stored(name));
    }

    @Test
    public void phoneBookListsClassWithNumbersAndTapCalls() {
        Screens.signIn();
        PhoneBookActivity book = Screens.start(PhoneBookActivity.class, new Intent());
        select(book.findViewById(R.id.spinner_standard), "5");
        select(book.findViewById(R.id.spinner_division), "A");
        // In the phone book, btn_send runs the search for the chosen class.
        book.findViewById(R.id.btn_send).performClick();
        Screens.waitFor(() -> row(book.findViewById(R.id.rv_usersList), "Aarav Joshi") != null);
        TextView mobile = row(book.findViewById(R.id.rv_usersList), "Aarav Joshi").findViewById(R.id.txt_mobile1);
        assertEquals("9898000001", mobile.getText().toString());

        // With CALL_PHONE granted, tapping the number is expected to start ACTION_CALL with a tel:
        // URI of that number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        mobile.performClick();
        Intent call = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9898000001", call.getDataString());

        // The screen has no support action bar, so its title is read from the Toolbar view itself.
        assertEquals(null, book.getSupportActionBar());
        assertEquals("Phone book", book.<Toolbar>findViewById(R.id.toolbar).getTitle().toString());
        Screens.back(book);
        assertTrue(book.isFinishing());
    }

    @Test
    public void rowsBoundAgainShowOnlyTheirOwnMembersNumbersAndPhoto() {
        // A fresh standard name per run means this class holds only the nine pupils added below.
        String std = "P" + System.nanoTime();
        PortalServer.start();
        Screens.add("Standard", "StdID", "Std", std);
        for (int i = 0; i < 9; i++) {
            // The first four pupils get second and third numbers and a photo, and the other five
            // get empty ones. A recycled row that last showed a full pupil must not keep those
            // extras.
            boolean full = i < 4;
            Screens.add("Member", "Mem_ID", "Name", "Pupil " + i, "RollNo", String.valueOf(i + 1), "GRNo", "1", "Std", std,
                    "Division", "A", "Status", "1", "Mobile1", "980000000" + i, "Mobile2", full ? "970000000" + i : "",
                    "Mobile3", full ? "960000000" + i : "", "Photo", full ? Screens.PHOTO : "");
        }
        Screens.signIn();
        PhoneBookActivity book = Screens.start(PhoneBookActivity.class, new Intent());
        select(book.findViewById(R.id.spinner_standard), std);
        select(book.findViewById(R.id.spinner_division), "A");
        book.findViewById(R.id.btn_send).performClick();
        RecyclerView numbers = book.findViewById(R.id.rv_usersList);
        // Waits for all nine items, so that every position exists before scrolling.
        Screens.waitFor(() -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 9);
        // Comparing constant states identifies the placeholder image whatever Drawable instance a
        // row holds.
        Drawable.ConstantState placeholder = book.getDrawable(R.drawable.ic_placeholder).getConstantState();
        Screens.scrollThrough(numbers, (p, row) -> {
            // Row p shows mobile 3 only when p < 4 and shows the placeholder only when p >= 4. For
            // example, row 6 may be bound into a view earlier used for row 1 and must hide that
            // row's number and photo.
            assertEquals("row " + p, p < 4, row.findViewById(R.id.txt_mobile3).getVisibility() == View.VISIBLE);
            assertEquals("row " + p, p >= 4, ((ImageView) row.findViewById(R.id.image_member)).getDrawable().getConstantState() == placeholder);
        });

        // The same class is checked in the member list, where only the photo rule applies.
        ViewMembersActivity view = Screens.start(ViewMembersActivity.class, new Intent());
        select(view.findViewById(R.id.spinner_standard), std);
        select(view.findViewById(R.id.spinner_division), "A");
        view.findViewById(R.id.button_search).performClick();
        RecyclerView members = view.findViewById(R.id.recycle_member);
        Screens.waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 9);
        Screens.scrollThrough(members, (p, row) -> assertEquals("row " + p, p >= 4,
                ((ImageView) row.findViewById(R.id.image_member)).getDrawable().getConstantState() == placeholder));
    }

    @Test
    public void standardSelectionShowsEachClassWithItsMemberCount() {
        Screens.signIn();
        // Opens the class list with type ATTENDANCE and waits for the "5 - A" row.
        StandardSelectionActivity s = Screens.start(StandardSelectionActivity.class, new Intent().putExtra("type", "ATTENDANCE"));
        Screens.waitFor(() -> row(s.findViewById(R.id.rvStandard), "5 - A") != null);
        List<Map<String, Object>> members = PortalServer.store().get("Member");
        // The expected figure is counted from the store for school 1, standard 5, division A, and
        // the count the row shows must equal it.
        long count = members.stream().filter(x -> "1".equals(x.get("CmpID")) && "5".equals(x.get("Std")) && "A".equals(x.get("Division"))).count();
        TextView shown = row(s.findViewById(R.id.rvStandard), "5 - A").findViewById(R.id.text_standard_count);
        assertEquals(String.valueOf(count), shown.getText().toString());
        // Requiring at least two members keeps the comparison from passing on an empty or
        // near-empty class.
        assertTrue(count >= 2);
    }
}
