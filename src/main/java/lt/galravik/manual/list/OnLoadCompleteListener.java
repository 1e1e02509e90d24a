package lt.galravik.manual.list;

import java.util.List;

/**
 * Callback for one catalogue load.
 */
public interface OnLoadCompleteListener {

    void onLoadCompleted(List<Manual> manualList);


    void onLoadFailed();

}
