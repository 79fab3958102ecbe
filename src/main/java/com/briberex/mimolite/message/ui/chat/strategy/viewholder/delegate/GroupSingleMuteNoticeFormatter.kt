/*
 * Formats the single-member mute notice: nick and toNick fill either the lifted-mute or the
 * muted-someone string. The string is selected by the content's type; the type argument is not
 * read.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R
import unnamed.ResourceUtils

/**
 * Formatter for GROUP_SINGLE_MUTE system message.
 */
internal class GroupSingleMuteNoticeFormatter(
    private val content: AbsContent.GroupSingleMuteContent
) : Function3<String, String, String, String> {
    override fun invoke(
        nick: String,
        toNick: String,
        type: String
    ): String {
        val sb = StringBuilder()
        // Only "2" gives lifted-mute; any other value, null included, gives muted-someone. For
        // example, nick A and toNick B yield the muted text formatted with A, then B.
        if ("2" == content.type) {
            sb.append(
                ResourceUtils.getString(
                    R.string.session_page_lifted_mute, nick, toNick
                )
            )
        } else {
            sb.append(
                ResourceUtils.getString(
                    R.string.session_page_muted_someone, nick, toNick
                )
            )
        }
        return sb.toString()
    }
}
