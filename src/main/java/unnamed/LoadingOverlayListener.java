/*
 * Callbacks for a loading overlay: attach it to a FrameLayout, then start, report progress values
 * and dismiss.
 */
package unnamed;

import android.widget.FrameLayout;

public interface LoadingOverlayListener {

    void attachTo(FrameLayout appView);

    void onProgress(int value);

    void onStart();

    void onDismiss();
}
