/*
 * Calls the model's filter and the status getter directly, with no activity involved. The filter
 * test passes a temporary folder holding b.pdf and c.pdf as the place to look for downloads. The
 * status test uses the application's files folder.
 */
package lt.galravik.manual.list;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static lt.galravik.manual.AppDriver.MANUALS;
import static org.junit.Assert.*;

/**
 * The rules that the list rests on: the filter's matching, and a row's status text.
 */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static List<String> names(List<Manual> manuals) {
        List<String> names = new ArrayList<>();
        for (Manual manual : manuals)
            names.add(manual.name);
        return names;
    }

    @Test
    public void filterMatchesYearTypeOrDownloadedWithDashForAny() throws Exception {
        folder.newFile("b.pdf");
        folder.newFile("c.pdf");
        // The first argument is the folder searched for downloaded files, here holding b.pdf and
        // c.pdf.
        ManualsListModelImpl model = new ManualsListModelImpl(folder.getRoot().getPath(), null);
        // getFiltered keeps the input order rather than sorting: an empty filter returns Gamma,
        // Alpha, Beta as given.
        assertEquals(Arrays.asList("Gamma", "Alpha", "Beta"), names(model.getFiltered(MANUALS, Filter.empty())));
        assertEquals(Arrays.asList("Alpha", "Beta"), names(model.getFiltered(MANUALS, new Filter("2018", "-", false))));
        assertEquals(Arrays.asList("Gamma", "Beta"), names(model.getFiltered(MANUALS, new Filter("-", "Repair", false))));
        // With only the downloaded flag set, Gamma (c.pdf) and Beta (b.pdf) pass, and Alpha, with
        // no file, drops out.
        assertEquals(Arrays.asList("Gamma", "Beta"), names(model.getFiltered(MANUALS, new Filter("-", "-", true))));
    }

    @Test
    public void statusTextIsTapToOpenForAFileOnTheDeviceElseFollowsTheStatus() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ManualFileStatusGetterImpl statusGetter = new ManualFileStatusGetterImpl(context);
        Manual manual = new Manual("x.pdf", "X", "Owner", "1.0", 2018);
        assertEquals("Download", statusGetter.getStatus(manual));
        manual.status = Status.LOADING;
        assertEquals("Downloading…", statusGetter.getStatus(manual));
        manual.status = Status.ERROR;
        assertEquals("Error", statusGetter.getStatus(manual));
        assertFalse(statusGetter.availableLocal(manual));
        // Once x.pdf exists the text is Tap to open, though the status is still ERROR: a local
        // file outranks the status.
        new File(context.getFilesDir(), "x.pdf").createNewFile();
        assertEquals("Tap to open", statusGetter.getStatus(manual));
        assertTrue(statusGetter.availableLocal(manual));
    }
}
