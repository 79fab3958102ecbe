/*
 * Checks the backend rules behind topic actions by calling the requesters directly as a signed-in
 * user: praise and the daily like task in PointManager, praise and collect on a topic that does
 * not exist, and who may delete a topic. Before each test, ann gets an account and serves as the
 * topic author, and bob is signed in as the user who acts.
 */
package com.briberex.mimolite.community

import android.os.Looper
import backend.BackendRule
import backend.AccountRoutes
import backend.signIn
import backend.CommunityRoutes
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CollectDynamicRequest
import unnamed.DynamicActionRequester
import unnamed.PraiseRequest

/** The rules under the topic jobs: praise and its daily points task, collect, and who may delete a topic. */
@RunWith(RobolectricTestRunner::class)
class CommunityRulesTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var ann: CommunityRoutes.User

    @Before
    fun signInBob() {
        // Ann gets an account but no session here; only her id and nick are kept, as the author of
        // the topics created below.
        ann = AccountRoutes.addAccount("ann-r", "pw", nick = "ann").let { CommunityRoutes.User(it.userId, it.nick) }
        // Bob holds the session, so requests go out as bob unless a test signs in someone else.
        signIn(AccountRoutes.addAccount("bob-r", "pw", nick = "bob"), "s-bob")
    }

    @Test
    fun firstPraiseOfTheDayEarnsTheDailyLikeTaskOnce() = runBlocking {
        val did = CommunityRoutes.addTopic(ann, "hello", "first post")
        val points = PointManager.getInstance()
        points.refreshTasks()
        // Before any praise, the task still reports that its points event should be sent.
        assertTrue(points.shouldSendPointsEarnedEvent(PointManager.TASK_DAILY_LIKE))

        val praised = PraiseRequest(did, ann.id, null, null, false).request()
        assertTrue(praised is ApiResult.Success)
        assertEquals(1, CommunityRoutes.topics().first { it.did == did }.praisedBy.size)

        // The tasks are fetched again, so the manager sees the state that the backend holds after
        // the praise.
        points.refreshTasks()
        assertFalse(points.shouldSendPointsEarnedEvent(PointManager.TASK_DAILY_LIKE))
        // Idles the main looper so that any update queued for hasClaimableTaskLive has run before
        // its value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(points.hasClaimableTaskLive.value == true)
    }

    @Test
    fun praiseAndCollectOfAMissingTopicFail() = runBlocking {
        // "404" is an id the backend never created; both praise and collect must fail, and praise
        // must carry the backend's message.
        val praised = PraiseRequest("404", ann.id, null, null, false).request()
        assertFalse(praised.isSuccess)
        assertEquals("topic not found", praised.errorMessage())
        assertFalse(CollectDynamicRequest("404", ann.id, false).request().isSuccess)
    }

    @Test
    fun onlyTheAuthorDeletesATopic() = runBlocking {
        val did = CommunityRoutes.addTopic(ann, "mine", "only I may delete it")
        // Sent while bob is signed in, to delete a topic that ann wrote.
        val byOther = DynamicActionRequester(did, ann.id, null).request()
        assertFalse(byOther.isSuccess)
        assertEquals("not your topic", byOther.errorMessage())

        // With the session switched to ann, the same request succeeds and the topic is gone from
        // the backend's list.
        signIn(AccountRoutes.accounts().getValue("ann-r"), "s-ann")
        assertTrue(DynamicActionRequester(did, ann.id, null).request().isSuccess)
        assertTrue(CommunityRoutes.topics().none { it.did == did })
    }
}
