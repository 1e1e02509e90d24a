/*
 * Screen operations the list presenter calls: showing progress and the list, per-manual loading
 * states, opening a file, toggling ads, and moving to the feedback, filter, settings and privacy
 * screens.
 */
package lt.galravik.manual.list;

import java.io.File;
import java.util.List;

public interface ManualsListView {

    void showProgress();

    void hideProgress();

    void showList(List<Manual> list);

    void refreshList();

    void loadingManual(Manual manual);

    void manualLoaded(Manual manual);

    void loadingManualError(Manual manual);

    void onManualClick(Manual manual);

    void openManual(File file);

    void showAds();

    void hideAds();

    void sendFeedback(String info);

    void openFilterDialog(List<String> years, List<String> types);

    void openSettings();

    void openPrivacyPolicy();

}
