/*
 * What the presenter calls to set the checkbox and handle ads.
 */
package lt.galravik.manual.settings;

public interface SettingsView {
    void loadAd();
    void setAdsCheckbox(boolean enabled);
    void showAd();
    boolean isAdLoaded();
}
