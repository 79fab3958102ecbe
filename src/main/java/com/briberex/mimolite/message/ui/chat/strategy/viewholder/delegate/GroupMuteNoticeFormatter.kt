/*
 * Builds the group-wide mute notice from the content and binding given at construction. The result
 * is the content's name followed by the disable or enable mute-all string, taken from the
 * binding's context. The name and message arguments do not change the result.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

/**
 * Formatter for GROUP_MUTE system message.
 */
internal class GroupMuteNoticeFormatter(
    private val content: AbsContent.GroupMuteContent,
    private val binding: ItemMsgGroupNoticeBinding
) : Function2<String, String, String> {
    override fun invoke(
        name: String,
        message: String
    ): String {
        val sb = StringBuilder()
        sb.append(content.name)
        // A type of "2" selects the disable string; any other value selects the enable string.
        // Putting the literal first means a null type does not throw.
        if ("2" == content.type) {
            sb.append(
                binding.root.context.getString(R.string.tribe_toast_disable_mute_all)
            )
        } else {
            sb.append(
                binding.root.context.getString(R.string.tribe_toast_enable_mute_all)
            )
        }
        return sb.toString()
    }
}
