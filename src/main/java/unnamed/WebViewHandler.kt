package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briberex.mimolite.common.app.ZapryWebViewActivity
import com.briberex.mimolite.common.applink.AppLinkManager

/**
 * Page navigation of the in-app H5 page: http(s) pages stay in the web view; the app's own links go to
 * the app's link handling; any other scheme (mail, market, ...) is offered to the system. The page title
 * fills the bar's title when the screen set none.
 */
class WebViewHandler(private val activity: ZapryWebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url?.toString() ?: return false
        val scheme = request.url.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") return false
        if (AppLinkManager.instance.value.handle(activity, url)) return true
        Catching.runSafely { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger2.debug("WebViewHandler", "onPageStarted $url")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val title = view?.title
        if (activity.binding.tvTitle.text.isNullOrEmpty() && !title.isNullOrEmpty() && title != url) {
            activity.binding.tvTitle.text = title
        }
    }
}
