/*
 * Forwards a flag choosing whether a BigPictureStyle notification shows its picture while
 * collapsed.
 */
package unnamed;

import android.app.Notification;

public final class BigPictureStyleUtil {

    public static void setShowWhenCollapsed(Notification.BigPictureStyle style, boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }
}
