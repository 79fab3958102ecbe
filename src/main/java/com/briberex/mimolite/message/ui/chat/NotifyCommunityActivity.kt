/*
 * Shows the community notifications stored in the system conversation "sys_1001" as a paged list.
 * onCreate binds the conversation, marks all of its messages read and loads the first page with a
 * null cursor. Further pages are loaded by the trailing load-more adapter, which uses the last
 * shown item's hxMessageId as the cursor. A page shorter than 30 items sets allLoaded, which stops
 * paging and is passed to the footer as its end flag. Tapping an avatar opens the sender's
 * profile, and tapping a row opens the related topic.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.message.databinding.ActivityCommunityNotifyBinding
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.home.PersonDetailActivity
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R
import unnamed.ConversationMessageViewModel
import unnamed.DefaultLoadMoreAdapter
import unnamed.DimenUtil
import unnamed.GuestChecker
import unnamed.NotifyCommunityAdapter
import unnamed.ProviderRegistry
import unnamed.SpaceItemDecoration
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

class NotifyCommunityActivity : BaseActivity() {
    /**
     * Lazy, so inflation happens on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityCommunityNotifyBinding.inflate(LayoutInflater.from(this)) }
    private val notifyViewModel: ConversationMessageViewModel by viewModels()

    // Set when a page returned fewer than 30 items, i.e. nothing more to load
    private var allLoaded = false
    /**
     * Must be declared before concatAdapter, because that initializer passes it to the builder
     * while the activity is being constructed.
     */
    private val adapter = NotifyCommunityAdapter()
    private val concatAdapter: QuickAdapterHelper =
        QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(DefaultLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Paging stops for good once a page comes back short. This also covers an empty
                // first page (0 < 30), which keeps onLoadMore from reading last() on an empty
                // list.
                override fun isAllowLoading(): Boolean {
                    return !allLoaded
                }

                override fun onLoad() {
                    // The last item's hxMessageId is the paging cursor, so the adapter must hold
                    // at least one item here.
                    val list =
                        notifyViewModel.loadCommunityNotifications(((adapter.items.last()) as AbsContent.NotifyCommunityContent).hxMessageId)
                    // For example, a full 30-item page leaves paging on, while a 12-item page sets
                    // allLoaded and blocks further onLoad calls.
                    allLoaded = list.size < 30
                    adapter.addAll(list)
                    // Updates the footer: NotLoading(true) marks the end of the list, and
                    // NotLoading(false) keeps load-more available.
                    concatAdapter.trailingLoadState = LoadState.NotLoading(allLoaded)
                }

                override fun onFailRetry() {

                }

            })
        }).setConfig(ConcatAdapter.Config.DEFAULT).build()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewClickBinder.click({ finish() }, binding.ivCreateBack)

        // The avatar opens the notifier's profile, the row the post it is about.
        adapter.addOnItemChildClickListener(R.id.avatar_iv) { a, _, position ->
            val item = a.items[position]
            // Also passes whether the publisher id counts as a guest, as decided by GuestChecker.
            PersonDetailActivity.start(this, item.publisherId, item.nick, item.avatar, GuestChecker.isGuest(item.publisherId))
        }
        adapter.setOnItemClickListener { a, _, position ->
            val item = a.items[position]
            ARouter.getInstance().navigation(DiscoverComponentService::class.java).launchTopicDetailActivity(this, item.did, item.duid)
        }

        // The RecyclerView gets the combined adapter from the helper rather than the bare list
        // adapter, so the load-more footer is part of the list.
        binding.recyclerview.adapter = concatAdapter.adapter
        // Adds an 8 dp gap between rows, converted to pixels.
        val itemDecoration = SpaceItemDecoration(DimenUtil.dpToPx(8))
        binding.recyclerview.addItemDecoration(itemDecoration)
        // conversationType must already be set on the view model; the !! throws if it is null.
        notifyViewModel.conversation =
            IMManager.instance.api.getConversation(notifyViewModel.conversationType!!, "sys_1001", false)
        // Runs before any page is loaded. If getConversation returned null, nothing is marked
        // read.
        notifyViewModel.conversation?.markAllMessagesAsRead()
        // A null cursor asks for the first page, and submitList replaces whatever the adapter
        // held.
        adapter.submitList(notifyViewModel.loadCommunityNotifications(null))
        // Applies the same short-page rule as onLoad to the first page, so an empty or short first
        // page never triggers load-more.
        allLoaded = adapter.items.size < 30
        concatAdapter.trailingLoadState = LoadState.NotLoading(allLoaded)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.enableEdgeToEdge(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = this.window)
    }

    /**
     * Hands the notification view model to the base activity's MVI setup; it is the only view
     * model registered here.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(notifyViewModel)
    }
}
