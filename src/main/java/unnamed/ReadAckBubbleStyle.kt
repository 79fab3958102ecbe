package unnamed

import android.widget.ImageView

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewGroupNameCardBinding

import kotlin.Pair

import social.cyberflow.zapry.R

/**
 * View holder for group name cards that returns the read-ack image view from its binding and
 * exposes a pair of right-side bubble drawables.
 */
class ReadAckBubbleStyle : GroupNameCardViewHolder() {

    override fun getImageView(): ImageView = (binding as ItemMsgInnerViewGroupNameCardBinding).ivAckRead
    /**
     * A new Pair is built on each read.
     */
    val bubbleResIds: Pair<Int, Int> get() =
        R.drawable.bg_chat_bubble_sharp_blue_right to R.drawable.bg_chat_bubble_round_green_right_with_inset
}
