/*
 * Robolectric tests for publishing a topic and for the tribe picker on the submit screen, checked
 * against the records the backend routes keep. Each test signs in a fresh account. It then reaches
 * TopicSubmitActivity in one of two ways: directly, through the intent the screen's start() fires,
 * or through the home discover tab's stories page. It fills the bound fields, clicks publish, and
 * reads CommunityRoutes.topics() once the screen finishes. The picker tests seed clubs through
 * TribeRoutes.handle, then open the picker dialog and inspect its laid-out rows. Teardown resets
 * the stored discover page index and logs out, so the next test's discover tab starts on its first
 * page.
 */
package com.briberex.mimolite.community

import androidx.fragment.app.FragmentActivity
import backend.BackendRule
import backend.AccountRoutes
import backend.signIn
import backend.CommunityRoutes
import backend.TribeRoutes
import com.google.gson.JsonParser
import backend.laidOut
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.waitUntil
import com.briberex.mimolite.community.ui.TopicSubmitActivity
import android.view.View
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.community.ui.discover.DiscoverPostFragment
import com.briberex.mimolite.message.AppWay
import com.briberex.mimolite.message.manager.IMManager
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import unnamed.DefaultNameType
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import social.cyberflow.zapry.R

/** Publishing a topic: from home's stories page; from a tribe's community page (the tribe is fixed, the backend keeps the topic under it). */
@RunWith(RobolectricTestRunner::class)
class TopicPublishTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var dora: AccountRoutes.Account

    @Before
    fun signIn() {
        // Runs before every test; later assertions compare the stored topic's owner id and nick
        // against this account.
        dora = signIn(AccountRoutes.addAccount("dora-p", "pw", nick = "Dora"), "s-dora", profile = true)
    }

    /**
     * A bare FragmentActivity hosts start(), and the intent it fires is taken from the host's
     * shadow, so the screen is built from the very extras start() wrote. Passing null and false
     * opens the screen without a tribe.
     */
    private fun openSubmit(tribeIds: List<String>?, fromTribe: Boolean): TopicSubmitActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TopicSubmitActivity.start(host, null, tribeIds, fromTribe)
        // visible() attaches the window, so clicks on the bound views take effect.
        return Robolectric.buildActivity(TopicSubmitActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun publishingFromATribeStoresTheTopicUnderThatTribe() {
        // The tribe must exist in the backend before its id "t7" is handed to the screen below.
        CommunityRoutes.addTribe("t7", "Tea club")
        val screen = openSubmit(listOf("t7"), true)

        screen.binding.titleEt.setText("Oolong")
        screen.binding.contentEt.setText("second steep is the best")
        screen.binding.btnPublish.performClick()

        // Publishing is asynchronous, and the screen finishing marks success. single() then also
        // fails if more than one topic was stored.
        waitUntil("the screen closes") { screen.isFinishing }
        val stored = CommunityRoutes.topics().single()
        assertEquals("Oolong", stored.title)
        assertEquals("second steep is the best", stored.text)
        assertEquals(listOf("t7"), stored.tbMids)
        assertEquals(dora.userId, stored.duid)
    }

    @After
    fun backToTheFirstPageAndLogOut() {
        // the discover tab reopens on the page left last (kept per user)
        PersonalUserInfoManager.instance.userInfo.value.userId?.let { DefaultNameType(it).put("LAST_DISCOVER_PAGE_INDICATOR_INDEX", 0, true) }
        // Runs after the reset above, which reads the current user's id to locate the per-user
        // index.
        IMManager.instance.api.logout()
    }

    /** home -> discover tab -> its stories page -> the publish button */
    private fun submitFromStories(): TopicSubmitActivity {
        val home = AppWay.home(2, visible = true)
        // single() fails unless exactly one fragment of the home screen is not hidden, and that
        // one is taken as the discover tab.
        val discover = home.supportFragmentManager.fragments.single { !it.isHidden }
        // Tab index 1 is the stories page; the !! fails if the layout has fewer than two tabs.
        discover.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        lateinit var stories: DiscoverPostFragment
        // The page appears only after the tab switch settles, so this polls for a resumed
        // DiscoverPostFragment and captures it through also into the lateinit.
        waitUntil("the stories page") { discover.childFragmentManager.fragments.filterIsInstance<DiscoverPostFragment>().firstOrNull { it.isResumed }?.also { stories = it } != null }
        stories.requireView().findViewById<View>(R.id.iv_publish_moment).performClick()
        return AppWay.next<TopicSubmitActivity>(home)
    }

    @Test
    fun theStoriesPagesPublishButtonSendsATopic() {
        val screen = submitFromStories()

        // No title is typed: from the stories page, content alone is enough to publish.
        screen.binding.contentEt.setText("first light on the hill")
        screen.binding.btnPublish.performClick()
        waitUntil("the screen closes") { screen.isFinishing }
        val stored = CommunityRoutes.topics().single()
        assertEquals("first light on the hill", stored.text)
        // Comparing pairs checks the owner id and the nick "Dora" (given to addAccount) in one
        // assertion.
        assertEquals(dora.userId to "Dora", stored.duid to stored.nick)
    }

    @Test
    fun anEmptyTopicIsNotSent() {
        val screen = openSubmit(null, false)
        screen.binding.btnPublish.performClick()
        // Nothing should happen here, so there is no wait; idling just lets posted work, such as
        // the toast, run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(CommunityRoutes.topics().isEmpty())
        assertTrue(!screen.isFinishing)
        assertEquals(screen.getString(R.string.empty_input_tips), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTribePickerGreysAClubWhereTheUserMayNotPost() {
        // ned's "Quiet club" lets no member post stories; dora is a member there
        val quiet = JsonParser.parseString(TribeRoutes.handle("/club/create", mapOf("name" to "Quiet club", "type" to "1"), "ned"))
            .asJsonObject.getAsJsonObject("data").get("id").asString
        // Saves the club's role "all" with p_stories "0", acting as ned, the creator.
        TribeRoutes.handle("/club/role/save", mapOf("tb_mid" to quiet, "role_id" to "all", "p_stories" to "0"), "ned")
        TribeRoutes.handle("/club/apply", mapOf("tb_mid" to quiet), dora.userId)
        val screen = submitFromStories()
        screen.binding.tribeLl.performClick()
        // Lets the dialog's fragment transaction commit, so findFragmentByTag below can see it.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.supportFragmentManager.findFragmentByTag("TribeSelectDialog")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Looked up afresh on every call, because the list may rebind its rows between checks.
        fun row() = (0 until picker.laidOut().childCount).map { picker.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name_tv)?.text?.toString() == "Quiet club" }
        waitUntil("the club listed") { row() != null }
        // A club the user may not post in shows a disabled select mark and a grey name, and
        // clicking the row does not select it.
        assertFalse(row()!!.findViewById<View>(R.id.select_iv).isEnabled)
        assertEquals(screen.getColor(R.color.gray_17th), row()!!.findViewById<TextView>(R.id.name_tv).currentTextColor)
        row()!!.performClick()
        assertFalse(row()!!.findViewById<View>(R.id.select_iv).isSelected)
    }

    @Test
    fun theTribePickerListsTheClubsTheUserIsIn() {
        TribeRoutes.handle("/club/create", mapOf("name" to "Go club", "type" to "1"), dora.userId)
        val screen = submitFromStories()
        screen.binding.tribeLl.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.supportFragmentManager.findFragmentByTag("TribeSelectDialog")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The wait itself is the test: the club dora created must appear as a row in the picker.
        waitUntil("the club listed") { picker.laidOut().let { list -> (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.name_tv)?.text?.toString() == "Go club" } } }
    }
}
