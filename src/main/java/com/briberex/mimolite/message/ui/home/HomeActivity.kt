package com.briberex.mimolite.message.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseYXActivity
import com.briberex.mimolite.common.applink.AppLinkStrategy.BrowsableLink
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.common.component.service.MineComponentService
import com.briberex.mimolite.common.component.service.QuotationsComponentService
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.message.databinding.LayoutHomeTabIndicatorBinding
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.contact.viewmodel.FriendListViewModel
import social.cyberflow.zapry.R

/**
 * The home shell: one bottom indicator per tab (chats, tribe, discover, quotations, mine) over the
 * tab's fragment. The chats tab (the conversation list and contacts under a search bar) is this module's own fragment, made by the fragment factory from
 * its class name; the other tabs come from the component services registered with ARouter. A tab
 * whose fragment or service is not found is left out.
 */
class HomeActivity : BaseYXActivity() {

    /** A home tab: its place in the full tab order, its indicator and the fragment it shows. */
    private class Tab(val index: Int, val nameRes: Int, val iconRes: Int, val create: () -> Fragment?)

    private val tabs = listOf(
        Tab(0, R.string.home_tab_chats, R.drawable.home_ic_tab_chats) {
            runCatching {
                supportFragmentManager.fragmentFactory.instantiate(classLoader, CONVERSATION_LIST_FRAGMENT)
            }.getOrNull()
        },
        Tab(1, R.string.home_tab_tribe, R.drawable.home_ic_tab_tribe) {
            ARouter.getInstance().navigation(TribeComponentService::class.java)?.createTribeFragment()
        },
        Tab(2, R.string.home_tab_discover, R.drawable.home_ic_tab_discover) {
            ARouter.getInstance().navigation(DiscoverComponentService::class.java)?.createDiscoverFragment()
        },
        Tab(3, R.string.home_tab_quotations, R.drawable.home_ic_tab_quotations) {
            ARouter.getInstance().navigation(QuotationsComponentService::class.java)?.createQuotationsFragment()
        },
        Tab(4, R.string.home_tab_mine, R.drawable.home_ic_tab_mine) {
            ARouter.getInstance().navigation(MineComponentService::class.java)?.createMineFragment()
        },
    )

    /** The tabs shown, in order, with their indicators; fragments are tagged by the tab's index. */
    private val shownTabs = ArrayList<Tab>()
    private val indicators = ArrayList<LayoutHomeTabIndicatorBinding>()
    private var selectedPosition = -1
    /** The contacts page's (FriendListFragment) view model: a tapped friend arrives as its target. */
    private val friendListViewModel: FriendListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_tabs)
        val bar = ActivityCompat.requireViewById<LinearLayout>(this, R.id.ll_home_tabs)
        tabs.forEach { tab ->
            // A fragment kept by the fragment manager (after recreation) stands for its tab.
            val kept = supportFragmentManager.findFragmentByTag(tagOf(tab))
            if (kept == null) {
                val fragment = tab.create() ?: return@forEach
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_home_container, fragment, tagOf(tab))
                    .hide(fragment)
                    .commitNow()
            }
            val position = shownTabs.size
            shownTabs.add(tab)
            val cell = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = android.view.Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            }
            bar.addView(cell)
            val indicator = LayoutHomeTabIndicatorBinding.inflate(LayoutInflater.from(this), cell)
            indicator.ivIcon.setImageResource(tab.iconRes)
            indicator.tvName.setText(tab.nameRes)
            indicator.tvUnread.visibility = View.GONE
            cell.setOnClickListener { onIndicatorClick(this, position, it) }
            indicators.add(indicator)
        }
        val initial = savedInstanceState?.getInt(STATE_TAB_INDEX)
            ?: intent.getIntExtra(EXTRA_INITIAL_TAB_INDEX, 0)
        selectTabIndex(initial)
        // A friend tapped on the contacts page opens the chat with that friend.
        friendListViewModel.targetFlow.observe(this) { target ->
            startActivity(ConversationActivity.createNormalIntent(this,
                ConversationPageArgs.create(target.conversationType, target.id, target.nick ?: "")))
        }
        // The friends' ids are stored at once, for the screens that tell a friend (a profile's button) before Contacts is opened.
        friendListViewModel.fetchFriendsOnlyForStoreDB()
        // A link the splash kept for a signed-in user is opened here, as the login path opens it after login.
        BrowsableLink.checkNeedJump(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent != null && intent.hasExtra(EXTRA_INITIAL_TAB_INDEX)) {
            selectTabIndex(intent.getIntExtra(EXTRA_INITIAL_TAB_INDEX, 0))
        }
        // the splash sends an open home (single task) here with a link it kept
        BrowsableLink.checkNeedJump(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        shownTabs.getOrNull(selectedPosition)?.let { outState.putInt(STATE_TAB_INDEX, it.index) }
    }

    /** Selects the tab of the given index in the full order; a tab that is not shown falls back to the first. */
    private fun selectTabIndex(tabIndex: Int) {
        val position = shownTabs.indexOfFirst { it.index == tabIndex }
        select(if (position >= 0) position else 0)
    }

    private fun select(position: Int) {
        if (position !in shownTabs.indices) return
        selectedPosition = position
        val transaction = supportFragmentManager.beginTransaction()
        shownTabs.forEachIndexed { i, tab ->
            val fragment = supportFragmentManager.findFragmentByTag(tagOf(tab)) ?: return@forEachIndexed
            if (i == position) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commitNow()
        indicators.forEachIndexed { i, indicator ->
            indicator.root.isSelected = i == position
            indicator.tvName.setTextColor(
                ContextCompat.getColor(this, if (i == position) R.color.blue_1st else R.color.gray_3rd)
            )
        }
    }

    private fun tagOf(tab: Tab) = "home_tab_${tab.index}"

    companion object {
        /** The tab to open, by its index in the full order (0 chats, 1 tribe, 2 discover, 3 quotations, 4 mine). */
        const val EXTRA_INITIAL_TAB_INDEX = "EXTRA_INITIAL_TAB_INDEX"
        private const val STATE_TAB_INDEX = "home_tab_index"
        /** The chats tab (its first page is ConversationListFragment, itemIndex 0). */
        private const val CONVERSATION_LIST_FRAGMENT = "com.briberex.mimolite.message.ui.chat.MessageFragment"

        fun createIntent(context: Context, tabIndex: Int): Intent =
            Intent(context, HomeActivity::class.java).putExtra(EXTRA_INITIAL_TAB_INDEX, tabIndex)

        /** A click on the indicator at [position] of the bottom bar. */
        @JvmStatic
        fun onIndicatorClick(home: HomeActivity, position: Int, view: View) {
            home.select(position)
        }
    }
}
