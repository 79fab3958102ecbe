/*
 * Exposes the current language tag to WebView JavaScript through one annotated method.
 */
package unnamed

import android.content.Context
import android.webkit.JavascriptInterface

class LocalLanguageJsBridge(context: Context?) {
    @JavascriptInterface
    fun getLocalLanguage(): String {
        return LanguageUtil.getCurrentLanguageTag()
    }
}
