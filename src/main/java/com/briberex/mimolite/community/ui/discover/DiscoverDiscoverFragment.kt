package com.briberex.mimolite.community.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.club.ui.fragment.LoadMoreManager
import com.briberex.mimolite.community.databinding.FragmentDiscoverPlazaBinding
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.BaseFragment
import unnamed.DiscoverHotClub
import unnamed.PageData
import unnamed.RecommendTribeRequester
import unnamed.HotClubListAdapter
import unnamed.SpaceItemDecoration
import unnamed.dp

/**
 * The discover tab's first page (the plaza): the recommended clubs of every tag, paged like the
 * hot-club pages (as [HotClubByTypeFragment.loadData], with no tag).
 */
class DiscoverDiscoverFragment : BaseFragment() {
    private var _binding: FragmentDiscoverPlazaBinding? = null
    private val binding get() = _binding!!
    private lateinit var loadMoreManager: LoadMoreManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscoverPlazaBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(8.dp))
        binding.recyclerView.adapter = HotClubListAdapter()
        loadMoreManager = LoadMoreManager(binding.recyclerView, lifecycleScope) { page -> loadClubs(page) }
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMoreManager.loadIfNotStarted(HotClubByTypeFragment.START_PAGE + 1)
    }

    /** One page of recommended clubs; null when the request fails. */
    private suspend fun loadClubs(page: Int): PageData<DiscoverHotClub>? =
        when (val result = RecommendTribeRequester(page.toString(), "").request()) {
            is ApiResult.Success -> {
                val data = result.data.data
                PageData((data?.list ?: emptyList()).map {
                    DiscoverHotClub.DiscoverHotClubEx(it.name ?: "", it.avatar ?: "", it.desc ?: "", it.user_count, it.id ?: "", it.new_user)
                }, data?.pages ?: 1)
            }
            else -> null
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
