/*
 * Implements the key-value store on Android SharedPreferences: puts go through one editor created
 * at construction and apply each change at once, while reads go straight to the preferences and
 * use the interface defaults.
 */
package lt.galravik.manual.settings.storagemanager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class StorageManagerImpl implements StorageManager {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor prefsEditor;

    /**
     * The editor stays open across calls, so lint's warning about an edit without commit is
     * suppressed; apply after every put writes the change in memory and persists it
     * asynchronously.
     */
    @SuppressLint("CommitPrefEdits")
    public StorageManagerImpl(@NonNull SharedPreferences prefs) {
        this.prefs = prefs;
        this.prefsEditor = this.prefs.edit();
    }

    @Override
    public void put(@NonNull @StorageKey String key, String value) {
        prefsEditor.putString(key, value).apply();
    }

    @Override
    public void put(@NonNull @StorageKey String key, boolean value) {
        prefsEditor.putBoolean(key, value).apply();
    }

    @Override
    public void put(@NonNull @StorageKey String key, int value) {
        prefsEditor.putInt(key, value).apply();
    }

    @Override
    public void put(@NonNull @StorageKey String key, long value) {
        prefsEditor.putLong(key, value).apply();
    }

    @Override
    public @Nullable String getString(@NonNull @StorageKey String key) {
        return prefs.getString(key, DEFAULT_STRING_VALUE);
    }

    @Override
    public boolean getBoolean(@NonNull @StorageKey String key, boolean defaultBoolean) {
        return prefs.getBoolean(key, defaultBoolean);
    }

    @Override
    public boolean getBoolean(@NonNull @StorageKey String key) {
        // A missing boolean reads as false here, unlike the two-argument form, which the model
        // calls with true.
        return prefs.getBoolean(key, DEFAULT_BOOLEAN_VALUE);
    }

    @Override
    public int getInt(@NonNull @StorageKey String key) {
        return prefs.getInt(key, DEFAULT_INT_VALUE);
    }

    @Override
    public long getLong(@NonNull @StorageKey String key) {
        return prefs.getLong(key, DEFAULT_LONG_VALUE);
    }

    @Override
    public void remove(String key) {
        // Uses a fresh editor rather than the shared one; apply still persists the removal
        // asynchronously.
        prefs.edit().remove(key).apply();
    }
}
