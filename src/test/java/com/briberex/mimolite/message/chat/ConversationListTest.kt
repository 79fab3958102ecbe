package com.briberex.mimolite.message.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.AccountRoutes
import backend.ChatRoutes
import backend.laidOut
import backend.sendText
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import kotlinx.coroutines.runBlocking
import com.briberex.mimolite.sdk.im.huanxin.HXClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.ConfigPreference

/** The chats tab of home: after login, the conversations the IM server delivered, with their last message. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun chatsTabListsAConversationWithItsLastMessageAndUnreadCount() {
        val app = RuntimeEnvironment.getApplication()
        // omar wrote to lena while she was away; the server keeps it until she connects
        sendText("omar", "lena", "see you at 8")
        ChatLogin.loginAs("lena")

        val home = AppWay.home()
        val list = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        // (the list a previous test's account left is replaced once lena's conversations are read)
        ChatLogin.waitFor("the conversation row") {
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.tv_message).text.contains("see you at 8")
        }
        shadowOf(Looper.getMainLooper()).idle()

        val row = list.getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.tv_message).text.toString().contains("see you at 8"))
        assertEquals("1", row.findViewById<TextView>(R.id.tv_unread).text.toString())
        assertEquals(View.VISIBLE, list.visibility)

        // lena reads it in the chat: back on home, the row counts nothing unread
        AppWay.chat(home, "see you at 8").onBackPressed()
        ChatLogin.waitFor("the unread count gone") { list.laidOut().getChildAt(0).findViewById<TextView>(R.id.tv_unread).visibility == View.GONE }
    }

    @Test
    fun theChatsTabsPlusMakesAGroupOfTwoPickedFriendsAndOpensItsChat() {
        for (friend in listOf("pg-bob", "pg-cat")) listOf(friend to "pg-ann", "pg-ann" to friend).forEach { (a, b) -> ChatRoutes.friendRequests().add(mapOf("from" to a, "to" to b)) }
        ChatLogin.loginAs("pg-ann")
        val home = AppWay.home()

        // "+" -> its popup's "New group chat": the chat picker -> my friends -> bob and cat checked -> done
        home.findViewById<View>(R.id.iv_add_button).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<TextView>(R.id.tv_new_group_chat).also { assertEquals("New group chat", it.text.toString()) }.performClick()
        assertFalse(popup.isShowing)
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MsgTargetSelectActivity::class.java, request).setup().get()
        val entries = picker.findViewById<RecyclerView>(R.id.rv_recent_chat)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        fun row(list: RecyclerView, text: String) = (0 until list.laidOut().childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { text in it } }
        val myFriends = picker.getString(R.string.common_my_friend)
        ChatLogin.waitFor("the my-friends entry") { row(entries, myFriends) != null }
        row(entries, myFriends)!!.performClick()
        lateinit var friends: RecyclerView
        ChatLogin.waitFor("both friends listed") { picker.findViewById<RecyclerView>(R.id.rv_friend_list)?.also { friends = it }?.let { row(it, "pg-bob") != null && row(it, "pg-cat") != null } == true }
        listOf("pg-bob", "pg-cat").forEach { row(friends, it)!!.findViewById<View>(R.id.iv_avatar).performClick() }
        picker.supportFragmentManager.findFragmentById(R.id.fl_fragment_c)!!.requireView().findViewById<TextButtonTitleLayout>(R.id.cl_title).doneButton.performClick()
        shadowOf(home).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // the group's chat opens; back on home, the group is on the chats tab
        ChatLogin.waitFor("the group chat") { shadowOf(home).peekNextStartedActivity()?.component?.className == ConversationActivity::class.java.name }
        val group = AppWay.next<ConversationActivity>(home)
        val made = ImRoutes.groups[group.args.conversationId]!!
        assertEquals(setOf("pg-ann", "pg-bob", "pg-cat"), made.members.toSet())
        val list = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        ChatLogin.waitFor("the group's line") { (0 until list.laidOut().childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() == made.name } }
    }

    @Test
    fun theChatsTabsPlusScanOpensTheScannedProfile() {
        ChatLogin.loginAs("sc-ann")
        val home = AppWay.home()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        // "+" -> Scan: the scanner; the code it reads (a friend's name card) opens his profile
        home.findViewById<View>(R.id.iv_add_button).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_scan).performClick()
        val scan = shadowOf(home).nextStartedActivityForResult
        assertEquals(com.briberex.mimolite.zxing.CaptureActivity::class.java.name, scan.intent.component!!.className)
        val card = com.briberex.mimolite.common.applink.AppLinkStrategy.GuestOfMine.generateUrl("c1", "en", "sc-bob")
        shadowOf(home).receiveResult(scan.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("codedContent", card))
        ChatLogin.waitFor("bob's profile") { shadowOf(home).peekNextStartedActivity()?.component?.className == com.briberex.mimolite.message.ui.home.PersonDetailActivity::class.java.name }
        assertEquals("sc-bob", shadowOf(home).nextStartedActivity.getStringExtra("EXTRA_USER_ID"))
    }

    @Test
    fun aChatRowSlidLeftShowsItsMenuWhoseTopPinsTheChat() {
        sendText("ida", "lena", "old news")
        sendText("omar", "lena", "fresh news")
        ChatLogin.loginAs("lena")
        val list = AppWay.home().findViewById<RecyclerView>(R.id.rv_conversation_list)
        fun message(i: Int) = list.getChildAt(i).findViewById<TextView>(R.id.tv_message).text.toString()
        ChatLogin.waitFor("both rows") { list.laidOut().childCount == 2 && message(1).isNotEmpty() }
        val second = message(1)

        // a leftward drag on the second row slides it aside over its menu
        val row = list.getChildAt(1)
        AppWay.touch(row, row.height / 2f, 900f, 800f, 500f, 300f, 300f)
        val slide = row.findViewById<View>(R.id.ll_slide)
        assertEquals(View.VISIBLE, slide.visibility)
        assertEquals(-slide.width.toFloat(), row.findViewById<View>(R.id.cl_main).translationX)
        // a tap on its "Top" pins the chat: it comes first
        val top = row.findViewById<View>(R.id.tv_set_top)
        val x = slide.left + top.left + top.width / 2f
        AppWay.touch(row, slide.top + top.top + top.height / 2f, x, x)
        ChatLogin.waitFor("the pinned chat first") { list.laidOut(); message(0) == second }
    }

    @Test
    fun aMessageReceivedOrSentWhileHomeIsOpenBecomesItsChatsLine() {
        sendText("cl-ida", "cl-lena", "old news")
        sendText("cl-omar", "cl-lena", "fresh news")
        ChatLogin.loginAs("cl-lena")
        val home = AppWay.home()
        val list = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        fun text(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id).text.toString()
        ChatLogin.waitFor("both rows") { list.laidOut().childCount == 2 && text(1, R.id.tv_message).isNotEmpty() }
        val second = if (text(1, R.id.tv_message).contains("old news")) "cl-ida" else "cl-omar"

        // the second chat's peer writes again: his chat comes first with the new line and two unread
        sendText(second, "cl-lena", "newer news")
        ChatLogin.waitFor("the new line first") { list.laidOut(); text(0, R.id.tv_message).contains("newer news") }
        assertEquals("2", text(0, R.id.tv_unread))

        // lena answers from that chat; back on home, the chat's line is her answer
        val chat = AppWay.chat(home, "newer news")
        chat.findViewById<EditText>(R.id.edit_text).setText("thanks")
        chat.findViewById<View>(R.id.send_btn).performClick()
        chat.onBackPressed()
        ChatLogin.waitFor("the sent line") { list.laidOut(); text(0, R.id.tv_message).contains("thanks") }
    }

    @Test
    fun aPrivateChatsLineIsTheSentTextWithoutTheSendersNameWithItsReadMark() {
        val kit = AccountRoutes.addAccount("cl-kit", "", "Kit").userId
        val juno = AccountRoutes.addAccount("cl-juno", "", "Juno").userId
        sendText(kit, juno, "a question")
        ChatLogin.loginAs(juno)
        val home = AppWay.home()
        val list = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        val chat = AppWay.chat(home, "a question")
        chat.findViewById<EditText>(R.id.edit_text).setText("thanks")
        chat.findViewById<View>(R.id.send_btn).performClick()
        chat.onBackPressed()
        fun mark() = list.laidOut().getChildAt(0).findViewById<ImageView>(R.id.iv_ackRead)
        ChatLogin.waitFor("the sent line and its mark") { list.laidOut().getChildAt(0).findViewById<TextView>(R.id.tv_message).text.toString() == "thanks" && mark().isShown }
        // not yet read; kit opens the chat: the IM server brings his read ack of "thanks" and the open tab shows the read mark
        assertEquals(R.drawable.ic_ack_single, shadowOf(mark().drawable).createdFromResId)
        val sent = synchronized(ImRoutes.accepted) { ImRoutes.accepted.last { it.from == juno } }
        ImRoutes.post(juno, ImRoutes.Envelope(ImRoutes.Kind.READ_ACK, sent, kit))
        ChatLogin.waitFor("the read mark") { shadowOf(mark().drawable).createdFromResId == R.drawable.ic_ack_double }
    }

    @Test
    fun aLastMessageTheServerDeletesSilentlyLeavesTheOpenChatsTabsLine() {
        sendText("cl-ned", "cl-ora", "lunch at noon")
        val slip = sendText("cl-ned", "cl-ora", "wrong chat")
        ChatLogin.loginAs("cl-ora")
        val list = AppWay.home().findViewById<RecyclerView>(R.id.rv_conversation_list)
        fun line() = list.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.tv_message)?.text?.toString().orEmpty()
        ChatLogin.waitFor("the chat's line") { "wrong chat" in line() }
        // the server's "silentDelete" command drops the last message: the line shows the one before it
        val cmd = EMMessage.createReceiveMessage(EMMessage.Type.CMD).apply {
            addBody(EMCmdMessageBody("""{"name":"silentDelete","data":{"deleteMessageId":"${slip.msgId}"}}""")); from = "cl-ned"; to = "cl-ora"
        }
        ImRoutes.post("cl-ora", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, cmd, "cl-ned"))
        ChatLogin.waitFor("the line of the message before it") { "lunch at noon" in line() }
    }

    @Test
    fun aGroupMessageMentioningMeMarksItsLineUntilItsChatIsOpened() {
        val bob = AccountRoutes.addAccount("am-bob", "", "Bob").userId
        val amy = AccountRoutes.addAccount("am-amy", "", "Amy").userId
        val gid = "100000000000000077"
        ImRoutes.groups[gid] = ImRoutes.Group(gid, "Hikers", bob, mutableListOf(bob, amy))
        // bob mentions amy in the group (the "@" picker's attributes: ids and names)
        fun mention(text: String) = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
            addBody(EMTextMessageBody(text)); from = bob; to = gid; chatType = EMMessage.ChatType.GroupChat
            setAttribute("em_at_list", JSONArray(listOf(amy))); setAttribute("em_at_list_name", JSONArray(listOf("Amy")))
        }.also { ImRoutes.post(amy, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, it, bob)) }
        mention("@Amy bring the map")
        ChatLogin.loginAs(amy)
        val home = AppWay.home()
        val list = home.findViewById<RecyclerView>(R.id.rv_conversation_list)
        fun line() = list.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.tv_message)?.text?.toString().orEmpty()
        ChatLogin.waitFor("the group's line") { line().contains("bring the map") }
        assertTrue(line(), line().startsWith("[Someone at]"))
        // she opens the chat; a mention that comes while she reads it leaves no mark either
        val chat = AppWay.chat(home, "bring the map")
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        mention("@Amy and the rope")
        ChatLogin.waitFor("the mention in the chat") { rows.laidOut().childCount == 2 }
        ChatLogin.waitFor("the line without the mark") { line().contains("and the rope") && !line().startsWith("[") }
    }
}

/** Logs an account in the way the login screen leaves it (stored session) and lets the IM layer connect. */
object ChatLogin {
    fun loginAs(user: String) {
        ConfigPreference.putAll(listOf("user_id" to user, "sessid" to "s-$user"), true)
        // the app initialises the SDK once per process (init again would add its listeners twice)
        if (!HXClient.instance.isSdkInited) IMManager.instance.init2(RuntimeEnvironment.getApplication())
        val api = IMManager.instance.api
        // an earlier test's start may have left its account connected: the app logs that one out before another logs in
        if (api.isConnected && api.currentUser() != user) api.logout()
        IMManager.instance.updateUserInfoAndConnect(user, "s-$user", user, null, null, true)
        waitFor("IM login") { api.isConnected && api.currentUser() == user }
        // the app's chat list is kept for the whole process: home's chats tab shows an earlier test's account's rows until
        // its own reload lands, and a wait for a row could take one of them; read it for this account, as a fresh start has it
        runBlocking { ConversationListRepository.getInstance().refreshConversations() }
    }

    fun waitFor(what: String, check: () -> Boolean) = backend.waitUntil(what, check)
}
