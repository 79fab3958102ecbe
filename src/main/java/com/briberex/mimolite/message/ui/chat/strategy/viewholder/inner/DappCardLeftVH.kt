/*
 * Opens a chat with a DApp inside a tribe through the TribeComponentService found by ARouter.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.message.ui.chat.ConversationActivity

suspend fun openDAppChat(
    context: ConversationActivity,
    tribeId: String,
    dAppId: String,
) {
    // The service is looked up through ARouter on every call; none is cached.
    val group =
        ARouter.getInstance().navigation(TribeComponentService::class.java)
    group.launchDAppCanChat(context, tribeId, dAppId)
}
