package com.briberex.mimolite.community

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.P02Routes
import backend.P07Routes
import backend.TribeRoutes
import backend.waitUntil
import com.briberex.mimolite.club.ui.TribeDetailFragment
import com.briberex.mimolite.community.ui.TribeCommunityActivity
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity
import com.briberex.mimolite.message.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import unnamed.ConfigPreference
import java.time.Duration

/** A tribe's community page, opened from the tribe's page in the tribe tab: its stories, and its settings. */
@RunWith(RobolectricTestRunner::class)
class TribeCommunityTest {
    @get:Rule val backend = BackendRule()
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var ann: P02Routes.Account

    @Before
    fun signIn() {
        ann = P02Routes.addAccount("ann-7", "pw", nick = "Ann").apply { sessionId = "s-ann" }
        ConfigPreference.put("user_id", ann.userId, false)
        ConfigPreference.put("sessid", "s-ann", false)
    }

    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun shows(root: View, text: String) = views(root).any { it.isShown && it is TextView && it.text.toString().contains(text) }

    private fun next(): Intent = generateSequence { shadowOf(app).nextStartedActivity }.first()

    @Test
    fun theTribesCommunityRowOpensItsStoriesAndTheOwnerItsSettings() {
        TribeRoutes.handle("/club/create", mapOf("name" to "Go club", "type" to "1"), ann.userId)
        val clubId = TribeRoutes.clubs.values.single().id
        P07Routes.addTopic(P07Routes.User(ann.userId, "Ann"), "Opening", "the 3-4 point", listOf(clubId))

        val intent = Intent(app, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_INITIAL_TAB_INDEX, 1)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible().get()
        val tab = home.supportFragmentManager.fragments.single { !it.isHidden }
        lateinit var avatars: RecyclerView
        waitUntil("the tribe's avatar") { tab.view?.findViewById<RecyclerView>(R.id.rv_tribe)?.also { avatars = it }?.childCount == 1 }
        avatars.getChildAt(0)!!.performClick()
        lateinit var page: TribeDetailFragment
        waitUntil("the tribe's page") { tab.childFragmentManager.fragments.filterIsInstance<TribeDetailFragment>().firstOrNull { it.isResumed }?.also { page = it } != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        // the community row of the tribe's page
        lateinit var row: View
        waitUntil("the community row") { page.view?.findViewById<View>(R.id.iv_dynamic)?.also { row = it } != null }
        page.requireView().findViewById<RecyclerView>(R.id.rv_tribe_zone_item).findContainingItemView(row)!!.performClick()
        val community = Robolectric.buildActivity(TribeCommunityActivity::class.java, next()).setup().visible().get()
        waitUntil("its story") { shows(community.window.decorView, "the 3-4 point") }

        // the owner may manage the community
        community.findViewById<View>(R.id.iv_black_setting).performClick()
        assertEquals(TribeCommunitySettingActivity::class.java.name, next().component!!.className)
    }
}
