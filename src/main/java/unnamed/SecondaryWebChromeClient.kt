package unnamed

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.briberex.mimolite.community.ui.discover.SecondaryWebViewActivity

/** Shows the page's load progress in the secondary web page's bar, hiding the bar once loaded. */
class SecondaryWebChromeClient(val activity: SecondaryWebViewActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        activity.binding.loadingProgress.progress = newProgress
        activity.binding.loadingProgress.visibility = if (newProgress != 100) View.VISIBLE else View.GONE
    }
}
