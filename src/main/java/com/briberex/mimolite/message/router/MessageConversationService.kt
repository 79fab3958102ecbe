/*
 * Turns the IM conversation list into Bundles of avatar, nickname and user id for other components
 * reached through the router path. The IM api is read once, when the service is built.
 */
package com.briberex.mimolite.message.router

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.component.service.ConversationService
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.api.IMApi
import com.briberex.mimolite.sdk.im.constant.ConversationType

@Route(path = "/message/MessageConversationService", name = "conversation service")
class MessageConversationService: ConversationService {

    val api: IMApi

    init {
       api = IMManager.instance.api
    }

    override fun init(context: Context?) {
    }

    override fun getLastContacts(): List<Bundle> {
        // Only private conversations are kept, and each conversation id is then looked up as a
        // user id.
        val list = api.getConversationList().filter {
            it.conversationType == ConversationType.PRIVATE
        }
        return list.mapNotNull {
            val id = it.id
            val userInfo = api.userManager().getUserInfo(id)
            // A null user-info lookup drops that conversation, so fewer Bundles than conversations
            // may come back.
            userInfo?.let {uInfo ->
                Bundle().apply {
                    putString("avatar", uInfo.avatar)
                    putString("nick", uInfo.nickname)
                    putString("ouid", uInfo.userId)
                }
            }
        }
    }
}
