/*
 * Callbacks for fetching one manual file, reporting its start and then either loaded or error.
 */
package lt.galravik.manual.list;

import java.io.File;

public interface OnManualLoadListener {

    void onManualLoaded(File file, boolean openManual);


    void onManualLoading();


    void onManualLoadingError();

}
