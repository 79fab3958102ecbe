package unnamed

import android.view.View
import android.widget.ImageView

/**
 * Tap on a row's multi-select area: the chat page toggles the message in its selection, then the
 * row's check and container are redrawn from the page's state.
 */
class MultiSelectClickListener(
    private val position: Int,
    private val container: View,
    private val check: ImageView,
    private val chatPage: MessageActionListener,
    private val item: ChatItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        chatPage.onMessageSelect(item)
        MsgViewHolderDelegate.updateMultiSelectViews(position, container, check, chatPage, item)
    }
}
