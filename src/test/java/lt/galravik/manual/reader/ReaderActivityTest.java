/*
 * Checks how the reader remembers the page for each file. A saved page is offered in a dialog on
 * opening, and leaving saves the current page or clears it at page 0. A chapter jumps to its page
 * and closes the drawer. Removing a manual deletes the file and its saved page. Pages are kept in
 * the default shared preferences under the file's absolute path, and every test reads that key.
 */
package lt.galravik.manual.reader;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

import lt.galravik.manual.R;
import lt.galravik.manual.list.ListActivity;
import lt.galravik.manual.list.Manual;

import static lt.galravik.manual.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // A five-page m.pdf in the app's files folder: pages 0 to 4 exist, and the list counts
        // m.pdf as downloaded.
        file = pdf(new File(RuntimeEnvironment.getApplication().getFilesDir(), "m.pdf"), 5);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Opens the reader through its own newInstance intent, as the app would.
     */
    private ActivityController<ReaderActivity> open() {
        return Robolectric.buildActivity(ReaderActivity.class,
                ReaderActivity.newInstance(RuntimeEnvironment.getApplication(), file)).setup();
    }

    private static void tapYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void offersTheSavedPageAndYesJumpsThere() {
        prefs.edit().putInt(file.getAbsolutePath(), 3).commit();
        ReaderActivity reader = open().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Until Yes is tapped the reader stays on page 0.
        assertEquals(0, reader.getPosition());
        tapYes();
        assertEquals(3, reader.getPosition());
    }

    @Test
    public void leavingSavesThePageButPageZeroClearsIt() {
        ActivityController<ReaderActivity> controller = open();
        // No page is saved for m.pdf, so opening shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        controller.get().openChapter(2);
        controller.pause();
        // The default -1 keeps a missing key apart from any saved page.
        assertEquals(2, prefs.getInt(file.getAbsolutePath(), -1));
        controller.resume();
        controller.get().openChapter(0);
        controller.pause();
        // Page 0 is not stored as 0; the key is removed instead.
        assertFalse(prefs.contains(file.getAbsolutePath()));
    }

    @Test
    public void chapterJumpsToItsPageAndClosesTheDrawerAndRotationKeepsIt() {
        ActivityController<ReaderActivity> controller = open();
        DrawerLayout drawer = controller.get().findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        slide(drawer);
        controller.get().openChapter(3);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(3, controller.get().getPosition());
        controller.recreate();
        // The page is still 3 after recreation without Yes being tapped.
        assertEquals(3, controller.get().getPosition());
    }

    @Test
    public void removeDeletesTheFileAndItsPageAndTheListReadsDownload() throws Exception {
        // m.pdf is already on the device from setUp, so tapping the single row opens the reader
        // instead of downloading.
        catalogue(folder.getRoot(), Collections.singletonList(new Manual("m.pdf", "M", "Owner", "1.0", 2018)));
        ActivityController<ListActivity> list = Robolectric.buildActivity(ListActivity.class).setup();
        idle();
        row(list.get(), 0).performClick();
        idle();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        // The list is paused and stopped, as when the reader covers it, so it can be brought back
        // below.
        list.pause().stop();

        prefs.edit().putInt(file.getAbsolutePath(), 2).commit();
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        // This first Yes accepts the offered page 2; the second one confirms the removal.
        tapYes();
        shadowOf(reader.get()).clickMenuItem(R.id.action_remove);
        tapYes();
        assertFalse(file.exists());
        assertTrue(reader.get().isFinishing());
        // Pausing after the removal must not write the page back under the deleted file's key.
        reader.pause();
        assertFalse(prefs.contains(file.getAbsolutePath()));

        // The returning list must refresh the row, which reads Download now that m.pdf is gone.
        list.restart().start().resume();
        assertEquals("Download", text(row(list.get(), 0), R.id.statusTextView));
    }
}
