/*
 * Relays text-selection events from SelectTextHelper to a chat text controller. Ending or
 * cancelling a selection calls the controller's long-click callback, and a tapped URL opens in the
 * in-app DApp browser. Reply press and release become delayed actions posted on the text view. A
 * press held for the system long-press timeout runs the long-click action, while a release first
 * cancels it and then schedules the click action.
 */
package unnamed

import android.content.Context
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TextVHController
import com.briberex.mimolite.message.ui.chat.widget.text.select.SelectTextHelper

class TextSelectListener(
  val controller: TextVHController,
  val textView: TextView,
  val context: Context
) : SelectTextHelper.OnSelectListener {

  override fun onSelectStart() {
  }

  override fun onSelectEnd() {
    controller.selectTextListener.onTextLongClick()
  }

  override fun onCancelSelect() {
    controller.selectTextListener.onTextLongClick()
  }

  override fun onOpenUrl(url: String?) {
    (context as? FragmentActivity ?: return).run {
      url?.let {
        // The DApp passed to the browser has an empty name and logo and carries only the URL.
        ARouter.getInstance().navigation(TribeComponentService::class.java)
          .launchDAppBrowser(this,
          DApp(dappName = "", dappLogo = "", dappUrl = it), "", null)
      }
    }

  }

  override fun onDismiss() {
  }

  override fun onReplyPress() {
    controller.run {
      // Removing the action first keeps at most one long-click action pending on the view.
      textView.removeCallbacks(replyLongClickAction)
      textView.postDelayed(replyLongClickAction, ViewConfiguration.getLongPressTimeout().toLong())
    }
  }

  override fun onReplyRelease() {
    controller.run {
      textView.removeCallbacks(replyLongClickAction)
      textView.removeCallbacks(replyClickAction)
      // The click runs after animDurationShort, and any earlier pending click is dropped first, so
      // quick repeated releases fire it once.
      textView.postDelayed(replyClickAction, animDurationShort)
    }

  }

  override fun onReplyCancel() {
    controller.run {
      textView.removeCallbacks(replyLongClickAction)
    }
  }

  override fun onSearchKeywordChanged(keyword: CharSequence?) {
    // A null keyword is stored as the string "null", not as an empty string.
    controller.searchKeyword = keyword.toString()
  }

}
