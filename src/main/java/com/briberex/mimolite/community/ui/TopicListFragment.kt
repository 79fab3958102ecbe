/*
 * Shows a pull-to-refresh, paged list of topics. Its state lives in a fragment-scoped
 * CommunityViewModel and an activity-scoped DiscoverPostViewModel. initView wires refresh,
 * load-more, a refresh-event subscription, scroll tracking and the adapter. initViewModel turns
 * load states into refresh-layout calls and feeds topic pages into the adapter. Scroll position
 * flows out to the shared view model, and scroll-to-top requests flow back in through the same
 * view model. binding throws until onCreateView has set _binding.
 */
package com.briberex.mimolite.community.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.community.databinding.FragmentRefreshRecyclerviewBinding
import com.briberex.mimolite.community.model.PageLoadState
import com.briberex.mimolite.community.viewmodel.DiscoverPostViewModel
import com.briberex.mimolite.community.viewmodel.CommunityViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Random
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.RefreshHandler

class TopicListFragment : TopicOnlyBaseListFragment<CommunityViewModel>() {


    companion object {
        const val DEFAULT_TYPE = 0
        /**
         * The type is stored under "type" and read back by the type property; "tribeId" is always
         * put as null.
         */
        fun newInstance(type: Int): TopicListFragment {
            val fragment = TopicListFragment()
            val bundle = Bundle()
            bundle.putString("tribeId", null)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentRefreshRecyclerviewBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    val binding get() = _binding!!
    @get:JvmName("communityViewModel")
    private val viewModel: CommunityViewModel by viewModels()
    private val discoverViewModel: DiscoverPostViewModel by activityViewModels()

    // Reports whether the list is at its top or being scrolled down
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger2.d(logTag, "onScrolled $dy")
            val firstVisiblePosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // True when the first item is visible or dy is zero or positive. For example, first
            // position 3 with dy -20 gives false, and first position 3 with dy 15 gives true.
            discoverViewModel.scrollToTopState.value = firstVisiblePosition == 0 || dy >= 0
        }
    }

    /**
     * Falls back to 0, the same value as DEFAULT_TYPE, when there are no arguments.
     */
    val type: Int
        get() = arguments?.getInt("type") ?: 0

    public override fun getViewModel() = viewModel
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent, using an inflater from the context rather than the one passed
        // in.
        _binding = FragmentRefreshRecyclerviewBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }
    override fun initView() {
        super.initView()

        binding.run {
            refreshLayout.setOnRefreshListener(RefreshHandler(this@TopicListFragment))

            // Load-more asks for the next page with the flag set to true, keeping this fragment's
            // type.
            refreshLayout.setOnLoadMoreListener { viewModel.getTopicList(true, type = type) }

            viewLifecycleOwner.lifecycleScope.launch {
                // Each RefreshTopicList event reloads with the flag set to false. Collection runs
                // in the view lifecycle scope, so it is cancelled with the view.
                FlowEventManager.getInstance().observeEvents(FlowEventType.RefreshTopicList::class.java)
                    .collect(TopicEventCollector<FlowEventType?>(this@TopicListFragment))
            }
            binding.recyclerView.addOnScrollListener(scrollListener)
            viewLifecycleOwner.lifecycleScope.launch {
                discoverViewModel
                    .scrollToTopCollector
                    .collect(ScrollToTopCollector<Unit?>(this@TopicListFragment))
            }
            recyclerView.adapter = concatAdapter.adapter
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        viewModel.loadStateData.observe(viewLifecycleOwner) {
            when (it) {
                //总加载结果状态
                PageLoadState.SuccessNoMore,
                PageLoadState.SuccessHasMore -> {
                    // Ends the refresh animation with no delay. Load-more stays enabled only when
                    // the state says more pages exist.
                    binding.refreshLayout.finishRefresh(0)

                    if (it == PageLoadState.SuccessHasMore) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    onRefreshComplete()
                }

                //总加载失败状态
                PageLoadState.CodeError,
                PageLoadState.NetworkFail -> {
                    // A failed full load also switches load-more into its no-more-data state.
                    binding.refreshLayout.finishRefresh(0)

                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    onRefreshComplete()
                }

                //加载分页结果状态
                PageLoadState.PageSuccessHasMore,
                PageLoadState.PageSuccessNoMore -> {
                    if (it == PageLoadState.PageSuccessHasMore) {
                        // Only load-more is finished here, because a page load never starts a
                        // pull-to-refresh.
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                PageLoadState.PageCodeError,
                PageLoadState.PageNetworkFail -> {
                    // A failed page keeps load-more enabled, so the user can try the page again.
                    binding.refreshLayout.finishLoadMore()
                }
                else -> {}
            }
        }

        viewModel.topicsResultData.observe(viewLifecycleOwner) {
            if (it.first) {
                // When the pair's flag is true, the items are appended to what is already shown.
                adapter.addAll(it.second)
            } else { //另一种适配
                val nextData = it.second.toMutableList()
                if (type == DEFAULT_TYPE) {
                    val tempList = mutableListOf<TopicBean>()
                    // The coin flip only swaps which of -1 and -2 lands at index 6 and which at
                    // index 10. With 12 topics and addFake true, the result is [type 3, t0..t5,
                    // -1, t6..t9, -2, t10, t11], 15 entries. Fewer than 7 topics get only the
                    // first placeholder, and an empty page submits an empty list.
                    val addFake = Random().nextBoolean()

                    // Placeholder items are inserted before positions 0, 6 and 10
                    val typeAt6 = if (addFake) -1 else -2
                    val typeAt10 = if (addFake) -2 else -1
                    nextData.forEachIndexed { index, topicBean ->
                        when (index) {
                            0 -> {
                                tempList.add(TopicBean().also {
                                    it.topicType = 3
                                })
                            }
                            6 -> {
                                tempList.add(TopicBean().also {
                                    it.topicType = typeAt6
                                })
                            }
                            10 -> {
                                tempList.add(TopicBean().also {
                                    it.topicType = typeAt10
                                })
                            }
                        }
                        tempList.add(topicBean)
                    }
                    adapter.submitList(tempList)
                } else {
                    // Other types replace the list with the page unchanged.
                    adapter.submitList(nextData)
                }
            }
        }
    }

    /** After a first load (or its failure) the empty layout shows if nothing came. */
    private fun onRefreshComplete() {
        updateEmptyLayout()
    }

    /**
     * The emitted value is ignored, so every event of the observed type leads to the same reload.
     */
    private class TopicEventCollector<T>(val fragment: TopicListFragment) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            with(fragment) {
                viewModel.getTopicList(
                    false, type = type,
                )
            }
        }
    }

    private class ScrollToTopCollector<T>(val fragment: TopicListFragment) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only a resumed, visible fragment scrolls, so hidden instances sharing the activity
            // view model ignore the request.
            if (fragment.isResumed && !fragment.isHidden) {
                fragment.binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun autoRefresh() {
        // Starts the refresh layout's refresh after 100 milliseconds.
        binding.refreshLayout.autoRefresh(100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener so it stops writing to the activity-scoped scroll state.
        binding.recyclerView.removeOnScrollListener(scrollListener)

    }
}
