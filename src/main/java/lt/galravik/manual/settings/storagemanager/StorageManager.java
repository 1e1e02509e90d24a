/*
 * Declares a typed key-value store for settings: callers put and read strings, booleans, ints and
 * longs by key, and each single-argument getter falls back to the matching DEFAULT constant when
 * the key is missing.
 */
package lt.galravik.manual.settings.storagemanager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface StorageManager {

    String ADS_ENABLED = "adsEnabled";

    /**
     * Lint limits annotated key arguments to the listed constants; source retention means nothing
     * is checked at run time.
     */
    @StringDef({ADS_ENABLED})
    @Retention(RetentionPolicy.SOURCE)
    @interface StorageKey {}

    String DEFAULT_STRING_VALUE = null;
    boolean DEFAULT_BOOLEAN_VALUE = false;
    int DEFAULT_INT_VALUE = -1;
    long DEFAULT_LONG_VALUE = -1;

    void put(@NonNull @StorageKey String key, String value);
    void put(@NonNull @StorageKey String key, boolean value);
    void put(@NonNull @StorageKey String key, int value);
    void put(@NonNull @StorageKey String key, long value);

    @Nullable String getString(@NonNull @StorageKey String key);
    boolean getBoolean(@NonNull @StorageKey String key, boolean defaultBoolean);
    boolean getBoolean(@NonNull @StorageKey String key);
    int getInt(@NonNull @StorageKey String key);
    long getLong(@NonNull @StorageKey String key);

    void remove(String key);
}
