/*
 * Shows one topic with its praise users, its comments and a bottom bar for praise, collect, share
 * and writing a comment. The list is one concatenated adapter: the topic header and the
 * praise-user header come before the comment adapter, and a loading footer, later replaced by a
 * first-comment tip when the list is empty, comes after it. The screen starts either with a full
 * TopicBean from startWithModel or with only ids from start; in the second case a skeleton shows
 * until topicLoaded reports success. LiveData in the view model drives the list and the refresh
 * states. App events arrive through ObserveEventsCoroutine and FlowEventCollector, which reach
 * into viewModel, binding and the adapters.
 */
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
import unnamed.CollectAnimationListener
import unnamed.CommentInputDialog
import unnamed.CommentListAdapter
import unnamed.CommentMoreDialog
import unnamed.CoroutineBuilders
import unnamed.FirstCommentTipAdapter
import unnamed.StringTripleCallback
import unnamed.ViewClickBinder
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.ui.CommentDetailActivity
import unnamed.DimenUtil
import unnamed.FooterLoadingAdapter
import unnamed.IntentExtras
import unnamed.DividerItemDecoration
import unnamed.PraiseAnimationListener
import unnamed.PraiseUserPage
import unnamed.PraiseUsersAdapter
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.TopicHeaderAdapter
import unnamed.TopicItemClickListener
import unnamed.TopicPraiseListener
import unnamed.WindowInsetsUtils

class TopicDetailActivity : BaseActivity() , CommentInputDialog.CommentCallback , BaseQuickAdapter.OnItemChildClickListener<Any> {

    /**
     * Taken from the intent only when a topic model was passed. It is used once, on the first
     * window focus, to open the comment input.
     */
    private var showKeyboardOnStart = false
    /**
     * The last keyboard visibility seen in onDismissed; repeated reports of the same state are
     * ignored.
     */
    private var keyboardShown = false


    /**
     * Public because FlowEventCollector updates the praise and collect views through it.
     */
    val binding by lazy { ActivityTopicDetailBinding.inflate(LayoutInflater.from(this)) }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    /**
     * Registers viewModel with the base activity.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }


    val viewModel by viewModels<TopicDetailViewModel>()

    val commentAdapter = CommentListAdapter()

    /**
     * Rows from the before-adapters come first, so FlowEventCollector finds a comment's layout
     * position by adding beforeAdapterList.size to its index.
     */
    val concatAdapter = QuickAdapterHelper.Builder(commentAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build()

    /**
     * Screen bounds of the last tapped comment row. The item click fills it, and onDismissed reads
     * it to scroll that row above the keyboard.
     */
    val visibleRect = Rect()
    /**
     * FlowEventCollector uses this handler to post the delayed finish when the topic is deleted.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // The praise/comment header: a tap opens the comment input.
    val keyboardCallback = View.OnClickListener { CommentInputDialog(this, null, null, this).show() }
    // The "view all replies" row of a comment (its tag is the comment's position) opens the comment detail.
    val inputCallback = View.OnClickListener { view -> openCommentDetail(commentAdapter.items[view.tag as Int] as CommentBean) }
    /**
     * Handles reply rows inside a comment. onReply opens the input aimed at that reply.
     * onReplyAction returns quietly when the child list or the entry is null.
     */
    private val repliesListener = object : RepliesLinearLayout.ReplyListener {
        override fun onReply(bean: CommentBean) {
            val inScrollView = CommentInputDialog(
                this@TopicDetailActivity,
                bean.id, getString(R.string.session_page_reply_to, bean.nick), this@TopicDetailActivity
            )
            inScrollView.show()
        }

        override fun onReplyAction(position: Int, commentId: Int) {
            val parentBean = commentAdapter.items[position] as CommentBean
            if (parentBean.childComments == null) return
            if (parentBean.childComments?.list == null) return
            // commentId is used here as an index into the parent's child list.
            val child = parentBean.childComments!!.list!![commentId] ?: return
            // Passing the parent id lets the delete request target a reply rather than a top-level
            // comment.
            showCommentMenu(child, parentBean.id)
        }
    }
    /**
     * commentAdapter holds this callback only through a WeakReference, so this lazy field is what
     * keeps the single instance alive.
     */
    private val spanClickListenerLazy: Lazy<StringTripleCallback> = lazy { StringTripleCallback { duid, nick, avatar -> checkAndLaunchGuest(duid, nick, avatar ?: "") } }
    /**
     * Falls back to 0 when the extra is missing, which includes a null topicType from
     * startWithModel.
     */
    val topicType get() = intent.getIntExtra(EXTRA_TOPIC_TYPE, 0)

    companion object Launcher {
        private const val EXTRA_TOPICID = "EXTRA_TOPICID"
        private const val EXTRA_DUID = "EXTRA_DUID"
        private const val EXTRA_IsDiscovery = "EXTRA_IsDiscovery"
        private const val EXTRA_TOPIC_MODEL = "EXTRA_TOPIC_MODEL"
        private const val EXTRA_TRIBE_MODEL = "EXTRA_TRIBE_MODEL"
        private const val EXTRA_ShowKeyboard = "EXTRA_ShowKeyboard"
        private const val EXTRA_TOPIC_TYPE = "EXTRA_TOPIC_TYPE"

        // Passes ids only, so the topic is fetched on open, with discovery set to false. A context
        // that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        fun start(context: Context, topicId: String, duid: String) {
            val intent = Intent(context, TopicDetailActivity::class.java).apply {
                putExtra(EXTRA_TOPICID, topicId)
                putExtra(EXTRA_DUID, duid)
                putExtra(EXTRA_IsDiscovery, false)
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // Discovery mode is on exactly when no tribeInfo is given.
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


    /**
     * A null userId becomes an empty string, and a missing tribe name is sent as an empty string.
     */
    fun launchGuestPage(userId: String?, nickname: String?, portrait: String?) {
        ARouter.getInstance().navigation(MessageComponentService::class.java).launchGuestOfMine(
            this,
            userId.orEmpty(),
            nickname,
            portrait,
            5,
            viewModel.tribeInfo?.name ?: ""
        )
    }

    /**
     * Both bar buttons get 26dp icons placed to the right of their counts.
     */
    fun bindPraiseAndCollect(topicModel: TopicBean) {
        binding.praiseTv.apply {
            this.iconSize = DimenUtil.dpToPx(26)
            this.iconOnLeft = false
            updatePraiseState(topicModel.hasPraised, topicModel.praiseCount)
        }
        binding.collectTv.apply {
            this.iconSize = DimenUtil.dpToPx(26)
            this.iconOnLeft = false
            updateCollectState(topicModel.hasCollect, topicModel.collectCount)
        }
        binding.shareTv.text = topicModel.shareCount.toString()
    }

    /**
     * Needs viewModel.topic and does nothing without it. It seeds the praise counter, for example
     * praiseCount 3 and commentCount 10 give pageIndex 3 and total 10. It then inserts the topic
     * header at index 0, ahead of every other before-adapter.
     */
    fun setupTopicUi() {
        val topicModel = viewModel.topic ?: return
        // 初始化点赞信息
        if (viewModel.commentCounter == null) viewModel.commentCounter = PraiseUserPage()
        viewModel.commentCounter?.apply {
            pageIndex = topicModel.praiseCount
            total = topicModel.commentCount
        }
        val topic = viewModel.topic ?: return
        bindPraiseAndCollect(topic)
        TopicHeaderAdapter(topic).apply {
            pictureClickListener = object : PictureGridLayout.PictureClickListener {
                override fun onPictureClick(
                    imageView: ImageView,
                    view: PictureGridLayout?,
                    count: Int,
                    position: Int
                ) {
                    // Every media item goes into the gallery, and position is the index of the
                    // tapped picture. A null media list or a null grid view opens nothing.
                    val mediaList = topic.media ?: return
                    val galleryList = mediaList.map { media ->
                        GalleryMediaItem(media.thumbOrUrl(), media.url, isVideo = media.isVideo)
                    }
                    GalleryUtils.showGallery(this@TopicDetailActivity, ArrayList(galleryList), position, GalleryUtils.getChildViews(view ?: return))
                }
            }

            addOnItemChildClickListener(R.id.avatar_iv, TopicItemClickListener(this@TopicDetailActivity))
            addOnItemChildClickListener(R.id.tribe_cl) { _, _, _ ->
                // The topic's club.
                viewModel.topic?.supclub?.let {
                    ARouter.getInstance().build("/tribe/TribeInfoActivity").withString("tribeId", it.id).navigation()
                }
            }
            addOnItemChildClickListener(R.id.more_iv, TopicMoreClickListener(this@TopicDetailActivity))
        }.also { concatAdapter.addBeforeAdapter(0, it) }
    }

    /**
     * Opens the replies of one comment. Access to members' pages is only restricted when is_query is
     * exactly 0; then it requires m_members == 1. Without the extra the screen is in discovery mode.
     */
    fun openCommentDetail(item: CommentBean) {
        val tribe = viewModel.tribeInfo
        val hasAccess = if (tribe?.is_query == 0) tribe.accessList?.access?.m_members == 1 else true
        startActivity(
            Intent(this, CommentDetailActivity::class.java)
                .putExtra("EXTRA_COMMENT_MODEL", item)
                .putExtra("EXTRA_TOPICID", viewModel.getTopicDid())
                .putExtra("EXTRA_DUID", viewModel.getTopicDuid())
                .putExtra("EXTRA_TribeId", viewModel.tribeId)
                .putExtra("EXTRA_IsDiscovery", intent.getBooleanExtra(EXTRA_IsDiscovery, true))
                .putExtra("HAS_ACCESS_TO_PERSON_ACTIVITY", hasAccess)
                .putExtra("EXTRA_HOT_COMMENT", topicType)
        )
    }

    /**
     * Applies the same access rule as openCommentDetail: the guest page opens unless the tribe has
     * is_query 0 and m_members is not 1. In that case a toast is shown instead.
     */
    fun checkAndLaunchGuest(userId: String?, nickname: String?, portrait: String?) {
        when {
            viewModel.tribeInfo == null || viewModel.tribeInfo!!.is_query != 0 -> {
                launchGuestPage(userId, nickname, portrait)
            }
            viewModel.tribeInfo?.accessList?.access?.m_members == 1 -> {
                launchGuestPage(userId, nickname, portrait)
            }
            else -> {
                CoroutineBuilders.showToast(this, getString(R.string.community_tribe_member_limit_visit), true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Link colors are stored in TopicBean's shared fields and are read from the theme only
        // while linkSpanColor still equals 0xFFFFFF. Each TypedArray is recycled right after it is
        // read.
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

        DividerItemDecoration(this, 1, 1, 1).apply {
            DividerItemDecoration.setDividerStyle(this@apply, dividerColor, DimenUtil.dpToPx(0.5F), 72F)
        }.also { binding.recyclerView.addItemDecoration(it) }

        // The adapter's own empty view is turned off because updateEmptyTip adds a footer tip
        // instead.
        commentAdapter.isStateViewEnable = false

        binding.recyclerView.adapter = concatAdapter.adapter

        // Both extras are absent when the screen was opened through start, so tribeInfo and topic
        // are then null.
        viewModel.tribeInfo =
            IntentExtras.getParcelableExtraCompat(intent, EXTRA_TRIBE_MODEL, TribeInfo::class.java)

        viewModel.topic = IntentExtras.getSerializableExtraCompat(intent, EXTRA_TOPIC_MODEL, TopicBean::class.java)

        // Without a model, the ids are kept for the fetch, and the skeleton hides the list and the
        // bar until topicLoaded reports success.
        if (viewModel.topic == null) {
            viewModel.did = intent.getStringExtra(EXTRA_TOPICID)
            viewModel.duid = intent.getStringExtra(EXTRA_DUID)
            binding.skeletonIv.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            binding.bottomLl.visibility = View.GONE
        } else {
            // The keyboard request is honoured only when a model was passed in.
            showKeyboardOnStart = intent.getBooleanExtra(EXTRA_ShowKeyboard, false)
            setupTopicUi()
        }

        PersonalUserInfoManager.instance.userInfo.value.avatar?.let { avatar ->
            GlideEngine.instance.loadWithStyle(this, avatar, binding.bottomAvatarIv, ImageLoadStyle.DefaultAvatarStyle)
        }

        commentAdapter.topicAnchor = viewModel.getTopicDuid()

        // The praise header is added here only if setupTopicUi already created the counter;
        // otherwise updateTopicHeader adds it later.
        viewModel.commentCounter?.let {
            concatAdapter.addBeforeAdapter(PraiseUsersAdapter(it, keyboardCallback))
        }

        // Pull-to-refresh reloads everything, and load more appends the next comment page. Load
        // more stays off until the first successful page removes the loading footer.
        binding.refreshLayout.setOnRefreshListener { requestData() }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getCommentList(true, viewModel.getTopicDid(), viewModel.getTopicDuid(), null, topicType)
        }
        binding.refreshLayout.setEnableLoadMore(false)
        concatAdapter.addAfterAdapter(FooterLoadingAdapter())

        ViewClickBinder.bind({ finish() }, binding.ivCreateBack)
        commentAdapter.apply {
            // A row tap opens the reply input for that comment (the row's place is kept for the keyboard scroll).
            setOnItemClickListener { adapter, view, position ->
                view.getGlobalVisibleRect(visibleRect)
                val item = adapter.getItem(position) as CommentBean? ?: return@setOnItemClickListener
                CommentInputDialog(this@TopicDetailActivity, item.id, getString(R.string.session_page_reply_to, item.nick), this@TopicDetailActivity).show()
            }
            // A long press opens the menu of one's own comment.
            setOnItemLongClickListener { adapter, _, position ->
                (adapter.getItem(position) as CommentBean?)?.let { showCommentMenu(it, null) }
                true
            }
            // Taps on these child views are handled by onItemClick.
            addOnItemChildClickListener(R.id.like_tv, this@TopicDetailActivity)
            addOnItemChildClickListener(R.id.avatar_iv, this@TopicDetailActivity)
            // Sends a comment's praise request through the view model when its animation listener
            // fires.
            praiseAnimationListener = PraiseAnimationListener { _, topicId, dUid, commentId, isPraise ->
                viewModel.praiseTopicAndNotify(topicId, dUid, commentId, isPraise)
            }
            onMoreClickListener = inputCallback
            onReplyClickListener = repliesListener
            onReplyLongClickListener = repliesListener
            hostFragmentRef = WeakReference(spanClickListenerLazy.value)
        }

        // The input opened here has no reply target, so it posts a top-level comment.
        binding.inputBtn.setOnClickListener { CommentInputDialog(this, null, null, this).show() }

        binding.praiseTv.setOnPraiseAnimationListener(TopicPraiseListener(this))
        binding.collectTv.setOnPraiseAnimationListener(CollectAnimationListener(this))
        // Sends the opposite of the current state: praise unless hasPraised is 1.
        binding.praiseTv.setOnClickListener {
            // Sends the opposite of the current state: praise unless hasPraised is 1.
            viewModel.topic?.let { binding.praiseTv.playPraiseAnimation(it.did, it.duid, null, it.hasPraised != 1) }
        }
        // Works like praise: collect unless hasCollect is already 1.
        binding.collectTv.setOnClickListener {
            viewModel.topic?.let { binding.collectTv.playPraiseAnimation(it.did, it.duid, null, it.hasCollect != 1) }
        }
        binding.shareTv.setOnClickListener {
            viewModel.topic?.let { viewModel.shareTopic(supportFragmentManager, it) }
        }

        // On success, shows the list and the bar, builds the header and requests data again. Any
        // other value, null included, closes the screen.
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
        // Redraws the bar counts from the topic when the check reports true.
        viewModel.collectCheck.observe(this) { bindSuccess ->
            if (bindSuccess == true) {
                val topic = viewModel.topic
                if (topic != null) {
                    bindPraiseAndCollect(topic)
                } else {
                    android.util.Log.e("TopicDetailActivity", "topicBean is null")
                }
            }
        }


        // first set to true appends a load-more page; false replaces the list, as on a first load
        // or refresh.
        viewModel.commentsResultData.observe(this) { result ->
            if (result.first) {
                commentAdapter.addAll(result.second)
            } else {
                commentAdapter.submitList(result.second)
            }
        }

        // A first-page success ends the refresh, removes the loading footer once, turns on load
        // more and sets the no-more state. A first-page error ends both refresh and load more.
        // Page states only end load more, and page errors leave more loading possible.
        viewModel.loadStateData.observe(this) { pageState ->
            when (pageState) {
                PageLoadState.SuccessNoMore, PageLoadState.SuccessHasMore -> {
                    binding.refreshLayout.finishRefresh(0)
                    for (adapter in concatAdapter.afterAdapterList) {
                        if (adapter is FooterLoadingAdapter) {
                            concatAdapter.removeAdapter(adapter)
                            binding.refreshLayout.setEnableLoadMore(true)
                            // The break ends the loop right after the removal, so the list is not
                            // iterated after it changes.
                            break
                        }
                    }
                    if (pageState == PageLoadState.SuccessHasMore) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    updateEmptyTip()
                }

                PageLoadState.CodeError, PageLoadState.NetworkFail -> {
                    binding.refreshLayout.finishRefresh(0)
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    updateEmptyTip()
                }

                PageLoadState.PageSuccessHasMore, PageLoadState.PageSuccessNoMore -> {
                    if (pageState == PageLoadState.PageSuccessHasMore) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                PageLoadState.PageCodeError, PageLoadState.PageNetworkFail -> {
                    binding.refreshLayout.finishLoadMore()
                }

                else -> {}
            }
        }



        // Both signals redraw the praise header, or add it if it is still missing.
        viewModel.praiseLoaded.observe(this) {
            updateTopicHeader()
        }

        viewModel.loadingData.observe(this){
            updateTopicHeader()
        }


        // Collection runs until lifecycleScope is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            ObserveEventsCoroutine(this@TopicDetailActivity).invokeSuspend()
        }

        requestData()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (showKeyboardOnStart) {
            // The flag is cleared before showing the input, so later focus changes do not open it
            // again.
            showKeyboardOnStart = false
            CommentInputDialog(this,null,null,this).show()
        }
    }

    /**
     * Without a topic, only the detail is fetched, with false. With a topic, the detail is
     * refreshed with true and the first comment page and the praise list are loaded. topicLoaded
     * then calls this again once the topic arrives.
     */
    fun requestData() {
        if (viewModel.topic == null) {
            viewModel.getTopicDetail(
                viewModel.getTopicDid(),
                viewModel.getTopicDuid(),
                false
            )
        } else {
            viewModel.getTopicDetail(
                viewModel.getTopicDid(),
                viewModel.getTopicDuid(),
                true
            )
            viewModel.getCommentList(false, viewModel.getTopicDid(), viewModel.getTopicDuid(), null, topicType)
            if (viewModel.topic != null) {
                viewModel.getPraiseList(
                    viewModel.getTopicDid(),
                    viewModel.getTopicDuid()
                )
            }
        }
    }


    fun showCommentMenu(commentBean: CommentBean, parentId: String?) {
        // Only the current user's own comments get the menu; for other comments nothing happens.
        // The dialog's commentId falls back to this comment's id, and parentId is null for a
        // top-level comment.
        if (commentBean.userId == PersonalUserInfoManager.instance.userInfo.value.userId) {
            CommentMoreDialog.newInstance(
                viewModel.getTopicDid(),
                viewModel.getTopicDuid(),
                commentBean.id,
                true,
                false,
                false,
                parentId
            ).apply { onMoreAction = {
                    view, topicId, duid, commentId, rootId ->
                viewModel.deleteComment(topicId, duid, commentId ?: commentBean.id , commentBean.pid  ,rootId , intent.getBooleanExtra(EXTRA_IsDiscovery, true))
            }}.show(supportFragmentManager, "TribeSelectDialog")
        }
    }

    /**
     * A null commentId posts a top-level comment; otherwise it is the comment being replied to.
     * Discovery defaults to true when the extra is absent.
     */
    override fun onCommentSent(content: String, commentId: String?) {
        viewModel.commentSubmit(viewModel.getTopicDid(), viewModel.getTopicDuid(), content, commentId, intent.getBooleanExtra(EXTRA_IsDiscovery, true)
        )
    }

    override fun onDismissed(keyboardHeight: Int, tag: String?, isVisible: Boolean) {
        // Ignores dialogs with no tag and reports that do not change the visibility.
        if (tag.isNullOrEmpty() || keyboardShown == isVisible) return
        keyboardShown = isVisible
        if (isVisible) {
            // For example, a row bottom at 1500 and a keyboard height of 900 scroll the list by
            // 600 px.
            binding.recyclerView.scrollBy(0, visibleRect.bottom - keyboardHeight)
        }

    }

    /**
     * Receives child-view clicks registered on commentAdapter. like_tv sends the opposite of the
     * comment's hasPraised, and avatar_iv opens the guest page under the tribe access rule.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        val bean = adapter.items[position] as CommentBean
        when (view.id) {
            R.id.like_tv -> {
                (view as PraiseTextView)
                    .playPraiseAnimation(viewModel.getTopicDid(), viewModel.getTopicDuid(), bean.id, bean.hasPraised != 1)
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
     * Keeps at most one first-comment tip, shown only while the comment list is empty.
     */
    private fun updateEmptyTip() {
        val actualAdapters = concatAdapter
        val existingTip = actualAdapters.afterAdapterList.find { it is FirstCommentTipAdapter }

        if (commentAdapter.items.isEmpty()) {
            if (existingTip == null) {
                actualAdapters.addAfterAdapter(FirstCommentTipAdapter(getString(R.string.community_first_comment_tip)))
            }
        } else {
            if (existingTip != null) {
                actualAdapters.removeAdapter(existingTip)
            }
        }
    }

    /**
     * Redraws the first row of an existing praise header, or adds a new one once commentCounter
     * exists.
     */
    private fun updateTopicHeader() {
        val actualAdapters = concatAdapter
        val existingPraiseHeader = actualAdapters.beforeAdapterList.find { it is PraiseUsersAdapter }
        if (existingPraiseHeader != null) {
            existingPraiseHeader.notifyItemChanged(0)
        } else {
            val newPraiseHeader = viewModel.commentCounter?.let {
                PraiseUsersAdapter(it, keyboardCallback)
            }
            if (newPraiseHeader != null) {
                actualAdapters.addBeforeAdapter(newPraiseHeader)
            }
        }
    }

}
