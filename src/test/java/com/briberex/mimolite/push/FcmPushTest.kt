package com.briberex.mimolite.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import backend.BackendRule
import backend.ImRoutes
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** FCM as Firebase's host hands it to the app's messaging service: a new token is bound to the IM account, a push shows as a notification. */
@RunWith(RobolectricTestRunner::class)
class FcmPushTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun newTokenIsBoundAndAnOfflineMessageIsNotified() {
        // accounts of their own: the IM SDK keeps its local conversations for the whole process
        ChatLogin.loginAs("fcm-ivy")
        // the app is in the background (activities that earlier tests left started count as foreground)
        unnamed.AppLifecycle.get().foregroundTracker().foreground.value = false
        val service = Robolectric.buildService(MimoFcmService::class.java).create().get()

        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-ivy-1"))
        assertEquals("fcm-ivy-1", ImRoutes.fcmTokens["fcm-ivy"])

        // the IM server's push for a message from jon: sender, receiver, message id and the event json
        val event = JSONObject().put("em_push_title_zapry", "Jon").put("em_push_content_zapry", "see you at 8")
            .put("data", JSONObject().put("type", 1).toString())
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "gcm")
                .putExtra("f", "fcm-jon").putExtra("t", "fcm-ivy").putExtra("m", "msg-1").putExtra("e", event.toString())
        )
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        ChatLogin.waitFor("the notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        assertEquals("Jon", shadowOf(manager).allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }
}
