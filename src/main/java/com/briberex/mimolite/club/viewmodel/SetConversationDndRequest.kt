/*
 * Looks up the message component service through ARouter and asks it to set the do-not-disturb
 * level of one group or single conversation.
 */
package com.briberex.mimolite.club.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.DndUiLevel

internal class SetConversationDndRequest(
    private val isGroup: Boolean,
    private val cid: String?,
    private val dndUiLevel: DndUiLevel
) {

    suspend operator fun invoke():Boolean{
        val service = ARouter.getInstance().navigation(MessageComponentService::class.java)

        // A null cid is passed on as an empty id.
        return service.setConversationDnd(isGroup, cid.orEmpty(), dndUiLevel)
    }

}
