/*
 * Host strategy for one-to-one chats. It has no at-me state to clear. Once the view is created it
 * loads both the chat peer and the signed-in user in the background. It opens the private-chat
 * settings screen for that peer.
 */
package com.briberex.mimolite.message.ui.chat.strategy.conversation

import android.content.Context
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import unnamed.ConversationHostAdapter
import unnamed.DefaultCoroutineScope
import kotlinx.coroutines.launch

class PrivateChatStrategy(host: ConversationFragment) : ConversationHostAdapter(host) {
    override fun clearAtMe() {
        // Nothing
    }

    override fun performOnViewCreated() {
        DefaultCoroutineScope.launch {
            // Here the page id is used as the peer's user id, so both sides of the chat are
            // fetched in one call. A null own id is sent as an empty string.
            userManager.getUsers(
                listOf(
                    getConversationPageId(),
                    PersonalUserInfoManager.getInstance().userInfo.value.userId.orEmpty()
                ),
                false
            )
        }
    }

    /**
     * The settings activity gets the page id so it knows which conversation to configure.
     */
    override fun openSetting(context: Context) {
        context.startActivity(
            PrivateChatSettingActivity.createIntent(
                context, getConversationPageId()
            )
        )
    }
}
