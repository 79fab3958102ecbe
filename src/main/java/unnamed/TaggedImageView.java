/*
 * Image view whose tag may hold a Request; requestTagged clears that load through the given
 * manager and does nothing when the manager is null or the tag is missing or of another type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.react.bridge.ReadableMap;

public final class TaggedImageView extends AppCompatImageView {
    public UrlModel mImageRequester;
    public ReadableMap mProps = null;
    public Drawable mPlaceholder = null;
    public boolean mIsLoaded = false;

    public TaggedImageView(Context context) {
        super(context);
    }

    public final void requestTagged(@Nullable RequestManager requestManager) {
        if (requestManager == null || getTag() == null || !(getTag() instanceof Request)) {
            return;
        }
        requestManager.clear(new RequestManager.ClearTarget(this));
    }
}
