package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TopicCardViewHolder
import com.briberex.mimolite.sdk.im.api.AbsContent

/** A tap on a topic card in a chat opens the topic ([kind] tells the card's place apart in logs). */
class TopicCardClickListener(
    private val kind: Int,
    private val holder: TopicCardViewHolder,
    private val content: AbsContent.TopicCardContent,
) : View.OnClickListener {
    override fun onClick(v: View) {
        Logger2.log("TopicCardClickListener", "open topic ${content.topicId} from $kind")
        ARouter.getInstance().navigation(DiscoverComponentService::class.java)
            .launchTopicDetailActivity(v.context, content.topicId, content.topicUserId)
    }
}
