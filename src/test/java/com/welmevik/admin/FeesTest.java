/*
 * Robolectric tests for the fee screens on a 2000dp-tall configuration, so lists lay out more
 * rows. Before each test the setup signs in and waits for the hub's standard and division lists.
 * Tests seed Fees rows into PortalServer's store with fee, drive Fees_Receipt, Add_receipt1,
 * Fees_Account and FeesActivity, then read results from the store by remarks text or from the
 * views' texts. FeesType "0" is a charge and "1" a receipt, matching the FeeType extras the fees
 * menu sends. PortalServer.drop(name) wraps steps whose server answer should be lost, and drop()
 * in a finally block ends that again.
 */
package com.welmevik.admin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.adapters.AddMemberFees;
import com.welmevik.admin.models.MemberListResponse;
import com.welmevik.admin.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fee screens: the fees menu, a day's charges and receipts, adding one, a member's account, a class's fees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FeesTest {

    /**
     * Runs before each test; the class pickers below need more than one entry in both hub lists
     * before they can choose 5 and A.
     */
    @Before
    public void signIn() {
        Screens.signIn();
        Screens.waitFor(() -> AdminDetails_Activity.standardsList.size() > 1 && AdminDetails_Activity.divisionList.size() > 1);
    }

    @Test
    public void feesMenuOpensChargesReceiptsAccountAndClassFees() {
        FeesActivity_New menu = Screens.start(FeesActivity_New.class, new Intent());
        menu.findViewById(R.id.button_chargies).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Fees_Receipt.class.getName(), next.getComponent().getClassName());
        // Charges and receipts open the same Fees_Receipt screen, with FeeType "0" and "1".
        assertEquals("0", next.getStringExtra("FeeType"));
        menu.findViewById(R.id.button_receipt).performClick();
        assertEquals("1", shadowOf(menu).getNextStartedActivity().getStringExtra("FeeType"));
        menu.findViewById(R.id.button_account).performClick();
        assertEquals(Fees_Account.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.button_class_fees).performClick();
        assertEquals(FeesActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chargesOfAChosenDayWithTotalAndDelete() throws Exception {
        // Two charges and one receipt on the same day; first is kept to check that the delete
        // removes it from the store.
        Map<String, Object> first = fee("1", "0", "1234", "2003-07-19 09:00:00", "");
        fee("2", "0", "2345", "2003-07-19 10:00:00", "");
        fee("1", "1", "999", "2003-07-19 11:00:00", "Cash");
        Fees_Receipt screen = Screens.start(Fees_Receipt.class, new Intent().putExtra("FeeType", "0"));
        screen.findViewById(R.id.txtSelectDateData).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 6 selects the month written 07 in the seeded
        // FeesDate strings.
        picker.updateDate(2003, 6, 19);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView list = screen.findViewById(R.id.lstReceipt);
        // Total is 1234 + 2345 = 3579. Only the two charges count; the 999 receipt with FeesType 1
        // is left out of both the total and the two-row list.
        Screens.waitFor(() -> "3579".equals(screen.txtAmount.getText().toString()) && list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Aarav Joshi", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("5 - A", ((TextView) row.findViewById(R.id.txtClassDevision)).getText().toString());
        assertEquals("1234", ((TextView) row.findViewById(R.id.txtAmount)).getText().toString());

        // Deleting the first row must remove that exact Fees map from the store. The total then
        // falls to 2345 and only Diya Mehta, member 2, remains.
        row.findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "2345".equals(screen.txtAmount.getText().toString()) && list.getAdapter().getCount() == 1);
        assertEquals("Fees Deleted Successfully", Screens.toast());
        assertEquals("Diya Mehta", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtName)).getText().toString());
        assertFalse(PortalServer.store().get("Fees").contains(first));

        // another day whose answer is lost, or a day answered with no fees: no row of the day before stays on screen
        assertEquals(1, rowsShown(list));
        // The drop is undone in finally so a failing wait cannot leave GetSearchFees dropped for
        // later tests.
        PortalServer.drop("GetSearchFees");
        try {
            screen.findViewById(R.id.txtSelectDateData).performClick();
            picker.updateDate(2003, 6, 20);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits until the latest dialog is no longer showing before checking the list.
            Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            PortalServer.drop();
        }
        // No children: the earlier day's row must not stay on screen when the new day's answer
        // never comes.
        assertEquals(0, list.getChildCount());
        screen.findViewById(R.id.txtSelectDateData).performClick();
        picker.updateDate(2003, 6, 19);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first day again, now holding one charge, so one row is shown before the empty answer
        // below.
        Screens.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, rowsShown(list));
        // Feeds completeTask an answer with Success "1", Charges "0" and an empty FeesList, with 1
        // as its second argument; the list must then lay out no rows.
        screen.completeTask("{\"Success\": \"1\", \"Charges\": \"0\", \"FeesList\": []}", 1);
        Screens.waitFor(() -> true);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void addReceiptThenItShowsInTheDaysReceipts() {
        // Constants.feesStatus is static and keeps what earlier tests left, so it is set before
        // the form opens.
        Constants.feesStatus = 0; // as on Fees -> Receipt after a start
        Add_receipt1 form = Screens.start(Add_receipt1.class, new Intent().putExtra("FeeType", "1"));
        // Submits stop at the standard, then the member, then the amount, so the form checks them
        // in that order.
        form.findViewById(R.id.button_submit_fees).performClick();
        assertEquals(form.getString(R.string.select_standard), Screens.toast());
        pickClass(form, R.id.spinner_standard_add_fees, R.id.spinner_division_add_fees, R.id.spinner_member_add_fees);
        Spinner division = form.findViewById(R.id.spinner_division_add_fees);
        PortalServer.drop("GetMemberList"); // the class picked again and its members lost: none of the earlier ones stay
        try {
            // Switching the division to position 0 and back to A changes the selection twice, so
            // members are requested again while the answer is dropped.
            pick(division, division.getItemAtPosition(0).toString());
            pick(division, "A");
            // A count of one means no members from the earlier load remain in the spinner.
            assertEquals(1, ((Spinner) form.findViewById(R.id.spinner_member_add_fees)).getCount());
        } finally {
            PortalServer.drop();
        }
        // With the drop ended, resetting the division and picking the class again loads the
        // members once more.
        pick(division, division.getItemAtPosition(0).toString());
        pickClass(form, R.id.spinner_standard_add_fees, R.id.spinner_division_add_fees, R.id.spinner_member_add_fees);
        pick(form.findViewById(R.id.spinner_payment), "Cheque");
        form.findViewById(R.id.button_submit_fees).performClick();
        assertEquals(form.getString(R.string.select_member), Screens.toast());
        pick(form.findViewById(R.id.spinner_member_add_fees), "Diya Mehta");
        form.findViewById(R.id.button_submit_fees).performClick();
        assertEquals(form.getString(R.string.enter_amount), Screens.toast());
        ((EditText) form.findViewById(R.id.input_amount)).setText("4711");
        ((EditText) form.findViewById(R.id.input_remarks_fees)).setText("term two receipt");
        form.findViewById(R.id.button_submit_fees).performClick();
        Screens.waitFor(() -> "Fees Added Successfully".equals(Screens.toast()));
        // stored matches on remarks. MemID "2" is Diya Mehta, and FeesType "1" matches the FeeType
        // extra passed to the form.
        Map<String, Object> saved = stored("term two receipt").get(0);
        assertEquals("2", saved.get("MemID"));
        assertEquals("1", saved.get("FeesType"));
        assertEquals("4711", saved.get("FeesAmount"));
        assertEquals("Cheque", saved.get("PaymentMode"));

        // Opened without a date picked, the receipts screen must still list the new 4711 receipt
        // and its member.
        Fees_Receipt receipts = Screens.start(Fees_Receipt.class, new Intent().putExtra("FeeType", "1"));
        ListView list = receipts.findViewById(R.id.lstReceipt);
        Screens.waitFor(() -> list.getAdapter() != null && texts(list).contains("4711"));
        assertTrue(texts(list).contains("Diya Mehta"));
    }

    @Test
    public void accountOfAMemberListsPaymentsAndFees() {
        // A member of its own, id 4101, so only the two fees seeded for it count in its account.
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("Mem_ID", "4101");
        member.put("CmpID", "1");
        member.put("Name", "Isha Rao");
        member.put("RollNo", "41");
        member.put("GRNo", "4101");
        member.put("Std", "5");
        member.put("Division", "A");
        member.put("Status", "1");
        PortalServer.store().get("Member").add(member);
        fee("4101", "0", "700", "2003-06-01 09:00:00", "");
        fee("4101", "1", "250", "2003-06-02 09:00:00", "Cheque");
        // The 333 receipt belongs to member 2 and is used when the account switches members.
        fee("2", "1", "333", "2003-06-03 09:00:00", "Cash");

        Fees_Account account = Screens.start(Fees_Account.class, new Intent());
        pickClass(account, R.id.spinner_standard_add_fees, R.id.spinner_division_add_fees, R.id.spinner_member_add_fees);
        pick(account.findViewById(R.id.spinner_member_add_fees), "Isha Rao");
        account.findViewById(R.id.button_submit_account).performClick();
        // Total is the charge, 700; pending is 700 - 250 = 450, the charge less the receipt.
        Screens.waitFor(() -> "₹ 700".equals(((TextView) account.findViewById(R.id.tvTotalFees)).getText().toString()));
        assertEquals("₹ 450", ((TextView) account.findViewById(R.id.tvPendingFees)).getText().toString());
        // Receipts show in rvPaid as '- amount' and charges in rvReceived as '+ amount', each with
        // the 'Fee ' plus amount remark set by fee().
        Screens.waitFor(() -> texts(account.findViewById(R.id.rvPaid)).contains("- 250"));
        assertTrue(texts(account.findViewById(R.id.rvPaid)).contains("Fee 250"));
        assertFalse(texts(account.findViewById(R.id.rvPaid)).contains("+ 700"));
        Screens.waitFor(() -> texts(account.findViewById(R.id.rvReceived)).contains("+ 700"));
        assertTrue(texts(account.findViewById(R.id.rvReceived)).contains("Fee 700"));

        pick(account.findViewById(R.id.spinner_member_add_fees), "Diya Mehta"); // a second member's pages replace the first's
        account.findViewById(R.id.button_submit_account).performClick();
        Screens.waitFor(() -> texts(account.findViewById(R.id.rvPaid)).contains("- 333"));
        // The first member's '- 250' entry must be gone after switching members.
        assertFalse(texts(account.findViewById(R.id.rvPaid)).contains("- 250"));
    }

    @Test
    public void classReceiptsListedAndDeleted() {
        // On one day: receipts of 9137 for member 1 and 9139 for member 2, plus a 9138 charge that
        // the receipt list must leave out.
        Map<String, Object> receipt = fee("1", "1", "9137", "2003-05-05 09:00:00", "UPI");
        fee("1", "0", "9138", "2003-05-05 09:00:00", "");
        Map<String, Object> next = fee("2", "1", "9139", "2003-05-05 09:00:00", "Cash");
        FeesActivity screen = Screens.start(FeesActivity.class, new Intent());
        // text_receipt switches FeesActivity to receipts; passing 0 as the member id skips waiting
        // for a member spinner.
        screen.findViewById(R.id.text_receipt).performClick();
        pickClass(screen, R.id.spinner_standard_fees, R.id.spinner_division_fees, 0);
        View list = screen.findViewById(R.id.fees_list_recycle);
        Screens.waitFor(() -> texts(screen.findViewById(R.id.fees_list_recycle)).contains("9137"));
        assertTrue(texts(list).contains("UPI"));
        assertFalse(texts(list).contains("9138"));

        // The second row is captured before the first delete so its delete can be tapped while the
        // list reloads.
        View nextRow = row(screen.findViewById(R.id.fees_list_recycle), "9139");
        row(screen.findViewById(R.id.fees_list_recycle), "9137").findViewById(R.id.delete_fees).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        nextRow.findViewById(R.id.delete_fees).performClick(); // asked while the first delete reloads the list
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The second confirm dialog stays open until the first receipt is gone from both store and
        // list; confirming it afterwards must still delete 9139.
        Screens.waitFor(() -> !PortalServer.store().get("Fees").contains(receipt)
                && !texts(screen.findViewById(R.id.fees_list_recycle)).contains("9137"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> !PortalServer.store().get("Fees").contains(next));
    }

    @Test
    public void classChargesAddedForOneMemberAndForTheClass() {
        // A closed screen's list keeps no delete receiver; the screen opened next starts with charges.
        ActivityController<FeesActivity> earlier = Robolectric.buildActivity(FeesActivity.class).setup();
        earlier.get().findViewById(R.id.text_receipt).performClick();
        earlier.destroy();
        // setup() creates, starts and resumes the activity; the controller is kept so the test can
        // destroy it at the end.
        ActivityController<FeesActivity> controller = Robolectric.buildActivity(FeesActivity.class).setup();
        FeesActivity screen = controller.get();
        pickClass(screen, R.id.spinner_standard_add_fees, R.id.spinner_division_add_fees, R.id.spinner_member_add_fees);
        pick(screen.findViewById(R.id.spinner_member_add_fees), "Aarav Joshi");
        ((EditText) screen.findViewById(R.id.input_amount)).setText("5150");
        ((EditText) screen.findViewById(R.id.input_remarks_fees)).setText("bus fee one");
        screen.findViewById(R.id.button_submit_fees).performClick();
        Screens.waitFor(() -> "Fees Added Successfully".equals(Screens.toast()));
        Map<String, Object> one = stored("bus fee one").get(0);
        assertEquals("1", one.get("MemID"));
        // FeesType "0": a single entry from this screen is stored as a charge.
        assertEquals("0", one.get("FeesType"));
        assertEquals("5150", one.get("FeesAmount"));

        // multiple_radio_button switches to one amount field per member in recycle_add_fees.
        screen.findViewById(R.id.multiple_radio_button).performClick();
        Screens.waitFor(() -> texts(screen.findViewById(R.id.recycle_add_fees)).contains("Diya Mehta"));
        ViewGroup members = screen.findViewById(R.id.recycle_add_fees);
        ((EditText) row(members, "Aarav Joshi").findViewById(R.id.input_amount_list)).setText("610");
        ((EditText) row(members, "Diya Mehta").findViewById(R.id.input_amount_list)).setText("620");
        ((EditText) screen.findViewById(R.id.input_remarks_fees)).setText("trip fee class");
        screen.findViewById(R.id.button_submit_fees).performClick();
        // Waits for two rows with these remarks, one for each member given an amount.
        Screens.waitFor(() -> stored("trip fee class").size() == 2);
        List<Map<String, Object>> bulk = stored("trip fee class");
        // MemID and amount joined: member 1 with 610 reads '1610' and member 2 with 620 reads
        // '2620', so rows are stored in member order.
        assertEquals("1610", "" + bulk.get(0).get("MemID") + bulk.get(0).get("FeesAmount"));
        assertEquals("2620", "" + bulk.get(1).get("MemID") + bulk.get(1).get("FeesAmount"));
        assertEquals("0", bulk.get(1).get("FeesType"));

        // a row scrolled back into use shows its new member's amount, not the one typed for its earlier member
        List<MemberListResponse.MemberList> many = new ArrayList<>();
        // Nine blank members, created as inner-class instances through a MemberListResponse.
        for (int i = 0; i < 9; i++) many.add(new MemberListResponse().new MemberList());
        ((RecyclerView) members).setAdapter(new AddMemberFees(screen, many));
        // Every row bound must start with an empty amount, then gets '5' plus its position typed,
        // so row 3 types '53'.
        Screens.scrollThrough((RecyclerView) members, (p, row) -> {
            EditText amount = row.findViewById(R.id.input_amount_list);
            assertEquals("row " + p, "", amount.getText().toString());
            amount.setText("5" + p);
        });
        // Each of the nine members must hold the amount typed on its own row, so text typed into a
        // reused row view goes to the member at the row's current position.
        for (int i = 0; i < 9; i++) assertEquals("5" + i, many.get(i).getFeesAmount());
        controller.destroy();
    }

    /** Adds a fee row to the server's store for school 1. */
    private static Map<String, Object> fee(String memId, String type, String amount, String date, String mode) {
        // Creates the Fees table if it is missing and gives the row the highest existing FeesID
        // plus one: ids 1 and 4 give 5, and an empty table starts at 1.
        List<Map<String, Object>> fees = PortalServer.store().computeIfAbsent("Fees", k -> new ArrayList<>());
        int id = 0;
        for (Map<String, Object> f : fees) id = Math.max(id, Integer.parseInt(f.get("FeesID").toString()));
        Map<String, Object> fee = new LinkedHashMap<>();
        fee.put("FeesID", String.valueOf(id + 1));
        fee.put("CmpID", "1");
        fee.put("MemID", memId);
        fee.put("FeesType", type);
        fee.put("FeesAmount", amount);
        fee.put("FeesDate", date);
        fee.put("PaymentMode", mode);
        fee.put("Remarks", "Fee " + amount);
        fees.add(fee);
        return fee;
    }

    /**
     * All Fees rows whose remarks equal the text exactly, in store order.
     */
    private static List<Map<String, Object>> stored(String remarks) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> f : PortalServer.store().get("Fees")) {
            if (remarks.equals(f.get("Remarks"))) found.add(f);
        }
        return found;
    }

    /** Picks standard "5" and division "A"; with a member spinner, waits until the class's members are in it. */
    private static void pickClass(android.app.Activity screen, int standard, int division, int member) {
        // Waits until both pickers hold more than one item before choosing 5 and A; a member id of
        // 0 means there is no member spinner to wait for.
        Screens.waitFor(() -> ((Spinner) screen.findViewById(standard)).getCount() > 1 && ((Spinner) screen.findViewById(division)).getCount() > 1);
        pick(screen.findViewById(standard), "5");
        pick(screen.findViewById(division), "A");
        if (member != 0) Screens.waitFor(() -> ((Spinner) screen.findViewById(member)).getCount() > 2);
    }

    /**
     * Selects every matching position, so the last match wins, then waits until the selected item
     * reads the text.
     */
    private static void pick(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(spinner.getItemAtPosition(i).toString())) spinner.setSelection(i);
        }
        Screens.waitFor(() -> text.equals(spinner.getSelectedItem().toString()));
    }

    /** Lays a list out and returns how many rows it shows. */
    private static int rowsShown(ListView list) {
        // An exact 1080 by 2000 measure and layout make the ListView create its visible rows, so
        // getChildCount counts rows on screen rather than adapter items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.getChildCount();
    }

    /** The texts of all TextViews under a view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth-first in child order, a view's own text before its children's, so a row's texts
        // come out in layout order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The child row of a list that shows the given text. */
    private static View row(ViewGroup list, String text) {
        // Waits out pending adapter updates so the child rows reflect current data; no row with
        // the text fails the test.
        Screens.waitFor(() -> !((RecyclerView) list).hasPendingAdapterUpdates());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
