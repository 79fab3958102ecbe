package com.briberex.mimolite.message

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.IProvider
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.common.component.service.MineComponentService
import com.briberex.mimolite.common.component.service.QuotationsComponentService
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.message.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/** The home shell opened from its route: one indicator per tab whose fragment the app can make, the asked tab shown. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private fun has(service: Class<out IProvider>) = ARouter.getInstance().navigation(service) != null

    @Test
    fun routeOpensHomeWithTheTabsOfTheServicesInTheBuild() {
        val app = RuntimeEnvironment.getApplication()
        val chats = runCatching { Class.forName("com.briberex.mimolite.message.ui.chat.ConversationListFragment") }.isSuccess
        val expected = listOfNotNull(
            "Chats".takeIf { chats },
            "Tribe".takeIf { has(TribeComponentService::class.java) },
            "Discover".takeIf { has(DiscoverComponentService::class.java) },
            "Quotations".takeIf { has(QuotationsComponentService::class.java) },
            "Mine".takeIf { has(MineComponentService::class.java) },
        )

        ARouter.getInstance().build("/message/home").withInt(HomeActivity.EXTRA_INITIAL_TAB_INDEX, 4).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val home = shadowOf(app).nextStartedActivity.let { org.robolectric.Robolectric.buildActivity(HomeActivity::class.java, it).setup().get() }

        val bar = home.findViewById<ViewGroup>(R.id.ll_home_tabs)!!
        val names = (0 until bar.childCount).map { bar.getChildAt(it)!!.findViewById<TextView>(R.id.tv_name)!!.text.toString() }
        assertEquals(expected, names)
        // each tab's fragment is attached; only the asked one (or the first when it is not there) is shown
        val fragments = home.supportFragmentManager.fragments
        assertEquals(names.size, fragments.size)
        val shown = fragments.filter { !it.isHidden }
        assertEquals(if (names.isEmpty()) 0 else 1, shown.size)
        if (names.size > 1) {
            bar.getChildAt(names.size - 1)!!.performClick()
            assertTrue(bar.getChildAt(names.size - 1)!!.isSelected)
            assertEquals(listOf(fragments.last()), home.supportFragmentManager.fragments.filter { !it.isHidden })
        }
    }
}
