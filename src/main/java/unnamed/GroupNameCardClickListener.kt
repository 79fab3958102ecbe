package unnamed

import android.view.View
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.JoinGroupTask
import com.briberex.mimolite.sdk.im.api.AbsContent
import java.lang.ref.WeakReference

/** A tap on a group card: join the group (invited by the card's sender) and open its chat. */
class GroupNameCardClickListener(
    private val content: AbsContent.GroupNameCardContent,
    private val message: ChatMessage,
) : View.OnClickListener {
    override fun onClick(v: View) {
        JoinGroupTask(WeakReference(v.context), content.id, content.yxGroupId, message.from).run()
    }
}
