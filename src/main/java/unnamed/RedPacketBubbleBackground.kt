/*
 * Reuses the left transaction holder but returns two fixed drawables, both non-null, as its bubble
 * backgrounds.
 */
package unnamed

import social.cyberflow.zapry.R

class RedPacketBubbleBackground(onClick: (ChatItem) -> Unit?) :
    TransactionV2LeftHolder(onClick) {
    override fun getBubbleBackgrounds(): Pair<Int?, Int?> {
        return Pair(
            R.drawable.bg_chat_red_envelope_right_positive,
            R.drawable.bg_chat_bubble_round_redpack_normal_right_with_inset
        )
    }
}
