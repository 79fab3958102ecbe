/*
 * Wraps a context so its application context is the first registered RNApplicationDelegate, or the
 * app from AppContextHolder when none is registered.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper

import com.briberex.mimolite.common.app.ApplicationDelegate
import com.briberex.mimolite.lib.react.context.RNApplicationDelegate

class BaseContextWrapper(context: Context?) : ContextWrapper(context) {
    override fun getApplicationContext(): Context =
        AppContextHolder.getApp().registry.values.toList().firstOrNull { it is RNApplicationDelegate } as Context? ?: AppContextHolder.getApp()
}
