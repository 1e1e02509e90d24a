/*
 * Drives the manual list screen by asking ManualsListModel for data and passing results to
 * ManualsListView. The current Filter is held in a field. load, refresh and filter all end in
 * loadList, which fetches the catalogue again and applies whatever filter is set when the data
 * arrives. Selecting a manual goes through model.getManualFile, whose callbacks map onto the
 * view's loading, loaded and error states.
 */
package lt.galravik.manual.list;

import java.io.File;
import java.util.List;

public class ManualsListPresenterImpl implements ManualsListPresenter {

    private final InfoGetter infoGetter;
    private ManualsListModel model;
    private ManualsListView view;
    /**
     * Set to empty by load and replaced by filter; getFiltered reads it when each load completes.
     */
    private Filter filter;


    public ManualsListPresenterImpl(ManualsListView view, ManualsListModel model, InfoGetter infoGetter) {
        this.view = view;
        this.model = model;
        this.infoGetter = infoGetter;
    }


    @Override
    public void load() {
        filter = Filter.empty();
        loadList();
    }


    @Override
    public void onManualClick(final Manual manual) {
        model.getManualFile(manual.file, new OnManualLoadListener() {
            @Override
            public void onManualLoaded(File file, boolean openManual) {
                view.manualLoaded(manual);
                // Only a file that was already stored opens at once; after a download the view is
                // just told that the manual is ready.
                if(openManual) {
                    view.openManual(file);
                }
            }


            @Override
            public void onManualLoading() {
                view.loadingManual(manual);
            }


            @Override
            public void onManualLoadingError() {
                view.loadingManualError(manual);
            }
        });
    }


    @Override
    public void updateView() {
        if (model.showAds()) {
            view.showAds();
        } else {
            view.hideAds();
        }
        view.refreshList();
    }


    @Override
    public void downloadedManualsClicked() {
        // Keeps ANY for both year and type, so only the downloaded-only restriction applies.
        filter(Filter.ANY, Filter.ANY, true);
    }


    @Override
    public void allManualsClicked() {
        // load then replaces the null with Filter.empty(), which clears every restriction.
        filter = null;
        load();
    }


    @Override
    public void refresh() {
        loadList();
    }


    @Override
    public void feedbackClicked() {
        view.sendFeedback(infoGetter.getInfo());
    }


    @Override
    public void filterManualsClicked() {
        // The options come from the model's cached catalogue, so they hold just ANY until a load
        // has completed.
        List<String> years = model.getYears();
        List<String> types = model.getTypes();
        view.openFilterDialog(years, types);
    }


    @Override
    public void filter(String year, String type, boolean onlyDownloaded) {
        filter = new Filter(year, type, onlyDownloaded);
        loadList();
    }


    @Override
    public void settingsClicked() {
        view.openSettings();
    }

    /**
     * The callback reads the filter field when the data arrives, not when the load was requested.
     */
    private void loadList(){
        view.showProgress();
        model.load(new OnLoadCompleteListener() {
            @Override
            public void onLoadCompleted(List<Manual> manualList) {
                view.hideProgress();
                List<Manual> filtered = model.getFiltered(manualList, filter);
                view.showList(filtered);
            }


            @Override
            public void onLoadFailed() {
                // On failure the list already shown is left in place; only the progress indicator
                // is removed.
                view.hideProgress();
            }
        });
    }



    @Override
    public void privacyPolicyClicked() {
        view.openPrivacyPolicy();
    }

}
