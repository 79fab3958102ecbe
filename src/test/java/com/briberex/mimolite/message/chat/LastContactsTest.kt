/*
 * Checks the conversation service looked up through ARouter. Omar texts lc-lia, and she logs in
 * and opens that chat from home. getLastContacts must then return exactly one entry, whose ouid is
 * Omar's id and whose nick is his profile name.
 */
package com.briberex.mimolite.message.chat

import backend.BackendRule
import backend.AccountRoutes
import backend.sendText
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ConversationService
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The conversation service the React Native pages look up through ARouter: the last private contacts, with their profile. */
@RunWith(RobolectricTestRunner::class)
class LastContactsTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun lastContactsAreThePrivateChatPeersWithTheirProfile() {
        val omar = AccountRoutes.addAccount("lc-omar", "pw", nick = "Omar").userId
        sendText(omar, "lc-lia", "hi lia")
        ChatLogin.loginAs("lc-lia")
        // Opening the chat from home's list waits until the conversation shows there before the
        // service is asked.
        AppWay.chat(AppWay.home(), "hi lia")
        ChatLogin.waitFor("omar's profile") { IMManager.instance.api.userManager().getUserInfo(omar) != null }

        val contacts = ARouter.getInstance().navigation(ConversationService::class.java).getLastContacts()!!
        // The expected list has one pair, so any second contact or a missing nick fails the test.
        assertEquals(listOf(omar to "Omar"), contacts.map { it.getString("ouid") to it.getString("nick") })
    }
}
