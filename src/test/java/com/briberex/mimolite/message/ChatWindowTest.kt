package com.briberex.mimolite.message

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.waitUntil
import backend.sendText
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.manager.NotificationShowManager
import com.briberex.mimolite.message.ui.floatingbubble.activity.ChatWindowActivity
import com.briberex.mimolite.message.ui.floatingbubble.layout.FloatingMessageBubbleItemLayout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import social.cyberflow.zapry.R
import unnamed.InAppNotificationQueue
import unnamed.PersonalUserInfo

/** A message arriving while home shows pops an in-app bubble (in-app notifications on); a tap opens the floating chat window with it. */
@RunWith(RobolectricTestRunner::class)
class ChatWindowTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun freshInAppQueue() {
        // the in-app notification queue lives as long as the JVM's IMManager, but each test has its own looper and
        // clock: a block an earlier test left pending would hold every later one back
        NotificationShowManager::class.java.getDeclaredField("inAppQueue").apply { isAccessible = true }
            .set(IMManager.instance.notificationShowManager, InAppNotificationQueue())
    }

    @After
    fun logout() {
        IMManager.instance.api.logout()
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(openNotification = 0, openBadges = 0))
    }

    @Test
    fun bubbleOfANewMessageOpensTheChatWindow() {
        ChatLogin.loginAs("fw-ann")
        // the user's "in-app notifications" and "badges" switches on (the IM login set the profile without them)
        PersonalUserInfoManager.instance.run { setUserInfo(userInfo.value.copy(openNotification = 1, openBadges = 1)) }
        val home = AppWay.home()
        sendText("fw-bob", "fw-ann", "are you there?")

        val content = home.findViewById<ViewGroup>(android.R.id.content)
        fun bubble() = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<FloatingMessageBubbleItemLayout>().lastOrNull()
        waitUntil("the bubble") { bubble() != null }
        assertEquals("are you there?", bubble()!!.findViewById<TextView>(R.id.tv_msg).text.toString())
        bubble()!!.performClick()

        val window = AppWay.next<ChatWindowActivity>(home)
        val list = window.findViewById<RecyclerView>(R.id.rv_chat)
        waitUntil("the message in the window") {
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_text)?.text?.toString() == "are you there?" }
        }
    }
}
