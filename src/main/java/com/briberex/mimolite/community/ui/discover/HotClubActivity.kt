/*
 * Shows hot clubs in tabbed pages, one per club tag. suspendLaunch fetches the tags behind a
 * loading indicator and starts this screen only when there are some, putting them under TAGS and
 * an optional tag id under SELECT. onCreate reads the tags back from the intent, feeds their ids
 * to HotClubPagerAdapter, links the tab strip to the pager with TabLayoutMediator, then moves to
 * the selected tag's page. The title bar gets a search icon wired to SearchClickListener.
 */
package com.briberex.mimolite.community.ui.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.entity.http.response.discover.ClubTags
import com.briberex.mimolite.common.repository.ClubTagRepository
import com.briberex.mimolite.common.widget.YXTextView
import com.briberex.mimolite.community.databinding.ActivityHotClubBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.ClubTagsRequester
import unnamed.DefaultConfig
import unnamed.HotClubTabConfigStrategy
import unnamed.IntentExtras
import unnamed.Logger2
import unnamed.SearchClickListener
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

/**
 * 热门俱乐部分类 Tab 页面
 */
class HotClubActivity : BaseActivity(){

    private lateinit var binding: ActivityHotClubBinding

    /**
     * Only logs the selected position; the loop runs over the adapter's page count, or over zero
     * pages when no adapter is set.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if(tab == null){
                return
            }
            Logger2.log(logTag, "onTabSelected ${tab.position}")
            binding.tlType.selectedTabPosition
            val count = binding.vpClubPager.adapter?.itemCount ?: 0
            for (i in 0 until count) {
                val customView = binding.tlType.getTabAt(i)?.customView
                if (customView is YXTextView) {
                    // custom tab views are left unchanged on selection
                }
            }
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
        }

        override fun onTabReselected(p0: TabLayout.Tab?) {
        }

    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Logger2.log(logTag, "onPageSelected $position")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(this)
        Logger2.log(logTag, "onCreate tag = ${getTags(this)}")

        binding = ActivityHotClubBinding.inflate(inflater)

        // The ids go in the same order that getTags returns, so page i belongs to tag i, which the
        // SELECT lookup below relies on.
        binding.vpClubPager.adapter = HotClubPagerAdapter(supportFragmentManager, lifecycle, ArrayList(getTags(this).map {it.id}))
        binding.vpClubPager.isUserInputEnabled = true
        // Keeps up to four pages on each side of the current one alive, so nearby tabs keep their
        // fragments when switching.
        binding.vpClubPager.offscreenPageLimit = 4
        binding.vpClubPager.registerOnPageChangeCallback(pageListener)
        binding.tlType.addOnTabSelectedListener(tabListener)
        // Must run after the adapter is set, because attach fails without one; it makes one tab
        // per page and lets HotClubTabConfigStrategy set up each.
        TabLayoutMediator(
            binding.tlType,
            binding.vpClubPager,
            HotClubTabConfigStrategy(inflater, binding.tlType, this@HotClubActivity)
        ).attach()

        setContentView(binding.root)

        lifecycleScope.launch {
            ClubTagsRequester().request()
        }

        // Example: with tag ids a, b, c and SELECT b, index is 1 and the pager jumps there without
        // animation; an id not in the list gives -1 and the pager stays on its first page.
        lifecycleScope.launch {
            val allTags = getTags(this@HotClubActivity)
            val selectId = intent.getStringExtra(SELECT) ?: ""
            val index = allTags.indexOfFirst {
                it.id == selectId
            }
            if(index != -1){
                binding.vpClubPager.setCurrentItem(index, false)
            }
        }

        binding.clTitle.setTitle(getString(R.string.discover_popular_clubs))
        // also makes the icon visible and sets the search drawable, then run binds the click
        // handler to that same ImageView.
        binding.clTitle.findViewById<ImageView>(R.id.iv_property)
            .also { imageView ->
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.svg_tribe_search)
            }
            .run {
                ViewClickBinder.bind(SearchClickListener(), this)
            }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    companion object {
        const val TAGS = "TAGS"
        private const val SELECT = "SELECT"

        /**
         * Re-reads the parcelable extra on each call and falls back to an empty list when TAGS is
         * absent, which gives zero pages.
         */
        private fun getTags(activity: HotClubActivity) =
            IntentExtras.getParcelableExtraCompat(activity.intent, TAGS, ClubTags::class.java)?.list ?: emptyList()

        /**
         * Opens the activity only when the repository returns a non-null, non-empty tag list. The
         * finally block hides the loader even when the fetch throws or the coroutine is cancelled.
         */
        suspend fun Context.suspendLaunch(defaultTag: String?){
            try{
                DefaultConfig.loading.show(this@suspendLaunch)
                ClubTagRepository.getHotClubTags()?.run {
                    if(isNotEmpty()){
                        this@suspendLaunch.startActivity(
                            Intent(this@suspendLaunch, HotClubActivity::class.java).apply {
                                putExtra(TAGS, ClubTags(this@run))
                                defaultTag?.let {
                                    putExtra(SELECT, it)
                                }
                            }
                        )
                    }
                }
            }finally {
                DefaultConfig.loading.hide()
            }
        }
    }
}
