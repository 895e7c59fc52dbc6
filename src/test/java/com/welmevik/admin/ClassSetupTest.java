/*
 * Robolectric tests for the settings hub, the ViewAddClass set-up lists and the SMS balance
 * screen, checked against the local PortalServer's store tables. One test maps each settings card
 * to the screen and extra it starts. Another runs add, edit and delete for six list types from one
 * table of type, store table, name key and empty-name message, then passes the screen's broadcast
 * actions to Screens.releasesReceivers. The last checks the company's SMSBalance in the balance
 * WebView. Helpers find a list row by its text_class label, a stored row by a name field, and join
 * standard names with pipes.
 */
package com.welmevik.admin;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.models.StandardResponse;
import com.welmevik.admin.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the settings hub, the six class set-up lists and the SMS balance. */
@RunWith(RobolectricTestRunner.class)
public class ClassSetupTest {

    /**
     * getNextStartedActivity hands out one started intent per call, so each click is read before
     * the next one.
     */
    @Test
    public void settingsCardsOpenTheirScreens() {
        Screens.signIn();
        SettingsActivity settings = Screens.start(SettingsActivity.class, new Intent());
        int[] cards = {R.id.card_class, R.id.card_division, R.id.card_subject, R.id.card_faculty, R.id.card_round,
                R.id.card_template};
        // types[i] pairs with cards[i]: all six set-up cards open ViewAddClass and differ only in
        // the type extra.
        String[] types = {"class", "division", "subject", "faculty", "round", "template"};
        for (int i = 0; i < cards.length; i++) {
            settings.findViewById(cards[i]).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(ViewAddClass.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }
        settings.findViewById(R.id.card_members).performClick();
        assertEquals(ViewMembersActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.card_balance).performClick();
        Intent balance = shadowOf(settings).getNextStartedActivity();
        assertEquals(BalanceCheckActivity.class.getName(), balance.getComponent().getClassName());
        // The settings route passes admin as the string "1".
        assertEquals("1", balance.getStringExtra("admin"));
    }

    @Test
    public void eachListAddsEditsAndDeletes() {
        // type, server table, name key, message for an empty name
        String[][] kinds = {
                {"class", "Standard", "Std", "Enter standard"},
                {"division", "Division", "DivName", "Enter division"},
                {"subject", "Subject", "SubjectName", "Enter subject"},
                {"faculty", "Faculty", "FacultyName", "Enter faculty name"},
                {"round", "Round", "RoundName", "Enter round"},
                {"template", "Template", "TempType", "Enter template type"}};
        Screens.signIn();
        for (String[] k : kinds) {
            // Template lists use different input ids for adding and for editing, so the template
            // flag picks them.
            boolean template = k[0].equals("template");
            ViewAddClass screen = Screens.start(ViewAddClass.class,
                    new Intent().putExtra("type", k[0]).putExtra("title", k[1]));
            RecyclerView list = screen.findViewById(R.id.recycler_class);
            // Adding with an empty name must only toast the per-type message; k[0] labels the
            // assertion so a failure names the list type.
            screen.findViewById(R.id.button_add_class).performClick();
            assertEquals(k[0], k[3], Screens.toast());

            // The table name plus nanoTime gives a name no other run has put in the shared store.
            String added = k[1] + " " + System.nanoTime();
            ((EditText) screen.findViewById(template ? R.id.input_class_template : R.id.input_class)).setText(added);
            ((EditText) screen.findViewById(R.id.input_template)).setText("Bring " + added);
            screen.findViewById(R.id.button_add_class).performClick();
            Screens.waitFor(() -> row(list, added) != null);
            // The new row must belong to company 1, the signed-in school.
            Map<String, Object> saved = stored(k[1], k[2], added);
            assertEquals("1", saved.get("CmpID"));
            if (template) {
                assertEquals("Bring " + added, saved.get("TemplateDetails"));
            }
            // For classes, signing in again must reload the hub's standardsList with the new name.
            if (k[0].equals("class")) {
                Screens.signIn();
                // names wraps every name in pipes, so contains matches whole names only: '|5|' is
                // not found in '|5 edited|'.
                Screens.waitFor(() -> names(AdminDetails_Activity.standardsList).contains("|" + added + "|"));
            }

            row(list, added).findViewById(R.id.edit_class).performClick();
            Dialog edit = ShadowDialog.getLatestDialog();
            String edited = added + " edited";
            ((EditText) edit.findViewById(template ? R.id.input_class_template_update : R.id.input_class_edit))
                    .setText(edited);
            edit.findViewById(R.id.button_update_class).performClick();
            Screens.waitFor(() -> row(list, edited) != null);
            // The old name must be gone, and saved, read before the edit, must equal the row now
            // found under the edited name. The edit therefore has to change the stored row in
            // place.
            assertNull(stored(k[1], k[2], added));
            assertEquals(k[0], saved, stored(k[1], k[2], edited));

            row(list, edited).findViewById(R.id.delete_class).performClick();
            // Delete asks through an AlertDialog, and its positive button confirms.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.waitFor(() -> row(list, edited) == null);
            assertNull(k[0], stored(k[1], k[2], edited));
        }
        // Passes a class-type ViewAddClass intent and the twelve broadcast actions, six add and
        // six update, to Screens.releasesReceivers.
        Screens.releasesReceivers(ViewAddClass.class, new Intent().putExtra("type", "class").putExtra("title", "Standard"),
                Constants.STANDARD_BROADCAST, Constants.DIVISION_BROADCAST, Constants.SUBJECT_BROADCAST, Constants.FACULTY_BROADCAST,
                Constants.ROUND_BROADCAST, Constants.TEMPLATE_BROADCAST, Constants.UPDATE_STANDARD_BROADCAST, Constants.UPDATE_DIVISION_BROADCAST,
                Constants.UPDATE_SUBJECT_BROADCAST, Constants.UPDATE_FACULTY_BROADCAST, Constants.UPDATE_ROUND_BROADCAST, Constants.UPDATE_TEMPLATE_BROADCAST);
    }

    /**
     * Opens the balance screen directly with admin "1" and expects the first Company row's
     * SMSBalance inside an h1 in the WebView's loaded data.
     */
    @Test
    public void balanceShowsTheCompanysSmsBalance() {
        BalanceCheckActivity screen = Screens.start(BalanceCheckActivity.class, new Intent().putExtra("admin", "1"));
        WebView page = screen.findViewById(R.id.webview);
        // The shadow WebView records the last loadData call, so this stays null until the screen
        // loads its page.
        Screens.waitFor(() -> shadowOf(page).getLastLoadData() != null);
        Object balance = PortalServer.store().get("Company").get(0).get("SMSBalance");
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<h1>" + balance + "</h1>"));
    }

    /** The row of the list showing the text, after laying the list out; null when none does. */
    private static View row(RecyclerView list, String text) {
        // A tall exact size of 1000 by 20000 lets a short list bind every row. Positions that are
        // not laid out give a null holder and are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text.equals(((TextView) holder.itemView.findViewById(R.id.text_class)).getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static Map<String, Object> stored(String table, String key, String name) {
        for (Map<String, Object> row : PortalServer.store().get(table)) {
            if (name.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    private static String names(java.util.List<StandardResponse.Standard> standards) {
        // Starting with a pipe and adding one after each name gives '|5|6|' for standards 5 and 6.
        StringBuilder all = new StringBuilder("|");
        for (StandardResponse.Standard s : standards) {
            all.append(s.getStandardName()).append('|');
        }
        return all.toString();
    }
}
