/*
 * Resolves a conversation's display title. Private chats use either the system notice name or the
 * user's nickname, with an optional remark. Group chats use the group name, and any other type
 * gets no title.
 */
package com.briberex.mimolite.sdk.im.huanxin.util

import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import com.briberex.mimolite.sdk.im.huanxin.manager.NotifyMessageManager
import unnamed.AppLogger
import unnamed.ManagerHolder

object ConversationUtil {
    suspend fun suspendGetConversationTitle(
        type: ConversationType?,
        id: String?,
        content: AbsContent?,
        useRemark: Boolean,
    ): String {
        val name = when (type) {
            ConversationType.PRIVATE -> {
                // A null id becomes an empty string, so the system check and the lookups still
                // run.
                if (NotifyMessageManager.isSystemCid(id.orEmpty())) {
                    NotifyMessageManager.getNotifyName(id.orEmpty(), content)
                } else {
                    // Only this one user is requested; if no user comes back, the title stays
                    // null.
                    HXUserManager.instance.getUsers(listOf(id.orEmpty()), false).firstOrNull()?.let { user ->
                        if (useRemark) user.nicknameWithRemark else user.nickname
                    }
                }
            }

            ConversationType.GROUP -> {
                ManagerHolder.groupManager.getGroup(id.orEmpty())?.name
            }

            else -> {
                null
            }
        }
        AppLogger.log("ConversationUtil", "getName=$name")
        // Every unresolved case, including a null type, returns an empty string rather than null.
        return name ?: ""
    }
}
