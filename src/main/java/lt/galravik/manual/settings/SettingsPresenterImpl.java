package lt.galravik.manual.settings;

public class SettingsPresenterImpl implements SettingsPresenter {

    private SettingsView view;
    private SettingsModel model;
    /**
     * Set when ads are switched off before an ad is ready, cleared when they are switched on again.
     * adLoaded then shows the ad once and clears the flag.
     */
    private boolean showAdThenLoaded;

    public SettingsPresenterImpl(SettingsView view, SettingsModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void setupView() {
        boolean adsEnabled = model.adsEnabled();
        view.setAdsCheckbox(adsEnabled);
        if (adsEnabled) {
            view.loadAd();
        }
    }

    @Override
    public void adsCheckboxClicked(boolean checked) {
        // Saved first, so the choice persists whether or not an ad is shown.
        model.setAdsEnabled(checked);
        if (!checked) {
            if (view.isAdLoaded()) {
                view.showAd();
            } else {
                showAdThenLoaded = true;
            }
        } else {
            showAdThenLoaded = false;
            view.loadAd();
        }
    }

    @Override
    public void adLoaded() {
        if (showAdThenLoaded) {
            view.showAd();
            showAdThenLoaded = false;
        }
    }
}
