/*
 * Drives the list screen's drawer items: the filter dialog and its cancelling, the feedback mail
 * and the privacy policy page. Each test starts from the sample catalogue with an empty bucket and
 * launches the list activity. It then taps an item with AppDriver.tapDrawerItem and reads the
 * dialog or started intent that the tap produced. Filter dialogs are read through dialog(), which
 * takes the most recently shown one.
 */
package lt.galravik.manual.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.regex.Pattern;

import lt.galravik.manual.R;
import lt.galravik.manual.privacypolicy.PrivacyPolicyActivity;

import static lt.galravik.manual.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ListActivity activity;

    @Before
    public void setUp() throws Exception {
        catalogue(folder.getRoot(), MANUALS);
        activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        // Lets the catalogue reach the list before any test taps a drawer item.
        idle();
    }

    private static AlertDialog dialog() {
        // The cast holds only while the latest dialog is a support AlertDialog; any other dialog
        // shown last would fail with a ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void filterAppliesYearTypeAndDownloadedTogether() throws Exception {
        // Beta and Gamma count as downloaded. The files are made after launch, so the filter has
        // to look at the folder when it is applied.
        new File(activity.getFilesDir(), "b.pdf").createNewFile();
        new File(activity.getFilesDir(), "c.pdf").createNewFile();
        tapDrawerItem(activity, R.id.filterManuals);
        Spinner years = dialog().findViewById(R.id.yearSpinner);
        Spinner types = dialog().findViewById(R.id.typeSpinner);
        // Years come deduplicated and newest first (2018 before 2015), types in alphabetical
        // order, each list after a dash for any.
        assertEquals(3, years.getCount());
        assertEquals("-", years.getItemAtPosition(0));
        assertEquals("2018", years.getItemAtPosition(1));
        assertEquals("2015", years.getItemAtPosition(2));
        assertEquals("-", types.getItemAtPosition(0));
        assertEquals("Owner", types.getItemAtPosition(1));
        assertEquals("Repair", types.getItemAtPosition(2));

        // Year 2018, type Repair, only downloaded: Gamma fails on its year and Alpha on its type.
        // Beta, from 2018, of type Repair and on the device, is the only row left.
        years.setSelection(1);
        types.setSelection(2);
        ((CheckBox) dialog().findViewById(R.id.onlyDownloadedCheckBox)).setChecked(true);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Beta", text(row(activity, 0), R.id.titleTextView));
    }

    @Test
    public void cancelledFilterChecksTheLastListItemAgain() {
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        tapDrawerItem(activity, R.id.downloadedManuals);
        idle();
        tapDrawerItem(activity, R.id.filterManuals);
        // While the dialog is open the filter item is checked. Cancel has to put the check back on
        // the item picked before, here the downloaded list.
        assertTrue(navigation.getMenu().findItem(R.id.filterManuals).isChecked());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(navigation.getMenu().findItem(R.id.downloadedManuals).isChecked());
    }

    @Test
    public void feedbackMailHoldsTheDeviceAndAppInfo() {
        // The counts are total, free and available blocks; the expected text below rests only on
        // the available count.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 1000, 640);
        tapDrawerItem(activity, R.id.feedback);
        // The mail is wrapped in a chooser, so the ACTION_SENDTO intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(R.string.feedback_mail), mail.getData().getSchemeSpecificPart());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // 640 blocks of 4096 bytes are 2.5 Mb, shown as 2.
        assertEquals("Device: " + Build.MODEL + "\nAndroid version: " + Build.VERSION.RELEASE
                        + "\nAvailable mem: 2 Mb\nApp: lt.galravik.ktmmanual (16)\n-------\nYour feedback:\n",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyLoadsItsAddressAndHidesProgressAtTheEnd() {
        tapDrawerItem(activity, R.id.privacyPolicy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent that the tap started is fed to a new activity, to check what the policy
        // screen does with it.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        WebView web = policy.findViewById(R.id.webView);
        assertEquals(policy.getString(R.string.privacy_policy_url), shadowOf(web).getLastLoadedUrl());
        View progress = policy.findViewById(R.id.progressBar);
        // The shadow WebView loads no page, so progress is reported by calling its chrome client
        // by hand. At 60 the bar still shows; at 100 it is gone.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
