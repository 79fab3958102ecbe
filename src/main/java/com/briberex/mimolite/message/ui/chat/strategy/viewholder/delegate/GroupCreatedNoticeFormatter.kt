/*
 * Builds the group-created notice as inviteeName, a space, then the localized created-group text;
 * memberNames does not affect the result.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import social.cyberflow.zapry.R
import unnamed.ResourceUtils

/**
 * Formatter for GROUP_CREATED system message.
 */
internal object GroupCreatedNoticeFormatter : Function2<String, String, String> {
    override fun invoke(
        memberNames: String,
        inviteeName: String
    ): String {
        return "$inviteeName ${
            ResourceUtils.getString(
            R.string.session_page_created_group_chat
        )}"
    }
}
