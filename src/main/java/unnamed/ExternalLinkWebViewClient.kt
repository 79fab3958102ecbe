/*
 * Routes WebView navigations for a web view activity. URLs starting with intent: are parsed into
 * browsable intents and handed to the system, and every other non-null URL is loaded into the same
 * WebView. In both cases the request is reported as handled.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briberex.mimolite.common.app.ZapryWebViewActivity
import java.net.URISyntaxException

class ExternalLinkWebViewClient(
    val activity: ZapryWebViewActivity
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        AppLogger.info(
            "WebViewActivity", "shouldOverrideUrlLoading: "
                    + request.url
        )
        // Matching is case-sensitive, so only the lowercase intent: prefix takes this branch.
        if (request.url != null && request.url.toString().startsWith(
                "intent:", false
            )
        ) { //如果能够处理此类请求
            try {
                val intent: Intent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector leaves the intent to resolve by its action, data
                // and browsable category rather than by a named target.
                intent.component = null
                intent.selector = null
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
            // Returns true even if parsing or launching failed, so the WebView never tries to load
            // the intent: URL itself.
            return true
        }
        if (request.url != null) {
            // Loading manually and returning true keeps the navigation inside this WebView.
            view.loadUrl(request.url.toString())
            return true
        }
        return false
    }
}
