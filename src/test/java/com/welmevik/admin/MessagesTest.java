/*
 * Robolectric tests that send a notice, homework and an SMS from MessageActivity, delete a notice
 * on today's screen and answer a parent's reply, moving between screens by clicking the buttons a
 * user would. Each click's started intent is taken and launched through the open helpers. Results
 * are checked in PortalServer's store, in the Notice, SMSQueue and Reply tables and the uploaded
 * files. They are also checked in the lists the screens show, read with Screens.texts and row.
 * Message texts carry nanoTime, so each test finds only its own rows.
 */
package com.welmevik.admin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welmevik.admin.adapters.ReplyAdapter;
import com.welmevik.admin.models.ReplyResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import portalstub.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.welmevik.admin.Screens.pick;
import static com.welmevik.admin.Screens.row;
import static com.welmevik.admin.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

/** Notices, SMS texts and replies to parents, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void aNoticeWithAnImageIsSentToADivisionAndFoundOnTodaysScreen() throws Exception {
        // The hub's mobile-app entry opens HomeScreen, from which the notice, today's and reply
        // screens are reached.
        HomeScreen home = open(Screens.signIn(), R.id.tv_mobileApp, HomeScreen.class);
        MessageActivity message = open(home, R.id.ll_btn_alert, MessageActivity.class);
        pick(message, R.id.spinner_type_message, "Notice");
        pick(message, R.id.spinner_standard_message, "5");
        pick(message, R.id.spinner_division_message, "A");
        message.findViewById(R.id.button_save_notice).performClick();
        // Saving with no text must only show this prompt; the toast is checked immediately,
        // without waiting.
        assertEquals("Please enter message", Screens.toast());

        String text = "Bring drawing books " + System.nanoTime();
        ((EditText) message.findViewById(R.id.input_message)).setText(text);
        // Storage permission lets image_1 start the picker directly; its intent is then answered
        // with a URI to a 40×30 JPEG.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        message.findViewById(R.id.image_1).performClick();
        File jpeg = File.createTempFile("pick", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(message).receiveResult(shadowOf(message).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg)));
        // file1 being set means the screen accepted the image for its first slot.
        Screens.waitFor(() -> message.file1 != null);
        message.findViewById(R.id.button_save_notice).performClick();
        Screens.waitFor(() -> "Message sent".equals(Screens.toast()));

        Map<String, Object> notice = notice(text);
        assertEquals("Notice", notice.get("NoticeType"));
        assertEquals("A", notice.get("Division"));
        // image1 holds the key under which the uploaded bytes sit in PortalServer.files; a
        // non-empty entry shows the image was sent.
        assertTrue(PortalServer.files().get(notice.get("image1")).length > 0);

        TodaysAnalysisActivity today = open(home, R.id.layout_today_analysis, TodaysAnalysisActivity.class);
        pick(today, R.id.spinner_standard, "5");
        pick(today, R.id.spinner_division, "A");
        today.findViewById(R.id.btn_search).performClick();
        RecyclerView list = today.findViewById(R.id.recycle_today_message);
        Screens.waitFor(() -> texts(list).contains(text));
        // Each row also shows its class, as "5 - A".
        assertTrue(texts(list).contains("5 - A"));
    }

    @Test
    public void todaysScreenDeletesANoticeOfAStandard() {
        HomeScreen home = open(Screens.signIn(), R.id.tv_mobileApp, HomeScreen.class);
        MessageActivity message = open(home, R.id.ll_btn_alert, MessageActivity.class);
        // No division is picked, so the homework targets the whole of standard 5 and its stored
        // Division is empty.
        pick(message, R.id.spinner_type_message, "Homework");
        pick(message, R.id.spinner_standard_message, "5");
        String text = "Learn table of 7 " + System.nanoTime();
        ((EditText) message.findViewById(R.id.input_message)).setText(text);
        message.findViewById(R.id.button_save_notice).performClick();
        Screens.waitFor(() -> "Message sent".equals(Screens.toast()));
        assertEquals("", notice(text).get("Division"));

        TodaysAnalysisActivity today = open(home, R.id.layout_today_analysis, TodaysAnalysisActivity.class);
        pick(today, R.id.spinner_standard, "5");
        // The division spinner is set to the first entry of the hub's division list, the choice
        // under which the standard-wide homework is expected to be listed.
        pick(today, R.id.spinner_division, AdminDetails_Activity.divisionList.get(0).toString());
        today.findViewById(R.id.btn_search).performClick();
        RecyclerView list = today.findViewById(R.id.recycle_today_message);
        Screens.waitFor(() -> texts(list).contains(text));
        row(list, text).findViewById(R.id.image_delete_message).performClick();
        // Confirming the alert dialog runs the delete; the wait below needs both the toast and the
        // row gone.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "Notice Deleted Successfully".equals(Screens.toast()) && !texts(list).contains(text));
        // The notice must be gone from the store as well, not just from the list.
        assertFalse(PortalServer.store().get("Notice").stream().anyMatch(n -> text.equals(n.get("NoticeMsg"))));
    }

    @Test
    public void anSmsToOneMemberBecomesOnePendingSms() {
        AdminDetails_Activity hub = Screens.signIn();
        SmsHomeScreen sms = open(hub, R.id.tv_sms, SmsHomeScreen.class);
        TextView counter = sms.findViewById(R.id.tv_counter);
        // Waiting for the balance text ensures the screen's figures have loaded before the counter
        // is read.
        Screens.waitFor(() -> ((TextView) sms.findViewById(R.id.txtBalance)).getText().toString().startsWith("Bal-"));
        // A hidden counter counts as zero pending SMS; otherwise the shown number is the starting
        // count.
        int before = counter.getVisibility() == View.VISIBLE ? Integer.parseInt(counter.getText().toString()) : 0;

        MessageActivity message = open(sms, R.id.tv_message, MessageActivity.class);
        // Opened from the SMS home, the message screen hides cv_load.
        assertEquals(View.GONE, message.findViewById(R.id.cv_load).getVisibility());
        pick(message, R.id.spinner_type_message, "Notice");
        pick(message, R.id.spinner_standard_message, "5");
        pick(message, R.id.spinner_division_message, "A");
        // The member icon fills a member spinner for the chosen class; more than one item means
        // the class's members arrived.
        message.findViewById(R.id.image_member_message).performClick();
        Spinner members = message.findViewById(R.id.spinner_member_message);
        Screens.waitFor(() -> members.getCount() > 1);
        pick(message, R.id.spinner_member_message, "Diya Mehta");
        String text = "School closed on Friday " + System.nanoTime();
        ((EditText) message.findViewById(R.id.input_message)).setText(text);
        message.findViewById(R.id.button_save_notice).performClick();
        Screens.waitFor(() -> "Message sent".equals(Screens.toast()));

        // Gathers the mobile of every queued SMS with this text. A single number means the message
        // went to one member once.
        List<Object> mobiles = new ArrayList<>();
        for (Map<String, Object> s : PortalServer.store().get("SMSQueue")) {
            if (text.equals(s.get("Message"))) mobiles.add(s.get("Mobile"));
        }
        assertEquals(List.of("9898000002"), mobiles);
        TextView again = open(hub, R.id.tv_sms, SmsHomeScreen.class).findViewById(R.id.tv_counter);
        Screens.waitFor(() -> again.getVisibility() == View.VISIBLE && again.getText().length() > 0);
        // Reopening the SMS home must show one more pending SMS; for example, a count of 3 before
        // gives 4.
        assertEquals(String.valueOf(before + 1), again.getText().toString());
    }

    @Test
    public void aParentsReplyIsAnsweredAndTheAnswerListed() {
        HomeScreen home = open(Screens.signIn(), R.id.tv_mobileApp, HomeScreen.class);
        ReplyActivity replies = open(home, R.id.layout_reply, ReplyActivity.class);
        pick(replies, R.id.spinner_standard_reply, "5");
        pick(replies, R.id.spinner_division_reply, "A");
        replies.findViewById(R.id.btn_search).performClick();
        RecyclerView members = replies.findViewById(R.id.recycle_reply);
        Screens.waitFor(() -> texts(members).contains("Diya Mehta"));
        // "Count - 2" is the figure the list shows for a member with two replies.
        assertTrue(texts(members).contains("Count - 2"));

        // Opens one member's messages; a message belonging to the other member must not appear
        // there.
        ReplyMessageListActivity list = open(replies, row(members, "Aarav Joshi").findViewById(R.id.layout_reply), ReplyMessageListActivity.class);
        RecyclerView messages = list.findViewById(R.id.recycle_reply_message);
        Screens.waitFor(() -> texts(messages).contains("Homework is done, please check."));
        assertFalse(texts(messages).contains("Diya will be late tomorrow."));

        row(messages, "Homework is done, please check.").findViewById(R.id.layout_reply_message_list).performClick();
        Intent request = shadowOf(list).getNextStartedActivity();
        ReplyToMessageActivity answer = Screens.start(ReplyToMessageActivity.class, new Intent(request));
        // Saving an empty answer only shows the prompt.
        answer.findViewById(R.id.button_save_reply).performClick();
        assertEquals("Please enter message", Screens.toast());
        String text = "Checked, well done " + System.nanoTime();
        ((EditText) answer.findViewById(R.id.input_message_reply)).setText(text);
        answer.findViewById(R.id.button_save_reply).performClick();
        Screens.waitFor(answer::isFinishing);
        // The answer's result code and intent go back to the list as the result of its request,
        // which should make the new text appear.
        shadowOf(list).receiveResult(request, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        Screens.waitFor(() -> texts(messages).contains(text));

        Map<String, Object> saved = PortalServer.store().get("Reply").stream()
                .filter(r -> text.equals(r.get("NoticeMsg"))).findFirst().get();
        // The saved reply carries the member and notice ids of the tapped message.
        assertEquals("1", saved.get("MemID"));
        assertEquals("2", saved.get("NoticeID"));

        // rows scrolled back into use for members without a photo show the placeholder, not an earlier member's photo
        StringBuilder json = new StringBuilder("{\"ReplyMember\": [");
        // Builds nine reply members, the first four with a photo and the rest with an empty Photo.
        // For example, i = 0 adds {"Photo": "…"} without a leading comma.
        for (int i = 0; i < 9; i++) {
            json.append(i == 0 ? "" : ",").append("{\"Photo\": \"").append(i < 4 ? Screens.PHOTO : "").append("\"}");
        }
        // A new adapter built from that JSON tests row binding on its own, apart from the server.
        members.setAdapter(new ReplyAdapter(replies, new Gson().fromJson(json + "]}", ReplyResponse.class).getReplyList()));
        Drawable.ConstantState placeholder = replies.getDrawable(R.drawable.ic_placeholder).getConstantState();
        Screens.scrollThrough(members, (p, row) -> assertEquals("row " + p, p >= 4,
                ((ImageView) row.findViewById(R.id.image_reply)).getDrawable().getConstantState() == placeholder));
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        // Finds the view by its id and hands it to the overload below.
        return open(from, from.findViewById(button), type);
    }

    private static <T extends Activity> T open(Activity from, View button, Class<T> type) {
        // Clicks, takes the intent the click started, requires that there is one, and starts that
        // activity through Screens.start so its extras go along.
        button.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return Screens.start(type, next);
    }

    private static Map<String, Object> notice(String text) {
        // Returns the first Notice row whose text matches; get() throws when there is none.
        return PortalServer.store().get("Notice").stream().filter(n -> text.equals(n.get("NoticeMsg"))).findFirst().get();
    }
}
