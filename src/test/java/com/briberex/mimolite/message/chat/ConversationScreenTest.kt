package com.briberex.mimolite.message.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.gallery.ui.ImageMojitoActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import unnamed.ChatListAdapter
import unnamed.getDecryptedParams
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import backend.BackendRule
import backend.BackendServer
import backend.ImRoutes
import backend.AccountRoutes
import backend.WalletRoutes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.message.manager.CallManager
import com.briberex.mimolite.message.ui.chat.viewmodel.MultiSelectOverlappedViewModel
import com.briberex.mimolite.message.ui.voip.SingleCallActivity
import com.briberex.mimolite.redenvelope.ui.rn.RNWalletActivity
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import java.math.BigInteger
import org.junit.Assert.assertFalse
import com.briberex.mimolite.redenvelope.api.ApiRepository
import com.briberex.mimolite.redenvelope.ui.redenvelope.RedEnvelopeDetailActivity
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import unnamed.SendRedEnvelopeRequest
import unnamed.SendType
import backend.sendText
import backend.laidOut
import backend.sendCustom
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.manager.VideoCompressManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.InputExtendPanelTag
import com.briberex.mimolite.message.ui.chat.layout.ChatItemVideoView
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.huanxin.HXMessage
import com.briberex.mimolite.sdk.im.message.attr.replied.AbsRepliedMsg
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotEquals
import unnamed.RecordState
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.AudioPlayer
import social.cyberflow.zapry.R

/** The chat screen as a notification or the chat list opens it: text typed in its input bar goes to the peer, the peer's reply shows in its text row (with the message it quotes), whose text can be selected and copied; a picture shows as an image row; a group card joins its group; my message can be recalled and edited again; the input bar's "more" panel opens the red-envelope screen; a long press on a member's avatar mentions them; a video shows as a video row; a DApp card shows as its card row and a tap opens the DApp; so does a shared link; a message the server deletes silently (its command) is gone when the chat opens again; a red envelope opens into the pocket money; call record, transfer, multi-select, quote and video rows do what a tap on them means; a picture from the album is uploaded, sent encrypted with the app's message key and shows at the peer (fetched to his phone, which has none of the sender's files), whose tap opens the viewer on it; a file picked in the system's document picker shows as a file row at both sides, under its display name with its type's extension, whose tap opens its link; the sender of a red envelope sees it as sent; a voice message's tap plays it (and leaves it in the chat), a second tap stops it; one recorded in the chat plays at the peer from his own copy, fetched by his first tap; a group's notice shows above its chat until closed; a text that failed (in a group she was removed from) shows the failure mark beside it, a sent one none. */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {
    @get:Rule
    val backend = BackendRule()

    private fun rows(list: RecyclerView): List<String> {
        list.laidOut()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_text)?.text?.toString() }
    }

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun textTypedInTheChatReachesThePeerAndTheReplyShows() {
        val app = RuntimeEnvironment.getApplication()
        // vic greets una; una (accounts of their own: the IM SDK keeps its local conversations for the whole process) opens his chat from home's chats tab
        sendText("cs-vic", "cs-una", "are you there?")
        ChatLogin.loginAs("cs-una")
        val activity = AppWay.chat(AppWay.home(), "are you there?")
        // the input bar: typing shows the send button in place of "more"
        activity.findViewById<EditText>(R.id.edit_text).setText("hello vic")
        assertTrue(activity.findViewById<View>(R.id.send_btn).isShown)
        activity.findViewById<View>(R.id.send_btn).performClick()
        assertEquals("", activity.findViewById<EditText>(R.id.edit_text).text.toString())

        ChatLogin.waitFor("the server to take the message") { ImRoutes.pending("cs-vic") == 1 }
        val sent = ImRoutes.drain("cs-vic").single().message
        assertEquals("cs-una", sent.from)

        // vic answers quoting her; the open chat adds his message under una's, with the quote
        val reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("hi una")); from = "cs-vic"; to = "cs-una" }
        HXMessage.MessageFactory.of2(reply).repliedMessage = AbsRepliedMsg.RepliedText("hello vic", sent.msgId, "cs-una")
        ImRoutes.post("cs-una", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, reply, "cs-vic"))
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the reply on screen") { rows(list).size == 3 }
        assertEquals(listOf("are you there?", "hello vic", "hi una"), rows(list))
        assertEquals("hello vic", list.getChildAt(2).findViewById<TextView>(R.id.tv_replied_message_content).text.toString())

        // a long press on vic's text selects it; the selection popup's copy puts it on the clipboard
        list.getChildAt(2).findViewById<TextView>(R.id.tv_text).performLongClick()
        val popup = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        (0 until popup.childCount).map { popup.getChildAt(it) as TextView }
            .single { it.text == app.getString(R.string.session_page_copy) }.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("hi una", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // vic sends a picture: it shows as an image row, not as text
        val picture = AbsContent.ImageV2Content("http://127.0.0.1/p.png", null, "http://127.0.0.1/p_t.png", "1.5", null, "")
        sendCustom("cs-vic", "cs-una", CustomMsgEvent.TYPE_IMAGE_V2, AbsContent.ImageV2Content.from(picture))
        ChatLogin.waitFor("the picture on screen") { rows(list).size == 3 && list.childCount == 4 }
        assertTrue(list.getChildAt(3).findViewById<ImageView>(R.id.iv_image).isShown)

        // vic sends the card of his group: una taps it, joins on his invitation and the group chat opens
        ImRoutes.groups["cs-g"] = ImRoutes.Group("cs-g", "Climbers", "cs-vic", mutableListOf("cs-vic"))
        sendCustom("cs-vic", "cs-una", CustomMsgEvent.TYPE_GROUP_NAME_CARD, AbsContent.GroupNameCardContent.from("cs-g", "Climbers", "", "cs-g"))
        ChatLogin.waitFor("the group card on screen") { list.laidOut().childCount == 5 }
        val cardName = list.getChildAt(4).findViewById<TextView>(R.id.tv_name)
        assertEquals("Climbers", cardName.text.toString())
        (cardName.parent.parent as View).performClick()
        ChatLogin.waitFor("una in the group") { "cs-una" in ImRoutes.groups["cs-g"]!!.members }
        ChatLogin.waitFor("the group chat opened") {
            generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == ConversationActivity::class.java.name }
        }

        // una recalls "hello vic" from its row's menu: a recalled notice takes its place, and re-edit puts the text back
        list.getChildAt(1).findViewById<View>(R.id.cl_main_layout).performLongClick()
        val menu = (shadowOf(app).latestPopupWindow.contentView).findViewById<RecyclerView>(R.id.rv_items)
        menu.measure(0, 0); menu.layout(0, 0, 1000, 1000)
        (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_copy) }.single { it.text == "Withdraw" }.performClick()
        // the recall sheet: its title, "recall", cancel
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        ChatLogin.waitFor("the recalled notice") { list.laidOut().getChildAt(1).findViewById<TextView>(R.id.tv_recalled) != null }
        assertEquals(app.getString(R.string.session_page_recalle_msg), list.getChildAt(1).findViewById<TextView>(R.id.tv_recalled).text.toString())
        list.getChildAt(1).findViewById<View>(R.id.tv_reedit).performClick()
        assertEquals("hello vic", activity.findViewById<EditText>(R.id.edit_text).text.toString())
        activity.findViewById<EditText>(R.id.edit_text).setText("")

        // the input bar's "more" panel: its red-envelope entry opens the send screen for vic
        activity.findViewById<View>(R.id.extend_btn).performClick()
        activity.window.decorView.findViewWithTag<View>(InputExtendPanelTag.RedPacket).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val send = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == SendRedEnvelopeActivity::class.java.name }
        assertEquals(3, send.getIntExtra("enter_type", 0))
        assertEquals("cs-vic", send.getStringExtra("im_id"))
    }

    @Test
    fun aDappCardShowsAsItsCardRowAndATapOpensTheDapp() {
        // fay shares a DApp with gus; he opens her chat from home's chats tab, whose row names the DApp
        sendCustom("cs-fay", "cs-gus", CustomMsgEvent.TYPE_DAPP_CARD, AbsContent.DappCardContent.from("d1", "Trade tokens", "", "Swapper", "https://swap.example", "0", "cs-fay", false, "", false, ""))
        ChatLogin.loginAs("cs-gus")
        val activity = AppWay.chat(AppWay.home(), "Swapper")

        // the card row: the DApp's name and description
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the DApp card row") { list.laidOut().childCount == 1 }
        val title = list.getChildAt(0).findViewById<TextView>(R.id.topic_title_tv)
        assertEquals("Swapper", title.text.toString())
        assertEquals("Trade tokens", list.getChildAt(0).findViewById<TextView>(R.id.topic_content_tv).text.toString())

        // a tap outside a club room opens the DApp's browser, which first asks for a wallet (gus has none)
        (title.parent.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DAppBrowserActivity") != null)
    }

    @Test
    fun aSharedLinkShowsAsALinkRowAndATapOpensIt() {
        // hal shares a web page with ida; she opens his chat from home's chats tab
        sendCustom("cs-hal", "cs-ida", CustomMsgEvent.TYPE_EXTERNAL_LINKS, mutableMapOf("title" to "Trail map", "shareContent" to "https://trails.example/map", "url" to "https://trails.example/map", "icon" to ""))
        ChatLogin.loginAs("cs-ida")
        val activity = AppWay.chat(AppWay.home(), "Trail map")

        // the link row: its title (after the link icon) and the link
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the link row") { list.laidOut().childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("  Trail map", row.findViewById<TextView>(R.id.tv_content).text.toString())
        val url = row.findViewById<TextView>(R.id.tv_link)
        assertEquals("https://trails.example/map", url.text.toString())

        // a tap opens the page in the DApp browser, which first asks for a wallet (ida has none)
        (url.parent.parent.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DAppBrowserActivity") != null)
    }

    @Test
    fun aRedEnvelopeFromThePeerShowsItsRowAndATapOpensItIntoThePocketMoney() {
        // jon, in his chat with kay (opened from home), sends her a crypto box of 2 ALG from his pocket money (the send screen's request)
        sendText("cs-kay", "cs-jon", "lunch?")
        ChatLogin.loginAs("cs-jon")
        val mine = AppWay.chat(AppWay.home(), "lunch?").findViewById<RecyclerView>(R.id.rv_chat)
        WalletRoutes.credit("cs-jon", "5000005", "", BigDecimal("5"))
        runBlocking { ApiRepository.instance.api.createOrder(SendRedEnvelopeRequest("1", "2", "gm kay", 2, CoinKey("5000005", ""), SendType.Single("cs-kay")).map) }
        // the server hands it to their chat: his own shows it as his (a sent row)
        ChatLogin.waitFor("his envelope row") { mine.laidOut().childCount == 2 }
        assertEquals("gm kay", mine.getChildAt(1).findViewById<TextView>(R.id.tv_content).text.toString())
        assertTrue(mine.getChildAt(1).findViewById<View>(R.id.iv_send_status) != null)
        ChatLogin.loginAs("cs-kay")
        // the chats row names it; in the chat it is an unopened envelope with jon's greeting
        val chat = AppWay.chat(AppWay.home(), "[Crypto box]gm kay")
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the envelope row") { list.laidOut().childCount == 1 }
        val greeting = list.getChildAt(0).findViewById<TextView>(R.id.tv_content)
        assertEquals("gm kay", greeting.text.toString())
        assertEquals("Red envelope", list.getChildAt(0).findViewById<TextView>(R.id.tv_status).text.toString())

        // a tap opens it: the open dialog, then its detail; the share is in her pocket money and the row says opened
        (greeting.parent.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        ChatLogin.waitFor("the envelope's greeting") { dialog.findViewById<TextView>(R.id.tv_content).text == "gm kay" }
        dialog.findViewById<View>(R.id.iv_open).performClick()
        ChatLogin.waitFor("the envelope's detail") { shadowOf(chat).nextStartedActivity?.component?.className == RedEnvelopeDetailActivity::class.java.name }
        assertEquals(0, BigDecimal("2").compareTo(WalletRoutes.balanceOf("cs-kay", "5000005", "")))
        ChatLogin.waitFor("the row opened") { list.laidOut().getChildAt(0).findViewById<TextView>(R.id.tv_status).text == "Opened" }
    }

    @Test
    fun aCallRecordTappedCallsThePeerAgain() {
        // tim's call with uli ended; uli opens the chat from home and taps the call record
        sendCustom("cs-tim", "cs-uli", CustomMsgEvent.TYPE_CALL_REMOTE_CANCEL_DURING_CONNECT, mapOf())
        ChatLogin.loginAs("cs-uli")
        val chat = AppWay.chat(AppWay.home(), RuntimeEnvironment.getApplication().getString(R.string.session_page_show_audio_call))
        tapCallRecordAndExpectACallTo(chat, "cs-tim")
    }

    @Test
    fun aVoiceMessageTappedPlaysAndStopsAndStaysInTheChat() {
        // ada sends bo a 3-second voice message (the phone's player knows the clip's length); bo opens the chat from home and taps its bubble
        val voice = File(RuntimeEnvironment.getApplication().cacheDir, "ada.amr").apply { writeBytes(ByteArray(64)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(voice)), ShadowMediaPlayer.MediaInfo(3000, 0))
        EMMessage.createReceiveMessage(EMMessage.Type.VOICE).apply { addBody(EMVoiceMessageBody(Uri.fromFile(voice), 3)); from = "cs-ada"; to = "cs-bo"; status = EMMessage.Status.SUCCESS }
            .also { ImRoutes.post("cs-bo", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, it, "cs-ada")) }
        ChatLogin.loginAs("cs-bo")
        val chat = AppWay.chat(AppWay.home(), RuntimeEnvironment.getApplication().getString(R.string.message_list_voice))
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the voice row") { list.laidOut().childCount == 1 }
        val bubble = { list.laidOut().getChildAt(0).findViewById<View>(R.id.iv_wave).parent.parent.parent as View }
        bubble().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // his copy plays, its wave animates, and the message is marked listened; it stays in the chat
        val player = shadowOf(AudioPlayer.instance!!.mediaPlayer)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(voice)), player.dataSource)
        assertTrue(list.laidOut().getChildAt(0).findViewById<View>(R.id.iv_wave).isActivated)
        val message = IMManager.instance.api.getConversation(ConversationType.PRIVATE, "cs-ada", false)!!.getAllMessages().single()
        assertTrue(IMManager.instance.api.getVoiceMessageListened(message))
        assertEquals(1, list.laidOut().childCount)
        assertEquals("3\"", list.getChildAt(0).findViewById<TextView>(R.id.tv_text).text.toString())

        // a second tap stops it
        bubble().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AudioPlayer.instance!!.mediaPlayer.isPlaying)
        assertFalse(list.laidOut().getChildAt(0).findViewById<View>(R.id.iv_wave).isActivated)
    }

    @Test
    fun aVoiceMessageRecordedInTheChatPlaysAtThePeerFromHisOwnCopy() {
        // moss asks; wren opens his chat from home and finishes a 5-second recording there (the phone's player knows any clip's length)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        sendText("cs-moss", "cs-wren", "a clip?")
        ChatLogin.loginAs("cs-wren")
        val sender = AppWay.chat(AppWay.home(), "a clip?")
        val voice = File(RuntimeEnvironment.getApplication().cacheDir, "wren.amr").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        sender.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().voiceEventListener.onStateChanged(RecordState.PlayingState(voice.path, 5))
        ChatLogin.waitFor("the clip at moss") { ImRoutes.pending("cs-moss") == 1 }
        sender.finish()

        // moss signs in, opens the chat and taps until it plays (his first tap fetches the clip): from a file of his own
        ChatLogin.loginAs("cs-moss")
        val chat = AppWay.chat(AppWay.home(), RuntimeEnvironment.getApplication().getString(R.string.message_list_voice))
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the voice row") { list.laidOut().childCount == 1 }
        ChatLogin.waitFor("the clip playing") { (list.laidOut().getChildAt(0).findViewById<View>(R.id.iv_wave).parent.parent.parent as View).performClick(); AudioPlayer.instance!!.mediaPlayer.isPlaying }
        val mine = (IMManager.instance.api.getConversation(ConversationType.PRIVATE, "cs-wren", false)!!.getAllMessages().single().content as AbsContent.VoiceContent).localUrl!!
        assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(File(mine))), shadowOf(AudioPlayer.instance!!.mediaPlayer).dataSource)
        assertNotEquals(voice.path, mine)
        assertArrayEquals(voice.readBytes(), File(mine).readBytes())
    }

    @Test
    fun aTransferRowTappedOpensItsTransactionInTheWallet() {
        // a transfer on the chain (v2, its send failed in the chat) and an older transfer (v1) from ron to sal
        WalletRoutes.transactions["0xabc"] = Triple("0x01", "0x02", BigInteger.TEN.pow(18))
        sendCustom("cs-ron", "cs-sal", CustomMsgEvent.TYPE_IM_TRANSACTION, mapOf("txId" to "0xv1", "amount" to "3", "token" to "ALG", "toUserID" to "cs-sal"))
        sendCustom("cs-ron", "cs-sal", CustomMsgEvent.TYPE_IM_TRANSACTION_V2, AbsContent.TransactionV2Content.from(AbsContent.TransactionV2Content("1", "0xabc", "", "", "5000005", "ALG", "0")))
        ChatLogin.loginAs("cs-sal")
        val chat = AppWay.chat(AppWay.home(), "[")
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the transfer rows") { list.laidOut().childCount == 2 }

        // the v1 row opens its transaction id in the wallet; the v2 row opens the transaction the backend keeps for its hash
        (list.getChildAt(0).findViewById<View>(R.id.tv_amount).parent as View).performClick()
        val v1 = shadowOf(chat).nextStartedActivity
        assertEquals(RNWalletActivity::class.java.name, v1.component!!.className)
        assertEquals("0xv1", v1.getStringExtra("transaction"))
        (list.getChildAt(1).findViewById<View>(R.id.tv_amount).parent as View).performClick()
        var v2: android.content.Intent? = null
        ChatLogin.waitFor("the v2 transaction in the wallet") { v2 = shadowOf(chat).nextStartedActivity; v2 != null }
        assertTrue(v2!!.getStringExtra("transaction")!!.contains("\"txId\":\"0xabc\""))
    }

    @Test
    fun inMultiSelectModeATapTicksAMessageAndASecondUnticksIt() {
        sendText("cs-vi", "cs-wu", "pick me")
        ChatLogin.loginAs("cs-wu")
        val chat = AppWay.chat(AppWay.home(), "pick me")
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // multi-select mode, as the message menu's multi-select entry sets it: each row shows its tick box
        ViewModelProvider(chat)[MultiSelectOverlappedViewModel::class.java].setViewMode(true)
        fun tick() = list.getChildAt(0).findViewById<ImageView>(R.id.iv_multi_select)
        ChatLogin.waitFor("the tick box") { list.laidOut().childCount == 1 && tick().isShown }
        list.getChildAt(0).findViewById<View>(R.id.v_multi_select_no_click_mask).performClick()
        assertTrue(tick().isSelected)
        list.getChildAt(0).findViewById<View>(R.id.v_multi_select_no_click_mask).performClick()
        assertFalse(tick().isSelected)
    }

    @Test
    fun aTapOnAQuoteGoesBackToTheQuotedMessage() {
        // xia asks yoo something, says a lot more, then quotes her question
        val question = sendText("cs-xia", "cs-yoo", "the question")
        repeat(40) { sendText("cs-xia", "cs-yoo", "more $it") }
        val reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("see above")); from = "cs-xia"; to = "cs-yoo" }
        HXMessage.MessageFactory.of2(reply).repliedMessage = AbsRepliedMsg.RepliedText("the question", question.msgId, "cs-xia")
        ImRoutes.post("cs-yoo", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, reply, "cs-xia"))
        ChatLogin.loginAs("cs-yoo")
        val chat = AppWay.chat(AppWay.home(), "see above")
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        val layout = list.layoutManager as LinearLayoutManager
        ChatLogin.waitFor("the reply at the bottom") { layout.findLastVisibleItemPosition() == 41 }
        assertTrue(layout.findFirstVisibleItemPosition() > 0)

        // a tap on its quote scrolls the list back to the question
        list.findViewHolderForAdapterPosition(41)!!.itemView.findViewById<View>(R.id.cl_main_layout).performClick()
        ChatLogin.waitFor("the question on screen") { layout.findFirstVisibleItemPosition() == 0 }
    }

    @Test
    fun aVideoWhoseSendFailedIsSentAgainFromItsUploadButton() {
        val app = RuntimeEnvironment.getApplication()
        AccountRoutes.accounts()["cs-zoe"] = AccountRoutes.Account("cs-zoe", "", "70", "cs-zoe", "INV-ZOE").apply { sessionId = "s-cs-zoe" }
        ChatLogin.loginAs("cs-zoe")
        // zoe's video to amy that did not go out (kept in the chat, not uploaded); amy asks for it
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val failed = IMManager.instance.codec.createVideoV2SendMessage("", null, null, "1.5", clip.path, clip.path, clip.length(), "cs-amy", ConversationType.PRIVATE)
        failed.status = MsgStatus.FAIL
        IMManager.instance.api.insertMessage(failed)
        sendText("cs-amy", "cs-zoe", "send the clip?")
        val chat = AppWay.chat(AppWay.home(), "send the clip?")
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the video row") { list.laidOut().childCount == 2 }

        // its upload button sends it again: uploaded, then at amy's
        list.getChildAt(0).findViewById<View>(R.id.center_fl).performClick()
        ChatLogin.waitFor("the video at amy") { ImRoutes.pending("cs-amy") == 1 }
        val url = ImRoutes.drain("cs-amy").single().message.getDecryptedParams()["remotePath"].orEmpty()
        assertTrue(url, AccountRoutes.S3.objects.keys.any { url.endsWith(it.substringAfterLast('/')) })
    }

    @Test
    fun aVideosCloseButtonStopsOnlyItsOwnCompression() {
        val app = RuntimeEnvironment.getApplication()
        ChatLogin.loginAs("cs-tess")
        // two of tess's videos to ugo are being compressed; ugo asks about them
        val clip = File(app.cacheDir, "pair.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val videos = (1..2).map {
            IMManager.instance.codec.createVideoV2SendMessage("", null, null, "1.5", clip.path, clip.path, clip.length(), "cs-ugo", ConversationType.PRIVATE)
                .also { IMManager.instance.api.insertMessage(it) }
        }
        sendText("cs-ugo", "cs-tess", "both clips?")
        val list = AppWay.chat(AppWay.home(), "both clips?").findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the video rows") { list.laidOut().childCount == 3 }
        videos.forEach { VideoCompressManager.compressVideo(it.msgKey, Uri.fromFile(clip)) }

        // the close button of one row stops its compression only: the other video's goes on
        list.getChildAt(0).findViewById<View>(R.id.center_fl).performClick()
        assertEquals(1, VideoCompressManager.compressTasks.size)
        VideoCompressManager.cancelAll()
    }

    @Test
    fun aTextThatFailsInAGroupSheLeftShowsTheFailureMarkASentOneNone() {
        // eli's hello in "Book club" puts it on dana's chats tab; she opens it from home
        val club = ImRoutes.Group("cs-book", "Book club", "cs-eli", mutableListOf("cs-eli", "cs-dana")).also { ImRoutes.groups[it.id] = it }
        val hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("chapter 3?")); from = "cs-eli"; to = club.id; chatType = EMMessage.ChatType.GroupChat }
        ImRoutes.post("cs-dana", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, hello, "cs-eli"))
        ChatLogin.loginAs("cs-dana")
        val chat = AppWay.chat(AppWay.home(), "chapter 3?")
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        fun send(text: String) { chat.findViewById<EditText>(R.id.edit_text).setText(text); chat.findViewById<View>(R.id.send_btn).performClick() }
        fun mark(row: Int) = list.laidOut().getChildAt(row).findViewById<ImageView>(R.id.iv_send_status)

        // her first text goes out; eli removes her and the next one fails: the failure mark beside it, none beside the sent one
        send("on it")
        ChatLogin.waitFor("the text at eli") { ImRoutes.pending("cs-eli") == 1 }
        synchronized(club.members) { club.members.remove("cs-dana") }
        send("I finished it!")
        ChatLogin.waitFor("the failed text's mark") { list.laidOut().childCount == 3 && mark(2).isShown }
        assertEquals(R.drawable.svg_msg_send_failure, shadowOf(mark(2).drawable).createdFromResId)
        assertFalse(mark(1).isShown)

        // the chats tab's line of the group shows the same mark
        val tab = AppWay.home().findViewById<RecyclerView>(R.id.rv_conversation_list)
        fun lineMark() = (0 until tab.laidOut().childCount).map { tab.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_message).text.contains("I finished it!") }?.findViewById<ImageView>(R.id.iv_send_status)
        ChatLogin.waitFor("the failed text's line") { lineMark()?.isShown == true }
        assertEquals(R.drawable.svg_msg_send_failure, shadowOf(lineMark()!!.drawable).createdFromResId)
    }

    @Test
    fun aGroupsNoticeShowsAboveItsChatUntilClosed() {
        // eli's hello in "Choir" is on fay's chats tab; eli sets the group's notice and the server tells fay
        val choir = ImRoutes.Group("cs-choir", "Choir", "cs-eli", mutableListOf("cs-eli", "cs-fay")).also { ImRoutes.groups[it.id] = it }
        fun toChoir(text: String) = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody(text)); from = "cs-eli"; to = choir.id; chatType = EMMessage.ChatType.GroupChat }
        ImRoutes.post("cs-fay", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, toChoir("rehearsal?"), "cs-eli"))
        ChatLogin.loginAs("cs-fay")
        val home = AppWay.home()
        ImRoutes.post("cs-fay", ImRoutes.Envelope(ImRoutes.Kind.ANNOUNCEMENT, toChoir("Sing at 8"), "cs-eli"))

        // the notice shows above the chat; closed, it is gone and stays gone when the chat opens again
        val chat = AppWay.chat(home, "rehearsal?")
        ChatLogin.waitFor("the notice above the chat") { chat.findViewById<TextView>(R.id.tv_open_notification_prompt)?.isShown == true }
        assertEquals("Sing at 8", chat.findViewById<TextView>(R.id.tv_open_notification_prompt).text.toString())
        chat.findViewById<View>(R.id.iv_cancel).performClick()
        assertEquals(null, chat.findViewById<View>(R.id.tv_open_notification_prompt))
        chat.finish()
        assertEquals(null, AppWay.chat(AppWay.home(), "rehearsal?").findViewById<View>(R.id.tv_open_notification_prompt))
    }

    @Test
    fun theGroupsNoticesShowAsNoticeRowsInTheGroupChat() {
        // gus says hi in "Band"; hal opens the group from home
        ImRoutes.groups["cs-band"] = ImRoutes.Group("cs-band", "Band", "cs-gus", mutableListOf("cs-gus", "cs-hal", "cs-ivy", "cs-ned"))
        fun toBand(body: EMMessageBody, type: EMMessage.Type = EMMessage.Type.TXT) = EMMessage.createReceiveMessage(type).apply { addBody(body); from = "cs-gus"; to = "cs-band"; chatType = EMMessage.ChatType.GroupChat }
            .also { ImRoutes.post("cs-hal", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, it, "cs-gus")) }
        toBand(EMTextMessageBody("soundcheck at 6"))
        ChatLogin.loginAs("cs-hal")
        val list = AppWay.chat(AppWay.home(), "soundcheck at 6").findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the text") { rows(list) == listOf("soundcheck at 6") }
        // gus mutes all, makes ivy a manager, and ned has not added gus back: the server tells the group, and each shows as its notice row
        toBand(EMCustomMessageBody(CustomMsgEvent.TYPE_GROUP_ALLMUTE.event).apply { params = mapOf("name" to "gus", "type" to "1") }, EMMessage.Type.CUSTOM)
        toBand(EMCustomMessageBody(CustomMsgEvent.TYPE_GROUP_SET_MANAGER.event).apply { params = mapOf("nick" to "gus", "to_nick" to "ivy", "type" to "1") }, EMMessage.Type.CUSTOM)
        toBand(EMCustomMessageBody(CustomMsgEvent.TYPE_CREATE_GROUP_NOT_FRIEND.event).apply { params = mapOf("nick" to "ned") }, EMMessage.Type.CUSTOM)
        fun notices() = (0 until list.laidOut().childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_notice)?.text?.toString() }
        ChatLogin.waitFor("the three notices") { notices().size == 3 }
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf("gus" + app.getString(R.string.tribe_toast_enable_mute_all), app.getString(R.string.session_page_set_administrator, "gus", "ivy"),
            app.getString(R.string.mine_privacy_unilateral_friend, "ned")), notices())
    }

    @Test
    fun aGroupMembersRowShowsTheirAvatar() {
        // kim (an account with an avatar) says hi in "Hikers"; lou opens the group from home: kim's row fetches kim's avatar
        val kim = AccountRoutes.addAccount("cs-kim", "pw", nick = "kim").apply { avatar = backend.server.baseUrl + "/kim.png" }.userId
        ImRoutes.groups["cs-hike"] = ImRoutes.Group("cs-hike", "Hikers", kim, mutableListOf(kim, "cs-lou"))
        val hi = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("trail at 8")); from = kim; to = "cs-hike"; chatType = EMMessage.ChatType.GroupChat }
        ImRoutes.post("cs-lou", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, hi, kim))
        ChatLogin.loginAs("cs-lou")
        val list = AppWay.chat(AppWay.home(), "trail at 8").findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("kim's avatar fetched by her row") { list.laidOut(); backend.server.requestsTo("/kim.png").isNotEmpty() }
    }

    @Test
    fun aLargeVideosDownloadButtonStartsItsDownload() {
        // bo sends cy a video over 15 MB: it is not fetched by itself, its row offers the download
        backend.server.route("/media/big.mp4") { BackendServer.Reply(200, "mp4 bytes", "video/mp4") }
        val big = AbsContent.VideoV2Content(backend.server.baseUrl + "/media/big.mp4", null, null, "0.5", null, "", 20L * 1024 * 1024)
        sendCustom("cs-bo", "cs-cy", CustomMsgEvent.TYPE_VIDEO_V2, AbsContent.VideoV2Content.from(big))
        ChatLogin.loginAs("cs-cy")
        val chat = AppWay.chat(AppWay.home(), RuntimeEnvironment.getApplication().getString(R.string.session_page_show_video))
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the video row") { list.laidOut().childCount == 1 }
        val download = list.getChildAt(0).findViewById<View>(R.id.center_fl)
        assertTrue(download.isShown)
        // (its picture is loaded from the same address; the video's own download asks for a range, to resume)
        fun ranged() = backend.server.requestsTo("/media/big.mp4").filter { r -> r.headers.keys.any { it.equals("Range", true) } }
        assertTrue(ranged().isEmpty())
        download.performClick()
        ChatLogin.waitFor("the video's download") { ranged().isNotEmpty() }
        // once downloaded, its row is drawn again: the video's play mark instead of the download button
        ChatLogin.waitFor("the downloaded row") { list.getChildAt(0).findViewById<View>(R.id.tips_right_iv).isShown }
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.center_fl).isShown)
    }

    @Test
    fun theAutoClearTimeThePeerSetShowsInTheInputBar() {
        // wes greets ada; she opens his chat from home's chats tab: no auto-clear time beside her input line
        ImRoutes.post("cs-ada", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("morning")); from = "cs-wes"; to = "cs-ada" }, "cs-wes"))
        ChatLogin.loginAs("cs-ada")
        val activity = AppWay.chat(AppWay.home(), "morning")
        val group = activity.findViewById<View>(R.id.auto_clear_duration_group)
        assertEquals(View.GONE, group.visibility)

        // wes sets their chat to clear after a day: the time shows there
        sendCustom("cs-wes", "cs-ada", CustomMsgEvent.TYPE_AUTO_CLEAR_HISTORY, AbsContent.AutoClearHistoryContent.from("Wes", 24 * 3600))
        ChatLogin.waitFor("the auto-clear time") { activity.findViewById<TextView>(R.id.tv_auto_clear_duration).text.toString() == "1d" }
        assertEquals(View.VISIBLE, group.visibility)
    }

    @Test
    fun deletingThePeerAsAFriendClosesTheChat() {
        // kim opens lou's chat from home, then its settings (the title's button)
        ImRoutes.post("cs-kim", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("see you")); from = "cs-lou"; to = "cs-kim" }, "cs-lou"))
        ChatLogin.loginAs("cs-kim")
        val chat = AppWay.chat(AppWay.home(), "see you")
        chat.findViewById<View>(R.id.iv_property_more).performClick()
        val settings = AppWay.next<PrivateChatSettingActivity>(chat)

        // "delete friend", confirmed: the settings page and the chat behind it both close
        settings.findViewById<View>(R.id.cl_delete_friend).performClick()
        ChatLogin.waitFor("the confirm dialog") { settings.supportFragmentManager.fragments.any { it is DialogFragment } }
        (settings.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment).requireView().findViewById<View>(R.id.confirm_btn).performClick()
        ChatLogin.waitFor("the chat closed") { chat.isFinishing }
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aTextThePeerRecallsLeavesTheOpenChat() {
        // rex writes to sue twice; she opens his chat from home's chats tab
        sendText("cs-rex", "cs-sue", "see you at five")
        val wrong = sendText("cs-rex", "cs-sue", "oops, wrong chat")
        ChatLogin.loginAs("cs-sue")
        val list = AppWay.chat(AppWay.home(), "oops, wrong chat").findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("both texts") { rows(list) == listOf("see you at five", "oops, wrong chat") }
        // rex recalls his second text (the IM server hands sue the recall): in her open chat a notice of it takes its place
        ImRoutes.post("cs-sue", ImRoutes.Envelope(ImRoutes.Kind.RECALL, wrong, "cs-rex"))
        ChatLogin.waitFor("the recalled text gone") { rows(list) == listOf("see you at five") }
        ChatLogin.waitFor("the recalled notice") { list.laidOut().childCount == 2 && list.getChildAt(1).findViewById<TextView>(R.id.tv_recalled) != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.session_page_somebody_recalle_msg, "cs-rex"),
            list.getChildAt(1).findViewById<TextView>(R.id.tv_recalled).text.toString())
    }

    @Test
    fun aQuoteOfATextThePeerRecallsShowsItRecalled() {
        // zed writes to amy, then quotes his text; she opens his chat from home's chats tab
        val first = sendText("cs-zed", "cs-amy", "meet at the gate")
        val reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply { addBody(EMTextMessageBody("the north one")); from = "cs-zed"; to = "cs-amy" }
        HXMessage.MessageFactory.of2(reply).repliedMessage = AbsRepliedMsg.RepliedText("meet at the gate", first.msgId, "cs-zed")
        ImRoutes.post("cs-amy", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, reply, "cs-zed"))
        ChatLogin.loginAs("cs-amy")
        val list = AppWay.chat(AppWay.home(), "the north one").findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("both texts") { rows(list) == listOf("meet at the gate", "the north one") }
        // zed recalls the quoted text: the quote in his reply says it was recalled
        ImRoutes.post("cs-amy", ImRoutes.Envelope(ImRoutes.Kind.RECALL, first, "cs-zed"))
        val recalled = RuntimeEnvironment.getApplication().getString(R.string.session_page_already_recalled)
        ChatLogin.waitFor("the quote shown recalled") {
            rows(list) == listOf("the north one") && (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_replied_message_content)?.text?.toString() } == listOf(recalled)
        }
    }

    @Test
    fun aMessageTheServerDeletesSilentlyIsGoneWhenTheChatOpensAgain() {
        // ned writes to ora; she opens his chat from home's chats tab, and his next message shows there
        sendText("cs-ned", "cs-ora", "lunch at noon")
        ChatLogin.loginAs("cs-ora")
        val chat = AppWay.chat(AppWay.home(), "lunch at noon")
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        val slip = sendText("cs-ned", "cs-ora", "wrong chat")
        ChatLogin.waitFor("ned's second message") { rows(list) == listOf("lunch at noon", "wrong chat") }

        // the server's "silentDelete" command (an IM command message) drops it from her store
        val cmd = EMMessage.createReceiveMessage(EMMessage.Type.CMD).apply {
            addBody(EMCmdMessageBody("""{"name":"silentDelete","data":{"deleteMessageId":"${slip.msgId}"}}""")); from = "cs-ned"; to = "cs-ora"
        }
        ImRoutes.post("cs-ora", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, cmd, "cs-ned"))
        ChatLogin.waitFor("the message dropped") { IMManager.instance.api.getConversation(ConversationType.PRIVATE, "cs-ned", false)!!.getMessage(slip.msgId, false) == null }
        ChatLogin.waitFor("the message gone from the open chat") { rows(list) == listOf("lunch at noon") }

        // back on home, the chat's row and the chat opened again show only the first message
        val again = AppWay.chat(AppWay.home(), "lunch at noon")
        assertEquals(listOf("lunch at noon"), rows(again.findViewById(R.id.rv_chat)))
    }

    @Test
    fun aReceivedVideoShowsAsAVideoRow() {
        val app = RuntimeEnvironment.getApplication()
        ChatLogin.loginAs("cs-abe")
        val args = ConversationPageArgs.create(ConversationType.PRIVATE, "cs-bea", "Bea")
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createNormalIntent(app, args)).setup()
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)

        // bea sends a video: it shows as a video row (its picture with the player view)
        val clip = AbsContent.VideoV2Content("http://127.0.0.1/v.mp4", null, "http://127.0.0.1/v_t.png", "0.5", null, "", 2048L)
        sendCustom("cs-bea", "cs-abe", CustomMsgEvent.TYPE_VIDEO_V2, AbsContent.VideoV2Content.from(clip))
        ChatLogin.waitFor("the video row") { list.laidOut().childCount == 1 }
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.video_view) is ChatItemVideoView)
        assertTrue(list.getChildAt(0).findViewById<ImageView>(R.id.iv_image).isShown)

        screen.pause().stop().destroy()
    }

    @Test
    fun longPressOnAMembersAvatarMentionsThemInTheSentText() {
        val app = RuntimeEnvironment.getApplication()
        ChatLogin.loginAs("cs-yan")
        ImRoutes.groups["cs-g2"] = ImRoutes.Group("cs-g2", "Hikers", "cs-zed", mutableListOf("cs-zed", "cs-yan"))
        AccountRoutes.accounts()["cs-zed"] = AccountRoutes.Account("cs-zed", "", "70", "cs-zed", "INV-ZED").apply { nick = "Zed" }
        val hi = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
            addBody(EMTextMessageBody("hi all")); from = "cs-zed"; to = "cs-g2"; chatType = EMMessage.ChatType.GroupChat
        }
        ImRoutes.post("cs-yan", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, hi, "cs-zed"))
        val args = ConversationPageArgs.create(ConversationType.GROUP, "cs-g2", "Hikers")
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createNormalIntent(app, args)).setup()
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("zed's message") { rows(list) == listOf("hi all") }

        // a long press on zed's avatar puts "@zed " into the input; the text sent carries the mention
        list.getChildAt(0).findViewById<View>(R.id.iv_avatar).performLongClick()
        val input = activity.findViewById<EditText>(R.id.edit_text)
        ChatLogin.waitFor("the mention in the input") { input.text.toString() == "@Zed " }
        input.append("see you")
        activity.findViewById<View>(R.id.send_btn).performClick()
        ChatLogin.waitFor("the message at zed") { ImRoutes.pending("cs-zed") == 1 }
        val sent = ImRoutes.drain("cs-zed").single().message
        assertEquals("cs-zed", sent.getJSONArrayAttribute("em_at_list").getString(0))
        screen.pause().stop().destroy()
    }

    @Test
    fun aPictureFromTheAlbumIsSentAndShowsAtThePeer() {
        val app = RuntimeEnvironment.getApplication()
        // pia logged in (her stored session is the server's), a chat with quin on the chats tab
        AccountRoutes.accounts()["cs-pia"] = AccountRoutes.Account("cs-pia", "", "70", "cs-pia", "INV-PIA").apply { sessionId = "s-cs-pia" }
        sendText("cs-quin", "cs-pia", "a photo?")
        ChatLogin.loginAs("cs-pia")
        val chat = AppWay.chat(AppWay.home(), "a photo?")

        // "more" -> album; the picker answers with a picture of the phone
        val png = File(app.cacheDir, "album.png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        chat.findViewById<View>(R.id.extend_btn).performClick()
        chat.window.decorView.findViewWithTag<View>(InputExtendPanelTag.Image).performClick()
        val picked = LocalMedia.create().apply { path = png.path; realPath = png.path; sandboxPath = png.path; mimeType = "image/png"; width = 40; height = 30 }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))

        // encrypted with the app's message key (the "mimo.msgKey" setting)
        ChatLogin.waitFor("the picture at quin") { ImRoutes.pending("cs-quin") == 1 }
        val url = ImRoutes.accepted.last().getDecryptedParams()["remotePath"].orEmpty()
        assertTrue(url, AccountRoutes.S3.objects.keys.any { url.endsWith(it.substringAfterLast('/')) })
        // its address is on the S3 host the upload went to: what the peer fetches there is the uploaded picture
        assertTrue(url, url.startsWith(System.getProperty(AccountRoutes.S3.ENDPOINT_SETTING) + "/"))
        assertTrue(java.net.URL(url).readBytes().contentEquals(AccountRoutes.S3.objects.getValue(url.substringAfter(System.getProperty(AccountRoutes.S3.ENDPOINT_SETTING) + "/"))))

        // quin's phone has none of pia's files: the picture she sent is not on its disk
        assertTrue(File(ImRoutes.accepted.last().getDecryptedParams()["localPath"].orEmpty()).delete())

        // quin opens pia's chat from home: the image row fetches the uploaded picture to his phone and shows it from there; its tap opens the viewer on it
        ChatLogin.loginAs("cs-quin")
        val peer = AppWay.chat(AppWay.home(), "[Picture]")
        val rows = peer.findViewById<RecyclerView>(R.id.rv_chat)
        // his own "a photo?" may be listed too: the picture's item and row are read
        fun pictures() = (rows.adapter as ChatListAdapter).items.map { it.content }.filterIsInstance<AbsContent.ImageV2Content>()
        ChatLogin.waitFor("the picture row") { pictures().size == 1 }
        fun local() = File(pictures().single().localPath)
        ChatLogin.waitFor("the picture on quin's phone") { local().exists() }
        assertTrue(local().readBytes().contentEquals(java.net.URL(url).readBytes()))
        // a redrawn row's old view stays a child while its change animates out: the one image row once it has settled
        fun images() = (0 until rows.laidOut().childCount).mapNotNull { rows.getChildAt(it).findViewById<ImageView>(R.id.iv_image) }
        // (kept as found: the download's own row change may start another such pass right after)
        var image: ImageView? = null
        ChatLogin.waitFor("the picture row settled") { images().singleOrNull()?.also { image = it } != null }
        assertTrue(image!!.isShown)
        (image!!.parent.parent.parent as View).performClick()
        AppWay.next<ImageMojitoActivity>(peer)
        assertEquals(url, ImageMojitoActivity.current!!.normalUrls.single())
    }

    @Test
    fun aFileFromThePhoneIsSentAndItsRowOnBothSidesOpensItsLink() {
        // eve logged in (her stored session is the server's), a chat with max on the chats tab
        AccountRoutes.accounts()["cs-eve"] = AccountRoutes.Account("cs-eve", "", "70", "cs-eve", "INV-EVE").apply { sessionId = "s-cs-eve" }
        sendText("cs-max", "cs-eve", "the notes?")
        ChatLogin.loginAs("cs-eve")
        val chat = AppWay.chat(AppWay.home(), "the notes?")

        // "more" -> file; the system's document picker answers with a documents-provider link, whose last segment has no name:
        // the provider tells its display name "notes" and its type, a PDF
        Robolectric.setupContentProvider(Documents::class.java, "com.android.providers.media.documents")
        chat.findViewById<View>(R.id.extend_btn).performClick()
        chat.window.decorView.findViewWithTag<View>(InputExtendPanelTag.File).performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/document%3A1000000034")))
        ChatLogin.waitFor("the file at max") { ImRoutes.pending("cs-max") == 1 }
        val url = ImRoutes.accepted.last().getDecryptedParams()["remotePath"].orEmpty()
        assertTrue(url, AccountRoutes.S3.objects.keys.any { url.endsWith(it.substringAfterLast('/')) })

        // at eve's (under max's question) and at max's (from home): a file row with its name and size, whose tap opens the file's link
        fun opensItsLink(screen: ConversationActivity, position: Int) {
            val rows = screen.findViewById<RecyclerView>(R.id.rv_chat)
            ChatLogin.waitFor("the file row") { rows.laidOut().getChildAt(position)?.findViewById<TextView>(R.id.tv_title) != null }
            val title = rows.getChildAt(position).findViewById<TextView>(R.id.tv_title)
            assertEquals("notes.pdf" to "2KB", title.text.toString() to rows.getChildAt(position).findViewById<TextView>(R.id.tv_file_size).text.toString())
            (title.parent.parent as View).performClick()
            val open = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to url, open.action to open.dataString)
            // the tap only opens it: no reply to the file waits above the input line
            assertFalse(screen.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().binding!!.inputbarReplyLayout.repliedMsgCl.isShown)
        }
        opensItsLink(chat, 1)
        ChatLogin.loginAs("cs-max")
        opensItsLink(AppWay.chat(AppWay.home(), "notes.pdf"), 0)
    }

    /** The system's documents provider: a 2KB document named "notes" (no extension), a PDF. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf("notes", 2048)) }
        override fun getType(uri: Uri) = "application/pdf"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "document").apply { writeBytes(ByteArray(2048)) }, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aPictureReceivedInAChatLeftForAnotherAndBackIsFetchedToThePhone() {
        backend.server.route("/media/back.png") { BackendServer.Reply(200, "png bytes", "image/png") }
        sendText("cs-ray", "cs-sue", "hello")
        sendText("cs-tom", "cs-sue", "hey")
        ChatLogin.loginAs("cs-sue")
        // tom's chat opened over ray's and closed again
        val chat = AppWay.chatBackFromAnother("hello", "hey")
        // back in ray's chat his picture arrives: its row fetches it to sue's phone
        val picture = AbsContent.ImageV2Content(backend.server.baseUrl + "/media/back.png", null, null, "1.5", null, "")
        sendCustom("cs-ray", "cs-sue", CustomMsgEvent.TYPE_IMAGE_V2, AbsContent.ImageV2Content.from(picture))
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        fun pictures() = (rows.adapter as ChatListAdapter).items.map { it.content }.filterIsInstance<AbsContent.ImageV2Content>()
        ChatLogin.waitFor("the picture on sue's phone") { rows.laidOut(); pictures().singleOrNull()?.localPath.orEmpty().let { it.isNotEmpty() && File(it).exists() } }
    }

    @Test
    fun aCallRecordTappedInAChatLeftForAnotherAndBackCallsItsPeer() {
        sendCustom("cs-ken", "cs-lea", CustomMsgEvent.TYPE_CALL_REMOTE_CANCEL_DURING_CONNECT, mapOf())
        sendText("cs-mo", "cs-lea", "hey")
        ChatLogin.loginAs("cs-lea")
        // mo's chat opened over ken's and closed again
        val chat = AppWay.chatBackFromAnother(RuntimeEnvironment.getApplication().getString(R.string.session_page_show_audio_call), "hey")
        // back in ken's chat the call record is tapped: ken is called again
        tapCallRecordAndExpectACallTo(chat, "cs-ken")
    }

    /** Taps the chat's one call record: the call page opens, calling [peer]. */
    private fun tapCallRecordAndExpectACallTo(chat: ConversationActivity, peer: String) {
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        ChatLogin.waitFor("the call row") { list.laidOut().childCount == 1 }
        try {
            (list.getChildAt(0).findViewById<View>(R.id.tv_text).parent.parent.parent as View).performClick()
            assertEquals(SingleCallActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
            assertEquals(peer, CallManager.getInstance().targetId)
        } finally {
            CallManager.getInstance().release()
        }
    }
}
