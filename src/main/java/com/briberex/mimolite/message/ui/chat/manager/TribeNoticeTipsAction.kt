/*
 * Follows the same notice edit path as the group action, but synchronously: edit rights come
 * directly from the tribe's isTribeManager flag with no network request, and a null notice becomes
 * an empty string.
 */
package com.briberex.mimolite.message.ui.chat.manager

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.ConversationInfo

internal class TribeNoticeTipsAction(
    private val context: Context, private val notice: String?, private val tribe: ConversationInfo.Tribe
): Function0<Unit> {
    override fun invoke() {
        val tribeService = ARouter.getInstance().navigation(TribeComponentService::class.java)
        tribeService.getTribeNoticeEditLaunchIntent(
            context, notice ?: "", tribe.isTribeManager, 2, tribe
        )
    }
}
