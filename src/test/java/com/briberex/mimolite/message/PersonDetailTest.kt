package com.briberex.mimolite.message

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendServer
import backend.AccountRoutes
import backend.ChatRoutes
import backend.ContactRoutes
import backend.SettingsRoutes
import backend.waitUntil
import backend.sendText
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.RequestAddFriendActivity
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.message.ui.home.viewmodel.PersonDetailViewModel
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/**
 * A person's profile, opened from their avatar in a chat: their name, intro and how many follow them and they follow show;
 * not a friend yet, its button asks to add them.
 */
@RunWith(RobolectricTestRunner::class)
class PersonDetailTest {
    @get:Rule val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun avatarInAChatOpensTheProfileWhoseButtonSendsAFriendRequest() {
        val omar = AccountRoutes.addAccount("pd-omar", "pw", nick = "Omar").apply { desc = "Sailing on weekends" }.userId
        SettingsRoutes.userConf[omar] = mutableMapOf("dynamic_show" to "1") // omar shows his stories (the page draws a profile with its u_conf)
        // sam follows omar from his phone
        val sam = AccountRoutes.addAccount("pd-sam", "pw", nick = "Sam").apply { sessionId = "s-sam" }.userId
        BackendServer.handlerOf("/dynamic/focus")?.handle(BackendServer.Request("POST", "/dynamic/focus",
            mapOf("user_id" to sam, "sessid" to "s-sam", "ouid" to omar, "is_del" to "0"), "", emptyMap()))
        sendText(omar, "pd-nora", "hi from omar")
        ChatLogin.loginAs("pd-nora")

        val profile = omarsProfile("hi from omar")
        // his intro, his one fan, nobody he follows
        assertEquals(listOf("Omar", "Sailing on weekends", "1", "0"), listOf(R.id.tv_remark, R.id.intro_tv, R.id.fans_count_tv, R.id.following_count_tv)
            .map { profile.findViewById<TextView>(it).text.toString() })

        val button = profile.findViewById<TextView>(R.id.btn_bottom_action)
        assertEquals(profile.getString(R.string.single_chat_addt_tot_contacts), button.text.toString())
        button.performClick()
        val request = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(RequestAddFriendActivity::class.java.name, request.component!!.className)
        assertEquals(omar, request.getStringExtra("EXTRA_USER_ID"))

        // the request screen: a greeting and a remark sent, the backend records the request and the screen closes
        val screen = Robolectric.buildActivity(RequestAddFriendActivity::class.java, request).setup().get()
        screen.findViewById<EditText>(R.id.et_send_request).setText("Hi Omar, it's Nora")
        screen.findViewById<EditText>(R.id.et_set_remark).setText("Omar from chat")
        screen.findViewById<View>(R.id.btn_send_add_request).performClick()
        waitUntil("the request sent") { screen.isFinishing }
        val sent = ChatRoutes.friendRequests().single()
        assertEquals(listOf("pd-nora", omar, "Hi Omar, it's Nora", "Omar from chat"), listOf("from", "to", "context", "remark").map { sent[it] })
        // omar has to confirm it: the screen says the request went, not that he was added
        assertEquals(screen.getString(R.string.common_send_finish), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRequestToSomeoneWithoutFriendVerificationMakesAFriend() {
        // omar turned friend verification off (account security)
        val omar = AccountRoutes.addAccount("pv-omar", "pw", nick = "Omar").userId
        SettingsRoutes.userConf[omar] = mutableMapOf("friend_verify" to "0")
        sendText(omar, "pv-nora", "add me")
        ChatLogin.loginAs("pv-nora")

        // home -> omar's chat -> his avatar -> his profile -> add to contacts -> the request screen -> send
        val profile = omarsProfile("add me")
        profile.findViewById<View>(R.id.btn_bottom_action).performClick()
        val request = shadowOf(profile).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(RequestAddFriendActivity::class.java, request).setup().get()
        screen.findViewById<EditText>(R.id.et_set_remark).setText("Sailor")
        screen.findViewById<View>(R.id.btn_send_add_request).performClick()
        waitUntil("the request sent") { screen.isFinishing }
        // he is a contact now: the screen says added, as the profile does, and the backend lists him among nora's friends
        assertEquals(screen.getString(R.string.stickers_add_succeed), ShadowToast.getTextOfLatestToast())
        shadowOf(profile).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(profile.getString(R.string.personal_send_message), profile.findViewById<TextView>(R.id.btn_bottom_action).text.toString())
        assertTrue(omar in ContactRoutes.friendsOf(BackendServer, "pv-nora"))
        // his profile opened again names him by the remark nora gave him on the request screen
        profile.finish()
        val again = omarsProfile("add me")
        waitUntil("his remark") { again.findViewById<TextView>(R.id.tv_remark).text.toString() == "Sailor" }
    }

    @Test
    fun aFriendsProfileOpenedFromAChatOffersToSendAMessage() {
        // omar and nora are friends already (made on another phone); nora signs in here and has not opened Contacts
        val omar = AccountRoutes.addAccount("pf-omar", "pw", nick = "Omar").userId
        ChatRoutes.friendRequests().add(mapOf("from" to omar, "to" to "pf-nora"))
        ChatRoutes.friendRequests().add(mapOf("from" to "pf-nora", "to" to omar))
        sendText(omar, "pf-nora", "hi friend")
        ChatLogin.loginAs("pf-nora")

        val profile = omarsProfile("hi friend")
        assertEquals(profile.getString(R.string.personal_send_message), profile.findViewById<TextView>(R.id.btn_bottom_action).text.toString())
    }

    @Test
    fun theProfileOfAnAccountTheServerNoLongerHasOpensWithTheNameItWasGiven() {
        ChatLogin.loginAs("pd-nora")
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // "pd-gone" has no account: the profile lookup answers an empty list
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonDetailActivity::class.java)
            .putExtra("EXTRA_USER_ID", "pd-gone").putExtra("EXTRA_USER_NICK", "Gone")
        val profile = Robolectric.buildActivity(PersonDetailActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(profile)[PersonDetailViewModel::class.java]
        waitUntil("the lookup") { BackendServer.requestsTo("/user/usersinfo").any { it["ouids"] == "pd-gone" } && model.viewModelScope.coroutineContext.job.children.none() }
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals("Gone", profile.findViewById<TextView>(R.id.tv_nick).text.toString())
    }

    /** Home -> the chat with omar's [text] -> his avatar -> his profile, shown. */
    private fun omarsProfile(text: String): PersonDetailActivity {
        val chat = AppWay.chat(AppWay.home(), text)
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)
        fun avatar() = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.iv_avatar) }
        waitUntil("omar's message") { list.measure(0, 0); list.layout(0, 0, 1080, 2000); avatar() != null }
        avatar()!!.performClick()
        val profile = AppWay.next<PersonDetailActivity>(chat)
        waitUntil("omar's name") { profile.findViewById<TextView>(R.id.tv_nick).text.toString() == "Omar" }
        return profile
    }
}
