/*
 * Supplies the white right-side bubble backgrounds and the read-receipt icon for a dapp card
 * message holder.
 */
package unnamed

import android.widget.ImageView
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewDappCardBinding
import social.cyberflow.zapry.R

class ChatBubbleWhiteRightStyle : DappCardBubbleHolder() {
    override fun bubbleBackgrounds(): Pair<Int, Int> {
        return Pair(
            R.drawable.bg_chat_bubble_sharp_white_right,
            R.drawable.bg_chat_bubble_round_white_right_with_inset
        )
    }

    override fun ackReadView(): ImageView {
        // Casts the holder's binding to the dapp card binding, so any other binding type throws
        // ClassCastException.
        return (requireBinding() as ItemMsgInnerViewDappCardBinding).ivAckRead
    }
}
