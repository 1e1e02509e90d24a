/*
 * Maps reader settings onto StorageManager: the ad flag is stored under ADS_ENABLED and defaults
 * to true, and each reading position is stored under its file path.
 */
package lt.galravik.manual.reader;

import lt.galravik.manual.settings.storagemanager.StorageManager;

public class ReaderModelImpl implements ReaderModel {

    private final StorageManager storageManager;


    public ReaderModelImpl(StorageManager storageManager) {
        this.storageManager = storageManager;
    }


    @Override
    public boolean showAds() {
        return storageManager.getBoolean(StorageManager.ADS_ENABLED, true);
    }


    @Override
    public void savePosition(String filename, int position) {
        storageManager.put(filename, position);
    }


    @Override
    public int getSavedPosition(String filename) {
        // ReaderPresenterImpl treats a result of -1 as meaning no position is saved.
        return storageManager.getInt(filename);
    }


    @Override
    public void deleteSavedPosition(String filename) {
        storageManager.remove(filename);
    }

}
