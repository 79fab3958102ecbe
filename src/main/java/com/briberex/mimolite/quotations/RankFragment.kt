/*
 * Shows one ranking list of coins in a tab, loading pages through the activity-scoped
 * QuotationsViewModel and rendering them with a paging footer and four sortable column headers.
 * The view starts with placeholder rows, and the first successful result swaps in the helper's
 * concatenated adapter. loadData records the page and asks the view model for it, the footer's
 * listener calls it for the next page or a retry, and the observer turns each ApiResult into list
 * content or a footer state. Each header keeps its sort state in its view tag, which sortBy flips
 * and toggleSortOrder turns into icons.
 */
package com.briberex.mimolite.quotations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.briberex.mimolite.common.databinding.LayoutEmptyBinding
import com.briberex.mimolite.common.network.retrofit.ApiException
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.NullDataException
import com.briberex.mimolite.quotations.databinding.FragmentRankBinding
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.quotations.viewmodel.QuotationsViewModel
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.CoroutineBuilders
import unnamed.CurrencyRankAdapter
import unnamed.DefaultLoadMoreAdapter
import unnamed.Logger2
import unnamed.RankItemClickHandler
import unnamed.SkeletonAdapter
import unnamed.ViewClickBinder

class RankFragment : BaseFragment() {

    var binding: FragmentRankBinding? = null

    val viewModel: QuotationsViewModel by activityViewModels()

    lateinit var launcher: ActivityResultLauncher<Intent>

    val rankingId: Int by lazy {
        // The "position" argument picks the ranking. A missing argument falls back to
        // DEFAULT_PAGE, and any value other than 1 or 2 gives 0, for which loadData sends no
        // request.
        when (arguments?.getInt("position") ?: DEFAULT_PAGE) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    val trailingLoadStateAdapter by lazy {
        DefaultLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading(): Boolean {
                    Logger2.debug(TAG, "isAllowLoading() called")
                    val itemCount = contentAdapter.itemCount
                    Logger2.debug(TAG, "isAllowLoading: itemCount = $itemCount")
                    // More is loaded only when the list holds a positive multiple of 200 items:
                    // 400 allows another page, while 350 or 0 does not.
                    return (itemCount > 0 && itemCount % 200 == 0).also {
                        Logger2.debug(TAG, "isAllowLoading() returned: $it")
                    }
                }

                // onLoad asks for the page after the last one requested, and a retry repeats that
                // same page.
                override fun onLoad() {
                    Logger2.debug(TAG, "onLoad() called")
                    loadData(page + 1)
                }

                override fun onFailRetry() {
                    Logger2.debug(TAG, "onFailRetry() called")
                    loadData(page)
                }
            })
        }
    }

    val contentAdapter: CurrencyRankAdapter by lazy {
        CurrencyRankAdapter()
    }

    val adapterHelper by lazy {
        QuickAdapterHelper.Builder(contentAdapter).setTrailingLoadStateAdapter(trailingLoadStateAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build()
    }

    /**
     * Holds the last page passed to loadData, starting at 1. The footer listener reads it to
     * compute the next or retried page.
     */
    var page = 1

    fun loadData(page: Int) {
        Logger2.debug(TAG, "loadData() called with: page = $page")
        if (rankingId == 0) return
        // The page is stored before the request so that a later load-more or retry is computed
        // from it.
        this.page = page
        viewModel.loadRanking(rankingId, this.page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API needs registration before the
        // fragment is started. An OK result reloads the ranking from page 1.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadData(1)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRankBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val skeletonAdapter = SkeletonAdapter()
        // These 21 placeholder rows stay until updateAdapter installs the real adapter.
        binding!!.rec.adapter = skeletonAdapter
        val skeletons = mutableListOf<Int>().apply {
            repeat(21) { add(it) }
        }
        skeletonAdapter.submitList(skeletons)
        contentAdapter.isStateViewEnable = true
        contentAdapter.stateView = LayoutEmptyBinding.inflate(LayoutInflater.from(context)).root
        contentAdapter.setOnItemClickListener(RankItemClickHandler(this))
        val rankMap = viewModel.getRankingMaps().firstOrNull { it.rankId == rankingId }
        // Restores the stored sort for this ranking. The matching header's tag takes the saved
        // descend flag, and toggleSortOrder draws its icon and clears the other headers. An
        // unknown sortType leaves all headers unset.
        rankMap?.let { map ->
            val matchedView: View? = when (map.sort.sortType) {
                "price" -> binding!!.layoutPrice
                "name" -> binding!!.layoutName
                "volume" -> binding!!.layoutVolume
                "movement" -> binding!!.layoutPriceMovement
                else -> null
            }
            matchedView?.let { view ->
                view.tag = map.sort.descend
                toggleSortOrder(view)
            }
        }
        ViewClickBinder.bindClick({ _ ->
            sortBy(binding!!.layoutName, "name")
        }, binding!!.layoutName)
        ViewClickBinder.bindClick({ _ ->
            sortBy(binding!!.layoutVolume, "volume")
        }, binding!!.layoutVolume)
        ViewClickBinder.bindClick({ _ ->
            sortBy(binding!!.layoutPrice, "price")
        }, binding!!.layoutPrice)
        ViewClickBinder.bindClick({ _ ->
            sortBy(binding!!.layoutPriceMovement, "movement")
        }, binding!!.layoutPriceMovement)
        val currentRankMap = viewModel.getRankMap(rankingId)
        // Observed with viewLifecycleOwner, so a destroyed view stops getting results. Failure2
        // and Empty both become footer errors built from their code and message.
        currentRankMap.rankLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Failure -> {
                    // A NullDataException while items are already shown means there are no more
                    // rows, so the toast reports the current count and the footer is hidden. Any
                    // other failure, or one on an empty list, shows the footer's error state, and
                    // its retry reloads the same page.
                    if (contentAdapter.items.isNotEmpty() && it.error is NullDataException) {
                        getString(R.string.quotation_null_rank_toast, contentAdapter.itemCount.toString()).let { message ->
                            CoroutineBuilders.showToast(requireContext(), message, true)
                            adapterHelper.trailingLoadState = LoadState.None
                        }
                    } else {
                        adapterHelper.trailingLoadState = LoadState.Error(it.error)
                    }
                }

                is ApiResult.Success -> {
                    updateAdapter(it.data)
                }

                is ApiResult.Failure2 -> adapterHelper.trailingLoadState = LoadState.Error(ApiException(it.code, it.message))
                is ApiResult.Empty -> adapterHelper.trailingLoadState = LoadState.Error(ApiException(it.code, it.message))
            }
        }
        loadData(1)
    }

    /**
     * This is built from binding on each use, so a recreated view's headers are the ones paired.
     */
    val sortLayouts: List<Pair<LinearLayout, AppCompatImageView>>
        get() = listOf(
            Pair(binding!!.layoutName, binding!!.ivNameColum),
            Pair(binding!!.layoutVolume, binding!!.ivVolumeColum),
            Pair(binding!!.layoutPriceMovement, binding!!.ivPriceMovementColum),
            Pair(binding!!.layoutPrice, binding!!.ivPriceColum)
        )

    /** A header's click (the R8-merged SaveClickListener kind 3, ActionClickListener kind 7): flips its order and sorts the list by [sortType]. */
    private fun sortBy(layout: View, sortType: String) {
        // An untagged header counts as ascending, so its first click sorts descending and the next
        // click sorts ascending.
        val descend = !(layout.tag as? Boolean ?: false)
        layout.tag = descend
        toggleSortOrder(layout)
        // The view model sorts the items already shown instead of making a new request, and its
        // result replaces the list.
        contentAdapter.submitList(viewModel.sortRanking(rankingId, sortType, descend, contentAdapter.items))
    }

    fun toggleSortOrder(layout: View) {
        // A true or missing tag shows the descend icon, and false shows the rise icon. A missing
        // tag is stored as true.
        val isAscending = layout.tag as? Boolean ?: true
        layout.tag = isAscending
        val isDescend = isAscending
        val iconRes = when {
            isDescend -> R.drawable.ic_sort_descend
            else -> R.drawable.ic_sort_rise
        }
        // Only the given header keeps its tag and gets the new icon. Every other header has its
        // tag cleared and its icon reset, so only one column holds a sort at a time.
        sortLayouts.forEach { (lay, img) ->
            if (lay == layout) {
                img.setImageResource(iconRes)
            } else {
                lay.tag = null
                img.setImageResource(R.drawable.ic_sort_none)
            }
        }
    }

    private fun updateAdapter(currencyList: List<Coin>) {
        Logger2.info(TAG, "updateAdapter() called $this, $rankingId")
        // The switch from the placeholder adapter happens on the first result only.
        if (binding!!.rec.adapter != adapterHelper.adapter) {
            binding!!.rec.adapter = adapterHelper.adapter
        }
        contentAdapter.submitList(currencyList)
        // A first page with fewer than 20 coins shows no footer. Otherwise the list is at its end
        // unless its size is a nonzero multiple of 200, matching isAllowLoading: 200 keeps
        // loading, while 185 ends.
        if (page == 1 && currencyList.size < 20) {
            adapterHelper.trailingLoadState = LoadState.None
        } else {
            val isEnd = currencyList.isEmpty() || currencyList.size % 200 != 0
            adapterHelper.trailingLoadState = LoadState.NotLoading(isEnd)
        }
    }

    companion object {
        /**
         * Used as the "position" when no argument is given, which maps to ranking 0.
         */
        const val DEFAULT_PAGE = 0
        private const val TAG = "RankFragment"
    }
}
