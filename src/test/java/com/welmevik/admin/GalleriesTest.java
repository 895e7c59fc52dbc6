/*
 * Drives the photo, video and document gallery screens under Robolectric, starting from sign-in
 * and moving from screen to screen through the intents each click starts. Picker results are fed
 * back with shadow results, and then the test checks what the PortalServer stub stored. Each test
 * builds its titles and file names with System.nanoTime(), so its records can be found in a server
 * store that other tests also write to. The open helpers click a view, take the next started
 * intent from the current activity's shadow and start the target type with it. For this reason
 * each call has to come right after the click that launched that screen.
 */
package com.welmevik.admin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.admin.utils.Constants;
import com.welmevik.admin.utils.PreferencesHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import portalstub.PortalServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.welmevik.admin.Screens.pick;
import static com.welmevik.admin.Screens.row;
import static com.welmevik.admin.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

/** The photo, video and document galleries, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {

    @Test
    public void threePhotosAreSentToADivisionAndHeldByTheServer() throws Exception {
        // The hub returned by signIn leads to the home screen through tv_mobileApp. open fails at
        // once if that click starts nothing.
        HomeScreen home = open(Screens.signIn(), R.id.tv_mobileApp, HomeScreen.class);
        PhotosGalleryActivity photos = open(home, R.id.ll_gallery, PhotosGalleryActivity.class);
        // The division spinner is filled later than the standard spinner. The test waits for more
        // than one entry so that "A" is there to pick.
        Screens.waitFor(() -> ((Spinner) photos.findViewById(R.id.spinner_division)).getCount() > 1);
        pick(photos, R.id.spinner_standard, "5");
        pick(photos, R.id.spinner_division, "A");
        String title = "Sports day " + System.nanoTime();
        type(photos, R.id.edt_title, title);
        type(photos, R.id.edt_cat, "Events");
        type(photos, R.id.edt_sub, "Sports");
        photos.findViewById(R.id.btn_send).performClick();
        // With every text field filled but no image chosen, sending shows a dialog. message reads
        // its text from android.R.id.message.
        assertEquals("Please Select atleast one image ", message(ShadowDialog.getLatestDialog()));

        // Permissions are granted only after the empty send, so the slot taps below run with
        // storage and camera access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        int[] slots = {R.id.img_1, R.id.img_2, R.id.img_3};
        // The suppliers read the activity's file fields lazily, because each field is set only
        // after its picker result has been handled.
        List<Supplier<File>> files = List.of(() -> photos.file1, () -> photos.file2, () -> photos.file3);
        // Kept outside the loop so that, after the loop, the test can check the stream was read to
        // its end.
        ByteArrayInputStream stream = null;
        for (int i = 0; i < 3; i++) {
            photos.findViewById(slots[i]).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_gallery).performClick();
            File jpeg = File.createTempFile("photo", ".jpg");
            // Widths of 40, 41 and 42 give three different JPEGs, so the byte comparison at the
            // end cannot match the wrong slot.
            ImageIO.write(new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            Uri picked = Uri.fromFile(jpeg);
            if (i == 2) { // a picture given only as a stream, with no path to it
                // A content URI carries no file path, so the activity can only get this picture
                // through its content resolver, which is served from the registered stream.
                picked = Uri.parse("content://com.example.photos/" + System.nanoTime());
                stream = new ByteArrayInputStream(Files.readAllBytes(jpeg.toPath()));
                shadowOf(photos.getContentResolver()).registerInputStream(picked, stream);
            }
            // Answers the intent that the dialog's gallery option started, giving the picked URI
            // as data.
            shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(picked));
            Supplier<File> slot = files.get(i);
            // Copied into an effectively final local so the lambda can wait for slot i's field to
            // be set.
            Screens.waitFor(() -> slot.get() != null);
        }
        // available() of 0 shows that the third slot's stream was consumed completely.
        assertEquals(0, stream.available());
        photos.findViewById(R.id.btn_send).performClick();
        Screens.waitFor(() -> "Notice Add Successfully".equals(message(ShadowDialog.getLatestDialog())));

        // Finds the record by its unique title. get() throws if no record matches, which fails the
        // test.
        Map<String, Object> saved = PortalServer.store().get("PhotoGallery").stream()
                .filter(g -> title.equals(g.get("Title"))).findFirst().get();
        assertEquals("5", saved.get("standard"));
        assertEquals("A", saved.get("division"));
        assertEquals("Events", saved.get("Categories"));
        assertEquals("Sports", saved.get("Subject"));
        List<?> names = (List<?>) saved.get("Files");
        assertEquals(3, names.size());
        for (int i = 0; i < 3; i++) {
            // The i-th name in Files must hold the bytes of slot i's file, so the server's list
            // keeps slot order.
            assertArrayEquals(Files.readAllBytes(files.get(i).get().toPath()), PortalServer.files().get(names.get(i)));
        }

        String one = "Prize giving " + System.nanoTime(); // one photo: its extension goes as with three
        type(photos, R.id.edt_title, one);
        // Only the first slot stays filled, and the new title keeps this record apart from the
        // three-photo one.
        photos.file2 = null;
        photos.file3 = null;
        photos.findViewById(R.id.btn_send).performClick();
        Screens.waitFor(() -> PortalServer.store().get("PhotoGallery").stream().anyMatch(g -> one.equals(g.get("Title"))));
        Map<String, Object> single = PortalServer.store().get("PhotoGallery").stream()
                .filter(g -> one.equals(g.get("Title"))).findFirst().get();
        // On failure, the assertion message shows the whole Files list.
        assertTrue(single.get("Files").toString(), ((List<?>) single.get("Files")).get(0).toString().endsWith("_1.jpg"));
    }

    @Test
    public void aVideoIsAddedThenListedOpenedAndDeleted() {
        Screens.signIn();
        // A new subject is created first so that it can be chosen in the add-video screen's
        // subject spinner.
        ViewAddClass subjects = Screens.start(ViewAddClass.class, new Intent().putExtra("type", "subject"));
        String subject = "Science " + System.nanoTime();
        type(subjects, R.id.input_class, subject);
        subjects.findViewById(R.id.button_add_class).performClick();
        Screens.waitFor(() -> PortalServer.store().get("Subject").stream().anyMatch(x -> subject.equals(x.get("SubjectName"))));
        // Signing in again makes the hub load the lists again. The wait holds until subjectList
        // contains the new subject.
        HomeScreen home = open(Screens.signIn(), R.id.tv_mobileApp, HomeScreen.class);
        Screens.waitFor(() -> AdminDetails_Activity.subjectList.toString().contains(subject));
        RecyclerView tiles = home.findViewById(R.id.rv_menuIcons);
        texts(tiles);
        // a class saved by an earlier session past the end of today's list: the gallery opens on the first entry
        PreferencesHandler.setIntPreference(home, Constants.StandardPos, AdminDetails_Activity.standardsList.size());
        // The position of "video" in MenuIcons is used as a child index, so the grid's children
        // must follow MenuIcons order.
        VideoGalleryActivity gallery = open(home, tiles.getChildAt(home.MenuIcons.indexOf("video")), VideoGalleryActivity.class);
        pick(gallery, R.id.spinner_standard, "5");
        pick(gallery, R.id.spinner_division, "A");

        String shortLink = "Short link " + System.nanoTime(); // a short link whose query has no v=
        // A second video, with a youtu.be FileName, is put straight into the server's Video table
        // so that the list shows both kinds of link.
        Screens.add("Video", "ID", "Title", shortLink, "Subject", subject, "FileName", "https://youtu.be/s1?feature", "Std", "5", "Division", "A");
        AddVideoActivity add = open(gallery, R.id.menu_add_video, AddVideoActivity.class);
        pick(add, R.id.spinner_subject, subject);
        String title = "Fractions lesson " + System.nanoTime();
        type(add, R.id.edt_title, title);
        add.findViewById(R.id.btn_send).performClick();
        // The first send has a title and subject but no link, and it is refused with a toast.
        assertEquals("Please Enter Video Link", Screens.toast());
        // A watch link with an extra parameter. Clicking the row later must open exactly this
        // string.
        String link = "https://www.youtube.com/watch?v=v" + System.nanoTime() + "&t=5";
        type(add, R.id.edt_video1, link);
        add.findViewById(R.id.btn_send).performClick();
        // Finishing the add screen marks a successful save.
        Screens.waitFor(add::isFinishing);

        RecyclerView list = gallery.findViewById(R.id.recycle_video);
        // Both the video added through the screen and the one seeded on the server must be listed.
        Screens.waitFor(() -> texts(list).contains(title) && texts(list).contains(shortLink));
        View row = row(list, title);
        assertTrue(texts(list).contains(subject));
        ImageView thumb = row.findViewById(R.id.iv_image);
        Drawable.ConstantState placeholder = gallery.getDrawable(R.drawable.ic_placeholder).getConstantState();
        // The check compares constant states because each getDrawable call returns a new Drawable.
        // A different state means the thumbnail has replaced the placeholder.
        Screens.waitFor(() -> thumb.getDrawable() != null && thumb.getDrawable().getConstantState() != placeholder);
        row.performClick();
        // Tapping the row starts an activity whose data is the full link, unchanged.
        assertEquals(link, shadowOf(gallery).getNextStartedActivity().getDataString());

        // A long click opens a popup menu. Its delete item asks for confirmation, which the
        // positive button gives.
        row.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.delete, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "Video Deleted Successfully".equals(Screens.toast()) && !texts(list).contains(title));
        // Besides leaving the list, the video must also be gone from the server's store.
        assertFalse(PortalServer.store().get("Video").stream().anyMatch(v -> title.equals(v.get("Title"))));
        Screens.releasesReceivers(VideoGalleryActivity.class, new Intent(), Constants.VIDEO_BROADCAST);
    }

    @Test
    public void documentsPickedFromStorageAreSentToADivision() throws Exception {
        HomeScreen home = open(Screens.signIn(), R.id.tv_mobileApp, HomeScreen.class);
        PdfGalleryActivity pdf = open(home, R.id.ll_download, PdfGalleryActivity.class);
        pick(pdf, R.id.spinner_standard, "5");
        pick(pdf, R.id.spinner_division, "A");
        String title = "Term syllabus " + System.nanoTime();
        type(pdf, R.id.edt_title, title);
        type(pdf, R.id.edt_cat, "Syllabus");
        type(pdf, R.id.edt_sub, "Maths");
        pdf.findViewById(R.id.btn_send).performClick();
        // The empty-send message here differs from the photo screen's message.
        assertEquals("Please Select atleast one file", message(ShadowDialog.getLatestDialog()));

        String[] names = {"plan" + System.nanoTime() + ".pdf", "notes" + System.nanoTime() + ".docx"};
        // Slots 1 and 3 are filled and slot 2 is left empty, so the record is checked under file1
        // and file3.
        int[] slots = {R.id.pdf_file1, R.id.pdf_file3};
        // The picker lists files from the Download folder of external storage. mkdirs creates it
        // if it does not exist.
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        for (int i = 0; i < 2; i++) {
            Files.write(new File(folder, names[i]).toPath(), ("document " + names[i]).getBytes());
            pdf.findViewById(slots[i]).performClick();
            Intent request = shadowOf(pdf).getNextStartedActivity();
            // The picker is started with a copy of the request, and its result is delivered back
            // against that same request.
            PDFPickerActivity picker = Screens.start(PDFPickerActivity.class, new Intent(request));
            RecyclerView files = picker.findViewById(R.id.recycle_pdf);
            String name = names[i];
            Screens.waitFor(() -> texts(files).contains(name));
            row(files, name).performClick();
            // Tapping a row finishes the picker, leaving a result code and intent to read.
            assertTrue(picker.isFinishing());
            shadowOf(pdf).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        pdf.findViewById(R.id.btn_send).performClick();
        Screens.waitFor(pdf::isFinishing);
        // The toast is read after the screen finishes, once the upload has succeeded.
        assertEquals("Pdf Upload OK.", Screens.toast());

        Map<String, Object> saved = PortalServer.store().get("PdfGallery").stream()
                .filter(g -> title.equals(g.get("Title"))).findFirst().get();
        assertEquals("5", saved.get("Std"));
        assertEquals("A", saved.get("Division"));
        assertEquals("Syllabus", saved.get("Categories"));
        assertEquals(names[0], saved.get("file1"));
        assertEquals(names[1], saved.get("file3"));
        // The server received the second file's contents along with its name.
        assertEquals("document " + names[1], new String(PortalServer.files().get(names[1])));
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        // Finds the view by id on the current screen and hands it to the View overload.
        return open(from, from.findViewById(button), type);
    }

    /**
     * Clicks the view and asserts that an intent was started, then starts the target type with
     * that intent. Each call uses up one started intent.
     */
    private static <T extends Activity> T open(Activity from, View button, Class<T> type) {
        button.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return Screens.start(type, next);
    }

    /**
     * Sets the text directly, so no key events are sent.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Returns null when there is no dialog or it has no message view. A comparison then fails
     * normally instead of throwing.
     */
    private static String message(Dialog dialog) {
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
