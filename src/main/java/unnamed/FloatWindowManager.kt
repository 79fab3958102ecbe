/*
 * Shows a floating window described by its config, at most once per tag. show skips tags already
 * in FloatWindowRegistry, builds the window, and registers its view through a CallbackRegistrar.
 * showIfPermitted first needs a fragment or view in the config and, unless the window targets the
 * current activity, the overlay permission.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import android.view.View
import com.briberex.mimolite.common.dragfloat.data.ShowPattern

class FloatWindowManager(val context: Context) {
    val config: FloatConfig = FloatConfig(null)

    fun show() {
        val windows = FloatWindowRegistry.windows
        val ctx = context
        val config = this@FloatWindowManager.config
        // A missing tag becomes "default" and is written back into the config, so later calls
        // check the same key.
        val tag = config.tag ?: "default"
        config.tag = tag
        if (windows.containsKey(tag)) {
            return
        }
        val floatWindow = FloatWindow(ctx, config)
        val callbackRegistrar = CallbackRegistrar(config, floatWindow)
        if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
            // For current-activity windows, a null token means the activity's window is not
            // attached yet.
            var activityToken = FloatWindow.currentActivity()?.window?.decorView?.windowToken
            if (activityToken == null) {
                // The window isn't attached yet, so show once the content view is laid out
                FloatWindow.currentActivity()?.apply {
                    // With no current activity or content view, nothing is shown and nothing is
                    // scheduled.
                    findViewById<View>(android.R.id.content)
                        ?.let { contentView -> contentView.post(ShowRunnable(callbackRegistrar, floatWindow)) }
                }
                return
            }
        }
        callbackRegistrar.register(floatWindow.view())
    }

    fun showIfPermitted() {
        if (this@FloatWindowManager.config.fragment == null && this@FloatWindowManager.config.view == null) {
            return
        }
        if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
            show()
        } else if (Settings.canDrawOverlays(context)) {
            show()
        }
    }
}
