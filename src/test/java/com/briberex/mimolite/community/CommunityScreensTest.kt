package com.briberex.mimolite.community

import android.content.Intent
import android.os.Looper
import backend.BackendRule
import backend.BackendServer
import backend.P07Routes
import com.briberex.mimolite.common.widget.dialog.InviteFriendDialog
import com.briberex.mimolite.community.ui.RewardCenterActivity
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity
import com.briberex.mimolite.community.ui.discover.HotClubActivity
import com.briberex.mimolite.community.ui.discover.HotClubByTypeFragment
import androidx.fragment.app.FragmentActivity
import backend.TribeRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.HotClubListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.JsBridge
import java.lang.ref.WeakReference

/** Community screens opened the way DiscoverComponentService opens them: a tribe's community settings, the reward centre. */
@RunWith(RobolectricTestRunner::class)
class CommunityScreensTest {

    @get:Rule
    val backend = BackendRule()

    private fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun tribeCommunitySettingsShowTheSavedNameAndMakeTheCommunityPublic() {
        P07Routes.settings()["t1"] = P07Routes.CommunitySetting("Coffee talk", isPub = 0)
        val intent = Intent(RuntimeEnvironment.getApplication(), TribeCommunitySettingActivity::class.java)
            .putExtra("EXTRA_TRIBEID", "t1")
        val activity = Robolectric.buildActivity(TribeCommunitySettingActivity::class.java, intent).setup().get()

        await("statistics shown") { activity.binding.tvGroupName.text.toString() == "Coffee talk" }
        assertEquals(false, activity.binding.openSw.isChecked)

        activity.binding.openSw.performClick()
        await("public saved") { P07Routes.settings()["t1"]!!.isPub == 1 }
        assertEquals("Coffee talk", P07Routes.settings()["t1"]!!.name)
    }

    @Test
    fun rewardCentrePageOpensTheInviteCardWithTheUsersCode() {
        P07Routes.tasks()[0]["Status"] = 2
        val intent = Intent(RuntimeEnvironment.getApplication(), RewardCenterActivity::class.java)
            .putExtra("url", BackendServer.baseUrl + "/pages/point-reward/")
        val activity = Robolectric.buildActivity(RewardCenterActivity::class.java, intent).setup().get()

        JsBridge(WeakReference(activity)).callNative("""{"callbackId":"toInviteFriend_1","data":{}}""")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("RewardCenterActivity") as InviteFriendDialog
        await("invite code shown") { dialog.binding?.tvInvitationCode?.text?.startsWith("ZP") == true }
        assertTrue(dialog.binding!!.llInvitationCode.isShown)
    }

    @Test
    fun hotClubsOpenOnTheChosenTagAndListThatTagsClubs() {
        for ((name, type) in listOf("Yield farm" to "2", "Chess" to "1", "Swap club" to "2"))
            TribeRoutes.handle("/club/create", mapOf("name" to name, "type" to type), "owner-$name")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Main) { with(HotClubActivity) { host.suspendLaunch("2") } }
        await("hot clubs opened") { shadowOf(host).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(HotClubActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val tabs = screen.findViewById<com.google.android.material.tabs.TabLayout>(social.cyberflow.zapry.R.id.tl_type)
        assertEquals("DeFi", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        val page = { screen.supportFragmentManager.fragments.filterIsInstance<HotClubByTypeFragment>().firstOrNull { it.isResumed } }
        await("clubs listed") { page()?.binding?.rvList?.adapter?.itemCount == 2 }
        val list = page()!!.binding!!.rvList
        val adapter = list.adapter as HotClubListAdapter
        val names = (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            holder.itemView.findViewById<android.widget.TextView>(social.cyberflow.zapry.R.id.tv_name).text.toString()
        }
        assertEquals(setOf("Yield farm", "Swap club"), names.toSet())
    }
}
