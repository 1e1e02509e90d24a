/*
 * Receives setup, checkbox-change and ad-loaded events from the screen.
 */
package lt.galravik.manual.settings;

public interface SettingsPresenter {
    void setupView();
    void adsCheckboxClicked(boolean checked);
    void adLoaded();
}
