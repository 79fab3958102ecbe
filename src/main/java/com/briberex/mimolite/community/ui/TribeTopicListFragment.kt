/*
 * Shows the topic list of one tribe's community page, with paging and a guest-chat entry point.
 * initRecyclerView copies the fragment arguments into TopicSearchViewModel, and all later loads
 * read those fields: clearState loads the first page, and the trailing load-more adapter requests
 * further pages and retries. The loadStateData observer maps each PageLoadState onto the footer
 * spinner, the trailing load state and the empty or lock view. Avatar taps and span-text callbacks
 * both go through the same tribe access check before launchGuestChat opens a guest chat labelled
 * with the tribe name from TribeCache.
 */
package com.briberex.mimolite.community.ui

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.community.databinding.FragmentTribeTopicListBinding
import com.briberex.mimolite.community.model.PageLoadState
import com.briberex.mimolite.community.viewmodel.TopicSearchViewModel
import social.cyberflow.zapry.R
import unnamed.CoroutineBuilders
import unnamed.DefaultLoadMoreAdapter
import unnamed.FooterLoadingAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import unnamed.Logger2
import com.chad.library.adapter4.loadState.LoadState
import unnamed.StringTripleCallback
import unnamed.TribeCache

class TribeTopicListFragment : TopicOnlyBaseListFragment<TopicSearchViewModel>(), StringTripleCallback {
    /**
     * Without this name, the property's JVM getter would be getViewModel(), which clashes with the
     * override declared below.
     */
    @get:JvmName("topicSearchViewModel")
    private val viewModel: TopicSearchViewModel by viewModels()
    override fun getViewModel() = viewModel
    /**
     * This is built when the fragment is constructed, wrapping the base class's adapter. Its view
     * is attached later, in initRecyclerView.
     */
    private val adapterManager = QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(
        DefaultLoadMoreAdapter().also {
            it.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading(): Boolean = true

                override fun onFailRetry() {
                    // The second argument is 0 when a keyword is set or the tribe id is null or
                    // empty, and -1 otherwise. For example, tribeId "42" with no keyword gives -1.
                    // The call passes true, where clearState passes false.
                    viewModel.getTopicList(
                        true,
                        if (!viewModel.keyword.isNullOrEmpty() || viewModel.tribeId.isNullOrEmpty()) 0 else -1,
                        0,
                        viewModel.keyword,
                        viewModel.filtered
                    )
                }

                override fun onLoad() {
                    // This is the same request as the retry path, so reaching the list end and
                    // tapping retry both ask for the next page in the same way.
                    viewModel.getTopicList(
                        true,
                        if (!viewModel.keyword.isNullOrEmpty() || viewModel.tribeId.isNullOrEmpty()) 0 else -1,
                        0,
                        viewModel.keyword,
                        viewModel.filtered
                    )
                }
            })
        }
    ).setConfig(ConcatAdapter.Config.DEFAULT).build()

    companion object {
        const val FLAG_NONE = 0

        /** The topic list of one tribe's community page. */
        fun newInstance(tribeInfo: TribeInfo?, tribeId: String?): TribeTopicListFragment {
            return TribeTopicListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_TRIBE_MODEL", tribeInfo)
                    putString("EXTRA_TRIBE_ID", tribeId)
                }
            }
        }
    }

    private lateinit var binding: FragmentTribeTopicListBinding

    override fun clearState() {
        // Passes false as the first argument, unlike the paging calls, using the same 0 or -1 rule
        // for the second.
        viewModel.getTopicList(
                        false,
            if (!viewModel.keyword.isNullOrEmpty() || viewModel.tribeId.isNullOrEmpty()) 0 else -1,
            0,
            viewModel.keyword,
            viewModel.filtered
        )
    }

    override fun getTribeInfo(): TribeInfo? {
        return viewModel.tribeInfo
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // On Android 13 and newer, the class-typed getParcelable overload is used.
        viewModel.tribeInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable("EXTRA_TRIBE_MODEL", TribeInfo::class.java)
            else arguments?.getParcelable("EXTRA_TRIBE_MODEL")
        viewModel.tribeId = arguments?.getString("EXTRA_TRIBE_ID")
        viewModel.keyword = arguments?.getString("EXTRA_USER_ID")
        viewModel.filtered = arguments?.getBoolean("EXTRA_IS_COLLECT", false) ?: false
        binding.recyclerView.adapter = adapterManager.adapter
        // The loading footer goes after the list and load-more adapters. It is taken out again on
        // the first terminal load state.
        adapterManager.addAfterAdapter(FooterLoadingAdapter())
        adapter.setSpanTextClickListener(this)
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.loadStateData.observe(viewLifecycleOwner) {
            when (it) {
                PageLoadState.SuccessNoMore,
                PageLoadState.SuccessHasMore,
                PageLoadState.CodeError,
                PageLoadState.NetworkFail -> {
                    // The loop removes the first FooterLoadingAdapter it finds, then stops, since
                    // only one is added.
                    stateFlow.invoke()
                    // 无论何种原因结束加载刷新，都移除loading角标
                    for (adapter in adapterManager.adapter.adapters) {
                        if (adapter is FooterLoadingAdapter) {
                            adapterManager.removeAdapter(adapter)
                            break
                        }
                    }
                    if (it == PageLoadState.SuccessNoMore || it == PageLoadState.SuccessHasMore) {
                        // SuccessNoMore gives NotLoading(true), which marks the end of the list.
                        // SuccessHasMore gives NotLoading(false), which keeps load-more armed.
                        // Error states leave the trailing state as it was.
                        adapterManager.trailingLoadState = LoadState.NotLoading(it != PageLoadState.SuccessHasMore)
                    }
                    // When the lock flag is set, a top-aligned lock layout replaces the usual
                    // empty-state view.
                    if (arguments?.getBoolean("EXTRA_IS_LOCK_DYNAMIC") == true) {
                        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.layout_topic_lock, null)
                        layout.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        ).also {
                            it.gravity = Gravity.TOP
                        }
                        adapter.stateView = layout
                        adapter.isStateViewEnable = true
                    } else {
                        updateEmptyLayout()
                    }
                }
                // Results from later pages only update the trailing state. The footer and the
                // state view are left as they are.
                PageLoadState.PageSuccessHasMore, PageLoadState.PageSuccessNoMore -> {
                    adapterManager.trailingLoadState = LoadState.NotLoading(it != PageLoadState.PageSuccessHasMore)
                }
                PageLoadState.PageCodeError, PageLoadState.PageNetworkFail -> {
                    // An error state makes the trailing adapter offer a retry, which calls
                    // onFailRetry.
                    adapterManager.trailingLoadState = LoadState.Error(Throwable())
                }
                else -> { }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated from the fragment's context, not from the given inflater, and is
        // not attached to the container.
        binding = FragmentTribeTopicListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, *>, view: View, i: Int) {
        // Every row clicked here must be a TopicBean, or the cast fails.
        val item = baseQuickAdapter.items[i] as TopicBean
        if(view.id == R.id.avatar_iv) {
            // When is_query is 0, tapping an avatar opens a chat only if m_members is 1;
            // otherwise a limit toast is shown. Any other is_query value, including a null
            // tribe, opens the chat directly.
            if (viewModel.tribeInfo?.is_query == 0) {
                val condition = viewModel.tribeInfo?.accessList?.access?.m_members == 1
                if (condition) {
                    launchGuestChat(item.duid, item.nick, item.avatar?: "")
                } else {
                    CoroutineBuilders.showToast(view.context, getString(R.string.community_tribe_member_limit_visit), true)
                }
            } else {
                launchGuestChat(item.duid, item.nick, item.avatar?: "")
            }
        } else {
            super.onItemClick(baseQuickAdapter, view, i)
        }
    }

    fun launchGuestChat(sendid: String, nick: String, avatar: String) {
        // The guest chat needs the message component service resolved through ARouter.
        val messageService = ARouter.getInstance().navigation(MessageComponentService::class.java)
        val activity = requireActivity()
        val tribeId = viewModel.tribeId ?: ""
        val context = requireContext()
        // Creates the shared TribeCache from the application context the first time it is needed.
        if (TribeCache.instance == null) {
            TribeCache.instance = TribeCache(context.applicationContext)
        }
        // If the cache has no entry for this tribe id, the name is null and an empty string is
        // passed on.
        val name = TribeCache.instance!!.loadInfo(tribeId)?.name
        Logger2.i("TribeTopicListFragment", "该动态在部落：$name")
        messageService.launchGuestOfMine(activity, sendid, nick, avatar, 5, name ?: "")
    }

    /**
     * Called for span-text clicks, through the listener set in initRecyclerView. It applies the
     * same is_query and m_members rule as an avatar tap, and turns each null argument into an
     * empty string.
     */
    override fun handle(duid: String?, nick: String?, avatar: String?) {
        if (viewModel.tribeInfo?.is_query == 0) {
            val condition = viewModel.tribeInfo?.accessList?.access?.m_members == 1
            if (condition) {
                launchGuestChat(duid?: "", nick?: "", avatar?: "")
            } else {
                CoroutineBuilders.showToast(requireContext(), getString(R.string.community_tribe_member_limit_visit), true)
            }
        } else {
            launchGuestChat(duid?: "", nick?: "", avatar?: "")
        }
    }
}
