/*
 * Runs as a no-argument callback that parses epush as JSON, takes its msg_id string and asks the
 * message component to mark that message as already shown by the system.
 */
package com.briberex.mimolite.push

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import org.json.JSONObject
import unnamed.AppLogger

internal class SaveNotifiedAction(private val epush: String) : () -> Unit {
    override fun invoke() {
        val hxMsgId =
            JSONObject(epush).getString("msg_id")
        AppLogger.d("MimoFcmService", "save notified $hxMsgId")
        ARouter.getInstance().navigation(MessageComponentService::class.java)
            .saveMessageAlreadyNotifyBySystem(hxMsgId)
    }
}
