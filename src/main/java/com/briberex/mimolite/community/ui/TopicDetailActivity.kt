package com.briberex.mimolite.community.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.briberex.mimolite.club.ui.ClickHandler
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.GalleryMediaItem
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GalleryUtils
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageStyle
import com.briberex.mimolite.community.databinding.ActivityTopicDetailBinding
import com.briberex.mimolite.community.model.PageLoadState
import com.briberex.mimolite.community.viewmodel.BaseCommentViewModel
import com.briberex.mimolite.community.viewmodel.TopicDetailViewModel
import com.briberex.mimolite.community.widget.PictureGridLayout
import com.briberex.mimolite.community.widget.PraiseTextView
import com.briberex.mimolite.community.widget.RepliesLinearLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AvatarClickListener
import unnamed.BackClickAction
import unnamed.CloseClickListener
import unnamed.CollectAnimationListener
import unnamed.CollectClickListener
import unnamed.CommentActionListener
import unnamed.CommentInputDialog
import unnamed.CommentListAdapter
import unnamed.CommentLongClickListener
import unnamed.CommentMoreDialog
import unnamed.DimenUtil
import unnamed.EmptyTipAdapter
import unnamed.FooterLoadingAdapter
import unnamed.IntentExtras
import unnamed.DividerItemDecoration
import unnamed.LogUtils
import unnamed.OnSpanTextClickListener
import unnamed.PermissionResultCallback
import unnamed.PraiseAnimationListener
import unnamed.PraiseClickListener
import unnamed.PraiseHeaderClickListener
import unnamed.PraiseUserPage
import unnamed.PraiseUsersAdapter
import unnamed.ProviderRegistry
import unnamed.SpanTextClickHandler
import unnamed.SystemUiUtils
import unnamed.ToastHelper
import unnamed.TopicHeaderAdapter
import unnamed.TopicItemClickListener
import unnamed.TopicPraiseListener
import unnamed.TribeBannerClickListener
import unnamed.TribeVisitingClickListener
import unnamed.ViewClickHelper
import unnamed.WindowInsetsUtils

/**
 * Shows one topic with a praise-users header, the comment list and a loading footer. It also
 * receives text from the comment input dialog and child clicks on comment rows.
 */
class TopicDetailActivity : BaseActivity() , CommentInputDialog.Listener , BaseQuickAdapter.a<CommentBean> {

    /**
     * Read from the launch extra only when a full topic model was passed. It is consumed on the
     * first window focus, so the input dialog opens once, after the window is on screen.
     */
    private var showKeyboardOnStart = false
    /**
     * Last keyboard visibility reported, so onKeyboardChanged reacts only to real changes.
     */
    private var keyboardShown = false


    val binding by lazy { ActivityTopicDetailBinding.inflate(LayoutInflater.from(this)) }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemBars(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, 2, window)
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel>? {
        return listOf(viewModel)
    }


    val viewModel by viewModels<TopicDetailViewModel>()

    val commentAdapter = CommentListAdapter()

    val concatAdapter = QuickAdapterHelper.Builder(commentAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build()

    private val visibleRect = Rect()
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    val keyboardCallback = PraiseHeaderClickListener(this, 3)
    val inputCallback = ClickHandler(this, 3)
    private val repliesListener = object : RepliesLinearLayout.ReplyListener {
        override fun onReply(bean: CommentBean) {
            val inScrollView = CommentInputDialog(
                this@TopicDetailActivity,
                bean.id, getString(R.string.session_page_reply_to, bean.nick), this@TopicDetailActivity
            )
            inScrollView.show()
        }

        // commentId is used as an index into the parent's child list, not matched as an id. The
        // call returns quietly when the child container or its list is null.
        override fun onReplyAction(position: Int, commentId: Int) {
            val parentBean = commentAdapter.items[position]
            if (parentBean.childComments == null) return
            if (parentBean.childComments?.list == null) return
            val child = parentBean.childComments!!.list!![commentId] ?: return
            showCommentMenu(child, parentBean.id)
        }
    }
    private val spanClickListenerLazy: Lazy<OnSpanTextClickListener> = lazy { SpanTextClickHandler(this@TopicDetailActivity) }
    val topicType get() = intent.getIntExtra(EXTRA_TOPIC_TYPE, 0)

    companion object Launcher {
        private const val EXTRA_TOPICID = "EXTRA_TOPICID"
        private const val EXTRA_DUID = "EXTRA_DUID"
        private const val EXTRA_IsDiscovery = "EXTRA_IsDiscovery"
        private const val EXTRA_TOPIC_MODEL = "EXTRA_TOPIC_MODEL"
        private const val EXTRA_TRIBE_MODEL = "EXTRA_TRIBE_MODEL"
        private const val EXTRA_ShowKeyboard = "EXTRA_ShowKeyboard"
        private const val EXTRA_TOPIC_TYPE = "EXTRA_TOPIC_TYPE"

        // Launch by id only. The topic is fetched after start, with the skeleton showing. The
        // discovery flag is false.
        fun start(context: Context, topicId: String, duid: String) {
            val intent = Intent(context, TopicDetailActivity::class.java).apply {
                putExtra(EXTRA_TOPICID, topicId)
                putExtra(EXTRA_DUID, duid)
                putExtra(EXTRA_IsDiscovery, false)
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // Launch with a full model so the page can render before any request returns. Discovery is
        // true exactly when no tribe is given.
        fun startWithModel(activity: FragmentActivity, model: TopicBean, tribeInfo: TribeInfo? = null, showKeyboard: Boolean = false, topicType: Int? = null) {
            val intent = Intent(activity, TopicDetailActivity::class.java).apply {
                putExtra(EXTRA_TOPIC_MODEL, model)
                putExtra(EXTRA_TRIBE_MODEL, tribeInfo)
                putExtra(EXTRA_IsDiscovery, tribeInfo == null)
                putExtra(EXTRA_ShowKeyboard, showKeyboard)
                putExtra(EXTRA_TOPIC_TYPE, topicType)
            }
            activity.startActivity(intent)
        }
    }


    fun launchGuestPage(userId: String?, nickname: String?, portrait: String?) {
        ARouter.getInstance().navigation(MessageComponentService::class.java).launchGuestOfMine(
            this,
            userId,
            nickname,
            portrait,
            5,
            viewModel.tribeInfo?.name
        )
    }

    /**
     * Copies praise, collect and share counts from the model into the bottom bar. It runs on first
     * setup and again whenever topicStateUpdated reports success.
     */
    fun bindPraiseAndCollect(topicModel: TopicBean) {
        binding.praiseTv.apply {
            this.iconSize = DimenUtil.dpToPx(26)
            this.isComment = false
            setPraiseState(topicModel.hasPraised, topicModel.praiseCount)
        }
        binding.collectTv.apply {
            this.iconSize = DimenUtil.dpToPx(26)
            this.isComment = false
            setCollectState(topicModel.hasCollect, topicModel.collectCount)
        }
        binding.shareTv.text = topicModel.shareCount.toString()
    }

    /**
     * Builds the header from the current topic and does nothing while topicBean is null, which is
     * the case for an id-only launch until the load finishes. It also creates the praise page if
     * needed and copies the praise and comment counts into it.
     */
    fun setupTopicUi() {
        val topicModel = viewModel.topicBean ?: return
        // 初始化点赞信息
        if (viewModel.praiseUserPage == null) viewModel.praiseUserPage = PraiseUserPage()
        viewModel.praiseUserPage?.apply {
            praiseCount = topicModel.praiseCount
            commentCount = topicModel.commentCount
        }
        val topic = viewModel.topicBean ?: return
        bindPraiseAndCollect(topic)
        TopicHeaderAdapter(topic).apply {
            onPictureClickListener = object : PictureGridLayout.PictureClickListener {
                override fun onPictureClick(
                    imageView: ImageView,
                    view: PictureGridLayout,
                    count: Int,
                    position: Int
                ) {
                    // Taps on a topic without media are ignored. The tapped position indexes the
                    // full media list passed to the gallery.
                    val mediaList = topic.media ?: return
                    val galleryList = mediaList.map { media ->
                        GalleryMediaItem(media.thumbOrUrl(), media.url, isVideo = media.isVideo())
                    }
                    GalleryUtils.openGallery(this@apply.g(), galleryList, position, GalleryUtils.imageViewsOf(view))
                }
            }

            d(R.id.avatar_iv, TopicItemClickListener(this@TopicDetailActivity))
            d(R.id.tribe_cl, TribeVisitingClickListener(this@TopicDetailActivity))
            d(R.id.more_iv, TopicMoreClickListener(this@TopicDetailActivity))
        }.also { concatAdapter.addBeforeAdapter(0, it) }
    }

    /**
     * The guest page opens when there is no tribe, when is_query() is non-zero, or when the member
     * access flag is 1. In every other case a member-limit toast is shown instead.
     */
    fun checkAndLaunchGuest(userId: String?, nickname: String?, portrait: String?) {
        when {
            viewModel.tribeInfo == null || viewModel.tribeInfo!!.is_query() != 0 -> {
                launchGuestPage(userId, nickname, portrait)
            }
            viewModel.tribeInfo?.accessList?.access?.m_members == 1 -> {
                launchGuestPage(userId, nickname, portrait)
            }
            else -> {
                ToastHelper.showToast(this, getString(R.string.community_tribe_member_limit_visit), true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The link colors are static on TopicBean, and 0xFFFFFF marks them as not yet read, so the
        // theme attributes are resolved once per process. Each TypedArray is recycled right after
        // its read.
        if (TopicBean.linkSpanColor == 0xFFFFFF) {
            var a = obtainStyledAttributes(intArrayOf(R.attr.mimoColorBlue4))
            TopicBean.linkSpanColor = a.getColor(0, Color.BLUE)
            a.recycle()
            a = obtainStyledAttributes(intArrayOf(R.attr.mimoColorGray6))
            TopicBean.linkPressBGColor = a.getColor(0, Color.GRAY)
            a.recycle()
        }

        val typedArray = obtainStyledAttributes(intArrayOf(R.attr.mimoColorGray7))
        val dividerColor = typedArray.getColor(0, Color.GRAY)
        typedArray.recycle()

        // headerCount and footerCount of 1 keep the divider logic aware of the single header and
        // footer rows.
        DividerItemDecoration(this, 1, 1, 1).apply {
            DividerItemDecoration.setDividerStyle(this@apply, dividerColor, DimenUtil.dpToPx(0.5F), 72F)
        }.also { binding.recyclerView.addItemDecoration(it) }

        commentAdapter.s(false)

        binding.recyclerView.adapter = concatAdapter.adapter

        // The tribe is read before the topic so that setupTopicUi and the guest checks can see it.
        viewModel.tribeInfo =
            IntentExtras.getParcelableExtraCompat(intent, EXTRA_TRIBE_MODEL, TribeInfo::class.java)

        viewModel.topicBean = IntentExtras.getSerializableExtraCompat(intent, EXTRA_TOPIC_MODEL, TopicBean::class.java)

        // With no model, the id and duid come from the extras, and the skeleton replaces the list
        // and bottom bar until topicLoaded fires. The keyboard extra is ignored on this path.
        if (viewModel.topicBean == null) {
            viewModel.topicId = intent.getStringExtra(EXTRA_TOPICID)
            viewModel.duid = intent.getStringExtra(EXTRA_DUID)
            binding.skeletonIv.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            binding.bottomLl.visibility = View.GONE
        } else {
            showKeyboardOnStart = intent.getBooleanExtra(EXTRA_ShowKeyboard, false)
            setupTopicUi()
        }

        PersonalUserInfoManager.instance.userInfo.value.avatar?.let { avatar ->
            GlideEngine.instance.loadImage(this, avatar, binding.bottomAvatarIv, ImageStyle.PlaceholderStyle(R.drawable.ic_user_default_avatar))
        }

        // The current duid is handed to the comment adapter as the topic author value.
        commentAdapter.topicAuthor = viewModel.currentDuid()

        // The praise header is only added here when a model was passed. After an id-only launch,
        // updateTopicHeader adds it once praise data arrives.
        viewModel.praiseUserPage?.let {
            concatAdapter.addBeforeAdapter(PraiseUsersAdapter(it, viewModel.praiseHeaderConfig, keyboardCallback))
        }

        binding.refreshLayout.C2 = TopicPraiseListener(this)
        binding.refreshLayout.v(PermissionResultCallback(this))
        binding.refreshLayout.t(false)
        concatAdapter.addAfterAdapter(FooterLoadingAdapter())

        ViewClickHelper.setThrottleClick(BackClickAction(this, 2), binding.ivCreateBack)
        commentAdapter.apply {
            b_3 = CloseClickListener(this@TopicDetailActivity)
            c_3 = CommentLongClickListener(this@TopicDetailActivity)
            d(R.id.like_tv, this@TopicDetailActivity)
            d(R.id.avatar_iv, this@TopicDetailActivity)
            commentActionListener = CommentActionListener(this@TopicDetailActivity)
            clickHandler = inputCallback
            repliesClickListener = repliesListener
            childRepliesListener = repliesListener
            onSpanTextClickListenerRef = WeakReference(spanClickListenerLazy.value)
        }

        binding.inputBtn.setOnClickListener(TribeBannerClickListener(this , 2))

        binding.praiseTv.setOnPraiseAnimationListener(TopicPraiseListener(this))
        binding.collectTv.setOnPraiseAnimationListener(CollectAnimationListener(this))
        binding.praiseTv.setOnClickListener(PraiseClickListener(this , 2))
        binding.collectTv.setOnClickListener(CollectClickListener(this, 3))
        binding.shareTv.setOnClickListener(AvatarClickListener(this,5))

        // A failed or null load closes the screen. On success the UI is built and requestData runs
        // again, now taking the full branch because topicBean is set.
        viewModel.topicLoaded.observe(this) { loadSuccess ->
            if (loadSuccess == true) {
                binding.skeletonIv.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.bottomLl.visibility = View.VISIBLE
                setupTopicUi()
                requestData()
            } else {
                finish()
            }
        }
        viewModel.topicStateUpdated.observe(this) { bindSuccess ->
            if (bindSuccess == true) {
                val topic = viewModel.topicBean
                if (topic != null) {
                    bindPraiseAndCollect(topic)
                } else {
                    LogUtils.error("TopicDetailActivity", "topicBean is null")
                }
            }
        }


        // When first is false, submitList replaces the whole list. When it is true, the other
        // adapter call is used.
        viewModel.commentList.observe(this) { result ->
            if (result.first) {
                commentAdapter.c(result.second)
            } else {
                commentAdapter.submitList(result.second)
            }
        }

        // Full-load results remove the first FooterLoadingAdapter found; only one is ever added.
        // The empty tip is then re-evaluated.
        viewModel.commentLoadState.observe(this) { pageState ->
            when (pageState) {
                PageLoadState.SuccessNoMore, PageLoadState.SuccessHasMore -> {
                    binding.refreshLayout.l(0)
                    for (adapter in concatAdapter.adapter()) {
                        if (adapter is FooterLoadingAdapter) {
                            concatAdapter.removeAdapter(adapter)
                            binding.refreshLayout.t(true)
                            break
                        }
                    }
                    if (pageState == PageLoadState.SuccessHasMore) {
                        binding.refreshLayout.h()
                    } else {
                        binding.refreshLayout.j()
                    }
                    updateEmptyTip()
                }

                // Load errors take the same call as the no-more case, and the empty tip is still
                // refreshed.
                PageLoadState.CodeError, PageLoadState.NetworkFail -> {
                    binding.refreshLayout.l(0)
                    binding.refreshLayout.j()
                    updateEmptyTip()
                }

                PageLoadState.PageSuccessHasMore, PageLoadState.PageSuccessNoMore -> {
                    if (pageState == PageLoadState.PageSuccessHasMore) {
                        binding.refreshLayout.h()
                    } else {
                        binding.refreshLayout.j()
                    }
                }

                // Page errors take the same call as the has-more case.
                PageLoadState.PageCodeError, PageLoadState.PageNetworkFail -> {
                    binding.refreshLayout.h()
                }

                else -> {}
            }
        }



        viewModel.praiseUsersChanged.observe(this) {
            updateTopicHeader()
        }

        viewModel.praiseInfoUpdated.observe(this){
            updateTopicHeader()
        }


        // Event collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            ObserveEventsCoroutine(this@TopicDetailActivity).invokeSuspend()
        }

        requestData()
    }

    /**
     * Focus changes can arrive many times, so the flag is cleared before the dialog is shown.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (showKeyboardOnStart) {
            showKeyboardOnStart = false
            CommentInputDialog(this,null,null,this).show()
        }
    }

    /**
     * Without a model, only the topic detail loads (flag false); comments and praise users wait
     * for the topicLoaded callback. With a model, the detail is reloaded with true, the first page
     * of 24 comments is requested, and the praise users are fetched.
     */
    fun requestData() {
        if (viewModel.topicBean == null) {
            viewModel.loadTopicDetail(
                viewModel.currentTopicId(),
                viewModel.currentDuid(),
                false
            )
        } else {
            viewModel.loadTopicDetail(
                viewModel.currentTopicId(),
                viewModel.currentDuid(),
                true
            )
            viewModel.getCommentList(false, viewModel.currentTopicId(), viewModel.currentDuid(), null, topicType)
            if (viewModel.topicBean != null) {
                TopicDetailViewModel.loadPraiseUsers(
                    viewModel,
                    viewModel.currentTopicId(),
                    viewModel.currentDuid()
                )
            }
        }
    }


    /**
     * The menu only opens for the current user's own comments; taps on other comments do nothing.
     * Delete falls back to this comment's id when the dialog supplies none. The discovery flag
     * defaults to true when the extra is absent.
     */
    fun showCommentMenu(commentBean: CommentBean, parentId: String?) {
        if (commentBean.userId == PersonalUserInfoManager.instance.userInfo.value.userId) {
            CommentMoreDialog.newInstance(
                viewModel.currentTopicId(),
                viewModel.currentDuid(),
                commentBean.id,
                true,
                false,
                false,
                parentId
            ).apply { onActionListener = {
                    view, topicId, duid, commentId, rootId ->
                viewModel.deleteComment(topicId, duid, commentId ?: commentBean.id , commentBean.pid  ,rootId , intent.getBooleanExtra(EXTRA_IsDiscovery, true))
            }}.show(supportFragmentManager, "TribeSelectDialog")
        }
    }

    /**
     * The discovery flag defaults to true when the extra is missing, the same as for deletes.
     */
    override fun onSendComment(commentId: String?, content: String?) {
        viewModel.commentSubmit(viewModel.currentTopicId(), viewModel.currentDuid(), content, commentId, intent.getBooleanExtra(EXTRA_IsDiscovery, true)
        )
    }

    /**
     * Untagged events and repeated reports of the same state are ignored. On show, the list
     * scrolls by visibleRect.bottom minus the keyboard height.
     */
    override fun onKeyboardChanged(keyboardHeight: Int, tag: String?, isVisible: Boolean) {
        if (tag.isNullOrEmpty() || keyboardShown == isVisible) return
        keyboardShown = isVisible
        if (isVisible) {
            binding.recyclerView.scrollBy(0, visibleRect.bottom - keyboardHeight)
        }

    }

    /**
     * A like tap requests praise when hasPraised is not 1, and un-praise otherwise. A null avatar
     * is passed on as an empty string.
     */
    override fun i(adapter: BaseQuickAdapter<CommentBean, *>, view: View, position: Int) {
        val bean = adapter.items[position]
        when (view.id) {
            R.id.like_tv -> {
                (view as PraiseTextView)
                    .requestPraise(viewModel.currentTopicId(), viewModel.currentDuid(), bean.id, bean.hasPraised != 1)
            }

            R.id.avatar_iv -> {
                checkAndLaunchGuest(
                    bean.userId,
                    bean.nick,
                    bean.avatar ?: ""
                )
            }
        }
    }

    /**
     * Keeps the empty tip in step with the comments. It is added at most once while the list is
     * empty and removed as soon as comments exist.
     */
    private fun updateEmptyTip() {
        val actualAdapters = concatAdapter
        val existingTip = actualAdapters.e().find { it is EmptyTipAdapter }

        if (commentAdapter.items.isEmpty()) {
            if (existingTip == null) {
                actualAdapters.a(EmptyTipAdapter(getString(R.string.community_first_comment_tip)))
            }
        } else {
            if (existingTip != null) {
                actualAdapters.f(existingTip)
            }
        }
    }

    /**
     * An existing praise header is refreshed through its item 0. Otherwise one is created, only if
     * a praise page exists.
     */
    private fun updateTopicHeader() {
        val actualAdapters = concatAdapter
        val existingPraiseHeader = actualAdapters.c_3.find { it is PraiseUsersAdapter }
        if (existingPraiseHeader != null) {
            existingPraiseHeader.notifyItemChanged(0)
        } else {
            val newPraiseHeader = viewModel.praiseUserPage?.let {
                PraiseUsersAdapter(
                    it, viewModel.praiseHeaderConfig,
                    keyboardCallback
                )
            }
            if (newPraiseHeader != null) {
                actualAdapters.c(newPraiseHeader)
            }
        }
    }

}
