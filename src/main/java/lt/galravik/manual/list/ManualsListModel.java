/*
 * Source of the manual list, the year and type choices, filtering, per-file fetching with
 * callbacks, and the ad setting.
 */
package lt.galravik.manual.list;

import java.util.List;

public interface ManualsListModel {
    void load(OnLoadCompleteListener listener);

    List<String> getYears();

    List<String> getTypes();

    List<Manual> getFiltered(List<Manual> manuals, Filter filter);

    void getManualFile(String file, OnManualLoadListener listener);

    boolean showAds();
}
