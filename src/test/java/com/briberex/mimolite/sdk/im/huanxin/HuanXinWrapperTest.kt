package com.briberex.mimolite.sdk.im.huanxin

import org.robolectric.RuntimeEnvironment
import backend.BackendRule
import backend.ImRoutes
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.DndParam
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.event.MessageReceivedEvent
import com.briberex.mimolite.sdk.im.entity.sdk.IMActionResult
import com.briberex.mimolite.sdk.im.entity.sdk.IMSdkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import unnamed.IMSdkProvider

/** The IM facade the app reaches through IMSdkProvider: init, token login, and messages between accounts. */
@RunWith(RobolectricTestRunner::class)
class HuanXinWrapperTest {
    @get:Rule
    val backend = BackendRule()

    private val api = IMSdkProvider.imApi

    /** The app initialises the SDK once per process (the SDK keeps its listeners). */
    private fun initOnce() {
        if (!HXClient.instance.isSdkInited) api.init(RuntimeEnvironment.getApplication(), "zapry#im", IMSdkConfig("remark", "at"))
    }

    private fun connect(user: String, token: String): IMActionResult {
        var result: IMActionResult? = null
        api.connect(user, token) { result = it }
        return result!!
    }

    @Test
    fun aMessageFromAnotherAccountReachesTheLoggedInUser() {
        initOnce()
        // accounts of their own: the SDK keeps its local conversations for the whole process
        // bob, on his device, writes to alice while she is offline: the IM server keeps it
        assertEquals(IMActionResult.Success, connect("hx-bob", ImRoutes.issueToken("hx-bob")))
        val text = IMSdkProvider.imCodec.createTextV2SendMessage("hi alice", "hx-alice", ConversationType.PRIVATE)
        HXClient.instance.chatManager().sendMessage((text as HXMessage).message)
        assertEquals(1, ImRoutes.pending("hx-alice"))

        val events = mutableListOf<IMV2Event>()
        api.registerBusinessEventCallback({ events += it }, false)
        assertEquals(IMActionResult.Success, connect("hx-alice", ImRoutes.issueToken("hx-alice")))

        assertTrue(api.isConnected)
        assertEquals("hx-alice", api.currentUser())
        val received = events.filterIsInstance<MessageReceivedEvent>().single().messages.single()
        assertEquals("hi alice", (received.content as AbsContent.TextContent).text)
        assertEquals("hx-bob", received.from)
        val conversation = api.getConversationList().single()
        assertEquals("hx-bob", conversation.id)
        assertEquals(1, api.allUnread)
    }

    @Test
    fun aTokenTheBackendDidNotIssueIsRefused() {
        initOnce()
        ImRoutes.issueToken("carol")
        val result = connect("carol", "forged")
        assertTrue(result is IMActionResult.Failure)
        assertEquals(202, (result as IMActionResult.Failure).code)
        assertFalse(api.currentUser() == "carol")
    }

    @Test
    fun pushSettingsAreBoundToTheAccount() = runBlocking {
        initOnce()
        assertEquals(IMActionResult.Success, connect("dave", ImRoutes.issueToken("dave")))
        // offline pushes go to the FCM token bound to the account
        api.sendFcmTokenToHx("fcm-token-1")
        assertEquals("fcm-token-1", ImRoutes.fcmTokens["dave"])
        // silencing a chat is accepted by the server and kept for the conversation
        assertTrue(api.setConversationDnd(ConversationType.PRIVATE, "erin", DndParam(DndParam.REMIND_TYPE_NONE)))
        assertEquals(DndParam.REMIND_TYPE_NONE, api.getConversationDnd("erin")?.remindType)
        assertTrue("erin" in api.getNoPushUsers())
    }
}
