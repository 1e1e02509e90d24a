/*
 * Reader logic between ReaderView and ReaderModel: applies the ad setting, confirms and carries
 * out deletion, and stores the page under each file path. The deleted flag links deleteManual to
 * the savePosition call that follows from onPause, so the stored page is removed instead of
 * written back.
 */
package lt.galravik.manual.reader;

import java.io.File;

public class ReaderPresenterImpl implements ReaderPresenter {

    private ReaderView view;
    private ReaderModel model;
    private boolean deleted;


    public ReaderPresenterImpl(ReaderView view, ReaderModel model) {
        this.view = view;
        this.model = model;
    }


    @Override
    public void updateView() {
        if (model.showAds()) {
            view.showAds();
        } else {
            view.hideAds();
        }
    }


    @Override
    public void promptDelete() {
        view.showDeleteDialog();
    }


    @Override
    public void deleteManual(File manualFile) {
        manualFile.delete();
        model.deleteSavedPosition(manualFile.getAbsolutePath());
        view.exit();
        deleted = true;
    }


    @Override
    public void savePosition() {
        int position = view.getPosition();
        String filename = view.getFilename();
        // Page 0 is never stored; closing on page 0, or after a deletion, removes any earlier
        // entry instead.
        if (!deleted && (position != 0)) {
            model.savePosition(filename, position);
        } else {
            model.deleteSavedPosition(filename);
        }
    }


    @Override
    public void restorePosition() {
        String filename = view.getFilename();
        int position = model.getSavedPosition(filename);
        // Any stored value other than -1 makes the view ask before jumping.
        if (position != -1) {
            view.showRestorePositionDialog(position);
        }

    }

}
