/*
 * Opens community screens through home and checks what they load. The first test goes from the
 * mine tab's medal to the reward centre and calls its JS bridge to open the invite card. The
 * second test builds the secondary web page directly. The third test goes from the discover tab's
 * popular clubs to the hot clubs screen. Each test waits on views or on the requests the backend
 * recorded, because loads finish asynchronously.
 */
package com.briberex.mimolite.community

import android.os.Looper
import backend.BackendRule
import backend.AccountRoutes
import backend.signIn
import backend.laidOut
import backend.CommunityRoutes
import backend.waitUntil
import com.briberex.mimolite.common.widget.dialog.InviteFriendDialog
import com.briberex.mimolite.community.ui.RewardCenterActivity
import com.briberex.mimolite.community.ui.discover.HotClubActivity
import com.briberex.mimolite.community.ui.discover.SecondaryWebViewActivity
import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.briberex.mimolite.community.ui.discover.HotClubByTypeFragment
import backend.TribeRoutes
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.community.ui.discover.DiscoverDiscoverFragment
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import org.junit.After
import social.cyberflow.zapry.R
import unnamed.HotClubListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.JsBridge
import java.lang.ref.WeakReference

/** Community screens from home: the reward centre (mine tab) and the hot clubs (discover tab). */
@RunWith(RobolectricTestRunner::class)
class CommunityScreensTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Home logs the account into IM; this ends that session after each test.
     */
    @After
    fun logout() = IMManager.instance.api.logout()

    @Test
    fun rewardCentrePageOpensTheInviteCardWithTheUsersCode() {
        signIn(AccountRoutes.addAccount("cleo", "pw", nick = "Cleo"), "s-cleo", profile = true)
        // Changes the status of the first task that the backend serves before home fetches the
        // tasks.
        CommunityRoutes.tasks()[0]["Status"] = 2
        // home -> mine tab -> its medal
        val home = AppWay.home(4)
        // lateinit lets the wait's lambda hand the found view out; reading it before the wait
        // succeeds would throw.
        lateinit var medal: View
        // shown from the start: the tab shows it for a user's level above 0 (the backend's levels start at 1)
        waitUntil("the mine tab's medal") { home.findViewById<View>(R.id.medal_iv)?.also { medal = it }?.isShown == true }
        medal.performClick()
        val activity = AppWay.next<RewardCenterActivity>(home)
        // the points page
        assertTrue(shadowOf(activity.binding.webView).lastLoadedUrl.contains("/pages/point-reward/#reward?time="))

        // Calls the page's bridge directly with the message the web page would post, asking for
        // the invite-friend action with an empty data object.
        JsBridge(WeakReference(activity)).callNative("""{"callbackId":"toInviteFriend_1","data":{}}""")
        // The bridge's work reaches the fragment manager only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()

        // The invite dialog is looked up by the tag it is shown under, the activity's class name.
        val dialog = activity.supportFragmentManager.findFragmentByTag("RewardCenterActivity") as InviteFriendDialog
        // The code arrives from the backend asynchronously, so the test polls until the shown text
        // has the ZP prefix.
        waitUntil("invite code shown") { dialog.binding?.tvInvitationCode?.text?.startsWith("ZP") == true }
        assertTrue(dialog.binding!!.llInvitationCode.isShown)
    }

    /** No first-commit code starts the secondary web page (see build/README-excluded-notes/community.md), so it is started as Android starts it. */
    @Test
    fun secondaryWebPageLoadsTheGivenUrlAndItsBackButtonClosesIt() {
        // The url points at the test backend's own address, so the WebView's load is easy to
        // identify.
        val url = "${backend.server.baseUrl}/pages/help"
        val intent = Intent(RuntimeEnvironment.getApplication(), SecondaryWebViewActivity::class.java).putExtra("url", url)
        // setup() drives the activity through creation and resume, so the url is already loaded
        // when it is read below.
        val page = Robolectric.buildActivity(SecondaryWebViewActivity::class.java, intent).setup().get()

        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        page.findViewById<View>(R.id.iv_create_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun hotClubsOpenOnTheChosenTagAndListThatTagsClubs() {
        for ((name, type) in listOf("Yield farm" to "2", "Chess" to "1", "Swap club" to "2"))
            // Creates three clubs through the backend's create handler, each with its own owner
            // and an avatar on the backend. The two of type "2" are the ones the DeFi tab must
            // list.
            TribeRoutes.handle("/club/create", mapOf("name" to name, "type" to type, "avatar" to "${backend.server.baseUrl}/${name.replace(' ', '-')}.png"), "owner-$name")
        // home -> discover tab: the "more" of its popular clubs title opens the hot clubs
        val home = AppWay.home(2, visible = true)
        // This is a function rather than a value, so each call finds the visible tab fragment
        // again; on early polls the plaza fragment or its list may not exist yet.
        val plaza = { home.supportFragmentManager.fragments.single { !it.isHidden }.childFragmentManager.fragments
            .filterIsInstance<DiscoverDiscoverFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        lateinit var more: View
        // Each poll scrolls to every position of the plaza and idles so that the row binds. It
        // stops at the first row whose title is the popular clubs string and keeps that row's more
        // button.
        waitUntil("the popular clubs title") {
            // (scrolling the list row by row, as a user would)
            plaza()?.let { list -> (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i); shadowOf(Looper.getMainLooper()).idle()
                (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text == home.getString(R.string.discover_popular_clubs) }
                    ?.findViewById<View>(R.id.tv_more)
            } }?.also { more = it } != null
        }
        more.performClick()
        // The click starts the screen asynchronously, so the test waits for the started intent
        // before AppWay.next is called.
        waitUntil("hot clubs opened") { shadowOf(home).peekNextStartedActivity() != null }
        val screen = AppWay.next<HotClubActivity>(home)

        val tabs = screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tl_type)
        // Selects the tab by its label rather than its position; first() throws if no tab reads
        // DeFi.
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "DeFi" })!!.select()
        // Several HotClubByTypeFragment instances may exist, so the resumed one is taken as the
        // shown tab's page.
        val page = { screen.supportFragmentManager.fragments.filterIsInstance<HotClubByTypeFragment>().firstOrNull { it.isResumed } }
        waitUntil("clubs listed") { page()?.binding?.rvList?.adapter?.itemCount == 2 }
        val list = page()!!.binding!!.rvList
        val adapter = list.adapter as HotClubListAdapter
        // Each item is bound into a new holder by hand, so every club is checked whether or not
        // its row fits on screen.
        val names = (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            // beside the member count, the recent members' avatars (the owner's)
            assertEquals(1, holder.itemView.findViewById<RecyclerView>(R.id.rv_avatars).adapter?.itemCount)
            // a club with no intro says so
            assertEquals(screen.getString(R.string.tribe_no_intro), holder.itemView.findViewById<TextView>(R.id.tv_tips).text.toString())
            holder.itemView.findViewById<TextView>(R.id.tv_name).text.toString()
        }
        // Compared as sets, so the order in which the backend lists the clubs is not checked.
        assertEquals(setOf("Yield farm", "Swap club"), names.toSet())
        // the page's rows show the clubs' icons: fetched from their addresses
        list.laidOut()
        // Once the list is laid out, its rows request the icons, and the request for the first
        // club's icon reaches the backend.
        waitUntil("a club's icon fetched") { backend.server.requestsTo("/Yield-farm.png").isNotEmpty() }
    }
}
