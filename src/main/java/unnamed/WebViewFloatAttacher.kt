/*
 * Moves an existing WebView into a floating container view and wires up that container's buttons.
 * bind detaches the WebView from its current parent and inserts it as the first, full-size child
 * of the wrapper card. It then attaches debounced click listeners built from the float manager,
 * app, activity and channel data.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.club.ui.webview.WebViewFloatManager
import com.briberex.mimolite.common.entity.DApp
import social.cyberflow.zapry.R

class WebViewFloatAttacher(
    val srcWebView: WebView,
    val floatManager: WebViewFloatManager,
    val dApp: DApp,
    val fragmentActivity: FragmentActivity,
    val channelInfo: DAppChannelInfo
) : ContentViewBinder {
    /**
     * Requires srcWebView to have a parent, because a null parent makes the cast throw before
     * anything is moved.
     */
    override fun bind(view: View) {
        (srcWebView.parent as ViewGroup).removeView(srcWebView)
        // The view must be detached first, because a view with a parent cannot be added elsewhere.
        // Index 0 puts it below the other children, and it matches the parent in both directions.
        view.findViewById<ViewGroup>(R.id.wrapper_card_view).addView(
            srcWebView,
            0,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        ViewClickHelper.setDebouncedClickListener(
            TaggedClickListener(floatManager, 2),
            view.findViewById<View>(R.id.iv_close_webview_float)
        )
        ViewClickHelper.setDebouncedClickListener(
            ExpandFloatWindowClickListener(dApp, fragmentActivity, channelInfo, floatManager),
            view.findViewById<View>(R.id.iv_expand_web_view_float_window)
        )
        ViewClickHelper.setDebouncedClickListener(
            ClickDispatcher10(floatManager, 1),
            view.findViewById<View>(R.id.iv_close_webview_float)
        )
        // The wrapper_trans_view listener is built around the bound view itself rather than the
        // float manager.
        ViewClickHelper.setDebouncedClickListener(
            ClickDispatcher3(view, 1),
            view.findViewById<View>(R.id.wrapper_trans_view)
        )
    }
}
