/*
 * Robolectric tests of picking chats from a conversation, with the backend seeded through
 * ImRoutes, AccountRoutes and ChatRoutes. Screens are opened with startActivityForResult, and the
 * test hands each result back itself with receiveResult. It passes the original request intent, so
 * the result matches its request. texts collects every TextView's text in depth-first order, and
 * rows lays a list out at 1080 by 2000 and returns its child views. pickerFromSettings reaches the
 * chat picker from a chat's settings page. The tests cover picking a group, making a group from a
 * friend's chat, sending a friend's card, and the checked state of My groups surviving a recreate.
 * Delivery is read back from ImRoutes.
 */
package com.briberex.mimolite.message

import android.content.Intent
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.AccountRoutes
import backend.ChatRoutes
import backend.waitUntil
import backend.sendText
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.message.manager.IMManager
import com.hyphenate.chat.EMCustomMessageBody
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.InputExtendPanelTag
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity
import com.briberex.mimolite.message.ui.contact.MyGroupsActivity
import com.briberex.mimolite.message.ui.contact.MyGroupsMode
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import com.briberex.mimolite.sdk.im.constant.ConversationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import unnamed.IntentExtras

/** My groups, from the chat picker of "recommend to friends" (private chat settings): the groups the user is in, under their letters; the checked one comes back as the pick and goes to the share dialog, which sends the card there. */
@RunWith(RobolectricTestRunner::class)
class MyGroupsTest {
    /**
     * A fresh BackendRule per test, so the groups and accounts seeded here do not carry over.
     */
    @get:Rule val backend = BackendRule()

    /**
     * The IM client is reached through IMManager.instance, so each test logs out before the next
     * logs in.
     */
    @After
    fun logout() = IMManager.instance.api.logout()

    /**
     * A depth-first walk, so a row's first text is the first TextView in its tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists add child views only after a layout, so each call measures and lays the list out
     * before reading its children.
     */
    private fun rows(list: RecyclerView): List<View> { list.measure(0, 0); list.layout(0, 0, 1080, 2000); return (0 until list.childCount).map { list.getChildAt(it) } }

    @Test
    fun listsTheUsersGroupsByLetterAndReturnsTheCheckedOne() {
        // mg-ann is in g1 and g2 but not in g3, so only the first two should be listed.
        ImRoutes.groups["g1"] = ImRoutes.Group("g1", "beta club", "7", mutableListOf("7", "mg-ann"))
        ImRoutes.groups["g2"] = ImRoutes.Group("g2", "Alpha", "mg-ann", mutableListOf("mg-ann"))
        ImRoutes.groups["g3"] = ImRoutes.Group("g3", "Other people", "7", mutableListOf("7"))
        // Bob's message puts his chat on Ann's chats tab, where pickerFromSettings finds it by
        // that text.
        val bob = AccountRoutes.addAccount("mg-bob", "pw", nick = "Bob").userId
        sendText(bob, "mg-ann", "send me a card")
        ChatLogin.loginAs("mg-ann")

        // home -> bob's chat -> settings -> recommend bob to friends: the chat picker -> my groups
        val (settings, pickerRequest, picker) = pickerFromSettings("send me a card", R.id.recommend_to_friends_ll)
        val entries = picker.findViewById<RecyclerView>(R.id.rv_recent_chat)
        val myGroups = picker.getString(R.string.address_book_my_group)
        waitUntil("the my-groups entry") { rows(entries).any { myGroups in texts(it) } }
        rows(entries).first { myGroups in texts(it) }.performClick()
        // The picker starts My groups for a result, and that request intent is kept to hand the
        // result back below.
        val groupsRequest = shadowOf(picker).nextStartedActivityForResult.intent
        val page = Robolectric.buildActivity(MyGroupsActivity::class.java, groupsRequest).setup().get()

        val list = page.findViewById<ViewGroup>(R.id.fl_fragment_container)!!.getChildAt(0) as RecyclerView
        // Four rows: a letter header and a group for A and for B, with g3 left out.
        waitUntil("groups listed") { rows(list).size == 4 }
        // Alpha falls under A, and beta club under B despite its lowercase b. Each header comes
        // before its group.
        assertEquals(listOf("A", "Alpha", "B", "beta club"), rows(list).map { texts(it).first() })
        // Row 3 is beta club, that is g1.
        rows(list)[3].performClick()
        page.findViewById<View>(R.id.tv_done).performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The result carries a MsgTargets whose only id is g1, the checked group.
        assertEquals(listOf("g1"), IntentExtras.getParcelableExtraCompat(shadowOf(page).resultIntent, "EXTRA_MULTI_SELECT_RESULT", MsgTargets::class.java)!!.list.map { it.id })

        // back in the picker, the picked group goes to the share dialog; confirming sends bob's card to the group
        shadowOf(picker).receiveResult(groupsRequest, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The share dialog lives in the child fragment manager of the picker's first fragment,
        // under the tag ShareToChatDialog.
        val dialog = picker.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("ShareToChatDialog") as DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.confirm_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming closes the picker with its result.
        assertTrue(picker.isFinishing)
        // The settings page receives the picker's result, which leads to sending Bob's card.
        shadowOf(settings).receiveResult(pickerRequest, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // User 7 is g1's only other member, so the card shows up as one message pending for 7.
        waitUntil("the card at the IM server") { ImRoutes.pending("7") == 1 }
        // drain takes 7's pending messages, and single() fails unless there is exactly one,
        // addressed to g1.
        assertEquals("g1", ImRoutes.drain("7").single().message.to)
    }

    /** Home -> the chat with [text] -> its settings -> the button [button]: the settings page, the picker's request and the picker. */
    private fun pickerFromSettings(text: String, button: Int): Triple<PrivateChatSettingActivity, Intent, MsgTargetSelectActivity> {
        // Opens the chat whose row on the chats tab shows the text.
        val chat = AppWay.chat(AppWay.home(), text)
        // This button opens the chat's settings page.
        chat.findViewById<View>(R.id.iv_property_more).performClick()
        val settings = AppWay.next<PrivateChatSettingActivity>(chat)
        settings.findViewById<View>(button).performClick()
        // The button started the picker for a result, and its request intent is returned so the
        // caller can hand the result back.
        val pickerRequest = shadowOf(settings).nextStartedActivityForResult.intent
        return Triple(settings, pickerRequest, Robolectric.buildActivity(MsgTargetSelectActivity::class.java, pickerRequest).setup().get())
    }

    @Test
    fun aGroupMadeInAFriendsChatSettingsOpensAndAMemberGetsItsMessage() {
        // For each friend, a request goes both ways with cg-ann, four requests in all.
        for (friend in listOf("cg-bob", "cg-cat")) listOf(friend to "cg-ann", "cg-ann" to friend).forEach { (a, b) -> ChatRoutes.friendRequests().add(mapOf("from" to a, "to" to b)) }
        sendText("cg-bob", "cg-ann", "make us a group")
        ChatLogin.loginAs("cg-ann")

        // home -> bob's chat -> settings -> "+": the chat picker (bob checked) -> cat checked -> done: the group chat opens
        val (settings, pickerRequest, picker) = pickerFromSettings("make us a group", R.id.iv_avatar_add)
        // checkFriend checks cg-cat on the friends page and presses done.
        AppWay.checkFriend(picker, "cg-cat")
        assertTrue(picker.isFinishing)
        shadowOf(settings).receiveResult(pickerRequest, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // peekNextStartedActivity leaves the intent queued for AppWay.next on the next line.
        waitUntil("the group chat") { shadowOf(settings).peekNextStartedActivity()?.component?.className == ConversationActivity::class.java.name }
        val group = AppWay.next<ConversationActivity>(settings)
        // The new group is found by the chat's conversation id. Comparing sets ignores the order
        // of members.
        assertEquals(setOf("cg-ann", "cg-bob", "cg-cat"), ImRoutes.groups[group.args.conversationId]!!.members.toSet())

        // "hi all" there; cat finds the group on his chats tab with it
        group.findViewById<EditText>(R.id.edit_text).setText("hi all")
        group.findViewById<View>(R.id.send_btn).performClick()
        // Reads ImRoutes.accepted while holding its lock; any message to the group whose body
        // contains hi all counts.
        waitUntil("hi all at the IM server") { synchronized(ImRoutes.accepted) { ImRoutes.accepted.any { it.to == group.args.conversationId && "hi all" in it.body.toString() } } }
        // Logging in as cg-cat switches the IM user before cat's own home is opened.
        ChatLogin.loginAs("cg-cat")
        // A new home as cat opens the chat whose row shows hi all.
        val atCat = AppWay.chat(AppWay.home(), "hi all")
        assertEquals(group.args.conversationId, atCat.args.conversationId)
        // the group's first line names its creator
        waitUntil("the created notice") { "cg-ann created group chat" in texts(atCat.window.decorView) }
    }

    @Test
    fun aFriendCheckedOnThePickersFriendsPageGetsTheCard() {
        // A request each way between cat and dan, which the test relies on to list cat among dan's
        // friends.
        ChatRoutes.friendRequests().add(mapOf("from" to "mg-cat", "to" to "mg-dan"))
        ChatRoutes.friendRequests().add(mapOf("from" to "mg-dan", "to" to "mg-cat"))
        val bob = AccountRoutes.addAccount("mg-bob2", "pw", nick = "Bob").userId
        // Bob's message puts his chat on Dan's chats tab.
        sendText(bob, "mg-dan", "whom do you know")
        ChatLogin.loginAs("mg-dan")

        // home -> bob's chat -> the input bar's card: the chat picker -> my friends -> cat checked -> done
        val chat = AppWay.chat(AppWay.home(), "whom do you know")
        // The extend button opens the input panel that holds the card entry.
        chat.findViewById<View>(R.id.extend_btn).performClick()
        // The card entry is found by its tag anywhere under the chat's window.
        chat.window.decorView.findViewWithTag<View>(InputExtendPanelTag.Card).performClick()
        // The card picker is started for a result, and its request intent is kept to hand the
        // result back.
        val pickerRequest = shadowOf(chat).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MsgTargetSelectActivity::class.java, pickerRequest).setup().get()
        AppWay.checkFriend(picker, "mg-cat")
        assertTrue(picker.isFinishing)

        // the chat sends cat's card to bob
        shadowOf(chat).receiveResult(pickerRequest, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The card goes to Bob, the chat's peer, so exactly one message must be pending for him.
        waitUntil("the card at the IM server") { ImRoutes.pending(bob) == 1 }
        // The card is a custom message whose params name mg-cat, the friend that was checked.
        assertTrue(ImRoutes.drain(bob).single().message.let { (it.body as EMCustomMessageBody).params.toString().contains("mg-cat") })
    }

    @Test
    fun aGroupUncheckedOnMyGroupsStaysUncheckedWhenThePageIsRecreated() {
        // rc-ann is the only member of rc-g, so My groups lists just that group.
        ImRoutes.groups["rc-g"] = ImRoutes.Group("rc-g", "Alpha", "rc-ann", mutableListOf("rc-ann"))
        ChatLogin.loginAs("rc-ann")
        // opened with the group already picked; the user unchecks it, then the page is recreated (a rotation)
        val mode = MyGroupsMode.MultiSelect(9, listOf(), listOf(MsgTarget("rc-g", ConversationType.GROUP)))
        // The intent made by createIntent carries the mode, and recreate() builds the new activity
        // from that same intent.
        val page = Robolectric.buildActivity(MyGroupsActivity::class.java, MyGroupsActivity.createIntent(RuntimeEnvironment.getApplication(), mode)).setup()
        // The list is looked up on each call, because recreate() replaces the activity and its
        // views.
        fun list() = page.get().findViewById<ViewGroup>(R.id.fl_fragment_container)!!.getChildAt(0) as RecyclerView
        // Two rows: the letter header and the group.
        waitUntil("the group listed") { rows(list()).size == 2 }
        // Tapping the group's row unchecks it.
        rows(list())[1].performClick()
        // recreate() destroys the activity and makes a new one from its saved state.
        page.recreate()
        waitUntil("the group listed again") { rows(list()).size == 2 }
        // The done button shows the bare community_finish label; the test takes this as no group
        // left checked.
        assertEquals(page.get().getString(R.string.community_finish), page.get().findViewById<TextView>(R.id.tv_done).text.toString())
    }
}
