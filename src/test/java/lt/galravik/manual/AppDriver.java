package lt.galravik.manual;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.MenuView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lt.galravik.manual.list.Manual;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as the user and the servers: a catalogue and bucket in a folder, taps on rows
 * and drawer items.
 */
public final class AppDriver {

    /** Alpha and Gamma have files in the bucket, Beta has none. */
    public static final List<Manual> MANUALS = Arrays.asList(
            new Manual("c.pdf", "Gamma", "Repair", "3.0", 2015),
            new Manual("a.pdf", "Alpha", "Owner", "1.0", 2018),
            new Manual("b.pdf", "Beta", "Repair", "2.0", 2018));

    /**
     * Writes the catalogue and the bucket gs://files-bucket.example (the folder dir/files-bucket.example) and points the
     * Firebase stand-ins at them.
     */
    public static void catalogue(File dir, List<Manual> manuals, String... bucketFiles) throws IOException {
        File database = new File(dir, "database.json");
        Files.write(database.toPath(), new Gson().toJson(Collections.singletonMap("manuals", manuals))
                .getBytes(StandardCharsets.UTF_8));
        File bucket = new File(dir, "files-bucket.example");
        bucket.mkdirs();
        for (String file : bucketFiles)
            pdf(new File(bucket, file), 3);
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, database.getPath());
        System.setProperty(FirebaseStorage.DIR_PROPERTY, dir.getPath());
    }

    public static File pdf(File file, int pages) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++)
                document.addPage(new PDPage());
            document.save(file);
        }
        return file;
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the frames in which a drawer slides open or shut. */
    public static void slide(DrawerLayout drawer) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    public static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.manualsRecyclerView);
    }

    /** Lays the list out, as the next frame does. */
    public static RecyclerView layout(Activity activity) {
        RecyclerView list = list(activity);
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list;
    }

    /** Scrolls the row onto the screen and gives it as the next frame shows it. */
    public static View row(Activity activity, int position) {
        list(activity).scrollToPosition(position);
        return layout(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the drawer item with that id, as a user does. */
    public static void tapDrawerItem(Activity activity, int id) {
        View item = findItem(activity.findViewById(R.id.navigationView), id);
        item.performClick();
    }

    private static View findItem(View view, int id) {
        if (view instanceof MenuView.ItemView && ((MenuView.ItemView) view).getItemData() != null
                && ((MenuView.ItemView) view).getItemData().getItemId() == id)
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findItem(((ViewGroup) view).getChildAt(i), id);
                if (found != null)
                    return found;
            }
        return null;
    }
}
