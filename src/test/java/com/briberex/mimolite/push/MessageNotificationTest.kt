/*
 * Checks that a group or club-room message received while the app is in the background becomes a
 * system notification titled after its chat, and that tapping it carries that chat's id. Each test
 * registers accounts and a group on the backend, or creates a club, and then calls
 * backgroundGroupMessage. That helper logs in, goes home, marks the app as background, posts a
 * group text message through ImRoutes, and waits until Robolectric's notification manager holds
 * the expected count. tapped reads the intents Robolectric saved in the notification's
 * PendingIntent, and the conversation id comes from the EXTRA_CONVERSATION_ACTIVITY_ARGS
 * parcelable.
 */
package com.briberex.mimolite.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import backend.BackendRule
import backend.ImRoutes
import backend.AccountRoutes
import backend.TribeRoutes
import backend.signIn
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.google.gson.JsonParser
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A message that arrives while the app is in the background shows as a system notification: its chat's title, and a tap opens that chat. */
@RunWith(RobolectricTestRunner::class)
class MessageNotificationTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Ends the IM session after each test, so the next test's loginAs does not start inside this
     * user's session.
     */
    @After
    fun logout() = IMManager.instance.api.logout()

    /** [user] is on home, then leaves the app; [from] writes [text] into the group (or club room) [to]. */
    private fun backgroundGroupMessage(user: String, from: String, to: String, text: String, nth: Int = 1): Notification {
        ChatLogin.loginAs(user)
        AppWay.home()
        // The flag is cleared after home() has started its screen, so that screen does not leave
        // the app counted as foreground when the message arrives.
        unnamed.AppLifecycle.get().foregroundTracker().foreground.value = false
        // A received group text: from is the sender's id and to is the group or room id, which the
        // tests later compare against the conversation id the tap opens.
        EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
            addBody(EMTextMessageBody(text)); this.from = from; this.to = to; chatType = EMMessage.ChatType.GroupChat
        }.also { ImRoutes.post(user, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, it, from)) }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Waits for at least nth notifications, so the second call (nth = 2) does not return the
        // first message's notification; last() is then the newest.
        ChatLogin.waitFor("the notification") { shadowOf(manager).allNotifications.size >= nth }
        return shadowOf(manager).allNotifications.last()
    }

    /** The chat a tap on [notification] opens (the last page of its stack). */
    private fun tapped(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntents.last()

    @Test
    fun aGroupMessageIsTitledWithTheGroupsName() {
        // Amy receives and Bob sends, so the expected title "Hikers" comes from the group record,
        // not from the sender's nick.
        val bob = AccountRoutes.addAccount("mn-bob", "", "Bob").userId
        val amy = AccountRoutes.addAccount("mn-amy", "", "Amy").userId
        val gid = "100000000000000042"
        ImRoutes.groups[gid] = ImRoutes.Group(gid, "Hikers", bob, mutableListOf(bob, amy))
        val notification = backgroundGroupMessage(amy, bob, gid, "trail at 9")
        assertEquals("Hikers", notification.extras.getString(Notification.EXTRA_TITLE))
        // The tap's last intent carries the group id as its conversation id.
        assertEquals(gid, tapped(notification).getParcelableExtra<ConversationPageArgs>("EXTRA_CONVERSATION_ACTIVITY_ARGS")!!.conversationId)
    }

    @Test
    fun anEarlierGroupsNotificationStillOpensThatGroup() {
        val bob = AccountRoutes.addAccount("mn-bob", "", "Bob").userId
        val amy = AccountRoutes.addAccount("mn-amy", "", "Amy").userId
        val (g1, g2) = "100000000000000042" to "100000000000000043"
        ImRoutes.groups[g1] = ImRoutes.Group(g1, "Hikers", bob, mutableListOf(bob, amy))
        ImRoutes.groups[g2] = ImRoutes.Group(g2, "Cyclists", bob, mutableListOf(bob, amy))
        // Two groups are notified in turn, and the first notification is kept for the check below.
        val first = backgroundGroupMessage(amy, bob, g1, "trail at 9")
        backgroundGroupMessage(amy, bob, g2, "ride at 10", 2)
        // The first notification must still open g1 after g2's notification was posted; it would
        // open g2 if the later notification's intent had replaced the first one's.
        assertEquals(g1, tapped(first).getParcelableExtra<ConversationPageArgs>("EXTRA_CONVERSATION_ACTIVITY_ARGS")!!.conversationId)
    }

    @Test
    fun aClubRoomMessageOpensThatRoom() {
        // Ann is signed in with a session so the club is created as her; /club/create answers with
        // JSON whose data.id is the new club's id.
        val ann = signIn(AccountRoutes.addAccount("mn-ann", "pw", nick = "Ann"), "s-ann")
        val bob = AccountRoutes.addAccount("mn-bo", "", "Bo").userId
        val id = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Chess", "type" to "1"), ann.userId))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        // The club's first channel is its room; its mapId is the IM group id the message is
        // addressed to.
        val room = TribeRoutes.clubs[id]!!.channels.first()
        // Bob joins the club so the room message comes from a member.
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to id), bob)
        val notification = backgroundGroupMessage(ann.userId, bob, room.mapId, "check")
        // the title names the club; the tap opens the room's chat (not just home)
        assertEquals(true, notification.extras.getString(Notification.EXTRA_TITLE)!!.startsWith("Chess["))
        val chat = tapped(notification)
        assertEquals(ConversationActivity::class.java.name, chat.component?.className)
        assertEquals(room.mapId, chat.getParcelableExtra<ConversationPageArgs>("EXTRA_CONVERSATION_ACTIVITY_ARGS")!!.conversationId)
    }
}
