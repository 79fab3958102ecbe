/*
 * Thin static wrappers around three framework calls: requiring authentication on a notification
 * action, setting the clip on a content-info builder, and setting a view's receive-content MIME
 * types.
 */
package unnamed;

import android.app.Notification;
import android.content.ClipData;
import android.view.ContentInfo;
import android.view.View;

public final class ApiCompat {
    public static void setAuthRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void setReceiveMimeTypes(View view, String[] mimeTypes) {
        // The listener argument is always null, so the view is left with no receive-content
        // listener.
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
