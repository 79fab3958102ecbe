/*
 * Runs search as a user would: from home's tribe tab to the search page, then into the results
 * screen with its all page and Clubs page. The helpers chain together: openSearch gives the search
 * page, enter types a word and presses search, and search builds the results screen from the
 * intent that was started. rows then binds every row of a results page by hand, and texts flattens
 * a row's text for the assertions. The tests put topics, clubs, hot words and DApps into the
 * backend's routes first, then check what the search page and the results show.
 */
package com.briberex.mimolite.community

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import backend.BackendRule
import backend.CommunityRoutes
import backend.TribeRoutes
import backend.waitUntil
import com.briberex.mimolite.community.ui.search.AllSearchResultFragment
import com.briberex.mimolite.community.ui.search.PrepareSearchActivity
import com.briberex.mimolite.community.ui.search.SearchResultActivity
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.community.widget.PictureGridLayout
import com.briberex.mimolite.gallery.ui.ImageMojitoActivity
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import org.junit.After
import unnamed.ConfirmDialog
import unnamed.PictureItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** Search from home: the tribe tab's search button, a keyword, the results the backend found. */
@RunWith(RobolectricTestRunner::class)
class CommunitySearchTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun logout() = IMManager.instance.api.logout()

    /**
     * Saves an empty key after each test, overwriting the key that the DApp test saves so it does
     * not reach later tests.
     */
    @After
    fun noWallet() = ARouter.getInstance().navigation(ChainService::class.java).savePrivateKey("")

    /**
     * Polls done every 10 ms and idles the main looper between checks; it fails with the label
     * after 5 seconds, and returns at once if the condition already holds.
     */
    private fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order; leaves that
     * are not text views add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** home -> tribe tab -> its search button: the search page. */
    private fun openSearch(): PrepareSearchActivity {
        val home = AppWay.home(1)
        lateinit var button: View
        await("the tribe tab's search button") { home.findViewById<View>(R.id.iv_tab_search)?.also { button = it } != null }
        button.performClick()
        return AppWay.next(home)
    }

    /** Types [word] into [prepare]'s field and presses search. */
    private fun enter(prepare: PrepareSearchActivity, word: String) {
        val input = prepare.findViewById<EditText>(R.id.et_search)
        input.setText(word)
        // Sends the search action straight to the field, as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The bound rows of the results page tagged [page] once it lists more than one row. */
    private fun rows(screen: SearchResultActivity, page: String, list: Int): List<View> {
        // rv looks the list up again on each call, since the fragment tagged page may only appear
        // after the screen has started.
        val rv = { screen.supportFragmentManager.findFragmentByTag(page)?.view?.findViewById<RecyclerView>(list) }
        // The wait passes only when a page holds two or more items, so a page with a single result
        // would time out here.
        await("results listed on $page") { (rv()?.adapter?.itemCount ?: 0) > 1 }
        val adapter = rv()!!.adapter!!
        // Each item gets a new holder bound by hand, so the returned views cover every row, not
        // only those laid out on screen.
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv()!!, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    /** Opens search from the tribe tab, searches [word] and returns the bound rows of the "all" page. */
    private fun search(word: String): Pair<SearchResultActivity, List<View>> {
        val prepare = openSearch()
        enter(prepare, word)
        // nextStartedActivity takes the intent that the search started off the queue; the results
        // screen is built from it and made visible.
        val screen = Robolectric.buildActivity(SearchResultActivity::class.java, shadowOf(prepare).nextStartedActivity).setup().visible().get()
        // "f0" is the tag of the results' first page, checked on the next line to be the
        // all-results fragment.
        val all = rows(screen, "f0", R.id.rv_all_result)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("f0") is AllSearchResultFragment)
        return screen to all
    }

    /**
     * A topic author who is never signed in; only the id and the nick are used.
     */
    private val ann = CommunityRoutes.User("20002", "ann")

    /** A club on the server, made by its owner. */
    private fun club(name: String, desc: String = "") = TribeRoutes.handle("/club/create", mapOf("name" to name, "type" to "1", "desc" to desc), "30001")

    @Test
    fun theSearchPageListsTheHotWordsAndTheWordsSearched() {
        // The hot words are added before the page opens, since the page asks for them by itself
        // shortly after opening.
        CommunityRoutes.hotKeywords().addAll(listOf("bitcoin", "zapry"))
        val prepare = openSearch()
        val list = prepare.findViewById<RecyclerView>(R.id.recycler_view)
        // Lays the list out on every read, so rows added since the last read exist before their
        // texts are collected.
        val shown = { list.measure(0, 0); list.layout(0, 0, 1080, 2000); texts(list) }
        // (the page asks for them 100 ms after it opens)
        waitUntil("the hot words") { shown().containsAll(listOf("bitcoin", "zapry")) }

        // Searching a word also adds it to the history listed on this page.
        enter(prepare, "oolong")
        waitUntil("the word in the history") { "oolong" in shown() }
    }

    @Test
    fun theHistorysTrashButtonLetsTheUserClearTheHistory() {
        val prepare = openSearch()
        val list = prepare.findViewById<RecyclerView>(R.id.recycler_view)
        val shown = { list.measure(0, 0); list.layout(0, 0, 1080, 2000); texts(list) }
        enter(prepare, "oolong")
        waitUntil("the word in the history") { "oolong" in shown() }
        val trash = list.findViewById<View>(R.id.dust_iv)
        // A view with no size could still report isShown, so the width and height are checked as
        // well.
        assertTrue("the trash button shows", trash.isShown && trash.width > 0 && trash.height > 0)
        trash.performClick()
        // Returns a button's text only if it is shown after a new layout, and null otherwise, so
        // the wait below holds until both edit-mode buttons appear.
        val button = { id: Int -> list.findViewById<TextView>(id).takeIf { shown(); it.isShown }?.text?.toString() }
        waitUntil("the edit mode's buttons") { button(R.id.clear_tv) == "Clear all" && button(R.id.done_tv) == "Done" }
        list.findViewById<View>(R.id.clear_tv).performClick()
        lateinit var dialog: ConfirmDialog
        // The safe cast yields null until the dialog tagged "CommonConfirmDialog" is attached,
        // which keeps the wait polling.
        waitUntil("the confirm dialog") { (prepare.supportFragmentManager.findFragmentByTag("CommonConfirmDialog") as? ConfirmDialog)?.also { dialog = it } != null }
        dialog.binding.confirmBtn.performClick()
        waitUntil("the history cleared") { "oolong" !in shown() }
    }

    @Test
    fun searchingAKeywordListsTheMatchingTopicAndClub() {
        CommunityRoutes.addTopic(ann, "Coffee beans from Kenya", "a light roast")
        CommunityRoutes.addTopic(ann, "Chess openings", "the Sicilian")
        club("Coffee club", "beans and brews")
        // The search word is lower case while these titles are capitalised, so the match must
        // ignore case; the chess topic contains no "coffee" and must not show.
        club("Coffee growers")

        val (screen, all) = search("coffee")
        val shown = all.flatMap { texts(it) }
        assertTrue(shown.toString(), shown.any { "Kenya" in it })
        // On the all page, a club's row also shows its description.
        assertTrue(shown.toString(), shown.any { "Coffee club" in it } && shown.any { "beans and brews" in it })
        assertTrue(shown.toString(), shown.none { "Chess" in it })

        // the Clubs tab: the clubs only
        screen.findViewById<TabLayout>(R.id.tl_search_result).getTabAt(2)!!.select()
        // "f2" is the Clubs page's tag; it must list both coffee clubs and no topic.
        val clubs = rows(screen, "f2", R.id.rv_search_result_club).flatMap { texts(it) }
        assertTrue(clubs.toString(), clubs.any { "Coffee club" in it } && clubs.any { "Coffee growers" in it })
        assertTrue(clubs.toString(), clubs.none { "Kenya" in it })
    }

    @Test
    fun theClubsViewMoreOpensTheClubsPage() {
        (1..4).forEach { club("Tea club $it") }
        val (screen, all) = search("tea")
        // With four matching clubs, the all page has a View more row; tapping it switches the
        // screen to the Clubs tab.
        all.first { "View more" in texts(it) }.performClick()
        await("the Clubs page") { screen.findViewById<TabLayout>(R.id.tl_search_result).selectedTabPosition == 2 }
        // The Clubs page then lists each of the four clubs in its own row.
        assertEquals(4, rows(screen, "f2", R.id.rv_search_result_club).size)
    }

    @Test
    fun aDAppTheDiscoverPageRecommendsIsFoundAndOpensInTheDAppBrowser() {
        // The DApp joins the recommended list that the backend serves, and search must find it
        // there by its name.
        CommunityRoutes.recommendedDApps().add(CommunityRoutes.RecommendedDApp("21", "Uniswap", "", "swap tokens", "https://uni.example"))
        ARouter.getInstance().navigation(ChainService::class.java).savePrivateKey("0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4") // a user with a wallet: the DApp opens
        val (screen, all) = search("uniswap")
        val row = all.first { row -> texts(row).contains("Uniswap") }
        assertTrue(texts(row).toString(), texts(row).contains("swap tokens"))
        row.performClick()
        // The tap starts DAppBrowserActivity with the DApp as a parcelable extra, whose dappUrl is
        // the address registered above.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(DAppBrowserActivity::class.java.name, started.component!!.className)
        assertEquals("https://uni.example", started.getParcelableExtra<DApp>("app")!!.dappUrl)
    }

    @Test
    fun aCoinFoundShowsItsVolumeInItsMagnitude() {
        val (_, all) = search("bitcoin") // the stand-in's Bitcoin trades 3.1e10 a day
        // 3.1e10 divided by 1e9 is 31, shown with two decimals and the B suffix, which gives "Vol
        // $31.00B".
        assertTrue(all.flatMap { texts(it) }.toString(), all.any { row -> texts(row).contains("Vol $31.00B") })
    }

    @Test
    fun aStorysAuthorAvatarAndPicturesLoadFromTheirAddresses() {
        // The avatar and picture addresses point at the test backend, so their fetches are
        // recorded there.
        val at = backend.server.baseUrl
        val did = CommunityRoutes.addTopic(CommunityRoutes.User("20003", "bea", "$at/av/bea.png"), "Matcha whisks", "bamboo")
        // four pictures or more: the results' own grid of squares
        CommunityRoutes.topics().first { it.did == did }.media = (1..4).map {
            // Each picture has a square aspect ratio and a thumbnail address of its own.
            mapOf("type" to "img", "url" to "$at/img/w$it.jpg", "thumb" to "$at/img/w$it-s.jpg", "aspectRatio" to 1.0)
        }
        val (_, all) = search("matcha")
        assertTrue(all.any { row -> texts(row).any { "Matcha whisks" in it } })
        // The results ask for the author's avatar and for each picture's thumbnail, checked by
        // their paths.
        waitUntil("the avatar and the pictures asked for") {
            backend.server.requestsTo("/av/bea.png").isNotEmpty() && (1..4).all { backend.server.requestsTo("/img/w$it-s.jpg").isNotEmpty() }
        }
    }

    @Test
    fun aResultsPicturesFillTheirCellsAndATapOpensTheGalleryOnThatPicture() {
        val did = CommunityRoutes.addTopic(ann, "Latte art", "two cups")
        CommunityRoutes.topics().first { it.did == did }.media = listOf(1, 2).map {
            // Two pictures; only their addresses are checked, when they are handed to the gallery.
            mapOf("type" to "img", "url" to "https://img.example/cup$it.jpg", "thumb" to "https://img.example/cup$it-s.jpg", "aspectRatio" to 1.0)
        }

        val (screen, rows) = search("latte")
        // The row whose grid holds two cells is the latte topic's row.
        val row = rows.first { row -> row.findViewById<PictureGridLayout>(R.id.picture_gridlayout)?.childCount == 2 }
        val grid = row.findViewById<PictureGridLayout>(R.id.picture_gridlayout)
        // each picture fills its cell
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The width is fixed at 1080 and the height is left to the row's own measure, so the cells
        // take the size the grid gives them.
        row.layout(0, 0, 1080, row.measuredHeight)
        (0 until 2).map { grid.getChildAt(it) as PictureItemView }.forEach { cell ->
            assertTrue(cell.height > 1)
            // The image view must be exactly as tall as its cell.
            assertEquals(cell.height, cell.imageView.height)
        }
        (grid.getChildAt(1) as PictureItemView).imageView.performClick()

        // The gallery is built from the intent that the tap started; ImageMojitoActivity.current
        // is read afterwards.
        val viewer = Robolectric.buildActivity(ImageMojitoActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // Position 1 is the second picture, the one tapped, so index 1 of the full-size addresses
        // is cup2.
        assertEquals(1, ImageMojitoActivity.current!!.position)
        assertEquals("https://img.example/cup2.jpg", ImageMojitoActivity.current!!.normalUrls[1])
        // The viewer's counter reads 2/2: the one-based position over the picture count.
        assertTrue(texts(viewer.window.decorView).contains("2/2"))
    }
}
