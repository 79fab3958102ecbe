/*
 * Base for group-chat conversation hosts, built on the shared IM API instance. It removes the
 * page's at-me entry when asked and again when the view is created. It also fetches the signed-in
 * user's record on a background coroutine.
 */
package com.briberex.mimolite.message.ui.chat.strategy.conversation

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.sdk.im.api.IMApi
import unnamed.ConversationHostAdapter
import unnamed.DefaultCoroutineScope
import kotlinx.coroutines.launch

abstract class AbsGroupChatStrategy(host: ConversationFragment) : ConversationHostAdapter(host) {
    val imApi: IMApi = IMManager.instance.api

    override fun clearAtMe() {
        imApi.removeAtMeGroup(getConversationPageId())
    }

    override fun performOnViewCreated() {
        // Runs the same call as clearAtMe, so opening the page drops the at-me state before the
        // user fetch is launched.
        imApi.removeAtMeGroup(getConversationPageId())
        DefaultCoroutineScope.launch {
            // Only the signed-in user's id is requested. A null id becomes an empty string through
            // orEmpty.
            userManager.getUsers(
                listOf(
                    PersonalUserInfoManager.getInstance().userInfo.value.userId.orEmpty()
                ),
                false
            )
        }
    }
}
