/*
 * Fills the shared frame of a chat row (avatar, nickname, time) from the sender's profile. The
 * message content itself is bound by the inner holder, which is placed into the main layout when
 * the row is built. A full bind refreshes both the content and the frame. A payload bind updates
 * only the content and leaves the frame as it was.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import java.util.Date

/**
 * Row of a message in its direction's frame (avatar, nickname, time, multi-select check; drawn as the first commit's
 * CombineNormalFrameViewHolder draws them) with the
 * delegate's inner holder laid out into the frame's main layout.
 */
abstract class DirectionFrameHolder(
    binding: ViewBinding,
    val innerViewHolder: BaseChatViewHolder<*>,
    mainLayout: ConstraintLayout,
    private val avatar: ImageView,
    private val nick: TextView,
    private val time: TextView,
    private val checkView: ImageView,
    private val selectContainer: View
) : BaseMessageViewHolder(binding) {

    init {
        // The inner holder's views are attached once, at construction, before any bind.
        innerViewHolder.bindLayout(mainLayout)
    }

    override fun bindData(message: ChatMessage) {
        innerViewHolder.bind(message)
        // A sender with no user info gives an empty URL to the avatar loader.
        GlideEngine.api.loadWithStyle(itemView.context, HXUserManager.instance.getUserInfo(message.from)?.avatar.orEmpty(), avatar, ImageLoadStyle.DefaultAvatarStyle)
        // The nickname comes from the sender, the conversation and the message's custom name; a
        // null result shows as empty text.
        nick.text = HXUserManager.instance.getDisplayName(
            message.from, message.conversationId, message.userCustomInfo?.customName
        ).orEmpty()
        time.text = CloseUtil.formatDateTime(itemView.context, Date(message.msgTime), false)
    }

    override fun bindPayloads(item: ChatMessage, payloads: List<Any>) {
        // The payload path stores the message itself, so the held data stays current even though
        // the avatar, nickname and time are not redrawn.
        data = item
        innerViewHolder.bindPartial(item, payloads)
    }

    override fun getCheckView(): ImageView = checkView

    override fun getSelectContainer(): View = selectContainer
}
