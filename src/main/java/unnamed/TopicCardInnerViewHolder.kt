/*
 * Topic card holder variant that exposes the ivAckRead image and supplies a pair of right-side
 * white bubble drawables.
 */
package unnamed

import android.widget.ImageView

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTopicCardBinding
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TopicCardViewHolder

import social.cyberflow.zapry.R

class TopicCardInnerViewHolder : TopicCardViewHolder() {

    /**
     * Casts binding on every access, so it works only once binding is an
     * ItemMsgInnerViewTopicCardBinding.
     */
    val ivAckRead: ImageView
        get() = (binding as ItemMsgInnerViewTopicCardBinding).ivAckRead

    override fun getSizeRange(): Pair<Int, Int> {
        return (
                R.drawable.bg_chat_bubble_sharp_white_right
                        to
                        R.drawable.bg_chat_bubble_round_white_right_with_inset
                )
    }

}
