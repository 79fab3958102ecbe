package com.briberex.mimolite.common.applink

import android.os.Looper
import backend.BackendRule
import backend.BackendServer
import backend.P01Routes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Deep links as the app dispatches them: shared tribe invites and the own-scheme link kept for later. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun awaitSearch(): BackendServer.Request {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            BackendServer.requestsTo("/club/clubSearch").firstOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("no tribe search reached the backend")
    }

    @Test
    fun sharedTribeInviteLooksTheTribeUpByItsCode() {
        P01Routes.addTribe("t7", "Hikers", "INV777")
        val link = AppLinkStrategy.Tribe.generateUrl("INV777", "en", "t7")

        assertTrue(AppLinkManager.instance.value.handle(app, link))
        assertEquals("INV777", awaitSearch()["keywords"])
        assertFalse(AppLinkManager.instance.value.handle(app, null))
    }

    @Test
    fun ownSchemeLinkIsKeptAndReplayedOnce() {
        val link = "zapry://open?type=2&code=INV888"
        assertTrue(AppLinkStrategy.BrowsableLink.matches(link))
        assertEquals(link, AppLinkStrategy.BrowsableLink.tempUrl)

        AppLinkStrategy.BrowsableLink.checkNeedJump(app)

        assertEquals("INV888", awaitSearch()["keywords"])
        assertEquals("", AppLinkStrategy.BrowsableLink.tempUrl)
    }
}
