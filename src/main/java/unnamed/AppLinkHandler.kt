package unnamed

import android.content.Context

/**
 * Opens a link inside the app (deep links, scanned codes, banners); false when no screen takes it.
 */
interface AppLinkHandler {
    fun handle(context: Context, url: String?): Boolean
}
