/*
 * Robolectric tests for a tribe's community as reached from the tribe page that ClubWay.page()
 * opens. Clubs, topics and community settings are seeded directly through TribeRoutes and
 * CommunityRoutes. Each test then clicks rows of the tribe page's recycler and builds each next
 * activity from the intent the application last started. Checks wait either for backend records to
 * change or for text to show anywhere in a window, using the hierarchy walk helpers. The first
 * test follows stories, the public switch and a rename back to the tribe page; the second follows
 * the unread badge and the avatars of other members' stories.
 */
package com.briberex.mimolite.community

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.AccountRoutes
import backend.signIn
import backend.CommunityRoutes
import backend.TribeRoutes
import backend.laidOut
import backend.waitUntil
import com.briberex.mimolite.club.ClubWay
import com.briberex.mimolite.club.ui.TribeDetailFragment
import com.briberex.mimolite.club.widget.LoopScrollAvatar
import com.briberex.mimolite.community.ui.TribeCommunityActivity
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import java.time.Duration

/** A tribe's community page, opened from the tribe's page in the tribe tab: its stories; its settings (saved name, made public). */
@RunWith(RobolectricTestRunner::class)
class TribeCommunityTest {
    @get:Rule val backend = BackendRule()
    /**
     * A getter, so every use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var ann: AccountRoutes.Account

    @Before
    fun signIn() {
        ann = signIn(AccountRoutes.addAccount("ann-7", "pw", nick = "Ann"), "s-ann")
    }

    /**
     * Depth-first and lazy: the root comes first, then each child's subtree in order, and a
     * non-group yields only itself. Laziness lets any() in shows stop at the first match.
     */
    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Matches on substrings, and only among views actually shown, so hidden copies of the text do
     * not count.
     */
    private fun shows(root: View, text: String) = views(root).any { it.isShown && it is TextView && it.text.toString().contains(text) }

    /**
     * generateSequence ends at the first null, so this returns the next queued started intent and
     * throws if none was started.
     */
    private fun next(): Intent = generateSequence { shadowOf(app).nextStartedActivity }.first()

    @Test
    fun theTribesCommunityRowOpensItsStoriesAndTheOwnerMakesItPublic() {
        // Created by ann herself, so she owns the club and may open its community settings.
        TribeRoutes.handle("/club/create", mapOf("name" to "Go club", "type" to "1"), ann.userId)
        val clubId = TribeRoutes.clubs.values.single().id
        CommunityRoutes.addTopic(CommunityRoutes.User(ann.userId, "Ann"), "Opening", "the 3-4 point", listOf(clubId))

        // Seeds the community's name "Go talk" with isPub 0, so the settings switch must start
        // unchecked.
        CommunityRoutes.settings()[clubId] = CommunityRoutes.CommunitySetting("Go talk", isPub = 0)
        val (_, page) = ClubWay.page()
        // Advances the main looper clock by 600 ms, so delayed posts due within that span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        // the community row of the tribe's page
        lateinit var row: View
        // The row binds asynchronously; its icon is captured through also once it exists.
        waitUntil("the community row") { page.view?.findViewById<View>(R.id.iv_dynamic)?.also { row = it } != null }
        // The click goes to the recycler item that contains the icon, not to the icon itself.
        page.requireView().findViewById<RecyclerView>(R.id.rv_tribe_zone_item).findContainingItemView(row)!!.performClick()
        val community = Robolectric.buildActivity(TribeCommunityActivity::class.java, next()).setup().visible().get()
        waitUntil("its story") { shows(community.window.decorView, "the 3-4 point") }

        // the owner may manage the community
        community.findViewById<View>(R.id.iv_black_setting).performClick()
        val settings = Robolectric.buildActivity(TribeCommunitySettingActivity::class.java, next()).setup().get()
        // The saved name arrives asynchronously from the backend seeding above.
        waitUntil("its saved name") { settings.binding.tvGroupName.text.toString() == "Go talk" }
        assertFalse(settings.binding.openSw.isChecked)
        settings.binding.openSw.performClick()
        // Toggling the switch must write isPub 1 to the backend setting.
        waitUntil("made public") { CommunityRoutes.settings()[clubId]!!.isPub == 1 }

        // renamed there, the community row of the tribe's page reads the new name
        settings.binding.groupNameLl.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Found by tag after idling, once the rename dialog's transaction has committed.
        val rename = settings.supportFragmentManager.findFragmentByTag("TribeCommunityRenameDialog")!!.requireView()
        rename.findViewById<TextView>(R.id.et_name).text = "Go chat"
        rename.findViewById<View>(R.id.tv_save).performClick()
        waitUntil("saved") { CommunityRoutes.settings()[clubId]!!.name == "Go chat" }
        // The tribe page built earlier must pick up the rename without being reopened.
        waitUntil("the row's new name") { page.view?.findViewById<TextView>(R.id.tv_dynamic)?.text?.toString() == "Go chat" }
    }

    @Test
    fun anotherMembersNewStoryShowsOnTheCommunityRowUntilTheCommunityIsEntered() {
        TribeRoutes.handle("/club/create", mapOf("name" to "Chess club", "type" to "1"), ann.userId)
        val clubId = TribeRoutes.clubs.values.single().id
        val bob = AccountRoutes.addAccount("unr-bob", "pw", nick = "Bob")
        // bob joins the club so his topic counts as another member's story.
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to clubId), bob.userId)
        CommunityRoutes.addTopic(CommunityRoutes.User(bob.userId, "Bob", "https://img/unr-bob.png"), "Opening", "e4 e5", listOf(clubId))
        CommunityRoutes.addTopic(CommunityRoutes.User(ann.userId, "Ann", "https://img/unr-ann.png"), "Reply", "Nf3", listOf(clubId))

        // the club page's community row counts Bob's story (not Ann's own) and shows his avatar
        fun rows(page: TribeDetailFragment) = page.requireView().findViewById<RecyclerView>(R.id.rv_tribe_zone_item).laidOut()
        // Yields "" when the badge is missing or not visible, so "no unread" compares as an empty
        // string.
        fun badge(page: TribeDetailFragment) = rows(page).findViewById<TextView>(R.id.tv_dynamic_unread)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString() ?: ""
        val (_, page) = ClubWay.page()
        // Two topics exist, but only Bob's is counted, because Ann wrote the other one.
        waitUntil("the unread story") { badge(page) == "1" }
        assertEquals(listOf("https://img/unr-bob.png"), rows(page).findViewById<LoopScrollAvatar>(R.id.loop_avatar).avatarList)

        // entered, the community's stories are read: the row reads none, also when the club page is opened again
        rows(page).findViewById<View>(R.id.iv_dynamic).let { rows(page).findContainingItemView(it)!!.performClick() }
        // Only the intent's target is checked; the activity is never built, yet the badge below
        // must still clear.
        assertEquals(TribeCommunityActivity::class.java.name, next().component!!.className)
        waitUntil("read") { badge(page) == "" }
        val (_, again) = ClubWay.page()
        // On the reopened page, waits until the unread query has returned, then idles so the badge
        // is rendered before the check.
        waitUntil("the unread asked") { again.getTribeViewModel().dynamicUnreadObservable.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", badge(again))
    }
}
