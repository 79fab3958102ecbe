/*
 * Confirm/cancel handler for text selection in a chat text view holder. Confirming resets the
 * selection helper if one exists. Cancelling re-arms the reply long-click action after
 * animDurationLong.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TextVHController

/**
 * 文本选择回调
 */
class TextSelectCallback(val controller: TextVHController) : ConfirmCancelCallback {
    override fun onConfirm() {
        controller.selectTextHelper?.reset()
    }

    override fun onCancel() {
        // Removing first keeps at most one pending copy, even if cancel fires repeatedly.
        controller.textView.removeCallbacks(controller.replyLongClickAction)
        controller.textView.postDelayed(controller.replyLongClickAction, controller.animDurationLong.toLong())
    }
}
