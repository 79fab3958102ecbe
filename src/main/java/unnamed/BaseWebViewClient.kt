package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The app's web view client: pages load in the web view itself, logging what they open. */
open class BaseWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        Logger2.debug("BaseWebViewClient", "load ${request.url}")
        return false
    }
}
