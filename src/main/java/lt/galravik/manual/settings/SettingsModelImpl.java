/*
 * Keeps the ads setting in the injected storage under the ADS_ENABLED key; reads default to true,
 * so ads count as enabled until a value is saved.
 */
package lt.galravik.manual.settings;

import lt.galravik.manual.settings.storagemanager.StorageManager;

public class SettingsModelImpl implements SettingsModel {

    private final StorageManager storageManager;

    public SettingsModelImpl(StorageManager storageManager) {
        this.storageManager = storageManager;
    }

    @Override
    public boolean adsEnabled() {
        return storageManager.getBoolean(StorageManager.ADS_ENABLED, true);
    }

    @Override
    public void setAdsEnabled(boolean adsEnabled) {
        storageManager.put(StorageManager.ADS_ENABLED, adsEnabled);
    }
}
