/*
 * Shows search results for a keyword passed in the launch intent, spread over five tabbed pages in
 * a ViewPager2. A search runs when the keyboard's search action is pressed or a tab is selected;
 * each time, the loading spinner starts and the view model is asked to search with the current
 * type. The observer of the view model's results stops the spinner and hands the results to the
 * page that matches the stored type, which it finds by fragment tag. The type field is the state
 * that ties these steps together, so a tab change before results arrive sends those results to the
 * newly selected page. A show-more click on a page switches the pager, and that switch runs the
 * search again for the new page.
 */
package com.briberex.mimolite.community.ui.search

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.community.databinding.ActivitySearchResultBinding
import com.briberex.mimolite.community.viewmodel.PrepareSearchViewModel
import com.briberex.mimolite.community.viewmodel.SearchResultViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import social.cyberflow.zapry.R
import unnamed.AppFragmentFactory
import unnamed.MarketSearchResultFragment
import unnamed.ClubSearchResultFragment
import unnamed.KeyboardUtil
import unnamed.Logger2
import unnamed.DappSearchResultFragment
import unnamed.OnShowMoreClickListener
import unnamed.ProviderRegistry
import unnamed.TopicSearchResultFragment
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

@Route(path = "/community/SearchResultActivity")
class SearchResultActivity : BaseActivity(), OnShowMoreClickListener {

    private lateinit var binding: ActivitySearchResultBinding
    /**
     * Holds the running spinner so that a later start or stop can cancel it; it is null while
     * idle.
     */
    private var rotateAnimation: ObjectAnimator? = null
    /**
     * The search type is sent with every search and used to route the results; it starts at
     * TYPE_OF_ALL.
     */
    private var type: Int = 0
    private val viewModel: SearchResultViewModel by viewModels()

    /**
     * Builds the five result pages through the activity's fragment factory. Page positions follow
     * the tab order in initView, and the count of 5 must stay equal to the tab list length, or the
     * mediator's label lookup goes out of range.
     */
    inner class SearchPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        override fun createFragment(position: Int): Fragment {
            val searchResultActivity = this@SearchResultActivity
            val name = when (position) {
                1 -> MarketSearchResultFragment::class.java.name
                2 -> ClubSearchResultFragment::class.java.name
                3 -> DappSearchResultFragment::class.java.name
                4 -> TopicSearchResultFragment::class.java.name
                else -> AllSearchResultFragment::class.java.name
            }
            // Creating pages by class name through the factory set in onCreate lets the same
            // factory rebuild them when the fragment manager restores its state.
            return searchResultActivity.supportFragmentManager.fragmentFactory
                .instantiate(searchResultActivity.classLoader, name)
        }

        override fun getItemCount(): Int {
            return 5
        }
    }

    private fun doSearch(etSearch: EditText) {
        // Returning true consumes the search action even for a blank keyword; any other action
        // returns false and is handled as usual.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = etSearch.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    startLoadingAnimation()
                    Logger2.log(TAG, "搜索关键字：$keyword")
                    // Every non-blank keyword that is submitted is added to search history before
                    // the search starts.
                    PrepareSearchViewModel.SearchHistory.addSearchHistory(keyword, null)
                    viewModel.search(type, keyword)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Runs the current text again for a newly chosen tab. Unlike doSearch, it neither trims the
     * text nor adds it to history, and with empty text it shows no spinner and sends no search.
     */
    private fun doSearchBySwitchTab(editText: EditText, type: Int) {
        val string = editText.text.toString()
        Logger2.log(TAG, "切换tab 搜索关键字：$string")
        if (string.isNotEmpty()) {
            startLoadingAnimation()
            viewModel.search(type, string)
        }
    }

    private fun initView() {
        val tabList = arrayOf(
            getString(R.string.community_all),
            getString(R.string.quotation_title),
            getString(R.string.tab_club),
            getString(R.string.community_dApps),
            getString(R.string.community_stories)
        )
        // The clear and cancel controls live inside the included search bar, so they are looked up
        // by id.
        val editText = binding.searchBar.findViewById<EditText>(R.id.et_search)
        val imageView = binding.searchBar.findViewById<ImageView>(R.id.iv_clear_search)
        // A missing or null keyword extra gives an empty field, so switching tabs sends no search
        // until the user types something.
        editText.setText(intent.getStringExtra(EXTRA_KEYWORD) ?: "")
        ViewClickBinder.setClickListener({ finish() }, binding.searchBar.findViewById<View>(R.id.tv_cancel))
        binding.tlSearchResult.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions do not line up with the search types (there is no type 2)
                type = when (tab.position) {
                    1 -> TYPE_OF_QUOTATION
                    2 -> TYPE_OF_CLUB
                    3 -> TYPE_OF_DAPP
                    4 -> TYPE_OF_DYNAMIC
                    else -> TYPE_OF_ALL
                }
                // The type is stored before the search so that the results observer routes the
                // answer to this tab's page.
                doSearchBySwitchTab(editText, type)
                Logger2.log(TAG, "当前选中type: $type")
            }
        })
        // The adapter must be set before attach, because TabLayoutMediator builds its tabs from
        // the pager's adapter; the mediator then keeps the selected tab and the current page in
        // step.
        binding.vpContent.adapter = SearchPagerAdapter(this)
        TabLayoutMediator(binding.tlSearchResult, binding.vpContent) { tab, position ->
            tab.setText(tabList[position])
        }.attach()
        doSearch(editText)
        // Clearing the text triggers the watcher below, which hides this button again.
        ViewClickBinder.setClickListener({ editText.text?.clear() }, imageView)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear button shows only while there is text.
                imageView.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun initViewModel() {
        // Each result is routed by the type that is current when it arrives, not by the type it
        // was requested with.
        viewModel.searchResults.observe(this) { result ->
            KeyboardUtil.hideKeyboard(binding.searchBar)
            stopLoadingAnimation()
            // FragmentStateAdapter tags its pages "f" + position
            when (type) {
                TYPE_OF_ALL -> {
                    val allSearchResultFragment =
                        supportFragmentManager.findFragmentByTag("f0") as? AllSearchResultFragment
                    if (allSearchResultFragment != null) {
                        // The activity registers itself as the listener on every delivery, so the
                        // show-more action on the all page can jump to a specific tab.
                        allSearchResultFragment.showMoreListener = this
                        allSearchResultFragment.showResults(result)
                    }
                }
                TYPE_OF_QUOTATION -> {
                    // ViewPager2 creates pages lazily, so a page that does not exist yet gives
                    // null here and its result is dropped.
                    val chatFragment = supportFragmentManager.findFragmentByTag("f1") as? MarketSearchResultFragment
                    chatFragment?.showResults(result)
                }
                // For a club search, type 3 maps to page position 2, so the tag looked up is f2.
                TYPE_OF_CLUB -> {
                    val clubSearchResultFragment =
                        supportFragmentManager.findFragmentByTag("f2") as? ClubSearchResultFragment
                    clubSearchResultFragment?.showResults(result)
                }
                TYPE_OF_DAPP -> {
                    val messageFragment = supportFragmentManager.findFragmentByTag("f3") as? DappSearchResultFragment
                    messageFragment?.showResults(result)
                }
                TYPE_OF_DYNAMIC -> {
                    val settingsFragment = supportFragmentManager.findFragmentByTag("f4") as? TopicSearchResultFragment
                    settingsFragment?.showResults(result)
                }
            }
        }
    }

    private fun startLoadingAnimation() {
        binding.llLoading.visibility = View.VISIBLE
        // Cancelling the previous animator first keeps at most one spinner running when searches
        // overlap.
        rotateAnimation?.cancel()
        val objectAnimatorOfFloat = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0.0f, 360.0f)
        objectAnimatorOfFloat.setDuration(1000L)
        // An INFINITE repeat count repeats forever and RESTART restarts each turn. With the linear
        // interpolator this gives one steady full turn per 1000 ms until it is cancelled.
        objectAnimatorOfFloat.setRepeatCount(ValueAnimator.INFINITE)
        objectAnimatorOfFloat.setRepeatMode(ValueAnimator.RESTART)
        objectAnimatorOfFloat.setInterpolator(LinearInterpolator())
        rotateAnimation = objectAnimatorOfFloat
        objectAnimatorOfFloat.start()
        Logger2.log(TAG, "搜索结果加载中动画")
    }

    private fun stopLoadingAnimation() {
        // Called on every result delivery; the null-safe cancel makes it harmless when nothing is
        // spinning.
        rotateAnimation?.cancel()
        rotateAnimation = null
        binding.llLoading.visibility = View.GONE
        Logger2.log(TAG, "停止加载动画")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is set before super.onCreate, because fragments restored from saved state
        // are created during that call and would otherwise use the default factory.
        supportFragmentManager.fragmentFactory = AppFragmentFactory()
        super.onCreate(savedInstanceState)
        binding = ActivitySearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // The observer is attached after initView because it reads the binding and the pager's
        // fragments.
        initViewModel()
    }

    override fun onDestroy() {
        // The animator repeats forever, so it is cancelled here to keep it from running on after
        // the activity is destroyed.
        rotateAnimation?.cancel()
        rotateAnimation = null
        super.onDestroy()
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    /**
     * The given type is stored as the search type and its page (laid out as the tabs) is shown.
     */
    override fun onShowMoreClick(type: Int) {
        this.type = type
        // Maps the type back to its page, the reverse of onTabSelected: TYPE_OF_DYNAMIC (5) goes
        // to page 4, and an unknown type falls back to page 0. Changing the page selects its tab
        // through the mediator, whose listener sets type again and repeats the search.
        binding.vpContent.setCurrentItem(when (type) { TYPE_OF_QUOTATION -> 1; TYPE_OF_CLUB -> 2; TYPE_OF_DAPP -> 3; TYPE_OF_DYNAMIC -> 4; else -> 0 }, true)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    companion object {
        /**
         * The intent extra key shared by launch and initView.
         */
        private const val EXTRA_KEYWORD = "searchKeyWord"
        private const val TAG = "SearchResultActivity"
        /**
         * These values are passed to viewModel.search and matched in the results observer;
         * changing one means changing onTabSelected and onShowMoreClick to match.
         */
        const val TYPE_OF_ALL = 0
        const val TYPE_OF_QUOTATION = 1
        const val TYPE_OF_CLUB = 3
        const val TYPE_OF_DAPP = 4
        const val TYPE_OF_DYNAMIC = 5

        /**
         * Entry point that passes the keyword for initView to place in the search field.
         */
        fun launch(context: Context, keyWord: String?) {
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra(EXTRA_KEYWORD, keyWord)
            context.startActivity(intent)
        }
    }
}
