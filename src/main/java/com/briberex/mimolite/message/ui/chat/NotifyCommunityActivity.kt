package com.briberex.mimolite.message.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.community.ui.CommunityClickHandler
import com.briberex.mimolite.message.databinding.ActivityCommunityNotifyBinding
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R
import unnamed.AvatarClickListener
import unnamed.ClickBackListener
import unnamed.ConversationMessageViewModel
import unnamed.DefaultLoadMoreLoader
import unnamed.DimenUtil
import unnamed.LoadMoreLoader
import unnamed.LoadMoreStatus
import unnamed.MVIStrategies
import unnamed.NotifyCommunityAdapter
import unnamed.SpaceItemDecoration
import unnamed.SystemUiHelper
import unnamed.ViewClickHelper
import unnamed.WindowInsetsUtils

/**
 * Shows the notifications of the fixed conversation sys_1001 in pages of 30, loading further pages
 * on demand.
 */
class NotifyCommunityActivity : BaseActivity() {
    private val binding by lazy { ActivityCommunityNotifyBinding.inflate(LayoutInflater.from(this)) }
    private val notifyViewModel: ConversationMessageViewModel by viewModels()

    // Set when a page returned fewer than 30 items, i.e. nothing more to load
    private var allLoaded = false
    private val adapter = NotifyCommunityAdapter()
    private val concatAdapter: QuickAdapterHelper =
        QuickAdapterHelper(adapter, DefaultLoadMoreLoader(null).apply {
            callback = object : LoadMoreLoader.Callback {
                // Paging stops for good once a page comes back short. This also covers an empty
                // first page (0 < 30), which keeps onLoadMore from reading first() on an empty
                // list.
                override fun isLoadAllowed(): Boolean {
                    return !allLoaded
                }

                override fun onLoadMore() {
                    // The first item's hxMessageId is the paging cursor, so the adapter must hold
                    // at least one item here.
                    val list =
                        notifyViewModel.loadMessages(((adapter.items.first()) as AbsContent.NotifyCommunityContent).hxMessageId)
                    // A page of exactly 30 still allows another request, which may return nothing
                    // and only then end paging.
                    allLoaded = list.size < 30
                    adapter.addAll(list)
                }

                override fun onRetry() {

                }

            }
        }, ConcatAdapter.Config.DEFAULT)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewClickHelper.setOnClick(ClickBackListener(this@NotifyCommunityActivity, 8), binding.ivCreateBack)

        adapter.addOnItemChildClickListener(R.id.avatar_iv, AvatarClickListener(this, 1))
        adapter.setOnItemClickListener(CommunityClickHandler(this@NotifyCommunityActivity))

        binding.recyclerview.adapter = concatAdapter.adapter
        val itemDecoration = SpaceItemDecoration(this, 1, 0, 1)
        SpaceItemDecoration.setDivider(
            itemDecoration,
            resources.getColor(R.color.transparent),
            DimenUtil.dpToPx(8),
            0f
        )
        binding.recyclerview.addItemDecoration(itemDecoration)
        // The conversation must be set before loadMessages is called below. The unread count is
        // cleared as soon as the screen opens.
        notifyViewModel.conversation =
            IMManager.instance.imClient.getConversation(notifyViewModel.conversationType, "sys_1001", false)
        notifyViewModel.conversation?.markAllMessagesAsRead()
        // A null cursor loads the first page; allLoaded is derived from it the same way as for
        // later pages.
        adapter.submitList(notifyViewModel.loadMessages(null))
        allLoaded = adapter.items.size < 30
        concatAdapter.trailingLoadState = LoadMoreStatus.Loaded(allLoaded)
    }

    override fun onShowSystemUI() {
        SystemUiHelper.setup(this)
        WindowInsetsUtils.setSystemBarStyle(true, 0, 2, this.window)
    }

    override fun onInitMVIViewModel(strategies: MVIStrategies): List<BaseViewModel> {
        return listOf(notifyViewModel)
    }
}
