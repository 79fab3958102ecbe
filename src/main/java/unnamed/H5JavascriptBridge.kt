/*
 * Exposes postMessage to web page scripts and forwards the data to the browser activity on its UI
 * thread.
 */
package unnamed

import android.webkit.JavascriptInterface

import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity

import java.lang.ref.WeakReference

class H5JavascriptBridge(private val activityRef: WeakReference<DAppBrowserActivity>) {
    companion object {
        private val TAG = "H5AppJavascriptInterface"
    }

    @JavascriptInterface
    fun postMessage(data: String?) {
        Logger.info(TAG, "sendData() called with: data = $data")
        // Held weakly; once the activity is gone, messages are dropped.
        val activity = activityRef.get()
        activity?.runOnUiThread { activity.sendData(data) }
    }
}
