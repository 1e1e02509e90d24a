/*
 * Hosts the settings screen: it builds a storage, model and presenter chain over the default
 * shared preferences, then forwards checkbox and ad events to the presenter. The presenter calls
 * back through the SettingsView methods to set the checkbox and to load or show the interstitial
 * ad.
 */
package lt.galravik.manual.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import lt.galravik.manual.R;
import lt.galravik.manual.settings.storagemanager.StorageManagerImpl;

public class SettingsActivity extends AppCompatActivity implements SettingsView {

    @BindView(R.id.adsCheckBox)         AppCompatCheckBox  adsCheckBox;
    @BindView(R.id.toolbar)             Toolbar            toolbar;
    private InterstitialAd interstitialAd;
    private SettingsPresenter presenter;

    public static Intent newInstance(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Must run before setupView, which can call loadAd and so needs the interstitial to exist
        // already.
        initAd();

        // The presenter gets this activity as its view, so its callbacks land on the methods
        // below.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        StorageManagerImpl storageManagerImpl = new StorageManagerImpl(prefs);
        SettingsModelImpl model = new SettingsModelImpl(storageManagerImpl);
        presenter = new SettingsPresenterImpl(this, model);

        presenter.setupView();
    }

    @OnCheckedChanged(R.id.adsCheckBox)
    public void onAdCheckedChanged(boolean checked) {
        presenter.adsCheckboxClicked(checked);
    }

    private void initAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Only this callback reaches the presenter, which shows the ad now if ads were
                // switched off while it was still loading.
                presenter.adLoaded();
            }
        });
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
    }

    @Override
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @OnClick(R.id.adsLayout)
    public void onAdsLayoutClick() {
        // Toggling through performClick fires the checkbox's checked-change listener, so a tap on
        // the row reaches onAdCheckedChanged just like a tap on the box.
        adsCheckBox.performClick();
    }

    @Override
    public void setAdsCheckbox(boolean enabled) {
        // If this changes the state, the bound checked-change listener fires and the presenter
        // also receives adsCheckboxClicked.
        adsCheckBox.setChecked(enabled);
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd.isLoaded();
    }

    @Override
    public void showAd() {
        interstitialAd.show();
    }
}
