/*
 * Reader actions the activity forwards: ad setup, deletion, and saving or restoring the position.
 */
package lt.galravik.manual.reader;

import java.io.File;

public interface ReaderPresenter {

    void updateView();

    void promptDelete();

    void deleteManual(File file);

    void savePosition();

    void restorePosition();

}
