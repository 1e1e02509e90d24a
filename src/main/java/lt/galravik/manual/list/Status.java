/*
 * Int constants 1 to 3 for a manual's loading state; IntDef lets lint limit annotated ints to
 * these values.
 */
package lt.galravik.manual.list;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({Status.LOADED, Status.LOADING, Status.ERROR})
@Retention(RetentionPolicy.SOURCE)
public @interface Status {

    int LOADED = 1;
    int LOADING = 2;
    int ERROR = 3;

}
