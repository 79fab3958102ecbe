/*
 * Mirrors a web page's load progress into the fragment's loading bar.
 */
package unnamed

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

class DiscoverWebChromeClient(val fragment: DiscoverDataFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // binding must be non-null while pages load; the bar is hidden only once progress reaches
        // exactly 100.
        fragment.binding!!.loadingProgress.progress = newProgress
        fragment.binding!!.loadingProgress.visibility =
            if (newProgress != 100) View.VISIBLE else View.GONE
    }

}
