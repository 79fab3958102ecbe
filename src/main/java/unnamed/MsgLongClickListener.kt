package unnamed

import android.view.View
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

/** Long press on a row of a combined message's detail: the page shows [actions] for [item]. */
class MsgLongClickListener(
    private val listener: MessageActionListener,
    private val item: ChatItem,
    private val actions: List<MsgLongClickAction>,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        listener.onLongClickMenu(item, actions, v)
        return true
    }
}
