/*
 * Shows the manuals in a RecyclerView and acts as the passive view for a presenter. Every user
 * action (drawer items, swipe refresh, row clicks, filter dialog choices) is forwarded to the
 * presenter. The presenter calls back into the ManualsListView methods here to show the list,
 * progress, ads and per-manual download state, and to open other screens. The presenter, model and
 * storage manager are built in onCreate, where load() runs once, and updateView() runs on every
 * onResume. The adapter exists only after showList, so the per-manual status callbacks need that
 * call first.
 */
package lt.galravik.manual.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import java.util.Locale;

import lt.galravik.manual.R;
import lt.galravik.manual.privacypolicy.PrivacyPolicyActivity;
import lt.galravik.manual.reader.ReaderActivity;
import lt.galravik.manual.settings.SettingsActivity;
import lt.galravik.manual.settings.storagemanager.StorageManagerImpl;

/**
 * Aktyvitis, kurioje rodomas manualu sąrašas.
 */

public class ListActivity extends AppCompatActivity implements ManualsListView {
    /**
     * Bundle key for the layout manager's scroll state, written in onSaveInstanceState and read in
     * onRestoreInstanceState.
     */
    private static final String KEY_LIST_STATE = "listState";

    @BindView(R.id.manualsRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    /**
     * Read back in onRestoreInstanceState and applied in the next onResume, after the presenter
     * has refreshed the view.
     */
    private Parcelable listState;

    /**
     * Last chosen drawer item among all and downloaded manuals. cancelFilter re-checks it after
     * the filter dialog is dismissed. It is null after a filter has been applied.
     */
    private MenuItem lastItem;

    /**
     * Null until the presenter first calls showList, which replaces it on each later call.
     */
    private ManualsAdapter manualsAdapter;

    private ManualsListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Views must be bound before the code below touches the toolbar, drawer or navigation
        // view.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Starts as the all-manuals item, which is the selection before any user choice.
        lastItem = navigationView.getMenu().findItem(R.id.allManuals);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar toggle icon match the drawer's current open or closed state.
        toggle.syncState();

        StorageManagerImpl storageManager = new StorageManagerImpl(
                PreferenceManager.getDefaultSharedPreferences(this)
        );
        // The model gets the app's private files directory path, the same directory
        // ManualFileStatusGetterImpl checks for downloaded files.
        ManualsListModel model = new ManualsListModelImpl(getFilesDir().getPath(), storageManager);
        presenter = new ManualsListPresenterImpl(this, model, new InfoGetterImpl());
        // load() is the one-time initial load; later screen returns go through updateView in
        // onResume.
        presenter.load();

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                drawerLayout.closeDrawers();
                // Only the all and downloaded items are recorded in lastItem; the other items
                // trigger an action without changing which list is remembered.
                switch (item.getItemId()) {
                    case R.id.allManuals:
                        lastItem = item;
                        presenter.allManualsClicked();
                        return true;
                    case R.id.downloadedManuals:
                        lastItem = item;
                        presenter.downloadedManualsClicked();
                        return true;
                    case R.id.filterManuals:
                        presenter.filterManualsClicked();
                        return true;
                    case R.id.feedback:
                        presenter.feedbackClicked();
                        return true;
                    case R.id.settings:
                        presenter.settingsClicked();
                        return true;
                    case R.id.privacyPolicy:
                        presenter.privacyPolicyClicked();
                        return true;
                }
                // Unknown ids still report the selection as handled.
                return true;
            }
        });
    }

    @Override
    public void showList(List<Manual> manualList) {
        recyclerView.setHasFixedSize(true);
        // Each call builds a new adapter; loadingManual, manualLoaded and loadingManualError
        // update whichever adapter was built last.
        manualsAdapter = new ManualsAdapter(
                manualList, this, new ManualFileStatusGetterImpl(this));
        recyclerView.setAdapter(manualsAdapter);
    }

    @Override
    public void onManualClick(Manual manual) {
        // Row clicks come back from the adapter through this view method and go on to the
        // presenter.
        presenter.onManualClick(manual);
    }

    @Override
    public void openManual(File file) {
        startActivity(ReaderActivity.newInstance(this, file));
    }

    @Override
    public void loadingManual(Manual manual) {
        // Needs showList to have run, since manualsAdapter is null before that.
        manualsAdapter.setLoading(manual);
    }

    @Override
    public void manualLoaded(Manual manual) {
        manualsAdapter.setLoaded(manual);
    }

    @Override
    public void loadingManualError(Manual manual) {
        manualsAdapter.setLoadingError(manual);
    }

    /**
     * Rodomas atnaujinimas.
     */
    @Override
    public void showProgress() {
        // Refreshing is only switched on when it is not already on, for example when the swipe
        // gesture has already started the spinner.
        if (!swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showAds() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAds() {
        adView.setVisibility(View.GONE);
    }

    @Override
    public void sendFeedback(String info) {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps, and the recipient comes
        // from string resources.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", getString(R.string.feedback_mail), null));

        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback));
        // The body is info, a dashed separator, then the prompt followed by a colon. For example,
        // info "X" and prompt "Your feedback" give "X\n-------\nYour feedback:\n". Locale.US keeps
        // the formatting independent of the device locale.
        intent.putExtra(Intent.EXTRA_TEXT,
                String.format(Locale.US, "%s\n-------\n%s:\n",
                        info,
                        getString(R.string.your_feedback)
                )
        );
        startActivity(Intent.createChooser(intent, getString(R.string.feedback_title)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // No layout manager is set in this class, so one must come from the layout;
        // getLayoutManager() would otherwise return null here.
        outState.putParcelable(KEY_LIST_STATE, recyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only stores the state. Android calls this before onResume, which applies the state after
        // updateView.
        if (savedInstanceState != null)
            listState = savedInstanceState.getParcelable(KEY_LIST_STATE);
    }

    @Override
    public void openFilterDialog(List<String> years, List<String> types) {
        // Inflated with a null parent because the dialog supplies the container.
        View view = getLayoutInflater().inflate(R.layout.layout_filter, null, false);
        final Spinner yearSpinner = ButterKnife.findById(view, R.id.yearSpinner);
        final Spinner typeSpinner = ButterKnife.findById(view, R.id.typeSpinner);
        final CheckBox onlyDownloadedCheckBox = ButterKnife.findById(view, R.id.onlyDownloadedCheckBox);

        new AlertDialog.Builder(this)
                .setTitle(R.string.filter)
                .setView(view)
                .setPositiveButton(R.string.filter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing lastItem means a later cancel leaves the drawer selection as it
                        // is instead of jumping back to an older item.
                        lastItem = null;
                        // The casts hold because both spinner adapters below are built from String
                        // lists; an untouched spinner yields the first entry of its list.
                        presenter.filter(
                                (String) yearSpinner.getSelectedItem(),
                                (String) typeSpinner.getSelectedItem(),
                                onlyDownloadedCheckBox.isChecked());
                        drawerLayout.closeDrawers();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the negative button restores the previous drawer selection through
                        // cancelFilter.
                        cancelFilter();
                    }
                })
                .setIcon(R.drawable.ic_filter_colored)
                .show();

        // The adapters are attached after show(); the spinners fill in as soon as they are set,
        // while the dialog is already visible.
        ArrayAdapter<String> yearsArrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, years);
        ArrayAdapter<String> typesArrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, types);

        yearsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearsArrayAdapter);

        typesArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typesArrayAdapter);
    }

    @Override
    public void refreshList() {
        // The presenter may ask for a refresh before showList has created the adapter, so nothing
        // happens in that case.
        if (manualsAdapter != null)
            manualsAdapter.notifyDataSetChanged();
    }

    @Override
    public void openSettings() {
        startActivity(SettingsActivity.newInstance(this));
        drawerLayout.closeDrawers();
    }

    @Override
    public void openPrivacyPolicy() {
        startActivity(PrivacyPolicyActivity.Companion.newInstance(this));
        drawerLayout.closeDrawers();
    }

    /**
     * Atšaukiamas filtravimas ir grįžtama į paskutinį pasirinkimą.
     */
    private void cancelFilter() {
        // Re-checking puts the drawer highlight back on the list the user was viewing before
        // opening the filter.
        if (lastItem != null)
            lastItem.setChecked(true);
        drawerLayout.closeDrawers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the view every time the activity returns, for example from the reader or
        // settings. The saved scroll state is restored after that, once.
        presenter.updateView();
        if (listState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
            // Cleared so later resumes do not jump back to the old scroll position.
            listState = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only leaves the activity when the drawer is
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        super.onBackPressed();
    }
}
