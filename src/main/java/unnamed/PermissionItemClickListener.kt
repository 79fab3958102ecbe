package unnamed

import android.view.View

/**
 * Taps on the parts of a received message's frame, by [kind]: 1 = the avatar (opens the sender's
 * profile through the chat page).
 */
class PermissionItemClickListener(
    private val kind: Int,
    private val delegate: MsgViewHolderDelegate,
    private val item: ChatItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val chatPage = delegate.getChatPage() ?: return
        when (kind) {
            1 -> chatPage.onMessageAvatarClick(item, v)
        }
    }
}
