/*
 * Shows a bottom sheet of the user's tribes as a paged, multi-select list and returns the chosen
 * tribes through a callback. Selected ids live in the view model's selectedIds set. Item toggles
 * add or remove ids, and the complete button reads the set back. Two observers drive the list: one
 * delivers tribe pages, and the other maps each PageLoadState onto the load-more footer, the
 * progress bar and the empty view. The first fetch starts from onViewCreated after the preselected
 * ids from the arguments are copied into the set.
 */
package com.briberex.mimolite.community.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.briberex.mimolite.community.databinding.DialogTribeSelectBinding
import com.briberex.mimolite.community.model.PageLoadState
import com.briberex.mimolite.community.viewmodel.SelectTribeViewModel
import social.cyberflow.zapry.R
import unnamed.BaseBottomSheetFragment
import unnamed.DefaultLoadMoreAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import unnamed.TribeSelectItemAdapter

class TribeSelectDialog : BaseBottomSheetFragment() {
    companion object {
        const val defaultIndex = 0
    }
    private lateinit var binding: DialogTribeSelectBinding

    private val viewModel by viewModels<SelectTribeViewModel>()
    private val adapter = TribeSelectItemAdapter()

    /**
     * Wraps the item adapter with a trailing load-more footer. isAllowLoading always returns true,
     * so whether the footer loads depends only on the trailing load state set by the loadState
     * observer. Both reaching the footer and tapping retry call getMyTribeList(true).
     */
    private val concatAdapter = QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(DefaultLoadMoreAdapter().apply {
        setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {

            override fun isAllowLoading(): Boolean = true


            override fun onLoad() {
                viewModel.getMyTribeList(true)
            }

            override fun onFailRetry() {
                viewModel.getMyTribeList(true)
            }
        })
    }).setConfig(ConcatAdapter.Config.DEFAULT).build()
    /**
     * Inflated once with no parent and reused whenever a first-page result leaves the list empty.
     */
    private val emptyLayout by lazy { LayoutInflater.from(activity).inflate(R.layout.layout_topic_empty, null) }

    /**
     * Receives a copy of the selected ids and the names of selected tribes found among the loaded
     * items.
     */
    var onSelectionChanged: ((ArrayList<String>, ArrayList<String>) -> Unit)? = null
    val tribeNames: ArrayList<String> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTribeSelectBinding.inflate(LayoutInflater.from(requireContext()))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = concatAdapter.adapter

        // Keeps the view model's id set in step with each item's selection flag.
        adapter.onItemSelectChanged = { bean ->
            if (bean.isSelected) viewModel.selectedIds.add(bean.id) else viewModel.selectedIds.remove(bean.id)
        }

        binding.completeTv.setOnClickListener {
            // Names come only from items currently in the adapter. A preselected id whose tribe
            // has not been loaded adds no name, so the two lists can differ in length.
            val selectedNames = ArrayList<String>()
            adapter.items.forEach {
                if (viewModel.selectedIds.contains(it.id)) {
                    selectedNames.add(it.name)
                }
            }
            onSelectionChanged?.invoke(ArrayList(viewModel.selectedIds), selectedNames)
            dismissAllowingStateLoss()
        }

        binding.clearTv.setOnClickListener {
            // Empties the id set that the complete button reads.
            adapter.notifyDataSetChanged()
            viewModel.selectedIds.clear()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tribeListData.observe(viewLifecycleOwner, {
            // first: whether the list is a further page to append
            if (it.first) {
                adapter.addAll(it.second)
            } else {
                adapter.submitList(it.second)
            }
        })
        viewModel.loadState.observe(viewLifecycleOwner, {
            when (it) {
                // First-page success. SuccessHasMore gives NotLoading(false), which keeps the
                // footer able to load more. SuccessNoMore gives NotLoading(true), which marks the
                // end of the list. An empty result shows the empty view.
                PageLoadState.SuccessNoMore,
                PageLoadState.SuccessHasMore -> {
                    concatAdapter.trailingLoadState = LoadState.NotLoading(it != PageLoadState.SuccessHasMore)
                    binding.pbLoading.visibility = View.GONE
                    if (adapter.items.isEmpty()) {
                        adapter.stateView = emptyLayout
                    }
                }
                // First-page failures end paging and hide the spinner, so the footer never
                // requests another page.
                PageLoadState.CodeError -> {
                    concatAdapter.trailingLoadState = LoadState.NotLoading(true)
                    binding.pbLoading.visibility = View.GONE
                    if (adapter.items.isEmpty()) {
                        adapter.stateView = emptyLayout
                    }
                }
                PageLoadState.NetworkFail -> {
                    concatAdapter.trailingLoadState = LoadState.NotLoading(true)
                    binding.pbLoading.visibility = View.GONE
                    if (adapter.items.isEmpty()) {
                        adapter.stateView = emptyLayout
                    }
                }
                // Later pages only update the footer. For example, PageSuccessNoMore gives
                // NotLoading(true).
                PageLoadState.PageSuccessHasMore,
                PageLoadState.PageSuccessNoMore -> {
                    concatAdapter.trailingLoadState = LoadState.NotLoading(it != PageLoadState.PageSuccessHasMore)
                }
                PageLoadState.PageCodeError -> {
                    // An Error state makes the footer offer a retry, which leads to onFailRetry.
                    concatAdapter.trailingLoadState = LoadState.Error(Throwable())
                }
                PageLoadState.PageNetworkFail -> {
                    concatAdapter.trailingLoadState = LoadState.Error(Throwable())
                }
                else -> {
                    // do nothing
                }
            }
        })
        // Preselected ids replace the current set before the first fetch. Without arguments, no
        // initial fetch is made.
        arguments?.let { bundle ->
            bundle.getStringArrayList("EXTRA_TRIBE_ID_LIST")?.let { idList ->
                viewModel.selectedIds.apply {
                    clear()
                    idList.forEach {
                        this.add(it)
                    }
                }
            }
            tribeNames.addAll(bundle.getStringArrayList("EXTRA_TRIBE_NAME_LIST") ?: ArrayList())

            viewModel.getMyTribeList(false)
        }
    }


}
