/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the message component that ARouter
 * looks up. A data payload is passed on as an offline push only when it carries key m; any other
 * payload is logged and dropped. Each new registration token goes to that component straight away.
 */
package com.briberex.mimolite.push

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import unnamed.AppLogger

class MimoFcmService : FirebaseMessagingService() {
    init {
        AppLogger.d("MimoFcmService", "init")
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }
    override fun onMessageReceived(message: RemoteMessage) {
        // Only the data payload is read here; notification fields are ignored.
        val map: Map<String, String> = message.data
        AppLogger.d("MimoFcmService", "onMessageReceived $map")

        // These single-letter values are used only for logging; the whole map is what gets
        // forwarded.
        val from = map["f"]
        val to = map["t"]
        val msgId = map["m"]
        val gid = map["g"]
        val ext = map["e"]

        if (msgId != null) {
            AppLogger.d("MimoFcmService", "hxMsg: f=$from t=$to m=$msgId g=$gid e=$ext")
            ARouter.getInstance().navigation(MessageComponentService::class.java)
                .onOfflinePushReceived(map)
        } else {
            AppLogger.d("MimoFcmService", "discard")
        }
    }

    /**
     * Firebase calls this when a token is issued or replaced, so each replacement reaches the
     * component.
     */
    override fun onNewToken(token: String) {
        AppLogger.d("MimoFcmService", "onNewToken $token")
        ARouter.getInstance().navigation(MessageComponentService::class.java)
            .sendFcmTokenToHx(token)
    }


    override fun onCreate() {
        super.onCreate()
        AppLogger.d("MimoFcmService", "onCreate")
    }
}
