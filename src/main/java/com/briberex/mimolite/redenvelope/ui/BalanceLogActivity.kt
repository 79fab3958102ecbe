/*
 * Shows a paged list of balance records for the coin passed in the launching intent. onCreate
 * attaches the adapters, starts observing the view model and then requests page 1. Each result
 * arrives through logsLiveData: page 1 replaces the list and later pages are appended. A trailing
 * load-more adapter asks for further pages through onLoad and isAllowLoading, using the shared
 * currentPage and totalPages counters.
 */
package com.briberex.mimolite.redenvelope.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.databinding.LayoutEmptyBinding
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.redenvelope.adapter.LogsAdapter
import com.briberex.mimolite.redenvelope.databinding.ActivityBalanceLogBinding
import com.briberex.mimolite.redenvelope.viewmodel.LogsViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import java.util.Calendar
import unnamed.IntentExtras
import unnamed.DefaultLoadMoreAdapter
import unnamed.ProviderRegistry
import unnamed.CollectionUtils2
import unnamed.CoroutineBuilders
import unnamed.Logger2
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

/**
 *
 *	Des:收支明细记录
 *
 */
class BalanceLogActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key under which Launcher stores the CoinKey and loadData reads it back.
         */
        const val KEY_COIN="TOKEN"

    }
    private val binding by lazy {ActivityBalanceLogBinding.inflate(layoutInflater)}
    private var currentPage=1
    /**
     * Starts at 1, so isAllowLoading refuses load-more until a successful response supplies the
     * real page count.
     */
    private var totalPages=1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The observer and adapters are set up before loadData, so the first response has an
        // observer and a list to fill.
        initClick()
        initView()
        initViewModel()
      //初始化分页的第一页
        loadData(currentPage)
    }

    //拿个model，每次进来后需要币
    private fun loadData(currentPageLoad:Int) {
        // The !! throws if the extra is missing, so the activity must be started with a non-null
        // CoinKey.
        val key=IntentExtras.getParcelableExtraCompat(intent,KEY_COIN,CoinKey::class.java)!!
        // Records are always requested for the current calendar year.
        val currentYear=Calendar.getInstance().get(Calendar.YEAR)
        logsViewModel.getLogs(currentPageLoad,key,currentYear)
    }

    private val logsViewModel:LogsViewModel by viewModels()

    private fun initViewModel() {
        logsViewModel.logsLiveData.observe(this) {
            // Failures set an error trailing state and leave currentPage unchanged, so onFailRetry
            // requests the same page again.
            if (it is ApiResult.Failure) {
                //加载异常不影响分页加载，只是在列表最后展示
                it.exception.printStackTrace()
                concatAdapter.trailingLoadState = LoadState.Error(it.exception)
            } else if (it is ApiResult.Failure2) {
                CoroutineBuilders.showMessage(this,it.reason,true)
                concatAdapter.trailingLoadState = LoadState.Error(Exception(it.reason))
            } else if (it is ApiResult.Empty) {
                CoroutineBuilders.showMessage(this,it.reason,true)
                concatAdapter.trailingLoadState = LoadState.Error(Exception(it.reason))
            } else if (it is ApiResult.Success) {
                totalPages=it.data.pages
                // currentPage is still 1 only for the initial load, so that response replaces any
                // existing items.
                if (currentPage==1) {
                    //是第一页，直接替换列表
                    contentAdapter.submitList(it.data.list)
                } else {
                    // A null list on later pages appends nothing, but totalPages and the trailing
                    // state are still updated.
                    contentAdapter.addAll(it.data.list ?: emptyList())
                }
                if (contentAdapter.items.isEmpty()) {
                    //没有数据,显示暂无内容
                    concatAdapter.trailingLoadState = LoadState.None
                } else {
                    //有数据，判断是否还有更多的分页数据
                    concatAdapter.trailingLoadState = LoadState.NotLoading(currentPage >= totalPages)
                }
            }
        }
    }

    private val contentAdapter by lazy {
        LogsAdapter()
    }
    private val concatAdapter by lazy {
        QuickAdapterHelper.Builder(contentAdapter).setTrailingLoadStateAdapter(
            DefaultLoadMoreAdapter().apply {
                setOnLoadMoreListener(object:TrailingLoadStateAdapter.OnTrailingListener {
                    override fun onLoad() {
                        Logger2.log("BalanceLogActivity", "onLoad() called" )
                        // The counter advances before the request, so a failed page stays current
                        // and is what retry reloads.
                        currentPage++
                        loadData(currentPage)
                    }

                    override fun isAllowLoading(): Boolean {
                        Logger2.log("BalanceLogActivity", "isAllowLoading() called" )
                        // Together with the end flag set in the observer, this stops requests
                        // beyond the last page.
                        return currentPage<totalPages
                    }

                    override fun onFailRetry() {
                        Logger2.log("BalanceLogActivity", "onFailRetry() called" )
                        loadData(currentPage)
                    }
                })
            }).setConfig(
            ConcatAdapter.Config.DEFAULT
        ).build()
    }


    @SuppressLint("InflateParams")
    private fun initView() {
        binding.recyclerView.adapter=concatAdapter.adapter
        // Lets contentAdapter show the inflated empty layout when it has no items.
        contentAdapter.isStateViewEnable = true
        contentAdapter.stateView = ( LayoutEmptyBinding.inflate(LayoutInflater.from(this),null,false).root)
    }

    private fun initClick() {
        ViewClickBinder.bind({ finish() },
                          binding.ivBackArrow)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }
    override fun onInitMVIViewModel(strategies : ProviderRegistry):List<BaseViewModel> {
        return CollectionUtils2.listOf(logsViewModel)
    }

    object Launcher {
      /**
       * info must not be null, because loadData asserts that the extra is present.
       */
      fun start(context:Context,info:CoinKey?) {
          val starter=Intent(context,BalanceLogActivity::class.java).apply {
              putExtra(KEY_COIN,info)
          }
          context.startActivity(starter)
      }
    }
}
