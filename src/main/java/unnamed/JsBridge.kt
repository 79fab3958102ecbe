package unnamed

import android.webkit.JavascriptInterface
import com.briberex.mimolite.common.app.ZapryWebViewActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.ref.WeakReference

/**
 * The page's way into the app ("ZapryJS"): `ZapryJS.callNative(json)` with `{"callbackId": "...", "data":
 * {...}}`. The callback id names the call (e.g. "getAppSession_3"); the activity answers through
 * `window.ZapryJS.nativeCallback(callbackId, result)`. Calls arrive on the WebView's bridge thread and are
 * handed to the activity on its main thread; a closed activity drops them.
 */
class JsBridge(private val activity: WeakReference<ZapryWebViewActivity>) {

    @JavascriptInterface
    fun callNative(data: String?) {
        Logger2.debug("JsBridge", "callNative: ${data?.length ?: 0} chars")
        val json = Catching.tryOrNull { JsonParser.parseString(data ?: "").asJsonObject } ?: return
        val callbackId = json.get("callbackId")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        val params = (json.get("data") ?: json.get("params"))?.takeIf { it.isJsonObject }?.asJsonObject
        val target = activity.get() ?: return
        target.runOnUiThread {
            if (!target.isFinishing) target.dispatchJsMethod(callbackId, params ?: JsonObject())
        }
    }
}
