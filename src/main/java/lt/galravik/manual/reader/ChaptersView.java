/*
 * Lets chapter navigation send the reader to a chosen page.
 */
package lt.galravik.manual.reader;

public interface ChaptersView {

    void openChapter(int position);

}
