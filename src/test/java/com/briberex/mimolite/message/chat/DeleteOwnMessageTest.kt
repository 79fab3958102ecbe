package com.briberex.mimolite.message.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.waitUntil
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.sdk.im.constant.ConversationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import social.cyberflow.zapry.R

/** The long-press menu's delete on my own message: its sheet offers "for me" and "for everyone"; the latter takes it from the peer too. */
@RunWith(RobolectricTestRunner::class)
class DeleteOwnMessageTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun deletingMyMessageForEveryoneRemovesItHereAndAtThePeer() {
        val app = RuntimeEnvironment.getApplication()
        ChatLogin.loginAs("dm-ann")
        val args = ConversationPageArgs.create(ConversationType.PRIVATE, "dm-ben", "Ben")
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createNormalIntent(app, args)).setup()
        val chat = screen.get()
        chat.findViewById<EditText>(R.id.edit_text).setText("wrong chat")
        chat.findViewById<View>(R.id.send_btn).performClick()
        waitUntil("the message at ben") { ImRoutes.pending("dm-ben") == 1 }
        ImRoutes.drain("dm-ben")

        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.getChildAt(0).findViewById<View>(R.id.cl_main_layout).performLongClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_items)
        menu.measure(0, 0); menu.layout(0, 0, 1000, 1000)
        (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_copy) }.single { it.text == "Delete" }.performClick()
        // the sheet: its title, "delete for me", "delete for everyone", cancel
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)

        waitUntil("the row gone") { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.childCount == 0 }
        assertEquals(ImRoutes.Kind.RECALL, ImRoutes.drain("dm-ben").single().kind)
        screen.pause().stop().destroy()
    }
}
