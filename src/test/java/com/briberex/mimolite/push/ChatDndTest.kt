/*
 * Logs in as dnd-kim and sets do-not-disturb for the private chat with dnd-lee through the
 * MessageComponentService that ARouter supplies. The test then checks the setting in two places.
 * It asks the Hyphenate push manager for the conversation's silent mode and expects remind type
 * NONE. It opens PrivateChatSettingActivity for dnd-lee and waits for the mute row to show the
 * disabled string. The After hook logs out.
 */
package com.briberex.mimolite.push

import android.widget.TextView
import backend.BackendRule
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.DndUiLevel
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import com.briberex.mimolite.sdk.im.huanxin.HXClient
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMPushManager
import com.hyphenate.chat.EMSilentModeResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import social.cyberflow.zapry.R

/** Do-not-disturb for a chat, set as the mute dialog sets it (the message service): the IM server keeps it, the chat's settings show it. */
@RunWith(RobolectricTestRunner::class)
class ChatDndTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun mutingAChatReachesTheImServerAndShowsInItsSettings() {
        ChatLogin.loginAs("dnd-kim")
        val service = ARouter.getInstance().navigation(MessageComponentService::class.java)
        // The service call suspends, so it runs inside runBlocking and must return true.
        assertTrue(runBlocking { service.setConversationDnd(false, "dnd-lee", DndUiLevel.On) })

        // The true flag lets Hyphenate create the conversation if it does not exist yet, so the
        // query below has one to ask about.
        val chat = HXClient.instance.chatManager().getConversation("dnd-lee", EMConversation.EMConversationType.Chat, true)
        var onServer: EMSilentModeResult? = null
        // The assertion reads onServer right after this call without waiting; an error callback
        // leaves it null, and the check then fails.
        HXClient.instance.pushManager().getSilentModeForConversations(listOf(chat), object : EMValueCallBack<Map<String, EMSilentModeResult>> {
            override fun onSuccess(value: Map<String, EMSilentModeResult>?) { onServer = value?.get("dnd-lee") }
            override fun onError(error: Int, errorMsg: String?) = Unit
        })
        assertEquals(EMPushManager.EMPushRemindType.NONE, onServer?.remindType)

        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(PrivateChatSettingActivity::class.java,
            PrivateChatSettingActivity.createIntent(app, "dnd-lee")).setup().get()
        val shown = page.findViewById<TextView>(R.id.tv_mute_message_content)
        // The mute row fills in asynchronously, so the test waits for it.
        ChatLogin.waitFor("the mute state") { shown.text == app.getString(R.string.group_chat_disable) }
    }
}
