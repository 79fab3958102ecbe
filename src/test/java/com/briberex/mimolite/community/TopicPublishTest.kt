package com.briberex.mimolite.community

import androidx.fragment.app.FragmentActivity
import backend.BackendRule
import backend.P07Routes
import backend.waitUntil
import com.briberex.mimolite.community.ui.TopicSubmitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R

/** Publishing a topic from a tribe's community page: the tribe is fixed, the backend keeps the topic under it. */
@RunWith(RobolectricTestRunner::class)
class TopicPublishTest {

    @get:Rule
    val backend = BackendRule()

    private fun openSubmit(tribeIds: List<String>?, fromTribe: Boolean): TopicSubmitActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TopicSubmitActivity.start(host, null, tribeIds, fromTribe)
        return Robolectric.buildActivity(TopicSubmitActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun publishingFromATribeStoresTheTopicUnderThatTribe() {
        P07Routes.addTribe("t7", "Tea club")
        val screen = openSubmit(listOf("t7"), true)

        screen.binding.titleEt.setText("Oolong")
        screen.binding.contentEt.setText("second steep is the best")
        screen.binding.btnPublish.performClick()

        waitUntil("the screen closes") { screen.isFinishing }
        val stored = P07Routes.topics().single()
        assertEquals("Oolong", stored.title)
        assertEquals("second steep is the best", stored.text)
        assertEquals(listOf("t7"), stored.tbMids)
        assertEquals(P07Routes.me().id, stored.duid)
    }

    @Test
    fun anEmptyTopicIsNotSent() {
        val screen = openSubmit(null, false)
        screen.binding.btnPublish.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(P07Routes.topics().isEmpty())
        assertTrue(!screen.isFinishing)
        assertEquals(screen.getString(R.string.empty_input_tips), ShadowToast.getTextOfLatestToast())
    }
}
