/*
 * Screen shown before a search runs. It has a header with search history and labels, followed by
 * hot keywords that arrive through the view model's LiveData. History is kept as a JSON list in
 * mmkv under "DiscoverSearchHistory" and mirrored in viewModel.historyArray. Every change to that
 * list or to headerModel is followed by notifyHeaderAdapterChanged, which redraws the header row.
 * onCreate calls initViewModel before initRecyclerView because the header adapter reads
 * headerModel. After a short delay it shows the keyboard, appends a loading footer and requests
 * hot keywords; the observer removes that footer when data arrives.
 */
package com.briberex.mimolite.community.ui.search

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter4.QuickAdapterHelper
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.community.databinding.ActivitySearchPrepareBinding
import com.briberex.mimolite.community.viewmodel.PrepareSearchViewModel
import java.util.Collections
import social.cyberflow.zapry.R
import unnamed.ConfirmDialog
import unnamed.DividerItemDecoration
import unnamed.DimenUtil
import unnamed.FooterLoadingAdapter
import unnamed.HotKeywordAdapter
import unnamed.KeyboardUtil
import unnamed.ProviderRegistry
import unnamed.PrepareHeaderAdapter
import unnamed.PrepareSectionData
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

@Route(path = "/community/PrepareSearchActivity")
class PrepareSearchActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchPrepareBinding

    private val viewModel: PrepareSearchViewModel by viewModels()
    private val adapter = HotKeywordAdapter()
    /**
     * Wraps the hot keyword adapter so that the header can be placed before it and the loading
     * footer after it.
     */
    private val adapterHelper = QuickAdapterHelper.Builder(adapter).setConfig(ConcatAdapter.Config.DEFAULT).build()

    private fun initRecyclerView() {
        // The theme color is resolved once, with gray as the fallback; the TypedArray is recycled
        // right after the read.
        val ta = obtainStyledAttributes(intArrayOf(R.attr.mimoColorGray7))
        val dividerColor = ta.getColor(0, Color.GRAY)
        ta.recycle()

        val dec = DividerItemDecoration(
            this,
            1,
            0,
            0,
        )
        // Draws dividers 0.5 dp thick in the resolved color.
        DividerItemDecoration.setDividerStyle(dec, dividerColor, DimenUtil.dpToPx(0.5f), 42f)
        binding.recyclerView.addItemDecoration(dec)
        adapter.animationEnable = false
        binding.recyclerView.adapter = adapterHelper.adapter

        // Opens results for the tapped hot word; a position with no item does nothing.
        adapter.setOnItemClickListener { adapter, itemView, i ->
            val item = adapter.getItem(i)
            if (item != null) {
                SearchResultActivity.launch(this, item.hotWord)
            }
        }

        // The header edit and done buttons only flip headerModel.isEditing and then redraw the
        // header row.
        val headerAdapter = PrepareHeaderAdapter(viewModel.headerModel).apply {
            addOnItemChildClickListener(R.id.dust_iv) { adapter, view, position ->
                viewModel.headerModel.isEditing = true
                notifyHeaderAdapterChanged()
            }
            addOnItemChildClickListener(R.id.done_tv) { adapter, view, position ->
                viewModel.headerModel.isEditing = false
                notifyHeaderAdapterChanged()
            }
            listener = object : PrepareHeaderAdapter.Listener {
                override fun onClearClicked() {
                    // Stored and in-memory history are cleared only when the user confirms the
                    // dialog.
                    ConfirmDialog.Factory.create(
                        getString(R.string.common_tip), getString(R.string.public_search_clear_all_records),
                    ) {
                        viewModel.historyArray.clear()
                        viewModel.mmkv.value.remove("DiscoverSearchHistory")
                        notifyHeaderAdapterChanged()
                    }.show(supportFragmentManager, "CommonConfirmDialog")
                }

                override fun onLabelClicked(data: String) {
                    SearchResultActivity.launch(this@PrepareSearchActivity, data)
                }

                // Tapping a history entry here removes it from the list and rewrites the stored
                // JSON without that entry; it does not start a search.
                override fun onHistoryClicked(data: String) {
                    viewModel.run {
                        historyArray.remove(data)
                        mmkv.value.putString("DiscoverSearchHistory", GsonUtils.toJson(historyArray))
                    }
                    notifyHeaderAdapterChanged()
                }

            }
        }
        // Index 0 puts the header first, ahead of any other adapter added before the hot keyword
        // list.
        adapterHelper.addBeforeAdapter(0, headerAdapter)
    }

    private fun initSearchView() {
        val etSearch = binding.searchBar.findViewById<EditText>(R.id.et_search)
        val clearButton = binding.searchBar.findViewById<ImageView>(R.id.iv_clear_search)
        val cancelButton = binding.searchBar.findViewById<View>(R.id.tv_cancel)

        ViewClickBinder.setClickListener({
            finish()
        }, cancelButton)

        ViewClickBinder.setClickListener({
            etSearch.text?.clear()
        }, clearButton)

        // The search action is always consumed (true), even when the text is empty; any other IME
        // action returns false so default handling runs.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = etSearch.text.toString()
                if (key.isNotEmpty()) {
                    // A null result leaves the in-memory list as it was; otherwise the list is
                    // refilled in place instead of being reassigned, so it stays the same object
                    // that initViewModel created.
                    val searchHistory = PrepareSearchViewModel.SearchHistory.addSearchHistory(key, viewModel.mmkv.value)
                    if (searchHistory != null) {
                        viewModel.historyArray.clear()
                        viewModel.historyArray.addAll(searchHistory)
                    }
                    // The history section is forced visible because the history now holds at least
                    // the key just searched.
                    viewModel.headerModel.showHistory = true
                    notifyHeaderAdapterChanged()
                    KeyboardUtil.hideKeyboard(etSearch)
                    SearchResultActivity.launch(this, key)
                }
                true
            } else {
                false
            }
        }

        etSearch.addTextChangedListener(SearchTextWatcher(clearButton))
    }

    private fun initViewModel() {
        // Reads the saved JSON list; getString returns null when nothing has been saved yet.
        viewModel.historyArray = GsonUtils.fromJsonList(
            String::class.java,
            viewModel.mmkv.value.getString("DiscoverSearchHistory", null)
        ).toMutableList()
        // History is shown at first only when at least one saved entry exists.
        viewModel.headerModel = PrepareSectionData(viewModel.historyArray, viewModel.historyArray.isNotEmpty())
        // Every emission first removes the first FooterLoadingAdapter it finds after the list,
        // then replaces the keyword list.
        viewModel.hotKeywords.observe(this) {
            // Drop the loading footer once hot keywords arrive
            for (adapter in adapterHelper.afterAdapterList) {
                if (adapter is FooterLoadingAdapter) {
                    adapterHelper.removeAdapter(adapter)
                    break
                }
            }
            adapter.submitList(it)
        }
    }

    /**
     * Notifies position 0 of every adapter placed before the list, which redraws the header row;
     * the list is iterated through a read-only view.
     */
    fun notifyHeaderAdapterChanged() {
        for (adapter in Collections.unmodifiableList(adapterHelper.beforeAdapterList)) {
            adapter.notifyItemChanged(0)
        }
    }


    private fun startLoadMore() {
        //加载下一页
        viewModel.requestHotKeyword()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchPrepareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewModel()
        initSearchView()
        initRecyclerView()

        // Runs 100 ms later on the main looper. The footer is added before the request so a
        // loading row stays visible until the hotKeywords observer removes it.
        Handler(Looper.getMainLooper()).postDelayed({
            KeyboardUtil.showKeyboard(binding.searchBar.findViewById<EditText>(R.id.et_search))
            adapterHelper.addAfterAdapter(FooterLoadingAdapter())
            startLoadMore()
        }, 100)

    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    companion object {
        private const val TAG = "PrepareSearchActivity"
    }

    /**
     * Shows the clear button only while the search field has text.
     */
    private class SearchTextWatcher(private val clearButton: ImageView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Clearing the text, for example through the clear button, sets it to GONE; typing any
            // character sets it to VISIBLE.
            clearButton.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
