/*
 * Callback over a Result subtype whose onResult method takes no arguments.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public interface ResultCallback<R extends Result> {
    void onResult();
}
