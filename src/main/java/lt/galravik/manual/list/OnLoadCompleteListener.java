package lt.galravik.manual.list;

import java.util.List;

/**
 * Callback for one catalogue load, which may fire again on later data changes.
 */
public interface OnLoadCompleteListener {

    void onLoadCompleted(List<Manual> manualList);


    void onLoadFailed();

}
