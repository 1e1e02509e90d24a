/*
 * Drives the list screen against a catalogue of Gamma, Alpha and Beta whose bucket holds a.pdf and
 * c.pdf but no b.pdf. The tests cover sorting, swipe refresh, downloads and their failure, and
 * opening the reader. They also cover switching between downloaded and all manuals, the back key
 * with the drawer open, and the scroll position across recreation. setUp only writes the
 * catalogue. Tests that need files on the device or another catalogue prepare them before calling
 * launch, which builds the activity and lets its loading finish.
 */
package lt.galravik.manual.list;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lt.galravik.manual.R;
import lt.galravik.manual.reader.ReaderActivity;

import static lt.galravik.manual.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so a test can recreate the activity; activity must then be read from it again.
     */
    private ActivityController<ListActivity> controller;
    private ListActivity activity;

    @Before
    public void setUp() throws Exception {
        catalogue(folder.getRoot(), MANUALS, "a.pdf", "c.pdf");
    }

    private void launch() {
        controller = Robolectric.buildActivity(ListActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private String status(int position) {
        return text(row(activity, position), R.id.statusTextView);
    }

    @Test
    public void showsTheCatalogueSortedByNameAndStopsTheProgress() {
        launch();
        // Once the catalogue has arrived the loading spinner must be off.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals(3, list(activity).getAdapter().getItemCount());
        // Sorted by name the rows read Alpha, Beta, Gamma, though the catalogue lists Gamma first.
        // Alpha reads Download because no a.pdf is on the device yet.
        View alpha = row(activity, 0);
        assertEquals("Alpha", text(alpha, R.id.titleTextView));
        assertEquals("Owner", text(alpha, R.id.typeTextView));
        assertEquals("1.0", text(alpha, R.id.versionTextView));
        assertEquals("2018", text(alpha, R.id.yearTextView));
        assertEquals("Download", text(alpha, R.id.statusTextView));
        assertEquals("Beta", text(row(activity, 1), R.id.titleTextView));
        assertEquals("Gamma", text(row(activity, 2), R.id.titleTextView));
    }

    /**
     * A swipe down shows the spinner and, once its animation ends, calls the refresh listener.
     * Robolectric runs no view animation to its end, so the test calls that listener itself.
     */
    private void swipeDown() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // refresh is started by hand below.
        swipe.setRefreshing(true);
        // The listener is kept in the private field mListener; if the support library renames that
        // field, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
    }

    @Test
    public void swipeDownShowsTheCatalogueAsItIsNow() throws Exception {
        launch();
        List<Manual> manuals = new ArrayList<>(MANUALS);
        manuals.add(new Manual("d.pdf", "Delta", "Owner", "1.0", 2020));
        // The new catalogue has four manuals. After the refresh, sorted by name, Delta sits at
        // position 2, between Beta and Gamma.
        catalogue(folder.getRoot(), manuals);
        swipeDown();
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertEquals("Delta", text(row(activity, 2), R.id.titleTextView));
    }

    @Test
    public void unreadableCatalogueOnlyStopsProgress() throws Exception {
        launch();
        // Pointing the database at a file that does not exist makes the refresh fail. The spinner
        // must still stop, and the three rows loaded earlier must stay.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, new File(folder.getRoot(), "none.json").getPath());
        swipeDown();
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals(3, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void tapDownloadsTheFileAndAMissingOneReadsError() {
        launch();
        row(activity, 0).performClick();
        // Before idle the download has not finished, so the row shows Downloading… and its
        // progress bar.
        assertEquals("Downloading…", status(0));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.progressBar).getVisibility());
        idle();
        assertEquals("Tap to open", status(0));
        assertTrue(new File(activity.getFilesDir(), "a.pdf").exists());
        assertEquals(R.drawable.ic_open, shadowOf(((ImageView) row(activity, 0)
                .findViewById(R.id.statusImageView)).getDrawable()).getCreatedFromResId());
        // A tap on a row not yet on the device downloads it but opens nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Beta's b.pdf is not in the bucket, so this download fails, and neither the file nor a
        // b.pdf.part may be left behind.
        row(activity, 1).performClick();
        idle();
        assertEquals("Error", status(1));
        assertFalse(new File(activity.getFilesDir(), "b.pdf").exists());
        assertFalse(new File(activity.getFilesDir(), "b.pdf.part").exists());
    }

    @Test
    public void tapOnDownloadedRowOpensTheReader() throws Exception {
        // A two-page c.pdf in the files folder before launch makes Gamma, row 2 by name, count as
        // downloaded.
        File file = pdf(new File(RuntimeEnvironment.getApplication().getFilesDir(), "c.pdf"), 2);
        launch();
        row(activity, 2).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), started.getComponent().getClassName());
        // The reader must receive that same file under the extra named file.
        assertEquals(file, started.getSerializableExtra("file"));
    }

    @Test
    public void drawerShowsDownloadedThenAllManuals() throws Exception {
        pdf(new File(RuntimeEnvironment.getApplication().getFilesDir(), "c.pdf"), 2);
        launch();
        tapDrawerItem(activity, R.id.downloadedManuals);
        idle();
        // Only c.pdf is on the device, so the downloaded list holds just Gamma.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Gamma", text(row(activity, 0), R.id.titleTextView));
        tapDrawerItem(activity, R.id.allManuals);
        idle();
        assertEquals(3, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void backClosesTheDrawerFirst() {
        launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // Even without animation the drawer settles in later frames, so slide runs them before the
        // check.
        drawer.openDrawer(GravityCompat.START, false);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer; the activity keeps running until the second back.
        activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationKeepsTheScrollPosition() throws Exception {
        List<Manual> manuals = new ArrayList<>();
        // Twelve manuals, Manual A to Manual L, give the list room to scroll so that position 6
        // can sit at its top.
        for (int i = 0; i < 12; i++)
            manuals.add(new Manual(i + ".pdf", "Manual " + (char) ('A' + i), "Owner", "1.0", 2018));
        catalogue(folder.getRoot(), manuals);
        launch();
        ((LinearLayoutManager) list(activity).getLayoutManager()).scrollToPositionWithOffset(6, 0);
        layout(activity);

        // recreate builds a new activity and the old reference goes stale. It is read again, and
        // idle lets the new one load the catalogue before layout.
        controller.recreate();
        activity = controller.get();
        idle();
        layout(activity);
        assertEquals(6, ((LinearLayoutManager) list(activity).getLayoutManager()).findFirstVisibleItemPosition());
    }
}
