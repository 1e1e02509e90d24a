/*
 * Reads and saves whether ads are enabled.
 */
package lt.galravik.manual.settings;

public interface SettingsModel {
    boolean adsEnabled();
    void setAdsEnabled(boolean adsEnabled);
}
