/*
 * Seeds the test backend with a three-member group, a remark and one incoming group message, then
 * signs in as kim, opens the group chat from home, types "@" and taps Max in the picker dialog. It
 * checks that the message queued for max carries both the mention text and max's id in its
 * "em_at_list" attribute. All backend state is set before ChatLogin.loginAs, and the extension
 * names() is shared by every read of the picker's rows.
 */
package com.briberex.mimolite.message.chat

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.ImRoutes
import backend.AccountRoutes
import backend.ContactRoutes
import backend.waitUntil
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.widget.AtTargetSelectDialog
import com.briberex.mimolite.message.ui.home.HomeActivity
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** The "@" member picker: typing "@" in a group chat lists the group's members (by the user's remark where there is one); the one picked is mentioned in the text sent. */
@RunWith(RobolectricTestRunner::class)
class AtMemberPickerTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    /**
     * Rows are read only after the list is measured and laid out at a fixed 1080x2000, since an
     * unlaid RecyclerView has no child views; rows without a tv_name view are skipped, so the
     * result can be shorter than childCount.
     */
    private fun RecyclerView.names(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 2000)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
    }

    @Test
    fun typingAtInAGroupChatPicksAMemberAndTheSentTextMentionsThem() {
        val app = RuntimeEnvironment.getApplication()
        // kim, lou and max are the members, and kim is the account the test signs in as.
        ImRoutes.groups["at-g"] = ImRoutes.Group("at-g", "Runners", "at-kim", mutableListOf("at-kim", "at-lou", "at-max"))
        // Only lou and max get accounts with nicknames, so the picker has names to show for them.
        listOf("at-lou" to "Lou", "at-max" to "Max").forEach { (id, nick) ->
            AccountRoutes.accounts()[id] = AccountRoutes.Account(id, "", "70", id, "INV-$id").apply { this.nick = nick }
        }
        val hi = EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
            addBody(EMTextMessageBody("morning")); from = "at-lou"; to = "at-g"; chatType = EMMessage.ChatType.GroupChat
        }
        // The remark is keyed by the pair (kim, lou), so kim's picker should list lou as "Lulu"
        // rather than his nick "Lou".
        ContactRoutes.remarks["at-kim" to "at-lou"] = "Lulu"
        // The message text "morning" is what AppWay.chat later matches to pick the group's row on
        // home.
        ImRoutes.post("at-kim", ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, hi, "at-lou"))
        ChatLogin.loginAs("at-kim")

        // home's chats tab shows the group; its row opens the group chat
        val chat = AppWay.chat(AppWay.home(), "morning")

        // "@" opens the picker with the members (the leading row mentions everyone); a tap on Max picks him
        val input = chat.findViewById<EditText>(R.id.edit_text)
        input.append("@")
        // Idling the main looper runs the work posted by typing "@", so the dialog exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is searched among the child fragments of the activity's fragments; single()
        // fails if none or more than one is found.
        val picker = (chat as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AtTargetSelectDialog>().single()
        val members = picker.binding!!.rvMembers
        waitUntil("the members") { members.names().containsAll(listOf("Lulu", "Max")) }
        // The first row is the everyone entry, ahead of the members.
        assertEquals(app.getString(R.string.tribe_member_all), members.names().first())
        (0 until members.childCount).map { members.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Max" }.performClick()
        // The picked name is inserted with a trailing space, so "pace?" appended next yields "@Max
        // pace?".
        waitUntil("the mention in the input") { input.text.toString() == "@Max " }

        input.append("pace?")
        chat.findViewById<View>(R.id.send_btn).performClick()
        // This waits until exactly one item is pending for max, which is then drained as the sent
        // message.
        waitUntil("the message at max") { ImRoutes.pending("at-max") == 1 }
        val sent = ImRoutes.drain("at-max").single().message
        assertEquals("@Max pace?", (sent.body as EMTextMessageBody).message)
        assertEquals("at-max", sent.getJSONArrayAttribute("em_at_list").getString(0))
    }
}
