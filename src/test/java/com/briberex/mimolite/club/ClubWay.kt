package com.briberex.mimolite.club

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.waitUntil
import com.briberex.mimolite.club.ui.TribeDetailFragment
import com.briberex.mimolite.club.ui.TribeManagerActivity
import com.briberex.mimolite.club.widget.TribeMasterDialog
import com.briberex.mimolite.message.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R
import java.time.Duration

/** The app's way to a club's screens: home -> tribe tab -> the one listed club's page -> its panel -> the manager. */
object ClubWay {
    fun page(): Pair<HomeActivity, TribeDetailFragment> {
        val start = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra(HomeActivity.EXTRA_INITIAL_TAB_INDEX, 1)
        val home = Robolectric.buildActivity(HomeActivity::class.java, start).setup().get()
        val tab = home.supportFragmentManager.fragments.single { !it.isHidden }
        val avatars = tab.requireView().findViewById<RecyclerView>(R.id.rv_tribe)!!
        waitUntil("club listed") { avatars.childCount == 1 }
        avatars.getChildAt(0).performClick()
        // (a tap that lands while the list is rebound is lost: the user taps again, as here every 100 checks)
        var checks = 0
        waitUntil("club page") {
            tab.childFragmentManager.fragments.any { it is TribeDetailFragment && it.getTribeInfo() != null } ||
                false.also { if (++checks % 100 == 0) avatars.getChildAt(0)?.performClick() }
        }
        return home to tab.childFragmentManager.fragments.filterIsInstance<TribeDetailFragment>().single()
    }

    /** ... -> the page's row of the room titled [title] (a getter: rows are rebound as the page refreshes). */
    fun room(title: String): Triple<HomeActivity, TribeDetailFragment, () -> View?> {
        val (home, page) = page()
        val rows = page.requireView().findViewById<RecyclerView>(R.id.rv_tribe_zone_item)
        val row = {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }
        }
        waitUntil("the room's row") { row() != null }
        return Triple(home, page, row)
    }

    /** ... -> the page's settings (club panel). */
    fun panel(): Pair<TribeDetailFragment, TribeMasterDialog> {
        val (_, page) = page()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.requireView().findViewById<View>(R.id.iv_tribe_settings).performClick()
        waitUntil("club panel") { page.childFragmentManager.findFragmentByTag("TribeMasterDialog") != null }
        val panel = page.childFragmentManager.findFragmentByTag("TribeMasterDialog") as TribeMasterDialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return page to panel
    }

    /** ... -> the panel's club manager (a master's way). */
    fun manager(): TribeManagerActivity {
        val (page, panel) = panel()
        panel.dialog!!.findViewById<View>(R.id.ll_tribe_manager).performClick()
        val open = shadowOf(page.requireActivity()).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(TribeManagerActivity::class.java, open).setup().get()
    }

    /** ... -> the panel's "create room" sheet -> its [option] (`R.id.cl_common_room` / `cl_app_room`): the form it opens for a result. */
    fun createRoom(option: Int): Intent {
        val (page, panel) = panel()
        panel.dialog!!.findViewById<View>(R.id.ll_create_room).performClick()
        waitUntil("create room sheet") { page.childFragmentManager.findFragmentByTag("CreateRoomDialog")?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.childFragmentManager.findFragmentByTag("CreateRoomDialog")!!.requireView().findViewById<View>(option).performClick()
        return shadowOf(page.requireActivity()).nextStartedActivityForResult.intent
    }
}
