/*
 * Connects a WebView's Chrome callbacks to the hosting activity. Page progress drives the
 * activity's loading bar, and showing or hiding a custom view switches the status bar style. The
 * superclass handler always runs first.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.briberex.mimolite.common.app.ZapryWebViewActivity
import social.cyberflow.zapry.R

class ZapryChromeClient(val activity: ZapryWebViewActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.binding.loadingProgress.progress = newProgress
        // The bar is hidden only at exactly 100 and shown again for any lower value, so a new page
        // load makes it reappear.
        activity.binding.loadingProgress.visibility =
            if (newProgress == 100) View.GONE else View.VISIBLE
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        val window = activity.window
        // While a custom view is shown, the status bar becomes transparent.
        SystemUiUtils.applyStatusBarStyle(window, SystemUiUtils.Style(Color.TRANSPARENT, true, true))
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        val window = activity.window
        // On hiding, the status bar colour is restored to the bg_page resource, resolved against
        // the activity's theme.
        SystemUiUtils.applyStatusBarStyle(window, SystemUiUtils.Style(ContextCompat.getColor(activity, R.color.bg_page), false, true))
    }
}
