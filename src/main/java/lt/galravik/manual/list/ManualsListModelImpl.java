/*
 * Supplies the manual catalogue and manual files to the list presenter. load reads the manuals
 * reference from the Firebase Realtime Database once, sorts the entries by name and keeps them in
 * manualsList. getYears and getTypes build filter options from that cache, so they offer only ANY
 * until a load has succeeded. getManualFile returns a file from the local directory given at
 * construction, or downloads it from Firebase Storage into that same place. getFiltered checks the
 * same directory when a filter asks for downloaded manuals only.
 */
package lt.galravik.manual.list;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lt.galravik.manual.Config;
import lt.galravik.manual.settings.storagemanager.StorageManager;

public class ManualsListModelImpl implements ManualsListModel {

    /**
     * Bucket root that downloadFile resolves each filename against, so the object name in the
     * bucket is the same as the local filename.
     */
    public static final String FB_STORAGE_URL = "gs://files-bucket.example";
    private final StorageManager storageManager;
    /**
     * Directory where manuals are stored and looked up; getManualFile, downloadFile and
     * matchesFilter all build File(path, name) from it.
     */
    private String path;
    /**
     * Catalogue from the last successful load, read by getYears and getTypes; it stays null until
     * a load succeeds.
     */
    private List<Manual> manualsList;


    public ManualsListModelImpl(String path, StorageManager storageManager) {
        this.path = path;
        this.storageManager = storageManager;
    }


    @Override
    public void load(@NonNull final OnLoadCompleteListener onLoadCompleteListener) {
        // Reads "manuals" once; the listener is dropped after its callback, so repeated loads
        // leave no listeners behind.
        FirebaseDatabase.getInstance().getReference(Config.MANUALS_REFERENCE).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                GenericTypeIndicator<List<Manual>> t = new GenericTypeIndicator<List<Manual>>() {
                };
                manualsList = dataSnapshot.getValue(t);
                // Sorts in place with String.compareTo, so the order is case-sensitive: uppercase
                // letters sort before lowercase ones.
                Collections.sort(manualsList, new Comparator<Manual>() {
                    @Override
                    public int compare(Manual o1, Manual o2) {
                        return o1.name.compareTo(o2.name);
                    }
                });
                // The listener receives the same list object that is cached, so changes made by
                // the caller also change the cache.
                onLoadCompleteListener.onLoadCompleted(manualsList);
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                onLoadCompleteListener.onLoadFailed();
            }
        });
    }


    @Override
    public void getManualFile(String filename, OnManualLoadListener onManualLoadListener) {
        // onManualLoading is reported before either branch, so the view enters its loading state
        // even when the file is already on disk.
        onManualLoadListener.onManualLoading();
        final File localFile = new File(path, filename);
        if(localFile.exists()){
            // true means the file was already stored, so the presenter opens it directly; a fresh
            // download is reported with false.
            onManualLoadListener.onManualLoaded(localFile, true);
        }
        else {
            downloadFile(filename, onManualLoadListener, localFile);
        }
    }


    @Override
    public boolean showAds() {
        // Ads default to enabled when the ADS_ENABLED setting has never been stored.
        return storageManager.getBoolean(StorageManager.ADS_ENABLED, true);
    }


    @Override
    public List<String> getYears() {
        List<String> list = new ArrayList<>();
        if (manualsList != null) {
            for (Manual manual : manualsList) {
                String year = String.valueOf(manual.year);
                if (!list.contains(year)) {
                    list.add(year);
                }
            }
        }
        // Years are compared as strings, newest first; for example 2009, 2015, 2012 become 2015,
        // 2012, 2009, which matches numeric order while every year has the same number of digits.
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1); // reverse order
            }
        });
        // ANY is inserted after sorting so that it stays the first option.
        list.add(0, Filter.ANY);

        return list;
    }


    @Override
    public List<String> getTypes() {
        List<String> list = new ArrayList<>();
        // ANY comes first; each type then follows once, in order of first appearance in the
        // name-sorted catalogue.
        list.add(Filter.ANY);
        if (manualsList != null) {
            for (Manual manual : manualsList) {
                if (!list.contains(manual.type)) {
                    list.add(manual.type);
                }
            }
        }
        return list;
    }


    @Override
    public List<Manual> getFiltered(List<Manual> list, Filter filter) {
        List<Manual> filtered = new ArrayList<>();
        for (Manual manual : list) {
            if (matchesFilter(manual, filter)) {
                filtered.add(manual);
            }
        }
        return filtered;
    }


    /**
     * A manual passes only if every active condition holds: the file exists when onlyDownloaded is
     * set, and the year and type match unless they are ANY.
     */
    private boolean matchesFilter(Manual manual, Filter filter) {
        if (filter.isOnlyDownloaded()) {
            boolean downloaded = new File(path, manual.file).exists();
            if (!downloaded) {
                return false;
            }
        }

        String year = filter.getYear();
        // The manual's int year is turned into a string before comparing, so year 2012 matches the
        // filter value "2012".
        if (!year.equals(Filter.ANY)) {
            if (!String.valueOf(manual.year).equals(year)) {
                return false;
            }
        }

        String type = filter.getType();
        if (!type.equals(Filter.ANY)) {
            if (!String.valueOf(manual.type).equals(type)) {
                return false;
            }
        }

        return true;
    }


    private void downloadFile(String filename, final OnManualLoadListener onManualLoadListener, final File localFile) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageReference = storage.getReferenceFromUrl(FB_STORAGE_URL);

        StorageReference fileRef = storageReference.child(filename);
        // getFile writes straight to localFile, and both callbacks arrive after getManualFile has
        // already returned.
        fileRef.getFile(localFile)
            .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    onManualLoadListener.onManualLoaded(localFile, false);
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    onManualLoadListener.onManualLoadingError();
                }
            });
    }

}
