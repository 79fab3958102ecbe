/*
 * Runs the private chat settings page end to end against an in-process backend. Each test seeds a
 * message with sendText, logs in through ChatLogin, walks from home into the chat with AppWay and
 * opens settings with settingsOf. Assertions read either the page's views or what the backend
 * recorded in ContactRoutes, ChatRoutes and ImRoutes, waiting with waitFor or waitUntil where the
 * change arrives later. The After hook only handles the "bob" conversation, so tests with other
 * peers delete their own conversation before ending.
 */
package com.briberex.mimolite.message.setting

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendServer
import backend.ImRoutes
import backend.AccountRoutes
import backend.ChatRoutes
import backend.ContactRoutes
import backend.laidOut
import backend.sendText
import backend.waitUntil
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.hyphenate.chat.EMCustomMessageBody
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import unnamed.PersonalUserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import social.cyberflow.zapry.R

/** Private chat settings, opened from the chat's settings button: pin, block and clear the history; auto-clear; a friend's remark. */
@RunWith(RobolectricTestRunner::class)
class PrivateChatSettingTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() {
        IMManager.instance.api.deleteConversation("bob", true)
        IMManager.instance.api.logout()
    }

    @Test
    fun pinsBlocksAndClearsAChat() {
        sendText("bob", "ann", "lunch?")
        ChatLogin.loginAs("ann")
        // A lambda, so each check reads the conversation again; it may be null until bob's message
        // has synced.
        val chat = { IMManager.instance.api.getConversation(ConversationType.PRIVATE, "bob", false) }
        ChatLogin.waitFor("bob's message") { chat()?.getAllMessages()?.isNotEmpty() == true }

        // home -> chats tab -> bob's row -> the chat's settings button
        val chatPage = AppWay.chat(AppWay.home(), "lunch?")
        val page = settingsOf(chatPage)

        // a touch on the switches (the screen ignores changes made from code)
        fun toggle(id: Int) = page.findViewById<SwitchCompat>(id).run { isPressed = true; performClick() }
        // The pin is checked at once, but the block below has to be waited for on the backend.
        toggle(R.id.top_sw)
        assertTrue(chat()!!.isTop)
        toggle(R.id.blacklist_sw)
        // blocked holds (blocker, blocked) pairs; here ann blocks bob.
        ChatLogin.waitFor("the block on the server") { ("ann" to "bob") in ContactRoutes.blocked }

        page.findViewById<View>(R.id.cl_clear_message).performClick()
        ChatLogin.waitFor("the confirm dialog") { page.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = page.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        dialog.requireView().findViewById<View>(R.id.confirm_btn).performClick()
        // Confirming empties the local history and closes the settings page.
        assertTrue(chat()!!.getAllMessages().isEmpty())
        assertTrue(page.isFinishing)
    }

    @Test
    fun autoClearOneHourIsSavedAndThePeerTold() {
        // This test uses the ids that addAccount returns, not the raw names.
        val bob = AccountRoutes.addAccount("bob", "", "Bob").userId
        val ann = AccountRoutes.addAccount("ann", "", "Ann").userId
        sendText(bob, ann, "tea?")
        ChatLogin.loginAs(ann)
        val chatPage = AppWay.chat(AppWay.home(), "tea?")
        val page = settingsOf(chatPage)

        // The nickname set here is the one the test later expects in the nick param sent to bob.
        PersonalUserInfoManager.instance.setUserInfo(PersonalUserInfo(nickname = "Ann")) // her profile's name
        // auto-clear -> "one hour"
        page.findViewById<View>(R.id.auto_clear_cl).performClick()
        // Runs pending main-thread work so the choice dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Item 1 is the one-hour choice, which the checks below expect as 3600 seconds.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        ChatLogin.waitFor("bob told, by her name") {
            // Matches a custom message to bob whose params carry duration "3600" and nick "Ann";
            // the list is read under its own lock while the backend may still be adding to it.
            synchronized(ImRoutes.accepted) { ImRoutes.accepted.any { it.to == bob && (it.body as? EMCustomMessageBody)?.params?.let { p -> p["duration"] == "3600" && p["nick"] == "Ann" } == true } }
        }
        // The setting is keyed by the unordered pair {ann, bob}, and the first part of its value
        // is the duration in seconds.
        assertEquals(3600, ContactRoutes.autoClear[setOf(ann, bob)]?.first)
        assertEquals(page.getString(R.string.group_chat_clearing_one_hour), page.findViewById<TextView>(R.id.auto_clear_value_tv).text.toString())
        IMManager.instance.api.deleteConversation(bob, true)
    }

    @Test
    fun aFriendsSettingsKeepTheRemarkAndTheBlockAndDeleteTheFriend() {
        val kit = AccountRoutes.addAccount("pcs-kit", "", "Kit").userId
        val juno = AccountRoutes.addAccount("pcs-juno", "", "Juno").userId
        // The test relies on requests in both directions to make Kit and Juno friends; the check
        // at the end expects the delete to undo this.
        ChatRoutes.friendRequests().add(mapOf("from" to kit, "to" to juno))
        ChatRoutes.friendRequests().add(mapOf("from" to juno, "to" to kit))
        sendText(kit, juno, "hey Juno")
        ChatLogin.loginAs(juno)
        val chatPage = AppWay.chat(AppWay.home(), "hey Juno")
        fun shown(page: PrivateChatSettingActivity, id: Int) = page.findViewById<View>(id).visibility == View.VISIBLE
        val page = settingsOf(chatPage)
        // (the page starts with all three rows: it sets them once the server says who he is)
        ChatLogin.waitFor("the friend's rows and no add friend") { shown(page, R.id.cl_remark_button) && shown(page, R.id.cl_delete_friend) && !shown(page, R.id.tv_add_friend) }

        // remark -> "Kitty" -> save; then block
        page.findViewById<View>(R.id.cl_remark_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.et_name).setText("Kitty")
        dialog.requireView().findViewById<View>(R.id.tv_save).performClick()
        ChatLogin.waitFor("the remark shown") { page.findViewById<TextView>(R.id.tv_remark_content).text.toString() == "Kitty" }
        // The saved remark also replaces the name shown at the top of the page.
        assertEquals("Kitty", page.findViewById<TextView>(R.id.tv_name).text.toString())
        page.findViewById<SwitchCompat>(R.id.blacklist_sw).run { isPressed = true; performClick() }
        ChatLogin.waitFor("the block on the server") { (juno to kit) in ContactRoutes.blocked }

        // opened again: the remark and the block read back
        val again = settingsOf(chatPage)
        ChatLogin.waitFor("the block read back") { again.findViewById<SwitchCompat>(R.id.blacklist_sw).isChecked }
        assertEquals("Kitty", again.findViewById<TextView>(R.id.tv_remark_content).text.toString())

        // delete friend -> confirm: the page closes and Kit is no longer Juno's friend
        again.findViewById<View>(R.id.cl_delete_friend).performClick()
        ChatLogin.waitFor("the confirm dialog") { again.supportFragmentManager.fragments.any { it is DialogFragment } }
        (again.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment).requireView().findViewById<View>(R.id.confirm_btn).performClick()
        ChatLogin.waitFor("the page closed") { again.isFinishing }
        // Asks the backend directly, not the page, whether Kit is still Juno's friend.
        assertFalse(kit in ContactRoutes.friendsOf(BackendServer, juno))
        IMManager.instance.api.deleteConversation(kit, true)
    }

    @Test
    fun aStrangersSettingsAddFriendSendsTheRequest() {
        val rex = AccountRoutes.addAccount("pcs-rex", "", "Rex").userId
        val mia = AccountRoutes.addAccount("pcs-mia", "", "Mia").userId
        sendText(rex, mia, "hi stranger")
        ChatLogin.loginAs(mia)
        val chatPage = AppWay.chat(AppWay.home(), "hi stranger")
        val page = settingsOf(chatPage)
        // the profile read: a stranger's page hides the friend's rows and offers "Add friend"
        ChatLogin.waitFor("the stranger's rows") { page.findViewById<View>(R.id.cl_delete_friend).visibility == View.GONE }
        page.findViewById<View>(R.id.tv_add_friend).performClick()
        // Only the request from Mia to Rex counts, not any other request.
        ChatLogin.waitFor("the friend request") { ChatRoutes.friendRequests().any { it["from"] == mia && it["to"] == rex } }
        IMManager.instance.api.deleteConversation(rex, true)
    }

    @Test
    fun theMuteRowSetsTheChosenLevelAndShowsIt() {
        // Raw ids are used here without addAccount.
        sendText("pcm-bob", "pcm-ann", "muted?")
        ChatLogin.loginAs("pcm-ann")
        val page = settingsOf(AppWay.chat(AppWay.home(), "muted?"))
        page.findViewById<View>(R.id.cl_mute_message).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The mute dialog is found by its fragment tag, and its level list lives in the dialog's
        // own view.
        val levels = (page.supportFragmentManager.findFragmentByTag("TribeNoDisturbDialog") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Seven level rows must be laid out before index 2 can be clicked.
        waitUntil("the levels") { levels.laidOut().childCount == 7 }
        // The collections run before the click, so the test passes only if the row's callback is
        // still reachable after them.
        repeat(3) { System.gc(); Thread.sleep(50) } // the dialog holds the row's callback weakly
        levels.getChildAt(2).performClick() // "Mute for 1 hour"
        // One hour shows as "Remaining time 01:00".
        waitUntil("the row shows it") { page.findViewById<TextView>(R.id.tv_mute_message_content).text.toString() == "Remaining time 01:00" }
        IMManager.instance.api.deleteConversation("pcm-bob", true)
    }

    /** The chat's title button -> its settings page. */
    private fun settingsOf(chatPage: android.app.Activity): PrivateChatSettingActivity {
        // The settings button on the chat page starts the settings activity.
        chatPage.findViewById<View>(R.id.iv_property_more).performClick()
        // AppWay.next takes the activity that the chat page has just started.
        return AppWay.next(chatPage)
    }
}
