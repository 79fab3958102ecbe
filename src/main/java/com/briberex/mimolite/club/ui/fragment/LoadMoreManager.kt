/*
 * Pages a RecyclerView list. A suspend loader fetches one page at a time in the lifecycle scope.
 * Each page's items are appended to a running list, which goes to the DelegateAdapter with a
 * trailing PlaceholderItem while more pages are expected. A scroll listener is given this manager.
 * loadIfNotStarted sets the loading flag before it launches loadPage, and loadPage clears it when
 * done, so only one load runs at a time.
 */
package com.briberex.mimolite.club.ui.fragment

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ChatListItem
import unnamed.DelegateAdapter
import unnamed.LoadMoreScrollListener
import unnamed.Logger2
import unnamed.PageResult
import unnamed.PlaceholderItem

private const val TAG = "LoadMoreManager"

/**
 * @description ：上拉加载更多相关封装
 */
class LoadMoreManager(
    view: RecyclerView, lifecycleScope: LifecycleCoroutineScope,
    private val loader: suspend (page: Int) -> PageResult?,
) {

    private val scope: CoroutineScope = lifecycleScope
    /**
     * The view must already have a DelegateAdapter set when this is built, or the cast throws.
     */
    private val adapter: DelegateAdapter = view.adapter as DelegateAdapter
    private val items = mutableListOf<ChatListItem>()
    private var data = emptyList<ChatListItem>()

    init {
        view.addOnScrollListener(LoadMoreScrollListener(this))
    }

    private var currentPage = 0
    private var totalPages: Int? = null

    @Volatile
    private var loading = false
    suspend fun loadPage(page: Int) {
        // Page 1 first shows only the placeholder, so a refresh clears the old rows while it
        // loads.
        if (page == 1) {
            submitData(emptyList(), true)
        }
        Logger2.d(TAG, "load page=$page")
        loader(page)?.also { pageData ->
            val pageItems = pageData.items
            totalPages = pageData.totalPages
            if(pageItems.isNotEmpty()) {
                if(page == 1) {
                    items.clear()
                }
                items.addAll(pageItems)
                currentPage = page
                var loadMore = true
                // With totalPages 3, pages 1 and 2 keep the placeholder and page 3 drops it.
                if(page >= totalPages!!) {
                    loadMore = false
                }
                Logger2.d(TAG, "currentPages=$page loadMore=$loadMore")
                submitData(items, loadMore)
            } else {
                // An empty page or a null result ends paging; an empty page 1 empties the list,
                // otherwise the items already shown are kept.
                if(page == 1) {
                    items.clear()
                }
                submitData(items, false)
            }
        } ?: submitData(items, false)
        loading = false
    }

    /** Loads the page after the last one shown, unless the last page is already there. */
    fun loadNextPage(): Boolean {
        val total = totalPages ?: return false
        // currentPage stays 0 until a page with items arrives, so nothing loads before the first
        // page; with currentPage 2 of 3 this asks for page 3.
        if (currentPage == 0 || currentPage >= total) return false
        return loadIfNotStarted(currentPage + 1)
    }

    fun loadIfNotStarted(page: Int): Boolean {
        if(loading) return false
        Logger2.d(TAG, "loadIfNotStarted page=$page")
        loading = true
        scope.launch {
            loadPage(page)
        }
        return true
    }

    fun submitData(list: List<ChatListItem>, hasNet: Boolean) {
        data = if(hasNet) {
            list + PlaceholderItem
        } else list
        Logger2.d(TAG, "setData:$data")
        adapter.setData(data)
    }
}
