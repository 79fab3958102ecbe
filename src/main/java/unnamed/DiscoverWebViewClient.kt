package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The discover portal's page client: web links stay in the fragment's WebView, other schemes (app
 * links) go to whatever app handles them; a finished load clears the fragment's forced reload.
 */
class DiscoverWebViewClient(val fragment: DiscoverDataFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Logger2.i("DiscoverWebViewClient", "no app opens $uri")
        }
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.forceReload = false
    }
}
