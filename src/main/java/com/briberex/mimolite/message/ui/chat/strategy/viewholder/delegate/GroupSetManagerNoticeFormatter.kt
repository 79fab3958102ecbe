/*
 * Formats the administrator-change notice by inserting nick and toNick into either the
 * revoked-administrator or the set-administrator string. The choice comes from the content's type,
 * not from the type argument.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R
import unnamed.ResourceUtils

/**
 * Formatter for GROUP_SET_MANAGER system message.
 */
internal class GroupSetManagerNoticeFormatter(
    private val content: AbsContent.GroupSetManagerContent
) : Function3<String, String, String, String> {
    override fun invoke(
        nick: String,
        toNick: String,
        type: String
    ): String {
        val sb = StringBuilder()
        // Only "2" picks the revoked text; every other type, including null, gives the set text.
        // Comparing with the literal first keeps a null type from throwing.
        if ("2" == content.type) {
            sb.append(
                ResourceUtils.getString(
                    R.string.session_page_revoked_administrator, nick, toNick
                )
            )
        } else {
            sb.append(
                ResourceUtils.getString(
                    R.string.session_page_set_administrator, nick, toNick
                )
            )
        }
        return sb.toString()
    }
}
