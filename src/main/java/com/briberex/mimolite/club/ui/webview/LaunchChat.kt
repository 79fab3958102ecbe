/*
 * Opens a floating chat for a DApp channel. It first gets a launch intent from the channel's map
 * and tribe ids, then has the message service wrap it for the activity.
 */
package com.briberex.mimolite.club.ui.webview

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.manager.TribeChatInfoProvideManager
import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.common.component.service.MessageComponentService

internal suspend fun launchChat(channelInfo: DAppChannelInfo, activity: FragmentActivity) {
    TribeChatInfoProvideManager.suspendGetChatLaunchIntent(
        channelInfo.mapId,
        channelInfo.tribeId, null
    )?.run {
        val service = ARouter.getInstance().navigation(MessageComponentService::class.java)
        val chatIntent = service.getFloatChatLaunchIntent(activity, this)
            ?: return
        activity.startActivity(chatIntent)
    }
}
