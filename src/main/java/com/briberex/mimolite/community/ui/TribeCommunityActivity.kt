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

import com.briberex.mimolite.club.ui.DialogActionClickListener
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

import unnamed.BlackSettingClickAction
import unnamed.ClickAction
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.RefreshLayoutCallback
import unnamed.RefreshLayoutListener
import unnamed.ResourceUtils
import unnamed.StatisticsHelper
import unnamed.SystemUiUtils
import unnamed.TopicSubmitClickAction
import unnamed.TribeScrollChangeListener
import unnamed.TribeTabConfigurator
import unnamed.WhiteSettingClickAction
import unnamed.getParcelableExtraCompat
import unnamed.setClickAction
import unnamed.transparenceStatusBar

/**
 * 圈子社区页面
 */
class TribeCommunityActivity : BaseActivity() {

    // 统计信息ViewModel
    private val statisticsViewModel: TopicStatisticsViewModel by viewModels()

    // 话题列表Fragment
    private lateinit var channelFragment: TribeTopicListFragment

    private val binding by lazy {
        ActivityTribeCommunityBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before any binding view is touched, so the lazy binding is
        // inflated here first.
        setContentView(binding.root)
        
        // 从Intent获取部落信息
        val tribeModel = intent.getParcelableExtraCompat("EXTRA_TRIBE_MODEL", TribeInfo::class.java)
        val tribeId = intent.getStringExtra("EXTRA_TRIBE_ID")
        
        // 设置到ViewModel
        statisticsViewModel.tribeInfo = tribeModel
        statisticsViewModel.tribeId = tribeId
        
        // 根据权限控制设置按钮显示/隐藏
        tribeModel?.accessList?.access?.let {
            // Only an m_community value of 1 shows the two setting buttons; any other value, or
            // missing access info, hides them.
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
        // Both receivers are null-checked; if either is null the metrics stay zero, screenWidth is
        // 0 and the margin becomes showHeight / 2.
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val screenWidth = displayMetrics.widthPixels//手机屏幕宽度

        // 计算头部背景图高度与宽度的差
        val showHeight = resources.getDimension(R.dimen.cover_bg_show_height).toInt()
        // Negative when the screen is wider than the visible height, pulling the cover up so its
        // middle part shows. Example: showHeight 720px, screenWidth 1080px gives a top margin of
        // -180px.
        val marginOffset = (showHeight - screenWidth) / 2
        (binding.coverIv.layoutParams  as ViewGroup.MarginLayoutParams).topMargin = marginOffset

        // 清理已有的Fragment
        if (savedInstanceState != null) {
            // On recreation the fragment manager restores old TribeTopicListFragment instances;
            // they are removed so only the freshly built channelFragment below is shown by the
            // pager.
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
            statisticsViewModel.currentTribeId()
        )

        // 设置ViewPager
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = TribePagerAdapter(this)

        // 设置列表回调，通知刷新控件
        channelFragment.stateFlow = {
            binding.refreshLayout.l(0)
        }
        // The refresh control is switched off at the start; the list fragment reports its state
        // back through stateFlow.
        binding.refreshLayout.t(false)

        // 设置按钮点击事件
        setClickAction(DialogActionClickListener(this, 4), binding.ivBlackBack)
        setClickAction(ClickAction(this, 2), binding.ivWhiteBack)

        setClickAction(BlackSettingClickAction(this, 5), binding.ivBlackSetting)
        setClickAction(WhiteSettingClickAction(this, 3), binding.ivWhiteSetting)

        setClickAction(TopicSubmitClickAction(this, 4), binding.topicSubmitIv)

        // 添加标签页监听
        binding.tabLayout.addOnTabSelectedListener(tabSelectionListener)

        TabLayoutMediator(binding.tabLayout, binding.viewPager.getViewPager2(), TribeTabConfigurator(this, 0)).attach()

        // 设置刷新控件监听
        binding.refreshLayout.C2 = RefreshLayoutCallback(this, 1)

        // 设置滚动监听
        binding.scrollerLayout.setOnVerticalScrollChangeListener(TribeScrollChangeListener(this))

        // 设置刷新控件监听
        binding.refreshLayout.E2 = RefreshLayoutListener(this)
        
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
            
            binding.navNormalTitleTv.text = data.name

            binding.banner.subtitleTv.text = "${getString(R.string.community_story_num, data.total.toString())} | " +
                    getString(R.string.community_particulated_num, data.participate.toString())
        }

        // Collection is tied to the activity lifecycle scope and ends when the activity is
        // destroyed.
        lifecycleScope.launch {
            FlowEventManager.instance.observeEvents(listOf(FlowEventType.TribeInfoChanged::class.java)).collect {
                if(it is FlowEventType.TribeInfoChanged) {
                    val event = it
                    val eventTribeId = event.tribeId
                    // Events for other tribes are ignored; only the tribe this page shows is
                    // updated.
                    if (eventTribeId == statisticsViewModel.currentTribeId()) {
                        val eventTribeName = event.tribeName
                        // Null or empty names are skipped so an event carrying only a cover or
                        // count keeps the current name.
                        if (!eventTribeName.isNullOrEmpty()) {
                            binding.banner.nameTv.text = eventTribeName
                            // The cached statistics value is changed in place without emitting, so
                            // observers are not re-run; this keeps later reads consistent with
                            // what the event showed.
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
                            // Only pub is updated here; the subtitle text shown from total and
                            // participate is not redrawn by this event.
                            statisticsViewModel.mutableStatistics.value?.pub = it.toInt()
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
        window.transparenceStatusBar(true)
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(statisticsViewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed after super.onDestroy so the tab layout no longer calls back
        // into this activity.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectionListener)
    }

    override fun onResume() {
        super.onResume()
        val tribeId = statisticsViewModel.currentTribeId()
        // Visits are reported on every resume, but only when a tribe id is present.
        if (tribeId.isNotEmpty()) {
            StatisticsHelper.reportTribeVisit(tribeId)
        }
    }

    /**
     * ViewPager适配器
     */
    inner class TribePagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            // A single page, so every position maps to the same channelFragment instance created
            // in onCreate.
            return 1
        }

        /**
         * The adapter returns the existing channelFragment instead of building a new one, so that
         * fragment must be assigned before the adapter is set and asks for a page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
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
        // Tabs without a custom view are left unchanged.
        binding.tabLayout.getTabAt(position)?.customView?.let { customView ->
            val titleTv = customView.findViewById<TextView>(R.id.tab_title_tv)
            val selectedIv = customView.findViewById<ImageView>(R.id.tab_selected_iv)

            when {
                isSelected -> {
                    titleTv.run {
                        // The selected tab uses 17sp bold in the darker color; unselected tabs use
                        // 16sp normal in gray.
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
                    // Clearing the drawable hides the selection marker without changing the view's
                    // visibility.
                    selectedIv.setImageDrawable(null)
                }
            }
        }
    }

    // Tab选择监听器
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (null == tab) {
                return
            }
            Logger2.d(logTag, "onTabSelected ${tab.position}")
            // Both tab positions are restyled from the layout's current selection, so the selected
            // and unselected styles stay in sync whichever tab fired the event. With only one
            // page, getTabAt(1) returns null and that call does nothing.
            val curPosition = binding.tabLayout.selectedTabPosition
            updateTabInTabLayout(0, curPosition == 0)
            updateTabInTabLayout(1, curPosition == 1)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }
}
