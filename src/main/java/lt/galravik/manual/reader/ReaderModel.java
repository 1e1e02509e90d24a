/*
 * Storage contract for the ad flag and for the saved reading page of each file.
 */
package lt.galravik.manual.reader;

public interface ReaderModel {

    boolean showAds();

    void savePosition(String filename, int position);

    int getSavedPosition(String filename);

    void deleteSavedPosition(String filename);

}
