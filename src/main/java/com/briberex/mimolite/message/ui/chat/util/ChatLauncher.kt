/*
 * Opens the tribe chat screen. It reads the session id, gets launch intents from the
 * TribeComponentService that ARouter finds, and, when a search is given, rebuilds those intents
 * with the search attached. Each failed step logs a warning and returns without starting anything.
 */
package com.briberex.mimolite.message.ui.chat.util

import com.briberex.mimolite.message.manager.GroupTypeManager
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.message.entity.MsgSearchEntity
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import unnamed.AppLogger

object ChatLauncher {

    /**
     * 启动Tribe会话
     */
    suspend fun launchTribe(context: Context, search: MsgSearchEntity?) {
        // An empty id stops the launch here, so the component service is never queried.
        val sessionId = GroupTypeManager.instance.getString(null)
        if (sessionId.isEmpty()) {
            AppLogger.warn("ChatLauncher", "cannot get tribe id")
            return
        }
        AppLogger.info("ChatLauncher", "tribe id=$sessionId")

        val component = ARouter.getInstance().navigation(TribeComponentService::class.java)
        val intents = component.getTribeChatLaunchIntent(null, sessionId, arrayOf(true))

        if (intents == null) {
            AppLogger.warn("ChatLauncher", "cannot get tribe chat intent")
            return
        }

        // With a search, the intents are read back into page args, copied with the search set and
        // turned into a new back stack; if reading fails, realIntents ends up null.
        val realIntents = if (search != null) {
            ConversationActivity.toArgs(intents!!)?.let {
                // 带搜索参数重新构建跳转Intent
                ConversationActivity.createBackStackIntents(
                    context,
                    args = ConversationPageArgs.copy(it, search = search)
                )
            }
        } else {
            intents
        }

        if (realIntents == null) {
            AppLogger.warn("ChatLauncher", "cannot read tribe chat page args")
            return
        }

        // The whole array is started together, so the activities open in the back stack order
        // built above.
        context.startActivities(realIntents)
    }

}
