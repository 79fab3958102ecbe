/*
 * Shows four swipeable pages under a tab strip: the adapter builds each page on demand from
 * creator lambdas, and a TabLayoutMediator with a TabConfigurator ties the tabs to the ViewPager2.
 * The current page can change through the restored per-user index, JumpToPage flow events, a local
 * broadcast that always moves to page 1, and user swipes or taps. The tab listener is added in
 * onCreateView and the receiver in onViewCreated, and both are removed in onDestroyView so neither
 * outlives the view binding. onStop hands the current page index to SaveIndicatorTask.
 */
package com.briberex.mimolite.community.ui

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.QuotationsComponentService
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.storage.kv2.BasePreference
import com.briberex.mimolite.community.databinding.FragmentCommunityTabBinding
import com.briberex.mimolite.community.ui.discover.DiscoverDiscoverFragment
import unnamed.DefaultNameType
import unnamed.DiscoverDataFragment
import unnamed.FlowEventType
import unnamed.ViewClickBinder
import com.briberex.mimolite.community.ui.discover.DiscoverPostFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.Logger2
import unnamed.TabConfigurator

class CommunityTabFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; onStop, onDestroyView, the tab listener and the broadcast receiver
     * all read it, so none of them may run before the view exists.
     */
    private lateinit var binding: FragmentCommunityTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCommunityTabBinding.inflate(inflater, container, false)

        // 设置预加载数量
        binding.viewPager.offscreenPageLimit = 1
        
        // 设置适配器
        binding.viewPager.adapter = CommunityPageAdapter(this)
        
        // 允许滑动切换页面
        binding.viewPager.isUserInputEnabled = true
        
        // 设置 TabLayout 选择监听器
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout

        // 初始化 TabLayoutMediator
        // 创建配置器并绑定
        val tabConfigurator = TabConfigurator(inflater, tabLayout, this@CommunityTabFragment, DEFAULT_INDEX)
        // Must come after the adapter is set, because attach() throws IllegalStateException when
        // the ViewPager2 has no adapter yet.
        TabLayoutMediator(tabLayout, viewPager, tabConfigurator).attach()

        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 移除监听器
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        // Pairs with registerReceiverInternal; without it the receiver would keep calling
        // setCurrentItem on the binding of a destroyed view.
        LocalBroadcastManager.getInstance(binding.root.context)
            .unregisterReceiver(pageChangeReceiver)
    }

    override fun onStop() {
        super.onStop()
        // 保存当前指示器位置
        SaveIndicatorTask(logTag, binding.viewPager.currentItem).run()
    }

    // Tab 标题资源数组
    internal val tabTitles = arrayOf(
        R.string.discover_tittle,
        R.string.community_stories,
        R.string.quotation_title,
        R.string.discover_market_date,
    )

    // TabLayout 选择状态监听器
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab returns before anything is logged.
            tab ?: return
            Logger2.info(logTag, "onTabSelected ${tab.position}")

            val selectedPosition = binding.tabLayout.selectedTabPosition

            for (i in 0 until (binding.viewPager.adapter?.itemCount ?: 0)) {
                binding.tabLayout.getTabAt(i)?.customView
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 恢复上次选中的页面
        restoreLastIndicatorIndex()
        // Collection runs in the view lifecycle scope, so it is cancelled in onDestroyView and
        // never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            FlowEventManager.instance.observeEvents(listOf(FlowEventType.JumpToPage::class.java)).collect { event ->
                (event as? FlowEventType.JumpToPage)?.let {
                    val targetId = it.page
                    // Out-of-range targets are ignored, e.g. page 4 with four titles, or -1.
                    if (targetId >= 0 && targetId < tabTitles.size) {
                        binding.viewPager.setCurrentItem(targetId, true)
                    }
                }
            }
        }
        // The add button opens the story publisher.
        ViewClickBinder.bind({ clickedView ->
            val activity = clickedView.context as? FragmentActivity ?: return@bind
            TopicSubmitActivity.start(activity, null, null, false)
        }, binding.ivAddButton)
        
        registerReceiverInternal(view)
    }

    private fun restoreLastIndicatorIndex() {
        val userId = PersonalUserInfoManager.instance.userInfo.value.userId
        // Without a user id nothing is restored and the pager stays on page 0.
        val preference: BasePreference? = if (userId != null) DefaultNameType(userId) else null
        preference ?: return
        val lastIndex = preference.getInt2("LAST_DISCOVER_PAGE_INDICATOR_INDEX", 0)
        Logger2.info(logTag, "restoreLastIndicatorIndex $lastIndex")
        // 仅在索引有效且不是第一页时切换
        if (lastIndex >= 1 && lastIndex < (binding.viewPager.adapter?.itemCount ?: 0)) {
            binding.viewPager.setCurrentItem(lastIndex, false)
        }
    }

    private val pageChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
            // Always jumps to page 1, whatever the intent carries.
            binding.viewPager.setCurrentItem(1, true)
        }
    }

    private fun registerReceiverInternal(view: View) {
        val filter = IntentFilter().apply {
            // The package name and the suffix are joined with no separator, so senders must build
            // the same action string.
            addAction(view.context.packageName + "ChangePagerIndexInDiscoverTab")
        }
        LocalBroadcastManager.getInstance(view.context)
            .registerReceiver(pageChangeReceiver, filter)
    }

    class CommunityPageAdapter(
        f: Fragment,
    ) : FragmentStateAdapter(f) {
        /**
         * Lambdas let each page be created only when FragmentStateAdapter asks for it, including
         * when it recreates a page after the old one was released.
         */
        private val fragmentCreators: Array<() -> Fragment> = arrayOf(
            { DiscoverDiscoverFragment() },
            { DiscoverPostFragment() },
            {  ARouter.getInstance().navigation(QuotationsComponentService::class.java).createQuotationsFragment() },
            {  DiscoverDataFragment() },
        )

        override fun createFragment(position: Int): Fragment {
            // Positions outside 0..3 throw IllegalArgumentException instead of returning a page.
            require(position in fragmentCreators.indices) { "error position $position" }
            return fragmentCreators[position]()
        }

        override fun getItemCount() = fragmentCreators.size
    }
}
