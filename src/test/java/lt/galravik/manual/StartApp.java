/*
 * Reads the launcher activity's class from the package's launch intent and builds it through
 * setup. It runs the looper, then prints one line per row with that row's visible texts joined by
 * bars. Each row is reached through AppDriver.row, which scrolls it into view first, so rows below
 * the screen are printed too.
 */
package lt.galravik.manual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static lt.galravik.manual.AppDriver.*;

/**
 * The start, not a test: launches the app's launcher activity as the phone's launcher does, in
 * Robolectric, against the sample catalogue and bucket in stubs/data, and prints the list's rows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent rather than a fixed name, so the printout follows
        // whichever activity the manifest marks as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work that setup posted to the main looper, so the rows have arrived before they
        // are counted.
        idle();

        int rows = list(activity).getAdapter().getItemCount();
        System.out.println(launcher.getSimpleName() + ": " + rows + " rows");
        for (int position = 0; position < rows; position++) {
            List<String> texts = new ArrayList<>();
            collectTexts(row(activity, position), texts);
            System.out.println(String.join(" | ", texts));
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden and gone text views are skipped, so a line holds only what a user would see. The
        // walk is depth first, so texts come in layout order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
