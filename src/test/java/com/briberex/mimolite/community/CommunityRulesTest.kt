package com.briberex.mimolite.community

import android.os.Looper
import backend.BackendRule
import backend.P02Routes
import backend.signIn
import backend.P07Routes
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

    private lateinit var ann: P07Routes.User

    @Before
    fun signInBob() {
        ann = P02Routes.addAccount("ann-r", "pw", nick = "ann").let { P07Routes.User(it.userId, it.nick) }
        signIn(P02Routes.addAccount("bob-r", "pw", nick = "bob"), "s-bob")
    }

    @Test
    fun firstPraiseOfTheDayEarnsTheDailyLikeTaskOnce() = runBlocking {
        val did = P07Routes.addTopic(ann, "hello", "first post")
        val points = PointManager.getInstance()
        points.refreshTasks()
        assertTrue(points.shouldSendPointsEarnedEvent(PointManager.TASK_DAILY_LIKE))

        val praised = PraiseRequest(did, ann.id, null, null, false).request()
        assertTrue(praised is ApiResult.Success)
        assertEquals(1, P07Routes.topics().first { it.did == did }.praisedBy.size)

        points.refreshTasks()
        assertFalse(points.shouldSendPointsEarnedEvent(PointManager.TASK_DAILY_LIKE))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(points.hasClaimableTaskLive.value == true)
    }

    @Test
    fun praiseAndCollectOfAMissingTopicFail() = runBlocking {
        val praised = PraiseRequest("404", ann.id, null, null, false).request()
        assertFalse(praised.isSuccess)
        assertEquals("topic not found", praised.errorMessage())
        assertFalse(CollectDynamicRequest("404", ann.id, false).request().isSuccess)
    }

    @Test
    fun onlyTheAuthorDeletesATopic() = runBlocking {
        val did = P07Routes.addTopic(ann, "mine", "only I may delete it")
        val byOther = DynamicActionRequester(did, ann.id, null).request()
        assertFalse(byOther.isSuccess)
        assertEquals("not your topic", byOther.errorMessage())

        signIn(P02Routes.accounts().getValue("ann-r"), "s-ann")
        assertTrue(DynamicActionRequester(did, ann.id, null).request().isSuccess)
        assertTrue(P07Routes.topics().none { it.did == did })
    }
}
