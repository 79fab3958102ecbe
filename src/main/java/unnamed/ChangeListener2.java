/*
 * Observer whose work depends on kind. Kind 0 passes the owning BiometricFragment and a Boolean
 * value to BiometricFragment.I. Any other kind treats the owner as a GalleryVideoContainerLayout
 * and the value as a width and height pair, logs that pair under the layout's tag, and copies it
 * into the layout's scaler.
 */
package unnamed;

import android.util.Log;

import androidx.biometric.BiometricFragment;
import androidx.lifecycle.Observer;

import com.briberex.mimolite.video.GalleryVideoContainerLayout;

public final class ChangeListener2 implements Observer {

    public final int kind;

    public final Object owner;

    public ChangeListener2(Object self, int kind) {
        this.kind = kind;
        this.owner = self;
    }

    @Override
    public final void onChanged(Object value) {
        int k = this.kind;
        if (k == 0) {
            BiometricFragment.I((BiometricFragment) this.owner, (Boolean) value);
        } else {
            GalleryVideoContainerLayout layout = (GalleryVideoContainerLayout) this.owner;
            IntPair videoSize = (IntPair) value;
            Log.d(layout.tag, "VideoSize: width = " + videoSize.first + ", height = " + videoSize.second);
            ScreenScaler scaleHeightLayout = layout.scaleHeightLayout;
            // Without a scaler the size is only logged; requestLayout asks Android to lay the view
            // out again with the new video width and height.
            if (scaleHeightLayout != null) {
                scaleHeightLayout.videoWidth = videoSize.first;
                scaleHeightLayout.videoHeight = videoSize.second;
                scaleHeightLayout.requestLayout();
            }
        }
    }
}
