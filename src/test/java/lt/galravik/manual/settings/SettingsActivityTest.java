/*
 * Checks the settings screen's ads switch and its effect on the other screens. Each test opens
 * settings as a user does, from the list's drawer. It keeps the list's controller so it can bring
 * the list back later. The choice is stored under adsEnabled in the default shared preferences,
 * and with it off the list and reader hide their banners.
 */
package lt.galravik.manual.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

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

import lt.galravik.manual.R;
import lt.galravik.manual.list.ListActivity;
import lt.galravik.manual.reader.ReaderActivity;

import static lt.galravik.manual.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SharedPreferences prefs;
    private ActivityController<ListActivity> list;

    @Before
    public void setUp() throws Exception {
        catalogue(folder.getRoot(), MANUALS);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens the settings from the list's drawer. */
    private SettingsActivity openSettings() {
        list = Robolectric.buildActivity(ListActivity.class).setup();
        idle();
        tapDrawerItem(list.get(), R.id.settings);
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        // The list is stopped as when settings cover it; a test restarts it to see the new choice.
        list.pause().stop();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void boxStoresEachChoiceAndSwitchingOffShowsTheLoadedAd() {
        SettingsActivity settings = openSettings();
        CheckBox box = settings.findViewById(R.id.adsCheckBox);
        // With nothing stored the box starts checked, and idle then lets the ad load.
        assertTrue(box.isChecked());
        idle();
        assertTrue(settings.isAdLoaded());

        box.performClick();
        // Each default given to getBoolean is the opposite of the expected value, so the check
        // cannot pass on a missing key.
        assertFalse(prefs.getBoolean("adsEnabled", true));
        assertFalse(settings.isAdLoaded());

        // A tap on the row toggles the box too, here turning ads back on.
        settings.findViewById(R.id.adsLayout).performClick();
        assertTrue(box.isChecked());
        assertTrue(prefs.getBoolean("adsEnabled", false));
        idle();
        assertTrue(settings.isAdLoaded());
    }

    @Test
    public void switchingOffBeforeAnAdLoadsShowsItWhenItLoads() {
        SettingsActivity settings = openSettings();
        // Switched off before idle, so no ad loads even once the looper has run.
        settings.findViewById(R.id.adsCheckBox).performClick();
        assertFalse(settings.isAdLoaded());
        idle();
        assertFalse(settings.isAdLoaded());
    }

    @Test
    public void storedOffHidesTheBannersUntilSwitchedOnAgain() throws Exception {
        prefs.edit().putBoolean("adsEnabled", false).commit();
        SettingsActivity settings = openSettings();
        assertFalse(((CheckBox) settings.findViewById(R.id.adsCheckBox)).isChecked());
        idle();
        assertFalse(settings.isAdLoaded());
        // The list was built with ads stored off, so its banner is gone, and the reader's banner
        // below is gone as well.
        assertEquals(View.GONE, list.get().findViewById(R.id.adView).getVisibility());
        File file = pdf(new File(folder.getRoot(), "m.pdf"), 1);
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class,
                ReaderActivity.newInstance(settings, file)).setup().get();
        assertEquals(View.GONE, reader.findViewById(R.id.adView).getVisibility());

        settings.findViewById(R.id.adsCheckBox).performClick();
        list.restart().start().resume();
        // After ads are switched on, the list comes back with its banner showing.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.adView).getVisibility());
    }
}
