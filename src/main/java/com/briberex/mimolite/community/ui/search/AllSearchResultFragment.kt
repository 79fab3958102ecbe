/*
 * Shows search results in a list: it inflates FragmentAllResultBinding and hands its recycler view
 * to the base class. On each updateData call it builds a new SearchResultAdapter and fills it with
 * the list. Show-more clicks from that adapter are logged and then passed to showMoreListener.
 */
package com.briberex.mimolite.community.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.community.databinding.FragmentAllResultBinding
import unnamed.BaseBindingFragment
import unnamed.BaseResultItem
import unnamed.OnShowMoreClickListener
import unnamed.SearchResultAdapter
import unnamed.StringFormatUtil
import unnamed.UnknownItem

/**
 * 全部结果页
 */
class AllSearchResultFragment : BaseBindingFragment() {

    /**
     * Set by the host; while it is null, show-more clicks are only logged.
     */
    var showMoreListener: OnShowMoreClickListener? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return FragmentAllResultBinding.inflate(inflater, group, false)
    }

    override fun getRecyclerView(): RecyclerView {
        return (binding!! as FragmentAllResultBinding).rvAllResult
    }

    /**
     * Each call replaces both the layout manager and the adapter, so earlier adapter state is
     * dropped; binding!! throws if the binding is null at the time of the call.
     */
    override fun updateData(list: List<BaseResultItem>) {
        (binding!! as FragmentAllResultBinding).rvAllResult.apply {
            layoutManager = LinearLayoutManager(context)
            val adapter = SearchResultAdapter {
                StringFormatUtil.log("点击查看更多 type==", it, "AllResultFragment")
                showMoreListener?.onShowMoreClick(it)
            }
            if (list.isNotEmpty()) {
                adapter.submitList(list)
            } else {
                // An empty result shows a single UnknownItem row, so the list is never blank.
                adapter.submitList(listOf(UnknownItem))
            }
            this.adapter = adapter
        }
    }
}
