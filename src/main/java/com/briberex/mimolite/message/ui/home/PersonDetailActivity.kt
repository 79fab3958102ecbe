/*
 * Shows a user's profile page: a cover image, avatar, nickname, follower counts and intro, a
 * follow button, and a pager of topic lists, with a different toolbar and actions when the profile
 * is the current user's own. onCreate runs a fixed sequence: initView stores the user id from the
 * launch intent in PersonDetailViewModel and paints cached or intent-supplied data; the listener,
 * observer and load steps then read that id back. Each userInfoData emission repaints the header,
 * saves the cover URL to CoverPreference for the next visit, and rebuilds the topic fragment,
 * pager adapter and tab mediator. The bottom action button either opens a private conversation or
 * launches the add-friend screen, and a successful result flips the button to "send message".
 */
package com.briberex.mimolite.message.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.storage.kv2.BasePreference
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ActivityPersonDetailBinding
import com.briberex.mimolite.message.databinding.ItemMessageTabLockLayoutBinding
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.RequestAddFriendActivity
import com.briberex.mimolite.message.ui.home.viewmodel.PersonDetailViewModel
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import kotlin.math.absoluteValue
import unnamed.click
import unnamed.dp2px
import unnamed.FriendRelationPreference as FriendStore
import unnamed.ResourceUtils
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.AppLogger
import unnamed.ToastUtils
import unnamed.ProviderRegistry
import unnamed.RNPage
import unnamed.FlowEventType
import unnamed.BaseFragment
import unnamed.ScopedViewModel
import com.briberex.mimolite.common.util.GalleryUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * 个人主页页面
 */
@Route(path = "/message/PersonDetailActivity")
class PersonDetailActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later view
     * lookup shares this one binding.
     */
    private val binding by lazy {
        ActivityPersonDetailBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Topic list for the "stories" page, the first pager page. It is assigned in initView only for
     * the own profile; every userInfoData emission replaces it with a newly created instance.
     */
    private lateinit var topicFragment: ScopedViewModel
    /**
     * Favorites list for the second page, created only for the own profile and null otherwise.
     * Callers use safe calls, and the pager falls back to an empty Fragment.
     */
    private var collectedFragment: ScopedViewModel? = null
    /**
     * Refreshed from FriendStore on every bottom-button click and set to true after a successful
     * add-friend result.
     */
    private var isFriend = false
    /**
     * Kept so that the previous mediator can be detached before a new one is attached when user
     * info is emitted again.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * The Activity Result API requires registration before the activity is started, so the
     * launcher is created as a property during construction.
     */
    private val viewModel by viewModels<PersonDetailViewModel>()
    private val requestAddFriendLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { actResult ->
        if (actResult.resultCode == RESULT_OK) {
            // The result code alone does not mark the user as a friend: only when the loaded
            // privacy settings have friend_verify equal to 0 is the friendship recorded locally.
            val friendInfo = viewModel.privacySettingsData.value
            if (friendInfo != null && friendInfo.friend_verify == 0) {
                this.isFriend = true
                // Marks the user in FriendStore, so later clicks on the bottom button, which
                // re-read FriendStore, open a conversation instead.
                val userId = intent.getStringExtra(EXTRA_USER_ID)!!
                FriendStore.markAsFriends(listOf(userId))
                ToastUtils.showToast(
                    this@PersonDetailActivity, getString(R.string.address_book_added), true
                )
                binding.btnBottomAction.text = getString(R.string.personal_send_message)
            }
        }
    }

    /**
     * Hands the base class the single view model this screen uses.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    /**
     * The order matters: initView sets the user id on the view model, and the listener, observer
     * and request steps that follow call getUserId and isSelfUser.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
        initListener()
        initViewModel()
        initObserver()
        requestData()
    }

    override fun onShowSystemUI() {
        SystemUiUtils.enableEdgeToEdge(this)
        WindowInsetsUtils.setStatusBarStyle(true, window = window)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the tab listener that initListener added.
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectListener)
    }

    companion object {
        /** Hands an observed value to the user info observer (ObserverDispatcher2 kind 2). */
        @JvmStatic
        fun forwardUserInfoUpdate(callback: (Any?) -> Unit, value: Any?) = callback(value)

        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_USER_NICK = "EXTRA_USER_NICK"
        private const val EXTRA_USER_AVATAR = "EXTRA_USER_AVATAR"
        private const val EXTRA_IS_MY_FRIEND = "EXTRA_IS_MY_FRIEND"
        private const val EXTRA_SOURCE_TYPE: String = "EXTRA_SOURCE_TYPE"
        private const val EXTRA_SOURCE_NAME: String = "EXTRA_SOURCE_NAME"

        /**
         * Builds the launch intent. A null sourceType is stored as a null extra, so
         * launchRequestAddFriendAct reads it back with getIntExtra's default of 0.
         */
        fun start(
            context: Context,
            userId: String,
            nick: String? = null,
            avatar: String? = null,
            isMyFriend: Boolean,
            sourceType: Int? = null,
            sourceName: String? = null
        ) {
            context.startActivity(Intent(context, PersonDetailActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_USER_NICK, nick)
                putExtra(EXTRA_USER_AVATAR, avatar)
                putExtra(EXTRA_IS_MY_FRIEND, isMyFriend)
                putExtra(EXTRA_SOURCE_TYPE, sourceType)
                putExtra(EXTRA_SOURCE_NAME, sourceName)
            })
        }
    }

    /**
     * On recreation the FragmentManager restores old fragment instances. This removes every
     * restored BaseFragment so that the newly created topic fragments are the ones shown. commit
     * is asynchronous, so the removal takes effect after this method returns.
     */
    private fun removeSavedFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment) {
                transaction.remove(it)
            }
        }
        transaction.commit()
    }

    /**
     * For another user's profile, initView has already called loadUserInfo, so that user's info is
     * requested twice during onCreate.
     */
    private fun requestData() {
        viewModel.loadUserInfo()
    }

    private fun initView(bundle: Bundle?) {
        // Throws if the intent lacks EXTRA_USER_ID, so start must always be used to open this
        // page.
        viewModel.setUserId(intent.getStringExtra(EXTRA_USER_ID)!!)

        //显示缓存数据
        val cache = CoverPreference.getString3(viewModel.getUserId()) ?: ""
        // A cover URL cached by an earlier visit is drawn immediately. With no cached URL, the
        // default cover drawable is set as the background until userInfoData arrives.
        if (cache.isNotEmpty()) {
            GlideEngine.getApi()
                .loadWithStyle(
                    this@PersonDetailActivity,
                    cache,
                    binding.coverIv,
                    ImageLoadStyle.PlaceholderStyle(R.drawable.bg_personal_cover)
                )
        } else {
            binding.coverIv.background =
                AppCompatResources.getDrawable(this, R.drawable.bg_personal_cover)
        }

        intent.getStringExtra(EXTRA_USER_NICK)?.let {
            binding.banner.tvNick.text = it
        }

        intent.getStringExtra(EXTRA_USER_AVATAR)?.let {
            GlideEngine
                .getApi()
                .loadWithStyle(
                    this@PersonDetailActivity,
                    it,
                    binding.banner.avatarIv,
                    ImageLoadStyle.ResourceStyle(R.drawable.ic_user_default_avatar)
                )
        }

        // Own profile: the bottom action and follow buttons are hidden, and the settings, topic
        // submit and account security icons are shown. Other profiles: the reverse, plus the
        // more-options icon.
        val isSelf = viewModel.isSelfUser()
        if (isSelf) {
            binding.btnBottomAction.visibility = View.GONE
            binding.topicSubmitIv.visibility = View.VISIBLE
            binding.banner.followTv.visibility = View.GONE
            binding.followNavTv.visibility = View.GONE
            binding.ivWhiteSetting.visibility = View.VISIBLE
            binding.ivMoreMsg.visibility = View.GONE
            binding.ivAccountSecurity.visibility = View.VISIBLE
        } else {
            binding.bottomActionCl.visibility = View.VISIBLE
            binding.topicSubmitIv.visibility = View.GONE
            binding.banner.followTv.visibility = View.GONE
            binding.followNavTv.visibility = View.GONE
            binding.ivWhiteSetting.visibility = View.GONE
            binding.ivMoreMsg.visibility = View.VISIBLE
            binding.ivAccountSecurity.visibility = View.GONE
        }

        // The intent flag and the local FriendStore are both checked, so either source alone is
        // enough to show "send message".
        binding.btnBottomAction.text =
            if (intent.getBooleanExtra(EXTRA_IS_MY_FRIEND, false) || FriendStore.isFriend((intent.getStringExtra(EXTRA_USER_ID) ?: ""))) {
                getString(R.string.personal_send_message)
            } else {
                getString(R.string.single_chat_addt_tot_contacts)

            }
        //处理spaceheader的margintop便于裁剪
        val metrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(metrics)
        val screenW = metrics.widthPixels
        // Positions the cover so that it is clipped evenly. For example, a 900 px show height on a
        // 1080 px wide screen gives (900 − 1080) / 2 = −90, a 90 px negative top margin.
        val cornerHeight =
            (resources.getDimension(R.dimen.person_cover_bg_show_height).toInt() - screenW) / 2
        (binding.coverIv
            .layoutParams as ViewGroup.MarginLayoutParams).let {
            it.topMargin = cornerHeight
        }
        // A non-null bundle means the activity is being recreated, so stale fragments are cleared
        // before new ones are built below.
        if (null != bundle) {// 移除系统恢复的旧 Fragment 实例
            removeSavedFragment()
        }
        // Only the own profile has a favorites page, so both lists are created here. For other
        // users the topic list waits for userInfoData, which decides whether it shows a lock.
        if (isSelf) {
            topicFragment = ARouter.getInstance()
                .navigation(DiscoverComponentService::class.java)
                .createTopicListFragment(viewModel.getUserId(), false, false)
            collectedFragment = ARouter.getInstance()
                .navigation(DiscoverComponentService::class.java)
                .createTopicListFragment(viewModel.getUserId(), true, false)
        } else {
            viewModel.loadUserInfo()
        }
        binding.viewPager.setOffscreenPageLimit(1)
        collectedFragment?.let {
            // When the list reports a state change, the pull-to-refresh indicator is closed with
            // no delay.
            it.stateFlow = {
                binding.refreshLayout.finishRefresh(0)
            }
        }
        binding.refreshLayout.setEnableLoadMore(false)
        // Installs the bottom action button's click handler.
        launchRequestAddFriendAct()
        binding.ivAccountSecurity.click {
            ARouter.getInstance()
                .build("/mine/AccountSecurityActivity")
                .navigation(this)
        }
    }

    @SuppressLint("ResourceType")
    private fun initViewModel() {
        // The more-options icon visibility set in initView is overridden here: it stays visible
        // only when both isFriend and isGeneral equal 1.
        viewModel.userInfoData.observe(this) {
            binding.ivMoreMsg.visibility =
                if (it.isFriend == 1 && it.isGeneral == 1) View.VISIBLE else View.GONE
            it.userConf?.let { userConf ->
                //将头像背景设置给顶部
                CoverPreference.put(viewModel.getUserId(), userConf.cover ?: "", CoverPreference.applyAsync)
                //显示头像背景
                GlideEngine
                    .getApi()
                    .loadWithStyle(
                        this@PersonDetailActivity,
                        userConf.cover ?: "",
                        binding.coverIv,
                        ImageLoadStyle.PlaceholderStyle(R.drawable.bg_personal_cover)
                    )
                //昵称，头像
                (it.avatar ?: "").let { value ->
                    GlideEngine
                        .getApi()
                        .loadWithStyle(
                            this@PersonDetailActivity,
                            value,
                            binding.banner.avatarIv,
                            ImageLoadStyle.ResourceStyle(
                                R.drawable.ic_user_default_avatar
                            )
                        )
                }
                // The title bar shows the nickname too, and it becomes visible as the header
                // scrolls away.
                binding.banner.tvNick.text = it.nick
                binding.navNormalTitleTv.text = it.nick

                //简介
                binding.intro.fansCountTv.text = it.fans.toString()
                binding.intro.followingCountTv.text = it.focus.toString()
                binding.intro.introTv.text = it.desc.toString()
                // The follow state is painted only for other users, whose follow buttons are the
                // ones wired to toggleFocus.
                if (!viewModel.isSelfUser()) {
                    //如果不是自己，显示关注状态
                    val focusState = it.hadFocus == 1
                    checkFollowUI(focusState)
                }

                // For the own profile, the tab lock icon is shown whenever dynamic_show is
                // anything other than 1.
                if (viewModel.isSelfUser()) {
                    binding.tabLockIv.visibility =
                        if (userConf.dynamic_show != 1) View.VISIBLE else View.GONE
                }

                // Worked cases: another user with dynamic_show 0 gives true; dynamic_show 1, or
                // the own profile, gives false. The flag is passed to the newly created topic
                // list.
                val showLock = !viewModel.isSelfUser() && 0 == userConf.dynamic_show
                topicFragment = ARouter.getInstance()
                    .navigation(DiscoverComponentService::class.java)
                    .createTopicListFragment(viewModel.getUserId(), false, showLock)
                topicFragment.let {
                    it.stateFlow = {
                        binding.refreshLayout.finishRefresh(0)
                    }
                }

                //初始化tab数据
                tabMediator?.detach()
                binding.viewPager.adapter = ContentPagerAdapter(this)
                tabMediator = TabLayoutMediator(
                    binding.tabLayout, binding.viewPager.viewPager2
                ) { tab: TabLayout.Tab, position: Int ->
                    val tabConent = ItemMessageTabLockLayoutBinding.inflate(
                        LayoutInflater.from(this),
                        binding.tabLayout,
                        false
                    )
                    // Each tab uses the inflated custom layout, which updateTabInTabLayout later
                    // styles through tab_title_tv.
                    tab.customView = tabConent.root
                    tabConent.tabTitleTv.text = when (position) {
                        0 -> getString(R.string.personal_info_stories)
                        else -> getString(R.string.personal_info_favorites)
                    }
                }.apply { attach() }
            }
            // With a non-empty remark, the username row is revealed and shows the remark.
            // Otherwise the remark field falls back to the nickname, and the row keeps whatever
            // visibility the layout gives it.
            it.remarks.also { remarks ->
                if (!remarks.isNullOrEmpty()) {
                    binding.banner.llUsername.visibility = View.VISIBLE
                    binding.banner.tvRemark.text = it.remarks
                } else {
                    binding.banner.tvRemark.text = it.nick
                }
            }
        }
        // Re-paints both follow buttons whenever toggleFocus changes the state.
        viewModel.focusState.observe(this) { it ->
            checkFollowUI(it)
        }

        // Runs for the lifetime of lifecycleScope. Each TopicListRefresh event clears the list on
        // the currently visible page. For other users, the current item is always 0, and the safe
        // call covers the null favorites list.
        lifecycleScope.launch {
            FlowEventManager.getInstance()
                .observeEvents(FlowEventType.TopicListRefresh::class.java)
                .collect {
                    (if (binding.viewPager.currentItem == 0) {
                        topicFragment
                    } else {
                        collectedFragment
                    })?.clearState()
                }
        }
        // Requested here because requestAddFriendLaunch reads privacySettingsData after an
        // add-friend result.
        viewModel.loadUserPrivacySettings(intent.getStringExtra(EXTRA_USER_ID) ?: "")
    }

    /**
     * Keeps the banner button and its title-bar copy identical: "following" with the translucent
     * background when true, "follow" with the gradient background when false.
     */
    private fun checkFollowUI(it: Boolean) {
        if (it) {
            binding.banner.followTv.text = getString(R.string.personal_info_following)
            binding.banner.followTv.setBackgroundResource(R.drawable.button_follow_translucent)
            binding.followNavTv.text = binding.banner.followTv.text
            binding.followNavTv.setBackgroundResource(R.drawable.button_follow_translucent)
        } else {
            binding.banner.followTv.text = getString(R.string.personal_info_follow)
            binding.banner.followTv.setBackgroundResource(R.drawable.button_follow_gradient)
            binding.followNavTv.text = binding.banner.followTv.text
            binding.followNavTv.setBackgroundResource(R.drawable.button_follow_gradient)
        }
    }

    private fun initObserver() {
        if (viewModel.isSelfUser()) {
            lifecycleScope.launch {
                // The own profile also follows the shared user info flow, so edits made on other
                // screens repaint the cover, avatar, names and intro while this page is alive.
                PersonalUserInfoManager.getInstance().userInfo.collect {
                    GlideEngine
                        .getApi()
                        .loadWithStyle(
                            this@PersonDetailActivity,
                            it.cover ?: "",
                            binding.coverIv,
                            ImageLoadStyle.PlaceholderStyle(R.drawable.bg_personal_cover)
                        )

                    val avatarUrl = it.avatar ?: ""

                    GlideEngine
                        .getApi()
                        .loadWithStyle(
                            this@PersonDetailActivity,
                            avatarUrl,
                            binding.banner.avatarIv,
                            ImageLoadStyle.ResourceStyle(R.drawable.ic_user_default_avatar)
                        )
                    binding.banner.tvNick.text = it.nickname
                    binding.navNormalTitleTv.text = it.nickname

                    binding.intro.introTv.text = it.desc.toString()
                }
            }
        }
    }

    private fun initListener() {
        binding.ivBlackBack.click {
            finish()
        }
        binding.ivWhiteBack.click {
            finish()
        }
        binding.banner.avatarIv.click {
            // Opens the full-size gallery only once user info with an avatar has loaded. Before
            // that, the click does nothing.
            viewModel.userInfoData?.value?.avatar?.let { url ->
                GalleryUtils.showSingleGallery(this, url, url, it)
            }
        }
        binding.ivMoreMsg.click {
            val context = it.context
            val intent = Intent(context, PrivateChatSettingActivity::class.java)
            // Passes only the user id to the private chat settings screen under the "EXTRA_ARGS"
            // key.
            intent.putExtra("EXTRA_ARGS", viewModel.getUserId())
            context.startActivity(intent)
        }

        if (viewModel.isSelfUser()) {
            binding.ivWhiteSetting.click {
                ARouter.getInstance()
                    .build("/mine/PersonalMessageActivity")
                    .navigation()
            }
            binding.topicSubmitIv.click {
                ARouter.getInstance()
                    .navigation(DiscoverComponentService::class.java)
                    .launchTopicSubmitActivity(this)
            }
        } else {
            // Both follow buttons call the same toggle, and the focusState observer repaints them
            // afterwards.
            binding.banner.followTv.click {
                //处理跟随
                viewModel.toggleFocus()
            }
            binding.followNavTv.click {
                //处理跟随
                viewModel.toggleFocus()
            }
            //发消息
            binding.sendMsgBtn.click {
                ConversationPageArgs.create(
                    ConversationType.PRIVATE, viewModel.getUserId()
                ).apply {
                    // Starts the conversation together with the back-stack intents built by
                    // ConversationActivity.
                    startActivities(ConversationActivity.createBackStackIntents(it.context, this))
                }
            }
            //转账
            binding.transferBtn.click {
                // The id and nickname come from the loaded user info and are null if it has not
                // arrived yet.
                val args = RNPage.Transfer(
                    viewModel.userInfoData.value?.userId,
                    viewModel.userInfoData.value?.nick,
                    null
                )

                ARouter.getInstance()
                    .navigation(RedEnvelopeComponentService::class.java)
                    .launchRNWallet(this@PersonDetailActivity, args.toBundle(), -1)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(onTabSelectListener)
        // Pull-to-refresh clears the state of the list on the visible page. Each list's stateFlow
        // callback then calls finishRefresh.
        binding.refreshLayout.setOnRefreshListener {
                val currentItem = binding.viewPager.currentItem
                (if (currentItem == 0) {
                    topicFragment
                } else {
                    collectedFragment
                })?.clearState()
            }


        binding.scrollerLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            val offset = (scrollY.absoluteValue.toFloat() / dp2px(134).toFloat())
            binding.navNormalFl.alpha = offset
            binding.headerStatusFl.alpha = offset
            binding.navTransFl.alpha = 1 - offset
        }

        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
            // Moves the cover at half the pull distance, so pulling the header 200 px shifts the
            // cover 100 px.
            binding.coverIv.translationY = offset / 2f
        } })
    }

    private val onTabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // Restyles both custom tab views from the TabLayout's selected position instead of from
        // this tab alone.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                AppLogger.log(logTag, "onTabSelected $position")
                updateTabLayout()
            }
        }
    }

    private fun updateTabLayout() {
        val selectedPosition = binding.tabLayout.selectedTabPosition
        // Only pages 0 and 1 exist, so both are restyled. For example, with position 1 selected,
        // tab 0 turns gray and regular and tab 1 turns black and bold. The size stays 17 sp in
        // both cases.
        updateTabInTabLayout(0, 0 == selectedPosition)
        updateTabInTabLayout(1, 1 == selectedPosition)
    }

    private fun updateTabInTabLayout(newPosition: Int, isSelected: Boolean) {
        val selectedTab = binding.tabLayout.getTabAt(newPosition)
        // Tabs without a custom view, or positions with no tab (such as index 1 on another user's
        // profile), are skipped.
        selectedTab?.customView?.let {
            val view = it.findViewById<TextView>(R.id.tab_title_tv)
            val selectedIv = it.findViewById<ImageView>(R.id.tab_selected_iv)
            if (isSelected) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                view.setTextColor(ResourceUtils.getColor(R.color.black_11th))
                view.typeface = Typeface.DEFAULT_BOLD
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                view.setTextColor(ResourceUtils.getColor(R.color.gray_5th))
                view.typeface = Typeface.DEFAULT
            }
        }
    }

    inner class ContentPagerAdapter(fragmentActivity: PersonDetailActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Returns the fields as they stand when the pager asks, which is why a new adapter is set
         * after topicFragment is replaced.
         */
        override fun createFragment(position: Int) =
            if (position == 0) {
                topicFragment
            } else {
                collectedFragment ?: Fragment()
            }

        /**
         * Two pages (stories and favorites) for the own profile and one page for anyone else.
         */
        override fun getItemCount() = if (viewModel.isSelfUser()) 2 else 1
    }

    /**
     * Stores the cover URL per user id. The userInfoData observer writes it, and initView reads it
     * to paint the cover before the network answers.
     */
    object CoverPreference : BasePreference() {
        override fun getPrefName() = "USER_COVER"
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The sticky offset is set once, and only for the own profile, using the transparent title
        // bar's bottom edge. Waiting for window focus means the layout has been measured, so the
        // bottom value is real.
        if (binding.scrollerLayout.stickyOffset == 0 && viewModel.isSelfUser()) {
            binding.scrollerLayout.stickyOffset = binding.navTransFl.bottom
        }
    }

    private fun launchRequestAddFriendAct() {
        binding.btnBottomAction.click { view ->
            val userId = intent.getStringExtra(EXTRA_USER_ID) ?: ""
            // FriendStore is re-read on each click, so friendships recorded elsewhere are picked
            // up.
            isFriend = FriendStore.isFriend(userId);

            if (intent.getBooleanExtra(EXTRA_IS_MY_FRIEND, false) || this.isFriend) {
                ConversationPageArgs.create(
                    ConversationType.PRIVATE, viewModel.getUserId()
                ).apply {
                    startActivities(ConversationActivity.createBackStackIntents(view.context, this))

                }
            } else {
                // A source type of 5 with no source name is sent as 0. Any other type, or a type
                // of 5 with a name, passes through unchanged.
                var sourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, 0)
                val sourceName = intent.getStringExtra(EXTRA_SOURCE_NAME)
                if (sourceName == null && sourceType == 5) {
                    sourceType = 0
                }
                val intent = RequestAddFriendActivity.newIntent(
                    this, sourceType, userId, sourceName
                )

                // The result arrives in requestAddFriendLaunch.
                requestAddFriendLaunch.launch(intent)

            }
        }
    }
}
