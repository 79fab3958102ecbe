package unnamed

import android.view.View

/** Long press on a received message's avatar: the chat page mentions (@) its sender. */
class AvatarLongClickListener(
    private val delegate: MsgViewHolderDelegate,
    private val item: ChatItem,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val chatPage = delegate.getChatPage() ?: return false
        chatPage.onAtClick(item.from)
        return true
    }
}
