/*
 * Reader screen hooks for ads, deletion, exit and reading the page position.
 */
package lt.galravik.manual.reader;

public interface ReaderView {

    void showAds();

    void hideAds();

    void showDeleteDialog();

    void exit();

    int getPosition();

    String getFilename();

    void showRestorePositionDialog(int position);

}
