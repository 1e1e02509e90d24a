/*
 * Shows one manual PDF, passed in as a File extra, in a PDFView, and connects it to a
 * ReaderPresenter. onCreate binds the views, builds the presenter over the default shared
 * preferences, applies the ad setting, then loads the file and asks the presenter whether to offer
 * the stored reading position. The current page is kept in two ways. onSaveInstanceState puts it
 * in the Bundle for recreation, and it is restored once the PDF finishes loading; onPause has the
 * presenter store it under the file path. Deletion runs through a confirmation dialog back to the
 * presenter, which finishes the activity.
 */
package lt.galravik.manual.reader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

import lt.galravik.manual.R;
import lt.galravik.manual.settings.storagemanager.StorageManagerImpl;

public class ReaderActivity extends AppCompatActivity implements ChaptersView, ReaderView {

    /**
     * Bundle key for the current page when the activity is recreated.
     */
    public static final String CURRENT_PAGE = "currentPage";

    private static final String FILE = "file";

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.sectionsRecyclerView)
    RecyclerView sectionsRecyclerView;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ReaderPresenter presenter;

    private File file;


    /**
     * Builds the launch intent; File is Serializable, so it travels as an extra and onCreate reads
     * it back with getSerializableExtra.
     */
    public static Intent newInstance(Context context, File file) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra(FILE, file);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reader);

        // Must run after setContentView so that the BindView fields find their views; every line
        // below depends on them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        StorageManagerImpl storageManager = new StorageManagerImpl(PreferenceManager.getDefaultSharedPreferences(this));

        ReaderModel model = new ReaderModelImpl(storageManager);
        presenter = new ReaderPresenterImpl(this, model);
        // Runs before any file is loaded, so the ad setting is applied even when no file was
        // passed.
        presenter.updateView();

        // The drawer is locked closed, so the user cannot swipe it open; openChapter still closes
        // it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (getIntent() != null) {
            file = (File) getIntent().getSerializableExtra(FILE);
        } else {
            file = null;
        }
        // Without a file extra the viewer stays empty and no saved position is offered.
        if (file != null) {
            loadFile(savedInstanceState, file);
            // Offers the page stored by onPause for this file path; this is separate from the
            // Bundle page that loadFile restores.
            presenter.restorePosition();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stores or clears the saved page each time the activity leaves the foreground, including
        // right after a deletion.
        presenter.savePosition();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reader, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_remove) {
            presenter.promptDelete();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    private void loadFile(final Bundle savedInstanceState, File file) {
        pdfView.fromFile(file)
            .enableDoubletap(true)
            .onLoad(new OnLoadCompleteListener() {
                // The jump has to wait for loadComplete; the Bundle page is used only on
                // recreation, and a missing key gives page 0.
                @Override
                public void loadComplete(int nbPages) {
                    if (savedInstanceState != null) {
                        int page = savedInstanceState.getInt(CURRENT_PAGE);
                        restorePosition(page);
                    }
                }
            })
            .load();
    }


    private void restorePosition(int page) {
        pdfView.jumpTo(page);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses getPosition, the same value the presenter stores on pause.
        outState.putInt(CURRENT_PAGE, getPosition());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void openChapter(int page) {
        restorePosition(page);
        drawerLayout.closeDrawers();
    }


    @Override
    public void showAds() {
        // An ad is requested only when ads are shown; hideAds just hides the view without loading
        // one.
        AdRequest adRequest = new AdRequest.Builder()
            .build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideAds() {
        adView.setVisibility(View.GONE);
    }


    @Override
    public void showDeleteDialog() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.remove_manual)
            .setMessage(getString(R.string.do_you_want_to_delete))
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Deletes the file this activity shows; the presenter then clears its saved
                    // position and finishes the activity.
                    presenter.deleteManual(file);
                }
            })
            .setNegativeButton(R.string.no, null)
            .setIcon(R.drawable.ic_remove_colored)
            .show();
    }


    @Override
    public void exit() {
        finish();
    }


    @Override
    public int getPosition() {
        return pdfView.getCurrentPage();
    }


    @Override
    public String getFilename() {
        // The absolute path is also the key under which the reading position is stored.
        return file.getAbsolutePath();
    }


    @Override
    public void showRestorePositionDialog(final int position) {
        new AlertDialog.Builder(this)
            .setTitle(R.string.continue_reading)
            .setMessage(getString(R.string.do_you_want_to_restore_position))
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Yes jumps to the saved page; No only dismisses the dialog and leaves the
                    // document where it is.
                    restorePosition(position);
                }
            })
            .setNegativeButton(R.string.no, null)
            .setIcon(R.drawable.ic_continue_reading_colored)
            .show();

    }

}
