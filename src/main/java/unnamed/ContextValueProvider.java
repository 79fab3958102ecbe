/*
 * Callback that computes an int from an Android Context; implementations decide what the value
 * means.
 */
package unnamed;

import android.content.Context;

public interface ContextValueProvider {

    int getValue(Context context);
}
