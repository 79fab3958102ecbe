/*
 * Shows one tribe's community page: a cover image, a banner with name and counts, and a one-tab
 * pager holding a topic list fragment inside a pull-to-refresh layout. onCreate reads the tribe
 * model and id from the intent into the statistics view model, wires the views, then starts the
 * statistics load; the view model's statistics LiveData fills the banner and cover when it emits.
 * Later TribeInfoChanged events for the same tribe patch both the views and the cached statistics
 * object. Pulling to refresh clears the fragment's state, and the lambda assigned to the
 * fragment's stateFlow ends the refresh.
 */
package com.briberex.mimolite.community.ui

import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.ActivityTribeCommunityBinding
import com.briberex.mimolite.community.viewmodel.TopicStatisticsViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.launch

import social.cyberflow.zapry.R

import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.ResourceUtils
import unnamed.StatisticsHelper
import unnamed.SystemUiUtils
import unnamed.getParcelableExtraCompat
import unnamed.ViewClickBinder
import unnamed.applyStatusBarStyle
import unnamed.ToastUtils
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.briberex.mimolite.common.entity.TribeAccessMask

/**
 * 圈子社区页面
 */
class TribeCommunityActivity : BaseActivity() {

    // 统计信息ViewModel
    private val statisticsViewModel: TopicStatisticsViewModel by viewModels()

    // 话题列表Fragment
    private lateinit var channelFragment: TribeTopicListFragment

    /**
     * Built on first access; setContentView below is that first access, so every later binding
     * call in this class works on the views now on screen.
     */
    private val binding by lazy {
        ActivityTribeCommunityBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        
        // 从Intent获取部落信息
        val tribeModel = intent.getParcelableExtraCompat("EXTRA_TRIBE_MODEL", TribeInfo::class.java)
        // Either extra may be absent; the rest of the class reads the id back through getTribeId()
        // on the view model rather than this local.
        val tribeId = intent.getStringExtra("EXTRA_TRIBE_ID")
        
        // 设置到ViewModel
        statisticsViewModel.tribeInfo = tribeModel
        statisticsViewModel.tribeId = tribeId
        
        // 根据权限控制设置按钮显示/隐藏
        tribeModel?.accessList?.access?.let {
            // Only the exact value 1 shows the settings buttons; any other value, a missing access
            // object or a missing tribe model hides both the black and the white variant.
            val hasCommunityPermission = it.m_community == 1
            if (hasCommunityPermission) {
                binding.ivBlackSetting.visibility = View.VISIBLE
                binding.ivWhiteSetting.visibility = View.VISIBLE
            } else {
                binding.ivBlackSetting.visibility = View.GONE
                binding.ivWhiteSetting.visibility = View.GONE
            }
        } ?: run {
            // 如果没有权限信息，默认隐藏
            binding.ivBlackSetting.visibility = View.GONE
            binding.ivWhiteSetting.visibility = View.GONE
        }
        
        val displayMetrics = DisplayMetrics()//获取手机屏幕尺寸
        // If windowManager is null the metrics stay at zero, so screenWidth is 0 and the margin
        // below becomes half of showHeight.
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val screenWidth = displayMetrics.widthPixels//手机屏幕宽度

        // 计算头部背景图高度与宽度的差
        val showHeight = resources.getDimension(R.dimen.cover_bg_show_height).toInt()
        // A negative result pulls the cover up. With showHeight 600 px on a 1080 px wide screen
        // the margin is (600 - 1080) / 2 = -240 px; integer division truncates, so 601 gives -239.
        val marginOffset = (showHeight - screenWidth) / 2
        (binding.coverIv.layoutParams  as ViewGroup.MarginLayoutParams).topMargin = marginOffset

        // 清理已有的Fragment
        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the old TribeTopicListFragment
            // instances. They are removed so that only the new channelFragment created below is
            // shown. The commit is asynchronous.
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.forEach {
                if (it is TribeTopicListFragment) {
                    transaction.remove(it)
                }
            }
            transaction.commit()
        }
        
        // 初始化话题列表Fragment
        channelFragment = TribeTopicListFragment.newInstance(
            tribeModel,
            statisticsViewModel.getTribeId()
        )

        // 设置ViewPager
        binding.viewPager.offscreenPageLimit = 1
        // The adapter is an inner class and returns channelFragment, so the fragment must be
        // created before the pager asks for page 0.
        binding.viewPager.adapter = TribePagerAdapter(this)

        // 设置列表回调，通知刷新控件
        channelFragment.stateFlow = {
            binding.refreshLayout.finishRefresh(0)
        }
        // Only pull-to-refresh is used here; load-more is switched off on this layout.
        binding.refreshLayout.setEnableLoadMore(false)

        // 设置按钮点击事件
        ViewClickBinder.bind({ finish() }, binding.ivBlackBack)
        ViewClickBinder.bind({ finish() }, binding.ivWhiteBack)

        ViewClickBinder.bind({ openSetting() }, binding.ivBlackSetting)
        ViewClickBinder.bind({ openSetting() }, binding.ivWhiteSetting)

        // The tapped view is passed through so that the permission toast can use its context.
        ViewClickBinder.bind({ openTopicSubmit(it) }, binding.topicSubmitIv)

        // 添加标签页监听
        binding.tabLayout.addOnTabSelectedListener(tabSelectionListener)

        // The mediator builds one tab for each adapter item, which is one tab here.
        TabLayoutMediator(binding.tabLayout, binding.viewPager.getViewPager2()) { tab, _ ->
            // One tab, the tribe's stories, drawn with the custom title and selection marker.
            tab.setCustomView(R.layout.item_message_tab_layout)
            tab.customView?.findViewById<TextView>(R.id.tab_title_tv)?.text = getString(R.string.community_stories)
        }.attach()

        // 设置刷新控件监听
        binding.refreshLayout.setOnRefreshListener { channelFragment.clearState() }

        // 设置滚动监听
        binding.scrollerLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            // Past the cover the plain bar (black icons, title) replaces the transparent one.
            val collapsed = scrollY >= binding.coverIv.height / 2
            // With a cover 800 px tall the bars swap at scrollY 400; height is read on every
            // scroll event, so a cover that is not laid out yet (height 0) shows the plain bar at
            // once.
            binding.navNormalFl.visibility = if (collapsed) View.VISIBLE else View.GONE
            binding.navTransFl.visibility = if (collapsed) View.GONE else View.VISIBLE
        }

        // 设置刷新控件监听
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                // The cover follows the pull, so no gap opens above it.
                binding.coverIv.translationY = offset.toFloat()
            }
        })
        
        // 观察统计数据
        statisticsViewModel.statistics.observe(this) { data ->

            // 更新背景
            GlideEngine.api.loadWithStyle(
                this,
                data.bgImg.orEmpty(),
                binding.coverIv,
                ImageLoadStyle.ResourceStyle(R.drawable.topic_tribe_cover)
            )
            
            // 更新部落名
            binding.banner.nameTv.text = data.name
            
            // The name goes both to the banner and to the title of the bar shown when the page is
            // collapsed.
            binding.navNormalTitleTv.text = data.name

            // Two formatted strings, the story total and the participant count, joined by " | ".
            binding.banner.subtitleTv.text = "${getString(R.string.community_story_num, data.total.toString())} | " +
                    getString(R.string.community_particulated_num, data.participate.toString())
        }

        // Collected in lifecycleScope, so the subscription ends when the activity is destroyed.
        lifecycleScope.launch {
            FlowEventManager.instance.observeEvents(listOf(FlowEventType.TribeInfoChanged::class.java)).collect {
                if(it is FlowEventType.TribeInfoChanged) {
                    val event = it
                    val eventTribeId = event.tribeId
                    // Events for any other tribe are ignored.
                    if (eventTribeId == statisticsViewModel.getTribeId()) {
                        val eventTribeName = event.tribeName
                        if (!eventTribeName.isNullOrEmpty()) {
                            binding.banner.nameTv.text = eventTribeName
                            // The cached statistics object is changed in place and no new value is
                            // set, so the observer above does not run again; openSetting later
                            // passes this patched object on.
                            statisticsViewModel.mutableStatistics.value?.name = eventTribeName
                        }
                        val eventTribeCoverPic = event.coverPic
                        if (!eventTribeCoverPic.isNullOrEmpty()) {
                            GlideEngine.api.loadWithStyle(
                                this@TribeCommunityActivity,
                                eventTribeCoverPic,
                                binding.coverIv,
                                ImageLoadStyle.ResourceStyle(R.drawable.topic_tribe_cover)
                            )
                            statisticsViewModel.mutableStatistics.value?.bgImg = eventTribeCoverPic
                        }

                        event.pubCount?.let {
                            // pubCount is converted to Int and stored as isPub on the cached
                            // statistics.
                            statisticsViewModel.mutableStatistics.value?.isPub = it.toInt()
                        }
                    }
                }
            }
        }

        // 加载社区统计
        statisticsViewModel.loadTribeCommunityStatistics()
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        window.applyStatusBarStyle(false)
    }

    /**
     * The statistics view model is the only one handed to the base activity.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(statisticsViewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onCreate.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectionListener)
    }

    override fun onResume() {
        super.onResume()
        val tribeId = statisticsViewModel.getTribeId()
        // Runs on every resume, so returning from settings or from the submit page reports the
        // tribe again; an empty id skips the report.
        if (tribeId.isNotEmpty()) {
            StatisticsHelper.reportTribe(tribeId)
        }
    }

    /** The community settings of this tribe, with the statistics loaded so far (may be null). */
    private fun openSetting() {
        val intent = Intent(this, TribeCommunitySettingActivity::class.java)
        // May be null if the statistics have not loaded yet.
        intent.putExtra("EXTRA_TribeCommunityData_MODEL", statisticsViewModel.statistics.value)
        intent.putExtra("EXTRA_TRIBEID", statisticsViewModel.getTribeId())
        startActivity(intent)
    }

    /** Publishing here needs the tribe's publish access; the topic goes to this tribe only. */
    private fun openTopicSubmit(view: View) {
        // With no tribe model on the view model the access value falls back to 0 before the mask
        // check.
        val access = ARouter.getInstance().navigation(TribeComponentService::class.java)
            .let { service -> statisticsViewModel.tribeInfo?.let { service.tribeInfoToAccess(it) } ?: 0 }
        if (!TribeAccessMask.hasAccess(access, TribeAccessMask.PUBLISH_ACTIVITY)) {
            ToastUtils.showToast(view.context, view.context.getString(R.string.community_no_visit_permission), true)
            return
        }
        // The list holds only this tribe's id, so the new topic is aimed at this tribe.
        TopicSubmitActivity.start(this, null, arrayListOf(statisticsViewModel.getTribeId()), true)
    }

    /**
     * ViewPager适配器
     */
    inner class TribePagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return 1
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // getItemCount is 1, so only position 0 is asked for; all branches return the same
                // fragment instance.
                0 -> channelFragment
                1 -> channelFragment
                else -> channelFragment
            }
        }
    }

    /**
     * 根据position更新Tab标题样式
     */
    fun updateTabInTabLayout(position: Int, isSelected: Boolean) {
        // getTabAt returns null for a position with no tab, and tabs without a custom view are
        // skipped, so calls for missing tabs change nothing.
        binding.tabLayout.getTabAt(position)?.customView?.let { customView ->
            val titleTv = customView.findViewById<TextView>(R.id.tab_title_tv)
            val selectedIv = customView.findViewById<ImageView>(R.id.tab_selected_iv)

            // Selected: 17 sp bold black title with the corner marker image. Unselected: 16 sp
            // regular gray title and the marker cleared.
            when {
                isSelected -> {
                    titleTv.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                        setTextColor(ResourceUtils.getColor(R.color.black_11th))
                        setTypeface(Typeface.DEFAULT_BOLD)
                    }
                    selectedIv.setImageResource(R.drawable.svg_tab_selected_rightbottom)
                }

                !isSelected -> {
                    titleTv.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        setTextColor(ResourceUtils.getColor(R.color.gray_5th))
                        setTypeface(Typeface.DEFAULT)
                    }
                    selectedIv.setImageDrawable(null)
                }
            }
        }
    }

    // Tab选择监听器
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        // Reselection and unselection do nothing; onTabSelected restyles every tab position it
        // knows about each time.
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (null == tab) {
                return
            }
            Logger2.d(logTag, "onTabSelected ${tab.position}")
            // Uses the layout's current selection instead of the tab argument. Positions 0 and 1
            // are both restyled; with a single tab the call for 1 finds no tab and does nothing.
            val curPosition = binding.tabLayout.selectedTabPosition
            updateTabInTabLayout(0, curPosition == 0)
            updateTabInTabLayout(1, curPosition == 1)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }
}
