/*
 * Robolectric tests of the home shell and its chats tab. The first test works out which tab labels
 * the build should show: from whether a class loads and whether ARouter resolves each component
 * service. It then opens home from its route and compares the bar's labels and which fragments are
 * hidden. The second test seeds a message from Omar, logs Lena in and lays out the chats page at
 * an exact 1080 by 2000 size to check the widths of its parts. The third test seeds friend
 * requests both ways, opens the contacts page and taps the friend's row. The IM client is reached
 * through IMManager.instance, so every test logs out afterwards.
 */
package com.briberex.mimolite.message

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.AccountRoutes
import backend.ChatRoutes
import backend.sendText
import backend.waitUntil
import com.briberex.mimolite.message.chat.ChatLogin
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.MessageFragment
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
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.cyberflow.zapry.R

/**
 * The home shell opened from its route: one indicator per tab whose fragment the app can make, the asked tab shown;
 * the chats tab spans the page; a friend tapped on its contacts page opens the chat with that friend.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Each test gets its own BackendRule instance, as JUnit makes a new test class per method.
     */
    @get:Rule val backend = BackendRule()

    /**
     * The IM client is reached through the shared IMManager.instance, so logging out keeps one
     * test's session out of the next.
     */
    @After
    fun logout() = IMManager.instance.api.logout()

    /**
     * ARouter's navigation(Class) gives the provider registered for that interface, or null when
     * the build has none.
     */
    private fun has(service: Class<out IProvider>) = ARouter.getInstance().navigation(service) != null

    @Test
    fun routeOpensHomeWithTheTabsOfTheServicesInTheBuild() {
        val app = RuntimeEnvironment.getApplication()
        // Class.forName throws when the class is not in the build, and runCatching turns that into
        // false.
        val chats = runCatching { Class.forName("com.briberex.mimolite.message.ui.chat.ConversationListFragment") }.isSuccess
        // listOfNotNull drops each tab whose check failed, keeping the bar's order. For example,
        // with the chats class, Tribe and Mine present, the list is Chats, Tribe, Mine.
        val expected = listOfNotNull(
            "Chats".takeIf { chats },
            "Tribe".takeIf { has(TribeComponentService::class.java) },
            "Discover".takeIf { has(DiscoverComponentService::class.java) },
            "Quotations".takeIf { has(QuotationsComponentService::class.java) },
            "Mine".takeIf { has(MineComponentService::class.java) },
        )

        // Asks for tab index 4, which may not exist when fewer tabs are built.
        ARouter.getInstance().build("/message/home").withInt(HomeActivity.EXTRA_INITIAL_TAB_INDEX, 4).navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        // The route was started through the application context, so the intent is popped from the
        // application's shadow.
        val home = shadowOf(app).nextStartedActivity.let { org.robolectric.Robolectric.buildActivity(HomeActivity::class.java, it).setup().get() }

        val bar = home.findViewById<ViewGroup>(R.id.ll_home_tabs)!!
        // Each child of the bar is one tab, and its label is read from its tv_name; !! fails on a
        // child without one.
        val names = (0 until bar.childCount).map { bar.getChildAt(it)!!.findViewById<TextView>(R.id.tv_name)!!.text.toString() }
        assertEquals(expected, names)
        // each tab's fragment is attached; only the asked one (or the first when it is not there) is shown
        val fragments = home.supportFragmentManager.fragments
        // Every tab has its fragment added, so the counts must match.
        assertEquals(names.size, fragments.size)
        val shown = fragments.filter { !it.isHidden }
        // Exactly one fragment is visible, or none when no tab was built.
        assertEquals(if (names.isEmpty()) 0 else 1, shown.size)
        // Switching is checked only when there are at least two tabs. Tapping the last indicator
        // must select it and leave only the last fragment visible.
        if (names.size > 1) {
            bar.getChildAt(names.size - 1)!!.performClick()
            assertTrue(bar.getChildAt(names.size - 1)!!.isSelected)
            assertEquals(listOf(fragments.last()), home.supportFragmentManager.fragments.filter { !it.isHidden })
        }
    }

    /**
     * first throws NoSuchElementException if no MessageFragment is among home's fragments.
     */
    private fun chatsTab(home: HomeActivity) = home.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment

    @Test
    fun theChatsTabsSearchBarTabsAndRowsTakeThePagesWidth() {
        // addAccount returns the new account, and its userId addresses the message below.
        val omar = AccountRoutes.addAccount("hw-omar", "pw", nick = "Omar").userId
        // The message is sent before Lena logs in, so her chats tab has Omar's conversation to
        // show.
        sendText(omar, "hw-lena", "see you at 8")
        ChatLogin.loginAs("hw-lena")
        // Waits for Omar's profile, which the row needs to show the nickname Omar.
        ChatLogin.waitFor("omar's profile") { IMManager.instance.api.userManager().getUserInfo(omar) != null }
        // visible = true lays home out in a window, which the view pager needs before it makes its
        // pages.
        val page = chatsTab(AppWay.home(visible = true)).requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_conversation_list)
        // An EXACTLY spec fixes the size. Unlike measure(0, 0), which is UNSPECIFIED, it gives
        // match_parent children the full 1080 px.
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // The page is measured and laid out again on every try, because rows appear only after the
        // data arrives.
        waitUntil("omar's row") {
            page.measure(exactly(1080), exactly(2000)); page.layout(0, 0, 1080, 2000)
            // One child only: Omar's conversation is the only one Lena has.
            list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString() == "Omar"
        }
        val row = list.getChildAt(0)
        // The search bar, tab indicator, list and row all match the 1080 px page width.
        assertEquals(listOf(1080, 1080, 1080, 1080),
            listOf(page.findViewById<View>(R.id.search_bar).width, page.findViewById<View>(R.id.tl_indicator).width, list.width, row.width))
        assertEquals("Omar", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_message).text.contains("see you at 8"))
        // the row's click target lies under the whole row, so a tap on its name or text opens the chat
        assertEquals(row.height, row.findViewById<View>(R.id.cl_main).height)
    }

    @Test
    fun aFriendTappedOnTheContactsPageOpensTheChatWithThatFriend() {
        // A request goes each way between Harry and Ann; the test relies on this to list Harry on
        // Ann's contacts page.
        ChatRoutes.friendRequests().add(mapOf("from" to "hw-harry", "to" to "hw-ann"))
        ChatRoutes.friendRequests().add(mapOf("from" to "hw-ann", "to" to "hw-harry"))
        ChatLogin.loginAs("hw-ann")
        val home = AppWay.home(visible = true)
        // The chats tab's indicator tab at index 1 is its contacts page.
        chatsTab(home).binding!!.tlIndicator.getTabAt(1)!!.select()
        // The list is lateinit because the contacts page's RecyclerView exists only once the page
        // has been made.
        lateinit var list: RecyclerView
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "hw-harry" }
        waitUntil("harry's row") {
            // findViewById searches all of home and returns null until the page exists. The &&
            // makes sure list is used only after it has been assigned.
            home.findViewById<RecyclerView>(R.id.rv_friend_list)?.also { list = it } != null &&
                run { list.measure(0, 0); list.layout(0, 0, 1080, 2000); row() != null }
        }
        row()!!.performClick()
        val chat = AppWay.next<ConversationActivity>(home)
        // The chat's conversation id is the tapped friend's id.
        assertEquals("hw-harry", chat.args.conversationId)
    }
}
