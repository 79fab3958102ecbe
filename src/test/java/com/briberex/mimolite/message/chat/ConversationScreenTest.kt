package com.briberex.mimolite.message.chat

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.InputExtendPanelTag
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.huanxin.HXMessage
import com.briberex.mimolite.sdk.im.message.attr.replied.AbsRepliedMsg
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** The chat screen as a notification or the chat list opens it: text goes to the peer, the peer's reply shows in its text row (with the message it quotes), whose text can be selected and copied; a picture shows as an image row; a group card joins its group; my message can be recalled and edited again; the red-envelope entry opens the send screen for the peer. */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {
    @get:Rule
    val backend = BackendRule()

    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_text)?.text?.toString() }
    }

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun textTypedInTheChatReachesThePeerAndTheReplyShows() {
        val app = RuntimeEnvironment.getApplication()
        // una is logged in (accounts of their own: the IM SDK keeps its local conversations for the whole process)
        ChatLogin.loginAs("cs-una")

        val args = ConversationPageArgs.create(ConversationType.PRIVATE, "cs-vic", "Vic")
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createNormalIntent(app, args)).setup()
        val activity = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.et_input).setText("hello vic")
        activity.findViewById<Button>(R.id.btn_send).performClick()

        ChatLogin.waitFor("the server to take the message") { ImRoutes.pending("cs-vic") == 1 }
        val sent = ImRoutes.drain("cs-vic").single().message
        assertEquals("cs-una", sent.from)

        // vic answers quoting her; the open chat adds his message under una's, with the quote
        val reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("hi una")); from = "cs-vic"; to = "cs-una" }
        HXMessage.MessageFactory.of2(reply).repliedMessage = AbsRepliedMsg.RepliedText("hello vic", sent.msgId, "cs-una")
        ImRoutes.post("cs-una", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, reply, "cs-vic"))
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the reply on screen") { rows(list).size == 2 }
        assertEquals(listOf("hello vic", "hi una"), rows(list))
        assertEquals("hello vic", list.getChildAt(1).findViewById<TextView>(R.id.tv_replied_message_content).text.toString())

        // a long press on vic's text selects it; the selection popup's copy puts it on the clipboard
        list.getChildAt(1).findViewById<TextView>(R.id.tv_text).performLongClick()
        val popup = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        (0 until popup.childCount).map { popup.getChildAt(it) as TextView }
            .single { it.text == app.getString(R.string.session_page_copy) }.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("hi una", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // vic sends a picture: it shows as an image row, not as text
        val picture = AbsContent.ImageV2Content("http://127.0.0.1/p.png", null, "http://127.0.0.1/p_t.png", "1.5", null, "")
        val image = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM).apply {
            addBody(EMCustomMessageBody(CustomMsgEvent.TYPE_IMAGE_V2.event).apply { params = AbsContent.ImageV2Content.from(picture) })
            from = "cs-vic"; to = "cs-una"
        }
        ImRoutes.post("cs-una", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, image, "cs-vic"))
        ChatLogin.waitFor("the picture on screen") { rows(list).size == 2 && list.childCount == 3 }
        assertTrue(list.getChildAt(2).findViewById<ImageView>(R.id.iv_image).isShown)

        // vic sends the card of his group: una taps it, joins on his invitation and the group chat opens
        ImRoutes.groups["cs-g"] = ImRoutes.Group("cs-g", "Climbers", "cs-vic", mutableListOf("cs-vic"))
        val card = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM).apply {
            addBody(EMCustomMessageBody(CustomMsgEvent.TYPE_GROUP_NAME_CARD.event).apply { params = AbsContent.GroupNameCardContent.from("cs-g", "Climbers", "", "cs-g") })
            from = "cs-vic"; to = "cs-una"
        }
        ImRoutes.post("cs-una", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, card, "cs-vic"))
        ChatLogin.waitFor("the group card on screen") { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.childCount == 4 }
        val cardName = list.getChildAt(3).findViewById<TextView>(R.id.tv_name)
        assertEquals("Climbers", cardName.text.toString())
        (cardName.parent.parent as View).performClick()
        ChatLogin.waitFor("una in the group") { "cs-una" in ImRoutes.groups["cs-g"]!!.members }
        ChatLogin.waitFor("the group chat opened") {
            generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == ConversationActivity::class.java.name }
        }

        // una recalls "hello vic" from its row's menu: a recalled notice takes its place, and re-edit puts the text back
        list.getChildAt(0).findViewById<View>(R.id.cl_main_layout).performLongClick()
        val menu = (shadowOf(app).latestPopupWindow.contentView).findViewById<RecyclerView>(R.id.rv_items)
        menu.measure(0, 0); menu.layout(0, 0, 1000, 1000)
        (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_copy) }.single { it.text == "Recall" }.performClick()
        ChatLogin.waitFor("the recalled notice") { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.getChildAt(0).findViewById<TextView>(R.id.tv_recalled) != null }
        assertEquals(app.getString(R.string.session_page_recalle_msg), list.getChildAt(0).findViewById<TextView>(R.id.tv_recalled).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.tv_reedit).performClick()
        assertEquals("hello vic", activity.findViewById<EditText>(R.id.et_input).text.toString())

        // the extend panel's red-envelope entry opens the send screen for vic
        activity.window.decorView.findViewWithTag<View>(InputExtendPanelTag.RedPacket).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val send = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == SendRedEnvelopeActivity::class.java.name }
        assertEquals(3, send.getIntExtra("enter_type", 0))
        assertEquals("cs-vic", send.getStringExtra("im_id"))
        screen.pause().stop().destroy()
    }
}
