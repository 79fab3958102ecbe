/*
 * Shows one paged list of hot clubs for the tag passed in the CLUB_TAG argument. bindView sets up
 * the RecyclerView and a LoadMoreManager whose page callback is loadData. onViewCreated then
 * starts the first load. loadData turns each server page into PageData, or returns null on any
 * non-success result.
 */
package com.briberex.mimolite.community.ui.discover

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.club.ui.fragment.LoadMoreManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.community.databinding.FragmentHotClubByTypeBinding
import unnamed.BaseViewBindingFragment
import unnamed.DiscoverHotClub
import unnamed.HotClubListAdapter
import unnamed.PageData
import unnamed.RecommendTribeRequester
import unnamed.SpaceItemDecoration
import unnamed.dp

class HotClubByTypeFragment : BaseViewBindingFragment<FragmentHotClubByTypeBinding>() {

    companion object {

        // 起始页码
        const val START_PAGE = 0
    }

    // 列表加载管理工具
    private lateinit var loadMoreManager: LoadMoreManager

    override fun bindView(viewBinding: FragmentHotClubByTypeBinding) {
        with(viewBinding) {
            rvList.layoutManager = LinearLayoutManager(root.context)
            rvList.addItemDecoration(SpaceItemDecoration(8.dp))
            rvList.adapter = HotClubListAdapter()
            // loadMoreManager is lateinit, so bindView must run before onViewCreated reads it, or
            // Kotlin throws UninitializedPropertyAccessException.
            loadMoreManager = LoadMoreManager(rvList, lifecycleScope) { page -> loadData(page) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page requested is START_PAGE + 1, so page numbers sent to the server start at
        // 1.
        loadMoreManager.loadIfNotStarted(START_PAGE + 1)
    }

    suspend fun loadData(page: Int): PageData<DiscoverHotClub>? {
        // A missing arguments bundle or a missing CLUB_TAG key falls back to an empty tag.
        val requester = RecommendTribeRequester(
            page.toString(),
            arguments?.getString("CLUB_TAG") ?: ""
        )
        return when (val result = requester.request()) {
            is ApiResult.Success -> {
                val data = result.data.data
                val list = data?.list ?: emptyList()
                // Null text fields become empty strings, and a missing page count defaults to 1. A
                // success with null data therefore gives PageData(empty list, 1).
                PageData(list.map {
                    DiscoverHotClub.DiscoverHotClubEx(
                        it.name ?: "",
                        it.avatar ?: "",
                        it.desc ?: "",
                        it.user_count,
                        it.id ?: "",
                        it.new_user
                    )
                }, (data?.pages ?: 1))
            }
            else -> {
                null
            }
        }
    }
}
