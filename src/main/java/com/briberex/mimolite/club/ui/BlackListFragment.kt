/*
 * Shows a paged blacklist for one tribe, using the tribe info and list type passed in the fragment
 * arguments. Page 1 is requested once the view exists. The trailing load-more adapter then
 * requests later pages while the current page is below the total. Each view model result arrives
 * through live data: failures set an error load state, and successes replace or append rows and
 * update the page counters that drive load-more. Tapping an item's action button removes that item
 * through AlertRemoveAction.
 */
package com.briberex.mimolite.club.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.briberex.mimolite.club.databinding.FragmentBlackListBinding
import com.briberex.mimolite.club.model.BlackItem
import com.briberex.mimolite.club.viewmodel.TribeMemberManagerViewModel
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.databinding.LayoutEmptyBinding
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import unnamed.BlackItemAdapter
import unnamed.DefaultLoadMoreAdapter
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.showToast

class BlackListFragment: BaseFragment() {
    companion object {
        private const val TAG = "BlackListFragment"
        private const val KEY_TYPE = "TYPE"
        private const val KEY_TRIBE_INFO = "TRIBE_INFO"

        /**
         * tribeInfo and type are read lazily from the arguments, so the arguments must be set
         * before first access, as done here.
         */
        fun newInstance(tribeInfo: TribeInfo?, type: Int): BlackListFragment = BlackListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_TRIBE_INFO, tribeInfo)
                putInt(KEY_TYPE, type)
            }
        }
    }

    private var binding: FragmentBlackListBinding? = null
    /**
     * Falls back to 2 only when there are no arguments; a bundle that lacks the key gives getInt's
     * default of 0.
     */
    private val type by lazy { arguments?.getInt(KEY_TYPE) ?: 2 }
    /**
     * currentPage is the last page shown, and totalPages comes from the last successful response;
     * together they gate load-more.
     */
    private var currentPage = 1
    private var totalPages = 1
    @Suppress("DEPRECATION")
    val tribeInfo: TribeInfo? by lazy {
        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions fall back to the
            // deprecated untyped call, hence the suppression.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(KEY_TRIBE_INFO, TribeInfo::class.java)
            else it.getParcelable<TribeInfo>(KEY_TRIBE_INFO)
        }
    }
    internal val viewModel by viewModels<TribeMemberManagerViewModel>()
    val adapter: BlackItemAdapter by lazy {
        // resolves the list type before the adapter is built
        type
        BlackItemAdapter()
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return emptyList()
    }

    private val adapterHelper: QuickAdapterHelper by lazy {
        val config = ConcatAdapter.Config.DEFAULT
        QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(DefaultLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // A normal load and a retry both ask for the page after the last one shown,
                    // because currentPage only advances on a successful result.
                    requestPage(currentPage + 1)
                }
                override fun onFailRetry() {
                    requestPage(currentPage + 1)
                }
                // For example, currentPage 2 of totalPages 3 allows loading, while 3 of 3 stops
                // it.
                override fun isAllowLoading(): Boolean = currentPage < totalPages
            })
        }).setConfig(config).build()
    }

    private fun requestPage(page: Int) {
        viewModel.loadBlackList(tribeInfo, type, page)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlackListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding still exists, because the binding is cleared
        // right after.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        initViewModel()
        requestPage(currentPage)
    }

    private fun initList() {
        // The RecyclerView gets the helper's combined adapter rather than the item adapter, so the
        // trailing load-more row is shown.
        binding!!.recyclerView.adapter = adapterHelper.adapter
        adapter.isStateViewEnable = true
        // The empty layout is the adapter's state view, shown when the list has no items.
        adapter.stateView = LayoutEmptyBinding.inflate(LayoutInflater.from(requireContext()), null, false).root
        adapter.addOnItemChildClickListener(R.id.btn_action) { _, _, position ->
            alertRemove(tribeInfo, adapter.getItem(position))
        }
    }

    private fun initViewModel() {
        viewModel._blackListLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Failure ->{
                    Logger2.e(TAG, "initViewModel: blackList result ${result.exception.localizedMessage}")
                    adapterHelper.trailingLoadState = LoadState.Error(result.exception)
                    return@observe
                }
                is ApiResult.Failure2 ->{
                    val code = result.code
                    val msg = result.message
                    Logger2.e(TAG, "initViewModel: blackList result code = $code, msg = $msg")
                    // Without an attached context, both the toast and the error load state are
                    // skipped.
                    context ?: return@observe
                    requireContext().showToast(msg, false)
                    adapterHelper.trailingLoadState = LoadState.Error(Exception(msg))
                    return@observe
                }
                is ApiResult.Empty ->{
                    val code = result.code
                    val msg = result.message
                    Logger2.e(TAG, "initViewModel: blackList result code = $code, msg = $msg")
                    context ?: return@observe
                    requireContext().showToast(msg, false)
                    adapterHelper.trailingLoadState = LoadState.Error(Exception(msg))
                    return@observe
                }
                is ApiResult.Success ->{
                    val data = result.data
                    // Page 1 replaces the whole list, so a reload does not duplicate rows; later
                    // pages are appended only once.
                    val page = data.page.toIntOrNull() ?: currentPage
                    if (page == 1) {
                        adapter.submitList(data.list)
                    } else if (page > currentPage) {
                        adapter.addAll(data.list.orEmpty())
                    }
                    currentPage = data.page.toIntOrNull() ?: currentPage
                    totalPages = data.pages
                    val s = when {
                        // The trailing row appears only for a non-empty, multi-page list, and it
                        // is marked complete once the last page is reached, as with page 3 of 3.
                        adapter.items.isNotEmpty() && totalPages != 1 -> LoadState.NotLoading(currentPage >= totalPages)
                        else -> LoadState.None
                    }
                    adapterHelper.trailingLoadState = s
                }
            }
        }
    }

    private fun alertRemove(clubInfo: TribeInfo?, item: BlackItem?) {
        item ?: return
        clubInfo ?: return
        // Null checks here and in AlertRemoveAction both guard the removal, which runs at once
        // with no confirmation step.
        AlertRemoveAction(this, item).invoke()
    }
}
