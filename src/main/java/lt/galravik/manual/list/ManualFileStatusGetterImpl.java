package lt.galravik.manual.list;

import android.content.Context;

import java.io.File;

import lt.galravik.manual.R;

/**
 * Decides a manual's status text and local availability by checking whether its file exists under
 * the app's private files directory, which is read once from the context when the object is built.
 */
public class ManualFileStatusGetterImpl implements ManualFileStatusGetter {
    private final Context context;
    private final File filesDir;

    public ManualFileStatusGetterImpl(Context context) {
        this.context = context;
        this.filesDir = context.getFilesDir();
    }

    @Override
    public String getStatus(Manual manual) {
        // An existing file wins over any status, so a manual marked LOADING or ERROR whose file
        // exists still shows the open text. Any status other than LOADING or ERROR without a file,
        // including LOADED, falls through to the download text.
        if (new File(filesDir, manual.file).exists()) {
            return context.getString(R.string.tap_to_open);
        } else if (manual.status == Status.LOADING) {
            return context.getString(R.string.downloading);
        } else if (manual.status == Status.ERROR) {
            return context.getString(R.string.error);
        } else {
            return context.getString(R.string.download);
        }
    }

    @Override
    public boolean availableLocal(Manual manual) {
        return new File(filesDir, manual.file).exists();
    }
}
