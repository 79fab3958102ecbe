/*
 * Runs the discover tab and the topic screens as a signed-in user would, from home through taps to
 * topic detail, replies, a person's page and a chat. Most tests put topics, comments, clubs or
 * banners straight into the backend's routes, open home, and wait on views or on the backend's
 * stored state. next() takes the activity a tap started from the application's queue, and open()
 * checks its target and builds it. @Before swaps ARouter's static context for this test's
 * application and signs dora in, and @After restores the context, resets the saved discover page
 * and logs out of IM. The page index saved under LAST_PAGE decides whether the tab reopens on the
 * plaza or on the stories page.
 */
package com.briberex.mimolite.community

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.BackendServer
import backend.AccountRoutes
import backend.signIn
import backend.sendText
import backend.ImRoutes
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity
import androidx.fragment.app.DialogFragment
import backend.laidOut
import backend.CommunityRoutes
import backend.TribeRoutes
import backend.waitUntil
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.community.ui.CommentDetailActivity
import com.briberex.mimolite.community.ui.CommunityTabFragment
import com.briberex.mimolite.community.ui.TopicDetailActivity
import com.briberex.mimolite.community.ui.TopicListFragment
import com.briberex.mimolite.community.ui.TribeTopicListFragment
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.community.ui.discover.DiscoverDiscoverFragment
import com.briberex.mimolite.community.widget.PictureGridLayout
import com.briberex.mimolite.gallery.ui.ImageMojitoActivity
import unnamed.PictureItemView
import com.briberex.mimolite.community.ui.discover.DiscoverPostFragment
import com.briberex.mimolite.community.ui.discover.widget.BannerImageFragment
import com.briberex.mimolite.community.ui.discover.util.DiscoverDataHolder
import com.briberex.mimolite.community.viewmodel.DiscoverHolder
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.runBlocking
import unnamed.DiscoverBannerBundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import com.briberex.mimolite.message.manager.IMManager
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import social.cyberflow.zapry.R
import unnamed.DefaultNameType

/** The discover tab from the app's start and a topic's detail with comments, a comment posted; a comment's replies and a reply to it; the user's own page and its collected tab. */
@RunWith(RobolectricTestRunner::class)
class TopicDetailFlowTest {
    @get:Rule val backend = BackendRule()
    /**
     * A getter, so it yields the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val ann = CommunityRoutes.User("20002", "ann")

    /**
     * Reaches ARouter's internal class by reflection for its static mContext field, made
     * accessible so that it can be read and set.
     */
    private val arouterContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }
    private var firstContext: Any? = null

    @Before
    fun signIn() {
        // ARouter keeps the context of the first Application it was started with; each test has a new one
        // (given back after the test: the app's other services keep using the first one)
        firstContext = arouterContext.get(null)
        arouterContext.set(null, app)
        // Dora signs in with a profile; she is the user whose id the tests read back through
        // PersonalUserInfoManager.
        signIn(AccountRoutes.addAccount("dora@example.com", "pw", nick = "Dora"), "s-dora", profile = true)
    }

    @After
    fun giveBackARoutersContextAndLogOut() {
        // Resets this user's saved discover page to 0, so a test that left the stories page saved
        // does not affect the next one.
        DefaultNameType(PersonalUserInfoManager.instance.userInfo.value.userId!!).put(LAST_PAGE, 0, true)
        arouterContext.set(null, firstContext)
        // (home logs the signed-in account into IM; the connection would outlive the test)
        IMManager.instance.api.logout()
    }

    private val LAST_PAGE = "LAST_DISCOVER_PAGE_INDICATOR_INDEX"

    /**
     * generateSequence ends at the first null, so first() throws if nothing was started; otherwise
     * it takes the oldest started intent off the queue.
     */
    private fun next(): Intent = generateSequence { shadowOf(app).nextStartedActivity }.first()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Fails fast if the intent targets another activity, before building it and making it
        // visible.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /**
     * Lazily yields the view and then all its descendants, depth first, each view before its
     * children.
     */
    private fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Only shown TextViews count, and the match is on a substring.
     */
    private fun shows(root: View, text: String) = views(root).any { it.isShown && it is TextView && it.text.toString().contains(text) }

    /** What a user sees after scrolling the list to its end. */
    private fun showsAtEnd(list: RecyclerView, text: String): Boolean {
        // Scrolls to the last position, itemCount minus one; with no adapter it scrolls to 0.
        list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
        shadowOf(Looper.getMainLooper()).idle()
        return shows(list, text)
    }

    private fun sendInDialog(text: String) {
        // Takes the most recently shown dialog, the input dialog that the tap just opened, fills
        // it and sends.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text).setText(text)
        dialog.findViewById<View>(R.id.send_btn).performClick()
    }

    /** Home, then its discover tab (as the user taps it); the tab's fragment. */
    private fun openDiscoverTab(): Pair<FragmentActivity, Fragment> {
        val home = AppWay.home(visible = true)
        val tabs = home.supportFragmentManager.fragments
        val discover = tabs.single { it is CommunityTabFragment }
        // Clicks the child of ll_home_tabs at discover's index among home's fragments, which
        // relies on the buttons and fragments being in the same order.
        home.findViewById<ViewGroup>(R.id.ll_home_tabs).getChildAt(tabs.indexOf(discover)).performClick()
        assertFalse(discover.isHidden)
        return home to discover
    }

    /** Whether [text] shows in some row of [list], scrolling to each row in turn. */
    private fun showsInSomeRow(list: RecyclerView, text: String): Boolean = (0 until (list.adapter?.itemCount ?: 0)).any {
        // Scrolls to each position in turn and idles so the row binds, stopping at the first
        // position where the text shows anywhere in the list.
        list.scrollToPosition(it)
        shadowOf(Looper.getMainLooper()).idle()
        shows(list, text)
    }

    /** Taps the list row that shows [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        // first() throws if no shown TextView contains the text; the click goes to the row holding
        // the text, not to the text view itself.
        val shown = views(list).first { it.isShown && it is TextView && it.text.toString().contains(text) }
        list.findContainingItemView(shown)!!.performClick()
    }

    /** Home -> discover tab -> its first page (the plaza) and the plaza's list. */
    private fun openPlaza(): Pair<DiscoverDiscoverFragment, RecyclerView> {
        val (_, discover) = openDiscoverTab()
        lateinit var plaza: DiscoverDiscoverFragment
        // The plaza is the resumed DiscoverDiscoverFragment among the discover tab's child
        // fragments.
        waitUntil("the discover page") { discover.childFragmentManager.fragments.filterIsInstance<DiscoverDiscoverFragment>().firstOrNull { it.isResumed }?.also { plaza = it } != null }
        return plaza to plaza.requireView().findViewById(R.id.recycler_view)
    }

    @Test
    fun discoverPageShowsBannersHotClubsAndPopularTopicsAndATapOpensATopic() {
        // an earlier visit's head is cached; the page shows it first, then the server's
        CommunityRoutes.banners().add(CommunityRoutes.Banner("https://img.example/old.png"))
        // Fetches the current banners through DiscoverHolder and stores them as the cached head,
        // with an empty second list, as an earlier visit would have.
        DiscoverDataHolder.setData(DiscoverBannerBundle(runBlocking { (DiscoverHolder.requestDiscoverBanner() as ApiResult.Success).data.data }, emptyList()))
        // runCatching turns a throw from getData into null, so the wait keeps polling until the
        // cache is readable.
        waitUntil("the cached head") { runCatching { DiscoverDataHolder.getData() }.getOrNull() != null }
        CommunityRoutes.banners().clear()
        // The server's banners are replaced after caching, so old.png exists only in the cache
        // while tea.png and its jump target are on the server.
        CommunityRoutes.banners().add(CommunityRoutes.Banner("https://img.example/tea.png", jumpType = 1, action = "https://tea.example"))
        TribeRoutes.handle("/club/create", mapOf("name" to "Tea club", "type" to "1"), "30003")
        // The topic is posted in the tea club, so its detail shows the club's name later.
        CommunityRoutes.addTopic(ann, "Green tea", "first steep", listOf(TribeRoutes.clubs.values.single { it.name == "Tea club" }.id))
        val (plaza, list) = openPlaza()
        // the server's banner, then the points banner the page always adds
        waitUntil("the banners") { plaza.childFragmentManager.fragments.filterIsInstance<BannerImageFragment>().size == 2 }
        // Compared as a set, so the banners' order is not checked; the cached old.png must have
        // been replaced.
        assertEquals(setOf("https://img.example/tea.png", ""),
            plaza.childFragmentManager.fragments.filterIsInstance<BannerImageFragment>().map { BannerImageFragment.BannerArguments.getBanner(it).thumbnail }.toSet())
        waitUntil("the hot club") { showsInSomeRow(list, "Tea club") }
        // The popular topics come after the banners and clubs, so the list is scrolled to its end
        // before looking.
        waitUntil("the popular topic") { showsAtEnd(list, "first steep") }
        tapRow(list, "first steep")
        // next() takes the intent that the row's tap started, and open checks that it targets
        // TopicDetailActivity.
        val detail = open(TopicDetailActivity::class.java, next())
        waitUntil("the topic") { shows(detail.binding.recyclerView, "first steep") }
        // under the club it was posted in
        assertTrue(shows(detail.binding.recyclerView, "Tea club"))
    }

    @Test
    fun aPopularClubsEnterButtonOpensTheClub() {
        TribeRoutes.handle("/club/create", mapOf("name" to "Tea club", "type" to "1"), "30003")
        val (_, list) = openPlaza()
        waitUntil("the hot club") { showsInSomeRow(list, "Tea club") }
        // An exact text match finds the club's name view, whose parent holds the enter button.
        val name = views(list).first { it.isShown && it is TextView && it.text.toString() == "Tea club" }
        (name.parent as View).findViewById<View>(R.id.btn_go).performClick()
        val info = next()
        // The enter button starts the club's info screen, named here by its class string, with the
        // club's backend id as tribeId.
        assertEquals("com.briberex.mimolite.club.ui.TribeInfoActivity", info.component!!.className)
        assertEquals(TribeRoutes.clubs.values.single { it.name == "Tea club" }.id, info.getStringExtra("tribeId"))
    }

    @Test
    fun aLikeOnAPopularTopicsRowIsSent() {
        val did = CommunityRoutes.addTopic(ann, "Green tea", "first steep")
        val (_, list) = openPlaza()
        waitUntil("the popular topic") { showsAtEnd(list, "first steep") }
        val row = list.findContainingItemView(views(list).first { it.isShown && it is TextView && it.text.toString().contains("first steep") })!!
        // The like is clicked in the row and checked at the backend, not in the row.
        row.findViewById<View>(R.id.cl_praise).performClick()
        val dora = PersonalUserInfoManager.instance.userInfo.value.userId!!
        waitUntil("the like kept") { dora in CommunityRoutes.topics().single { it.did == did }.praisedBy }
    }

    @Test
    fun aPopularTopicsPictureOpensTheGalleryAndItsCommentTheTopic() {
        val did = CommunityRoutes.addTopic(ann, "Latte art", "two cups")
        CommunityRoutes.topics().single { it.did == did }.media = listOf(1, 2).map {
            mapOf("type" to "img", "url" to "https://img.example/cup$it.jpg", "thumb" to "https://img.example/cup$it-s.jpg", "aspectRatio" to 1.0)
        }
        // A comment by ann under this topic, put straight into the backend's list.
        CommunityRoutes.comments().add(CommunityRoutes.Comment("c1", did, "0", "c1", ann.id, ann.nick, "", "which beans?", "", 1L, null))
        val (_, list) = openPlaza()
        waitUntil("the popular topic") { showsAtEnd(list, "two cups") }
        val row = list.findContainingItemView(views(list).first { it.isShown && it is TextView && it.text.toString().contains("two cups") })!!
        // its second picture: the gallery on it
        (row.findViewById<PictureGridLayout>(R.id.picture_gridlayout).getChildAt(1) as PictureItemView).imageView.performClick()
        // The tap on the second picture started the gallery; it must open on index 1 with cup2 as
        // that index's full-size address.
        Robolectric.buildActivity(ImageMojitoActivity::class.java, next()).setup().get()
        assertEquals(1, ImageMojitoActivity.current!!.position)
        assertEquals("https://img.example/cup2.jpg", ImageMojitoActivity.current!!.normalUrls[1])
        // its comment: the topic with its comments
        views(row).first { it.isShown && it is TextView && it.text.toString().contains("which beans?") }.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.isClickable } }.performClick()
        // The tap above went to the first clickable view found while walking up from the comment's
        // text, and that opened the topic's detail.
        val detail = open(TopicDetailActivity::class.java, next())
        waitUntil("the comment") { showsAtEnd(detail.binding.recyclerView, "which beans?") }
    }

    @Test
    fun aNameInAPopularTopicsCommentOpensThatUsersPage() {
        val did = CommunityRoutes.addTopic(ann, "Latte art", "two cups")
        CommunityRoutes.comments().add(CommunityRoutes.Comment("c1", did, "0", "c1", ann.id, ann.nick, "", "which beans?", "", 1L, null))
        val (_, list) = openPlaza()
        waitUntil("the popular topic's comment") { showsAtEnd(list, "which beans?") }
        val comment = views(list).first { it.isShown && it is TextView && it.text.toString().contains("which beans?") } as TextView
        val text = comment.text as android.text.Spanned
        // The commenter's name is a ClickableSpan at the start of the comment's text, nick-length
        // long; exactly one span may cover it.
        text.getSpans(0, ann.nick.length, android.text.style.ClickableSpan::class.java).single().onClick(comment)
        val page = next()
        assertEquals(PersonDetailActivity::class.java.name, page.component!!.className)
        // EXTRA_USER_ID carries ann's id to her page.
        assertEquals(ann.id, page.getStringExtra("EXTRA_USER_ID"))
    }

    @Test
    fun aLikeOnAStoriesRowIsSentAndASecondTapTakesItBack() {
        val did = CommunityRoutes.addTopic(ann, "Green tea", "first steep")
        val dora = PersonalUserInfoManager.instance.userInfo.value.userId!!
        // Index 1 makes the discover tab reopen on the stories page.
        DefaultNameType(dora).put(LAST_PAGE, 1, true)
        val topics = storiesList()
        waitUntil("the story's row") { showsInSomeRow(topics, "first steep") }
        val row = topics.findContainingItemView(views(topics).first { it.isShown && it is TextView && it.text.toString().contains("first steep") })!!
        // the row's like: the topic's (the app names no comment as cid "0")
        row.findViewById<View>(R.id.cl_praise).performClick()
        waitUntil("the like kept") { dora in CommunityRoutes.topics().single { it.did == did }.praisedBy }
        // a second tap takes it back
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the tap's 500 ms debounce
        row.findViewById<View>(R.id.cl_praise).performClick()
        // The second tap removes dora's id from the topic's likes at the backend.
        waitUntil("the like taken back") { dora !in CommunityRoutes.topics().single { it.did == did }.praisedBy }
    }

    @Test
    fun theStoriesPopularPagePutsTheMostLikedStoryFirst() {
        val liked = CommunityRoutes.addTopic(ann, "Green tea", "first steep")
        // Two likes from other ids make the older topic the most liked, while the newer one has
        // none.
        CommunityRoutes.topics().single { it.did == liked }.praisedBy.addAll(listOf("30003", "30004"))
        CommunityRoutes.addTopic(ann, "Black tea", "second steep")
        DefaultNameType(PersonalUserInfoManager.instance.userInfo.value.userId!!).put(LAST_PAGE, 1, true)
        val topics = storiesList()
        waitUntil("the stories") { showsInSomeRow(topics, "second steep") && shows(topics, "first steep") }
        // The shown texts ending in "steep", taken in view order, give the order of the rows from
        // the top.
        val steeps = views(topics).filter { it.isShown && it is TextView && it.text.toString().endsWith("steep") }.map { (it as TextView).text.toString() }.toList()
        assertEquals(listOf("first steep", "second steep"), steeps)
    }

    @Test
    fun discoverTabShowsItsPagesAndATopicDetailTakesAComment() {
        val did = CommunityRoutes.addTopic(ann, "Green tea", "first steep")
        DefaultNameType(PersonalUserInfoManager.instance.userInfo.value.userId!!).put(LAST_PAGE, 1, true)
        val (_, discover) = openDiscoverTab()

        val pages = discover.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The four pages' titles, in this order.
        assertEquals(listOf(R.string.discover_tittle, R.string.community_stories, R.string.quotation_title, R.string.discover_market_date).map { app.getString(it) },
            (0 until pages.tabCount).map { pages.getTabAt(it)!!.text.toString() })

        // the tab reopens on the page left last: the stories page
        lateinit var stories: DiscoverPostFragment
        waitUntil("the stories page") { discover.childFragmentManager.fragments.filterIsInstance<DiscoverPostFragment>().firstOrNull { it.isResumed }?.also { stories = it } != null }
        // its first sub page lists the topic; a tap on the row opens it
        lateinit var topics: RecyclerView
        waitUntil("the stories list") { stories.childFragmentManager.fragments.filterIsInstance<TopicListFragment>().firstOrNull { it.isResumed }?.also { topics = it.binding.recyclerView } != null }
        waitUntil("the story's row") { showsInSomeRow(topics, "first steep") }
        // never edited: the row reads when it was posted, not "Edited" and a date
        assertFalse(shows(topics, app.getString(R.string.community_lastEditTime)))
        tapRow(topics, "first steep")
        val detail = open(TopicDetailActivity::class.java, next())
        val list = detail.binding.recyclerView
        waitUntil("the topic") { shows(list, "first steep") }
        // On a topic with no comments, the list ends with the first-comment tip.
        waitUntil("its empty comment list") { showsAtEnd(list, detail.getString(R.string.community_first_comment_tip)) }

        // inputBtn opens the comment dialog, which sendInDialog fills and sends.
        detail.binding.inputBtn.performClick()
        sendInDialog("lovely colour")
        // The comment is stored under the topic with pid "0".
        waitUntil("the comment stored") { CommunityRoutes.comments().any { it.did == did && it.text == "lovely colour" && it.pid == "0" } }
        waitUntil("the comment listed") { showsAtEnd(list, "lovely colour") }
        // under the signed-in user's name
        assertTrue(shows(list, "Dora"))
        // The tip disappears once the list holds a comment.
        assertFalse(shows(list, detail.getString(R.string.community_first_comment_tip)))
    }

    @Test
    fun theStoriesAllPageShowsTheRecommendedDAppsAmongItsTopics() {
        CommunityRoutes.recommendedDApps().add(CommunityRoutes.RecommendedDApp("21", "Uniswap", "", "swap tokens", "https://uni.example"))
        (1..7).forEach { CommunityRoutes.addTopic(ann, "Tea $it", "steep $it") }
        DefaultNameType(PersonalUserInfoManager.instance.userInfo.value.userId!!).put(LAST_PAGE, 1, true)
        val (_, discover) = openDiscoverTab()
        lateinit var stories: DiscoverPostFragment
        waitUntil("the stories page") { discover.childFragmentManager.fragments.filterIsInstance<DiscoverPostFragment>().firstOrNull { it.isResumed }?.also { stories = it } != null }

        // its "all" sub page: the topics with a row of the recommended DApps among them
        stories.requireView().findViewById<TabLayout>(R.id.tl_post_type).getTabAt(1)!!.select()
        lateinit var all: TopicListFragment
        // The all page is the fragment tagged "f1", taken once it has resumed.
        waitUntil("the all list") { (stories.childFragmentManager.findFragmentByTag("f1") as TopicListFragment?)?.takeIf { it.isResumed }?.also { all = it } != null }
        // the row among the first page's topics is the hot clubs or the DApps, as the app picks on each load: pulled again till the DApps
        waitUntil("the recommended DApp") { showsInSomeRow(all.binding.recyclerView, "Uniswap").also { if (!it) all.binding.refreshLayout.autoRefresh() } }
    }

    @Test
    fun allRepliesOpenTheCommentDetailWhichTakesAReply() {
        val did = CommunityRoutes.addTopic(ann, "Oolong", "roasted")
        // A comment c1 is stored with three replies under it, r1 to r3, whose times are 2, 3 and 4
        // and which reply to ann.
        val root = CommunityRoutes.Comment("c1", did, "0", "c1", ann.id, ann.nick, "", "which farm?", "", 1L, null)
        CommunityRoutes.comments().add(root)
        (1..3).forEach { CommunityRoutes.comments().add(CommunityRoutes.Comment("r$it", did, "c1", "c1", "30003", "cy", "", "reply $it", "", 1L + it, ann.nick)) }

        val (_, topics) = openPlaza()
        waitUntil("the popular topic") { showsAtEnd(topics, "roasted") }
        tapRow(topics, "roasted")
        val detail = open(TopicDetailActivity::class.java, next())
        val list = detail.binding.recyclerView
        // The detail shows the comment with some of its replies, and reply 2 must be among them.
        waitUntil("the comment with two of its replies") { showsAtEnd(list, "which farm?") && shows(list, "reply 2") }
        // The see-all link's text is community_look_all_replays formatted with the reply count 3,
        // matched exactly.
        views(list).first { it is TextView && it.text.toString() == app.getString(R.string.community_look_all_replays, 3) }.performClick()

        val replies = open(CommentDetailActivity::class.java, next())
        val repliesList = replies.binding.recyclerView
        // All three replies, listed in the order of their times 2, 3 and 4.
        waitUntil("all three replies") { replies.commentAdapter.items.map { it.text } == listOf("reply 1", "reply 2", "reply 3") }
        waitUntil("the comment and the reply count") { shows(repliesList, "which farm?") && shows(repliesList, app.getString(R.string.community_reply_count, 3)) }

        replies.binding.inputBtn.performClick()
        sendInDialog("the north slope")
        // The new reply is stored with c1 as both its parent and its root.
        waitUntil("the reply stored under the comment") { CommunityRoutes.comments().any { it.text == "the north slope" && it.pid == "c1" && it.root == "c1" } }
        waitUntil("the reply listed") { replies.commentAdapter.items.any { it.text == "the north slope" } }
        // The three stored replies plus the new one make 4 entries with root c1, not counting c1
        // itself.
        assertEquals(4, CommunityRoutes.comments().count { it.root == "c1" && it.id != "c1" })
    }

    @Test
    fun theTopicsCollectButtonPutsItInTheUsersCollection() {
        val did = CommunityRoutes.addTopic(ann, "Oolong", "roasted")
        val (_, topics) = openPlaza()
        waitUntil("the popular topic") { showsAtEnd(topics, "roasted") }
        tapRow(topics, "roasted")
        val detail = open(TopicDetailActivity::class.java, next())
        waitUntil("the topic") { shows(detail.binding.recyclerView, "roasted") }
        detail.binding.collectTv.performClick()
        val me = PersonalUserInfoManager.instance.userInfo.value.userId!!
        // The main looper is idled inside each poll so that the click's request can complete.
        waitUntil("the topic collected") { shadowOf(Looper.getMainLooper()).idle(); me in CommunityRoutes.topics().first { it.did == did }.collectedBy }
    }

    @Test
    fun aReplysRepliedToNameOpensThatUsersPage() {
        val did = CommunityRoutes.addTopic(ann, "Oolong", "roasted")
        CommunityRoutes.comments().add(CommunityRoutes.Comment("c1", did, "0", "c1", ann.id, ann.nick, "", "which farm?", "", 1L, null))
        val (_, topics) = openPlaza()
        waitUntil("the popular topic") { showsAtEnd(topics, "roasted") }
        tapRow(topics, "roasted")
        val detail = open(TopicDetailActivity::class.java, next())
        val list = detail.binding.recyclerView
        waitUntil("ann's comment") { showsAtEnd(list, "which farm?") }
        // a tap on her comment's row, then the reply sent
        tapRow(list, "which farm?")
        // The tap on the comment row opened a reply dialog for it, and sendInDialog uses that
        // latest dialog.
        sendInDialog("the north slope")
        waitUntil("the reply listed under her comment") { showsAtEnd(list, "the north slope") }
        // "Reply ann": her name opens her page
        val reply = views(list).first { it.isShown && it is TextView && it.text.toString().contains("the north slope") } as TextView
        val text = reply.text as android.text.Spanned
        // The reply's text must hold exactly one UserLinkSpan, covering ann's nick.
        val span = text.getSpans(0, text.length, unnamed.UserLinkSpan::class.java).single()
        assertEquals(ann.nick, text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        span.onClick(reply)
        val page = next()
        assertEquals(PersonDetailActivity::class.java.name, page.component!!.className)
        assertEquals(ann.id, page.getStringExtra("EXTRA_USER_ID"))
    }

    @Test
    fun anotherUsersTopicTheUserCollectedShowsInHisOwnPagesCollectedTab() {
        val dora = PersonalUserInfoManager.instance.userInfo.value.userId!!
        val did = CommunityRoutes.addTopic(ann, "Green tea", "first steep")
        CommunityRoutes.addTopic(CommunityRoutes.User(dora, "Dora"), "My brew", "cold brewed")
        // dora collects ann's topic
        BackendServer.handlerOf("/dynamic/collect")?.handle(BackendServer.Request("POST", "/dynamic/collect",
            mapOf("user_id" to dora, "sessid" to "s-dora", "did" to did, "is_del" to "0"), "", emptyMap()))
        // The collect above went straight to the backend's handler with dora's session, not
        // through the app; the stories page is then saved as the page to reopen.
        DefaultNameType(dora).put(LAST_PAGE, 1, true)
        val topics = storiesList()
        // her own story's avatar opens her own page
        waitUntil("her story's row") { showsInSomeRow(topics, "cold brewed") }
        val row = topics.findContainingItemView(views(topics).first { it.isShown && it is TextView && it.text.toString().contains("cold brewed") })!!
        row.findViewById<View>(R.id.avatar_iv).performClick()
        val page = open(PersonDetailActivity::class.java, next())
        // its second tab: her collection, ann's topic in it
        waitUntil("the tabs") { page.findViewById<TabLayout>(R.id.tab_layout).tabCount == 2 }
        page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        lateinit var collected: RecyclerView
        // Among the person page's topic lists, the collected tab is the resumed one whose
        // EXTRA_IS_COLLECT argument is true.
        waitUntil("the collected list") { page.supportFragmentManager.fragments.filterIsInstance<TribeTopicListFragment>()
            .firstOrNull { it.isResumed && it.requireArguments().getBoolean("EXTRA_IS_COLLECT") }?.also { collected = it.requireView().findViewById(R.id.recycler_view) } != null }
        // (the page's pager gives the list no height under Robolectric: laid out by hand)
        waitUntil("ann's collected topic") { views(collected.laidOut()).any { it is TextView && it.text.toString().contains("first steep") } }
    }

    @Test
    fun aVideoStorySharedToAChatShowsItsCardWithThePlayMark() {
        val omar = AccountRoutes.addAccount("omar", "pw", nick = "Omar").userId
        val dora = PersonalUserInfoManager.instance.userInfo.value.userId!!
        // A text from omar gives dora a recent chat with omar, which the share picker lists.
        sendText(omar, dora, "hi dora")
        ChatLogin.loginAs(dora)
        // Waits until IM has omar's profile, so the picker's row can show omar's nick.
        waitUntil("omar's profile") { IMManager.instance.api.userManager().getUserInfo(omar) != null }
        val did = CommunityRoutes.addTopic(ann, "Pour over", "slow pour")
        // A single video media item; the chat card must show the play mark for it later.
        CommunityRoutes.topics().single { it.did == did }.media = listOf(mapOf("type" to "video", "url" to "https://img.example/pour.mp4",
            "thumb" to "https://img.example/pour.jpg", "aspectRatio" to 1.0))
        DefaultNameType(dora).put(LAST_PAGE, 1, true)
        val topics = storiesList()
        waitUntil("the story's row") { showsInSomeRow(topics, "slow pour") }
        val row = topics.findContainingItemView(views(topics).first { it.isShown && it is TextView && it.text.toString().contains("slow pour") })!!
        row.findViewById<View>(R.id.share_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the chat picker: omar's chat, confirmed
        val home = topics.context as Activity
        // The share started the picker for a result, and its intent is used to build the picker.
        val request = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MsgTargetSelectActivity::class.java, request.intent).setup().get()
        val chats = picker.findViewById<RecyclerView>(R.id.rv_recent_chat)
        // Searches only the laid-out children, so the row is found once it is laid out and on
        // screen.
        fun omarsRow() = (0 until chats.childCount).map { chats.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Omar" }
        waitUntil("omar's chat in the picker") { chats.laidOut(); omarsRow() != null }
        omarsRow()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (picker.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("ShareToChatDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.confirm_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker's result is handed back to home by hand, and home then sends the card to
        // omar.
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Exactly one message is waiting for omar at the IM server: the card.
        waitUntil("the card at the IM server") { ImRoutes.pending(omar) == 1 }
        // omar's chat with dora: the story's card, its cover with the play mark of a video
        ChatLogin.loginAs(omar)
        val chat = AppWay.chat(AppWay.home(), "Pour over")
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat)
        waitUntil("the card's row") { rows.laidOut().childCount == 1 }
        // media_fl holds the card's cover and play_iv the video mark; both must be VISIBLE.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.media_fl).visibility)
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.play_iv).visibility)
    }

    /** Home -> discover tab -> its stories page's list (the last page the user saw, stories). */
    private fun storiesList(): RecyclerView {
        // The tab reopens on the page saved under LAST_PAGE, so callers put 1 first; the stories
        // page and then its resumed topic list are awaited in turn.
        val (_, discover) = openDiscoverTab()
        lateinit var stories: DiscoverPostFragment
        waitUntil("the stories page") { discover.childFragmentManager.fragments.filterIsInstance<DiscoverPostFragment>().firstOrNull { it.isResumed }?.also { stories = it } != null }
        lateinit var topics: RecyclerView
        waitUntil("the stories list") { stories.childFragmentManager.fragments.filterIsInstance<TopicListFragment>().firstOrNull { it.isResumed }?.also { topics = it.binding.recyclerView } != null }
        return topics
    }
}
