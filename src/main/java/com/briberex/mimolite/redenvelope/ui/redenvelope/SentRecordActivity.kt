/*
 * Shows a paged list of sent records with a load-more footer. onCreate attaches the adapter,
 * requests page 1 from the view model and observes its live data. Each result either replaces or
 * extends the list and sets the footer state. currentPage and totalPages hold the paging state:
 * the footer listener reads them before each further request and advances the page.
 */
package com.briberex.mimolite.redenvelope.ui.redenvelope

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.databinding.LayoutEmptyBinding
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.redenvelope.databinding.ActivitySentRecordBinding
import com.briberex.mimolite.redenvelope.viewmodel.RedEnvelopeViewModel
import unnamed.DefaultLoadMoreAdapter
import unnamed.Logger2
import unnamed.SentItemClickListener
import unnamed.SentRecordAdapter
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils
import unnamed.toast

class SentRecordActivity : BaseActivity() {

    private val binding by lazy { ActivitySentRecordBinding.inflate(LayoutInflater.from(this)) }

    private val contentAdapter by lazy { SentRecordAdapter() }
    private val viewModel: RedEnvelopeViewModel by viewModels()

    // 递增的页码，用于加载更多
    private var currentPage = 1

    // 总页数
    private var totalPages = 1

    /**
     * The footer calls isAllowLoading before onLoad. For example, with currentPage 2 and
     * totalPages 3 loading is allowed, onLoad raises the page to 3 and requests it; at 3 of 3 no
     * further load starts.
     */
    private val adapterHelper by lazy {
        QuickAdapterHelper.Builder(contentAdapter).setTrailingLoadStateAdapter(DefaultLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading(): Boolean {
                    return currentPage < totalPages
                }

                override fun onLoad() {
                    // The page is raised before the request, so when the result arrives the
                    // observer sees currentPage as the page it belongs to. A failed page stays
                    // current, and onFailRetry requests that same page again.
                    currentPage++
                    loadData(currentPage)
                }

                override fun onFailRetry() {
                    // 重载当前页
                    loadData(currentPage)
                }
            })
        }).setConfig(ConcatAdapter.Config.DEFAULT).build()
    }

    fun loadData(page: Int) {
        Logger2.log("SentRecordActivity", "loadData() called with: page = $page")
        viewModel.loadSentRecord(page)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.getRoot())
        ViewClickBinder.bindClick({
            finish()
        }, binding.ivBackArrow)

        binding.recyclerView.setAdapter(adapterHelper.adapter)
        contentAdapter.isStateViewEnable = true
        // The adapter shows this empty layout in place of rows while it holds no items.
        contentAdapter.stateView = LayoutEmptyBinding.inflate(LayoutInflater.from(this), null, false).root
        contentAdapter.setOnItemClickListener(SentItemClickListener(this))

        // 初始加载
        val staleResult = viewModel.sentRecordLiveData.value
        loadData(1)

        viewModel.sentRecordLiveData.observe(this) { result ->
            if (result === staleResult) return@observe
            when (result) {
                is ApiResult.Failure -> {
                    result.error.printStackTrace()
                    adapterHelper.trailingLoadState = LoadState.Error(result.error)
                }

                is ApiResult.Error -> {
                    toast(result.message, true)
                    adapterHelper.trailingLoadState = LoadState.Error(Exception(result.message))
                }

                is ApiResult.Empty -> {
                    toast(result.message, true)
                    adapterHelper.trailingLoadState = LoadState.Error(Exception(result.message))
                }

                is ApiResult.Success -> {
                    // 更新总页数
                    totalPages = result.data.pages

                    // 更新列表
                    if (currentPage == 1) {
                        // Page 1 replaces the whole list and later pages append to it; a null list
                        // on a later page appends nothing.
                        contentAdapter.submitList(result.data.list)
                    } else {
                        contentAdapter.addAll(result.data.list ?: emptyList())
                    }

                    // 更新加载状态
                    val loadState = if (contentAdapter.items.isNotEmpty()) {
                        if (totalPages == 1) {
                            // 只有1页
                            LoadState.None
                        } else {
                            // 多页，检查是否还有更多
                            LoadState.NotLoading(currentPage >= totalPages)
                        }
                    } else {
                        // 列表为空
                        LoadState.None
                    }
                    adapterHelper.trailingLoadState = loadState
                }
            }
        }
    }

    companion object {
        const val NO_PAGE = 0
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }
}
