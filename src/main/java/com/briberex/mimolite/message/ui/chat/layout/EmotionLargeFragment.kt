/*
 * Shows a four-column grid of large emotions: the user's own set, or a tribe's set when a tribe id
 * is passed in the arguments. The fragment gives the tribe id and master flag to
 * LargeEmotionViewModel, shows any items it already holds, and then asks it to load. After every
 * change the adapter is rebuilt from viewModel.items, whether the change comes from the view
 * model's live data or from shared flow events for the same tribe id. Taps go out through
 * listener, and long presses open a menu whose actions depend on the tribe and master flags.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.message.databinding.PanelChatEmotionLargeLayoutBinding
import com.briberex.mimolite.message.entity.response.PageLoadState
import com.briberex.mimolite.message.ui.chat.EmotionLargeActivity
import com.briberex.mimolite.message.ui.chat.strategy.LargeEmotionLongClickAction
import com.briberex.mimolite.message.ui.chat.viewmodel.LargeEmotionViewModel
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.EmotionMenuDialog
import unnamed.FlowEventType
import unnamed.SpacingItemDecoration
import unnamed.dp

class EmotionLargeFragment : BaseFragment() {

    private val viewModel: LargeEmotionViewModel by viewModels()

    /**
     * Set in onCreateView. Every later use unwraps it with !!, so those uses must run only while
     * this view exists.
     */
    private var binding: PanelChatEmotionLargeLayoutBinding? = null

    private var itemDecoration: SpacingItemDecoration? = null
    private lateinit var mediaAdapter: EmotionGridAdapter

    /**
     * Receives tapped emotions. While it is null, taps do nothing because the call goes through ?.
     */
    var listener: EmotionSelectListener? = null

    companion object {
        const val DEFAULT_INDEX = 0

        /** The panel of my emotions, or with [tribeId] the tribe's (whose master may remove them). */
        fun newInstance(tribeId: String? = null, isTribeMaster: Boolean = false) = EmotionLargeFragment().apply {
            // These keys are read back in onViewCreated, so both places must use the same strings.
            arguments = Bundle().apply {
                putString("EXTRA_TRIBE_ID", tribeId)
                putBoolean("EXTRA_TRIBE_MASTER", isTribeMaster)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PanelChatEmotionLargeLayoutBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tribeId = arguments?.getString("EXTRA_TRIBE_ID")
        // Missing arguments give false here and a null tribe id above, which selects the user's
        // own panel.
        val isOwner = arguments?.getBoolean("EXTRA_TRIBE_MASTER", false) ?: false
        viewModel.tribeId = tribeId
        viewModel.isTribeMaster = isOwner
        // Checked before any load starts, so items the view model already holds show at once
        // instead of waiting for a fetch.
        val hasData = viewModel.hasLocalData()
        binding!!.emotionLargeRv.run {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // The decoration is created only once per fragment instance. If the view is recreated,
            // the stored decoration is added again to the new list.
            if (itemDecoration == null) {
                itemDecoration = SpacingItemDecoration(12.dp, 12.dp)
            }
            addItemDecoration(itemDecoration!!)
            // Width and height fall back to 100 when null. For example, an item with width null
            // and height 80 is reported as (100, 80).
            mediaAdapter = EmotionGridAdapter(false, {
                val context = requireActivity()
                context.startActivity(Intent(context, EmotionLargeActivity::class.java))
            }, {
                listener?.onEmotionSelected(it.width ?: 100, it.height ?: 100, it.emotionId, it.remoteUrl.orEmpty())
            }, { item, v ->
                val actions = ArrayList<LargeEmotionLongClickAction>()
                // isEmpty treats both null and "" as no tribe, giving Move and Remove. A tribe
                // master gets Fav and Remove, and other tribe members get only Fav.
                if (TextUtils.isEmpty(viewModel.tribeId)) {
                    actions.add(LargeEmotionLongClickAction.Move)
                    actions.add(LargeEmotionLongClickAction.Remove)
                } else if (viewModel.isTribeMaster) {
                    actions.add(LargeEmotionLongClickAction.Fav)
                    actions.add(LargeEmotionLongClickAction.Remove)
                } else {
                    actions.add(LargeEmotionLongClickAction.Fav)
                }
                val dialog = EmotionMenuDialog(requireContext())
                // The three lambdas are passed in move, remove, fav order, matching the view model
                // calls they make.
                dialog.setup(
                    160.dp, item.emotionId, item.remoteUrl.orEmpty(), actions,
                    {
                        viewModel.moveEmotion(item.emotionId)
                    },
                    {
                        viewModel.removeEmotion(item.emotionId)
                    },
                    {
                        viewModel.favEmotion(item.width ?: 100, item.height ?: 100, item.emotionId,
                            item.remoteUrl.orEmpty())
                    })
                dialog.gravity = Gravity.LEFT
                dialog.yOff = 0
                dialog.show(v)
                // Every long press returns true from this callback.
                true
            })
            binding!!.emotionLargeRv.adapter = mediaAdapter
            if (hasData) {
                mediaAdapter.setData(viewModel.items)
            }
        }
        // Pull-to-refresh is off, so new pages arrive only through load-more.
        binding!!.refreshLayout.setEnableRefresh(false)
        binding!!.refreshLayout.setOnLoadMoreListener { viewModel.loadEmotions(false) }
        // The pair's first value selects the second argument to setPage. Only the false branch
        // refreshes the cache, and only while the fragment is resumed.
        viewModel.emotionsLiveData.observe(viewLifecycleOwner) {
            if (it.first) {
                viewModel.setPage(it.second, true)
                mediaAdapter.setData(viewModel.items)
            } else {
                viewModel.setPage(it.second, false)
                mediaAdapter.setData(viewModel.items)
                if (isResumed) {
                    viewModel.refreshCache()
                }
            }
        }
        viewModel.pageStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // A full load hides the loading text and shows the list. SuccessHasMore keeps
                // load-more enabled, while SuccessNoMore marks the end of the data.
                PageLoadState.SuccessNoMore, PageLoadState.SuccessHasMore -> {
                    binding!!.refreshLayout.finishRefresh(0)
                    binding!!.loadingTv.visibility = View.GONE
                    binding!!.refreshLayout.visibility = View.VISIBLE
                    if (it == PageLoadState.SuccessHasMore) binding!!.refreshLayout.finishLoadMore()
                    else binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                // A failed full load still reveals the list but marks it as having no more data,
                // so load-more stops.
                PageLoadState.CodeError, PageLoadState.NetworkFail -> {
                    binding!!.refreshLayout.finishRefresh(0)
                    binding!!.loadingTv.visibility = View.GONE
                    binding!!.refreshLayout.visibility = View.VISIBLE
                    binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                PageLoadState.PageSuccessHasMore, PageLoadState.PageSuccessNoMore -> {
                    if (it == PageLoadState.PageSuccessHasMore) binding!!.refreshLayout.finishLoadMore()
                    else binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                // A failed page load only ends the load-more spinner, without marking the end of
                // the data, so the user can pull again to retry.
                PageLoadState.PageCodeError, PageLoadState.PageNetworkFail -> {
                    binding!!.refreshLayout.finishLoadMore()
                }

                else -> {}
            }
        }
        // Both observers are registered before this first request.
        viewModel.loadEmotions(false)
        initObserver()
    }

    private fun initObserver() {
        // Collection runs in the view lifecycle's scope and so stops when the view is destroyed.
        // Only the three listed event types are requested.
        viewLifecycleOwner.lifecycleScope.launch {
            FlowEventManager.instance.observeEvents(
                listOf(FlowEventType.Loaded::class.java, FlowEventType.Updated::class.java, FlowEventType.Added::class.java)
            ).collect {
                when (it) {
                    is FlowEventType.Loaded -> {
                        // The ids are compared with ==, so two null ids are equal. That means the
                        // user's own panel handles events whose tribeId is null.
                        if (it.tribeId == viewModel.tribeId) {
                            // Replaces the whole list with the event's list, then re-renders. As
                            // with the other events, the cache is refreshed only while resumed.
                            viewModel.updateAll(it.list)
                            mediaAdapter.setData(viewModel.items)
                            if (isResumed) {
                                viewModel.refreshCache()
                            }
                        }
                    }

                    is FlowEventType.Updated -> {
                        if (it.tribeId == viewModel.tribeId) {
                            // Only the matching emotion's remote URL changes, and the list is then
                            // redrawn with the new URL.
                            viewModel.updateRemoteUrl(it.emotionId, it.remoteUrl)
                            mediaAdapter.setData(viewModel.items)
                            if (isResumed) {
                                viewModel.refreshCache()
                            }
                        }
                    }

                    is FlowEventType.Added -> {
                        if (it.tribeId == viewModel.tribeId) {
                            // An Added event for an id already in the list does not create a
                            // second entry. Only that item's remote URL is updated, with the event's
                            // URL, and the list is re-rendered.
                            if (viewModel.items.any { tmp -> (tmp is ChatLayoutItem.MediaItem) && tmp.emotionId == it.emotionId }) {
                                viewModel.updateRemoteUrl(it.emotionId, it.remoteUrl)
                            } else {
                                viewModel.addEmotion(it.width, it.height, it.emotionId, it.remoteUrl)
                            }
                            mediaAdapter.setData(viewModel.items)
                            if (isResumed) {
                                viewModel.refreshCache()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host that owns this panel. Sizes arrive already defaulted to 100 when
     * unknown.
     */
    interface EmotionSelectListener {
        fun onEmotionSelected(width: Int, height: Int, emotionId: String, imgUrl: String)
    }
}
