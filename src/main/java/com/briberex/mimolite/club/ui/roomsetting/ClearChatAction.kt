/*
 * Backs the clear-chat confirmation: when invoked, it asks the routed message service to clear
 * this page's group conversation, then finishes the hosting activity if attached.
 */
package com.briberex.mimolite.club.ui.roomsetting

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService

internal class ClearChatAction(private val fragment: TribeRoomSettingFragment) :
    () -> Unit {
    override fun invoke() {
        ARouter.getInstance().navigation(MessageComponentService::class.java)
            .clearGroupChatMessage(TribeRoomSettingFragment.PageArgsHelper.getPageArgs(fragment).conversationId)
        fragment.activity?.finish()
    }
}
