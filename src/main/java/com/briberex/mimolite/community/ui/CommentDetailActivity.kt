/*
 * Shows one comment and its replies in a single RecyclerView, built by stacking adapters around
 * the reply adapter: the origin comment and a reply-count header sit before it, and a loading
 * footer and an empty-list tip sit after it. onCreate reads the comment and its topic ids from the
 * intent into the view model, wires the clicks, observes the view model's list, load-state and
 * count data, and subscribes to app-wide praise and comment events through EventCollector. It then
 * requests the first page. Replies are posted and deleted through the view model when the input
 * dialog or more dialog calls back.
 */
package com.briberex.mimolite.community.ui

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.ActivityCommentDetailBinding
import com.briberex.mimolite.community.model.PageLoadState
import com.briberex.mimolite.community.viewmodel.BaseCommentViewModel
import com.briberex.mimolite.community.viewmodel.CommentDetailViewModel
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.CommentReplyAdapter
import unnamed.CommentInputDialog
import unnamed.CommentMoreDialog
import unnamed.PraiseAnimationListener
import unnamed.ViewClickBinder
import com.briberex.mimolite.community.viewmodel.commentSubmit
import unnamed.CoroutineBuilders
import unnamed.DimenUtil
import unnamed.FirstCommentTipAdapter
import unnamed.FlowEventType
import unnamed.FooterLoadingAdapter
import unnamed.IntentExtras
import unnamed.DividerItemDecoration
import unnamed.OriginCommentAdapter
import unnamed.PraiseUserPage
import unnamed.ProviderRegistry
import unnamed.ReplyCountAdapter
import unnamed.StringTripleCallback
import unnamed.SystemUiUtils
import unnamed.TribeCache
import unnamed.WindowInsetsUtils
import java.util.Collections

class CommentDetailActivity : BaseActivity(), CommentInputDialog.CommentCallback, BaseQuickAdapter.OnItemChildClickListener<CommentBean>, StringTripleCallback {

    /**
     * The property getter is renamed so it does not clash on the JVM with the explicit
     * getViewModel() below, which CommentMoreAction and EventCollector call.
     */
    @get:JvmName("commentDetailViewModel")
    val viewModel by viewModels<CommentDetailViewModel>()
    /**
     * Inflated on first access, which happens in setContentView during onCreate; EventCollector
     * later reaches the praise button through `binding`.
     */
    private val bindingLazy: ActivityCommentDetailBinding by lazy {
        ActivityCommentDetailBinding.inflate(LayoutInflater.from(this))
    }
    val binding get() = bindingLazy

    /**
     * Public because EventCollector removes deleted replies from it and refreshFirstCommentTip
     * checks whether it is empty.
     */
    val commentAdapter = CommentReplyAdapter()
    /**
     * The helper keeps before and after adapter lists around commentAdapter; its `adapter` is what
     * the RecyclerView displays, and the load-state and header code search and edit those lists.
     */
    private val concatAdapter = QuickAdapterHelper.Builder(commentAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build()

    fun getViewModel() = viewModel

    /**
     * Holds the screen bounds of the last tapped reply row; onDismissed scrolls by its bottom. It
     * stays all zero until a row is tapped, and keeps the old row's bounds when the input is
     * opened from inputBtn.
     */
    private val visibleRect = Rect()
    /**
     * The last keyboard visibility reported by the input dialog, so the list scrolls only when the
     * keyboard goes from hidden to shown.
     */
    private var keyboardVisible = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Reads the divider color from the theme, falling back to gray when the attribute is
        // missing; the TypedArray is recycled right after the read.
        val a = obtainStyledAttributes(
            intArrayOf(
                R.attr.mimoColorGray7,
            )
        )
        val dividerColor = a.getColor(0, Color.GRAY)
        a.recycle()

        // Draws dividers in that color at 0.5dp thickness between the list rows.
        val decoration = DividerItemDecoration(this, 1, 1, 0).apply {
            DividerItemDecoration.setDividerStyle(this, dividerColor, DimenUtil.dpToPx(0.5F), 72.0F)
        }
        binding.recyclerView.addItemDecoration(decoration)

        // The adapter's own empty view is turned off; refreshFirstCommentTip shows the empty case
        // instead.
        commentAdapter.isStateViewEnable = false
        binding.recyclerView.adapter = concatAdapter.adapter

        // A tap on a reply's name opens that user's page.
        commentAdapter.listener = object : CommentReplyAdapter.OnReplyClickListener {
            override fun onReply(reply: CommentBean) = handle(reply.userId, reply.nick, reply.avatar)
        }

        // The comment and the EXTRA_TOPICID and EXTRA_DUID extras are force-unwrapped, so the
        // screen crashes with a NullPointerException when opened without them; EXTRA_TribeId may
        // be null.
        val bean = IntentExtras.getSerializableExtraCompat(intent, "EXTRA_COMMENT_MODEL", CommentBean::class.java)!! as CommentBean
        viewModel.commentBean = bean
        val did  = intent.getStringExtra("EXTRA_TOPICID")!!
        viewModel.did = did
        val duid = intent.getStringExtra("EXTRA_DUID")!!
        viewModel.duid =duid
        viewModel.tribeId =  intent.getStringExtra("EXTRA_TribeId")
        val mCommentBean = viewModel.commentBean

        // The counter lives in the view model and is created only when absent, so it is never null
        // past this point. Its total starts at the number of child comments carried in the intent,
        // for example 3 replies give 3, and 0 when childComments is null.
        if (viewModel.commentCounter == null) {
            viewModel.commentCounter = PraiseUserPage()
        }
        viewModel.commentCounter?.let {
            it.total = mCommentBean.childComments?.count ?: 0
        }

        // The praise button shows the comment's current state and count, with a 26dp icon drawn to
        // the right of the text.
        mCommentBean.apply {
            binding.praiseTv.apply {
                iconSize = DimenUtil.dpToPx(26)
                iconOnLeft = false
                updatePraiseState(hasPraised, praises)
            }
        }

        // The bottom avatar is loaded only when both the user info and its avatar are non-null;
        // otherwise the view keeps whatever the layout sets.
        val userInfo = PersonalUserInfoManager.instance.userInfo.value
        userInfo?.avatar?.let { avatar ->
            GlideEngine.api.loadWithStyle(
                this,
                avatar,
                binding.bottomAvatarIv,
                ImageLoadStyle.DefaultAvatarStyle
            )
        }


        // The origin comment is inserted at index 0 of the before list, so it stays above the
        // reply-count header added next.
        val originCommentAdapter = OriginCommentAdapter(viewModel.commentBean).apply {
            // The origin comment's avatar opens its author's page.
            addOnItemChildClickListener(R.id.avatar_iv) { _, _, _ ->
                handle(viewModel.commentBean.userId, viewModel.commentBean.nick, viewModel.commentBean.avatar)
            }
        }
        concatAdapter.addBeforeAdapter(0, originCommentAdapter)

        // Because the counter was created above, this always adds the count header;
        // refreshPraiseHeader adds it again later only if it is missing.
        viewModel.commentCounter?.let { pageScore ->
            concatAdapter.addBeforeAdapter(ReplyCountAdapter(pageScore))
        }

        // Pull-to-refresh reloads the first page. Load-more stays disabled until the first
        // successful load removes the loading footer.
        binding.refreshLayout.setOnRefreshListener { loadReplies(false) }
        binding.refreshLayout.setOnLoadMoreListener { loadReplies(true) }
        binding.refreshLayout.setEnableLoadMore(false)


        // Shown while the first page loads; the success branch of the load-state observer removes
        // it.
        val footerItem = FooterLoadingAdapter()
        concatAdapter.addAfterAdapter(footerItem)

        ViewClickBinder.bind({ finish() }, binding.ivCreateBack)

        // A tap on a reply opens the input to answer it; a long press opens the menu of one's own reply.
        commentAdapter.setOnItemClickListener { adapter, view, position ->
            view.getGlobalVisibleRect(visibleRect)
            // The row's bounds are captured just before the input opens, so onDismissed can scroll
            // by them when the keyboard appears.
            adapter.getItem(position)?.let { showCommentInput(it) }
        }
        commentAdapter.setOnItemLongClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { showCommentMoreDialog(it) }
            // Returning true consumes the long press, so no click is delivered after it.
            true
        }
        // Taps on a reply's avatar go to onItemClick below.
        commentAdapter.addOnItemChildClickListener(R.id.avatar_iv, this)

        // Answering from the bottom bar targets the origin comment, so its id becomes the replyId
        // passed to onCommentSent.
        binding.inputBtn.setOnClickListener {
            showCommentInput(viewModel.commentBean)
        }

        // The ids given to playPraiseAnimation in the click handler below come back here and are
        // forwarded to the view model.
        binding.praiseTv.setOnPraiseAnimationListener(PraiseAnimationListener { _, topicId, dUid, commentId, isPraise ->
            viewModel.praiseTopicAndNotify(topicId, dUid, commentId, isPraise)
        })
        binding.praiseTv.setOnClickListener {
            // Sends the opposite of the comment's current state.
            binding.praiseTv.playPraiseAnimation(viewModel.did, viewModel.duid, viewModel.commentBean.id, viewModel.commentBean.hasPraised != 1)
        }

        viewModel.commentsResultData.observe(this) { tempRangeDataList ->
            // first == true appends the page, otherwise the list is replaced
            if (tempRangeDataList.first) {
                commentAdapter.addAll(tempRangeDataList.second)
            } else {
                commentAdapter.submitList(tempRangeDataList.second)
            }
        }
        viewModel.loadStateData.observe(this) { pageLoadState ->
            when (pageLoadState) {
                // A first-page success stops the refresh spinner and removes the loading footer,
                // which happens only once because later passes no longer find it. Load-more is
                // enabled at that point. The load-more footer is then marked as having more data
                // or none, and the empty tip is shown or hidden.
                PageLoadState.SuccessNoMore, PageLoadState.SuccessHasMore -> {
                    binding.refreshLayout.finishRefresh(0)
                    // Only the first loading footer found is removed, and the loop stops right
                    // after removing it.
                    for (adapter in concatAdapter.afterAdapterList) {
                        if (adapter is FooterLoadingAdapter) {
                            concatAdapter.removeAdapter(adapter)
                            binding.refreshLayout.setEnableLoadMore(true)
                            break
                        }
                    }
                    if (pageLoadState == PageLoadState.SuccessHasMore) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    refreshFirstCommentTip(this)
                }

                // A failed first page stops both indicators and marks no more data, so load-more
                // is not offered; the tip still reflects whatever replies are already listed.
                PageLoadState.CodeError, PageLoadState.NetworkFail -> {
                    binding.refreshLayout.finishRefresh(0)
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    refreshFirstCommentTip(this)
                }

                // Later pages only settle the load-more footer; their items arrive through
                // commentsResultData with first == true.
                PageLoadState.PageSuccessHasMore, PageLoadState.PageSuccessNoMore -> {
                    if (pageLoadState == PageLoadState.PageSuccessHasMore) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                // A failed later page ends load-more without the no-more flag, so scrolling to the
                // end can try that page again.
                PageLoadState.PageCodeError, PageLoadState.PageNetworkFail -> {
                    binding.refreshLayout.finishLoadMore()
                }

                else -> {}
            }
        }

        // Both observers ignore the emitted value and only rebind or re-add the reply-count
        // header.
        viewModel.loadingData.observe(this) { refreshPraiseHeader(this) }
        viewModel.replyResult.observe(this) { refreshPraiseHeader(this) }


        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val events = listOf(
                FlowEventType.PraiseEvent::class.java,
                FlowEventType.NewCommentEvent::class.java,
                FlowEventType.CommentDeleteEvent::class.java,
                FlowEventType.CommentUpdateEvent::class.java,
            )
            FlowEventManager.instance.observeEvents(events).collect(EventCollector<Any?>(this@CommentDetailActivity))
        }

        // The first page is requested last, after every observer is registered, so its result and
        // load state are handled.
        loadReplies(false)
    }

    /** The first page (or the next one) of the replies to this comment. */
    fun loadReplies(loadMore: Boolean) {
        // EXTRA_HOT_COMMENT defaults to 0 when absent; the comment id given here is always the
        // origin comment's, also when loading more pages.
        viewModel.getCommentList(loadMore, viewModel.did, viewModel.duid, viewModel.commentBean.id, intent.getIntExtra("EXTRA_HOT_COMMENT", 0))
    }

    /** The reply input, answering [target] (the origin comment or one of its replies). */
    fun showCommentInput(target: CommentBean) {
        // The dialog reports back to this activity: onCommentSent with target.id as replyId, and
        // onDismissed with keyboard changes. Its hint is the reply-to string formatted with the
        // target's nick.
        CommentInputDialog(this, target.id, getString(R.string.session_page_reply_to, target.nick), this).show()
    }

    /**
     * Only the author of a reply gets the more dialog (delete only); the origin comment's id goes
     * last as the root of the reply.
     */
    fun showCommentMoreDialog(item: CommentBean) {
        // Compares the reply's author with the signed-in user, so other users' replies get no
        // dialog on a long press.
        if (item.userId != PersonalUserInfoManager.instance.userInfo.value.userId) return
        // The dialog's action is a CommentMoreAction bound to this reply, which deletes it through
        // the view model.
        CommentMoreDialog.newInstance(viewModel.did, viewModel.duid, item.id, true, false, false, viewModel.commentBean.id).apply {
            onMoreAction = CommentMoreAction(this@CommentDetailActivity, item)
        }.show(supportFragmentManager, "TribeSelectDialog")
    }


    /**
     * Returns early when did is null or empty. Otherwise it scrolls once per hidden-to-shown
     * change, by the tapped row's bottom minus the keyboard height: a row ending at 1500px with an
     * 800px keyboard scrolls the list by 700px.
     */
    override fun onDismissed(
        keyboardHeight: Int,
        did: String?,
        visible: Boolean,
    ) {
        if (did.isNullOrEmpty()) {
            return
        }
        if (keyboardVisible != visible) {
            keyboardVisible = visible
            if (visible) {
                // keep the list content above the shown keyboard
                keyboardHeight.let {
                    val visibleRectHeight = visibleRect.bottom
                    binding.recyclerView.scrollBy(0, visibleRectHeight - it)
                }
            }
        }
    }

    /**
     * replyId is the id of the comment the dialog was opened for; EXTRA_IsDiscovery defaults to
     * true when the extra is absent.
     */
    override fun onCommentSent(
        content: String,
        replyId: String?,
    ) {
        viewModel.commentSubmit(
            viewModel.did,
            viewModel.duid,
            content,
            replyId,
            intent.getBooleanExtra("EXTRA_IsDiscovery", true)
        )
    }

    /**
     * Child clicks registered on commentAdapter land here; only avatar_iv is handled. Opening the
     * user's page depends on the HAS_ACCESS_TO_PERSON_ACTIVITY extra, which defaults to true, and
     * a toast is shown otherwise.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<CommentBean, *>, itemView: View, position: Int) {
        val itemData = adapter.items[position]
        when (itemView.id) {
            R.id.avatar_iv -> {
                if (intent.getBooleanExtra(HAS_ACCESS_TO_PERSON_ACTIVITY, true)) {
                    ARouter.getInstance().navigation(MessageComponentService::class.java).launchGuestOfMine(
                        this,
                        itemData.userId,
                        itemData.nick,
                        itemData.avatar,
                        5,
                        getTribeName(viewModel.tribeId ?: "")
                    )
                } else {
                    val message = getString(R.string.community_tribe_member_limit_visit)
                    CoroutineBuilders.showToast(this@CommentDetailActivity, message, true)
                }
            }
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    /**
     * The base activity receives this screen's one view model.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    companion object {
        const val HAS_ACCESS_TO_PERSON_ACTIVITY = "HAS_ACCESS_TO_PERSON_ACTIVITY"
        /**
         * Keeps at most one empty tip in the after list: it is added when there are no replies and
         * none is shown yet, and removed once replies exist.
         */
        fun refreshFirstCommentTip(activity: CommentDetailActivity) {
            activity.run {
                val allAdapters = this.concatAdapter.afterAdapterList
                var tipAdapter: BaseQuickAdapter<*, *>? = null
                for (adapter in allAdapters) {
                    if (adapter is FirstCommentTipAdapter) {
                        tipAdapter = adapter
                        break
                    }
                }
                if (commentAdapter.items.isEmpty()) {
                    if (tipAdapter == null) {
                        concatAdapter.addAfterAdapter(FirstCommentTipAdapter(getString(R.string.community_first_comment_tip)))
                    }
                } else {
                    if (tipAdapter != null) {
                        concatAdapter.removeAdapter(tipAdapter)
                    }
                }
            }
        }

        /**
         * Adds the reply-count header if it is missing; otherwise it rebinds its single row so the
         * counter's current total is shown.
         */
        fun refreshPraiseHeader(activity: CommentDetailActivity) {
            activity.run {
                // A read-only view of the before list is enough, because new headers are added
                // through concatAdapter and not through this list.
                val beforeAdapters = Collections.unmodifiableList(this.concatAdapter.beforeAdapterList)
                var praiseIndo: BaseQuickAdapter<*, *>? = null
                for (adapter in beforeAdapters) {
                    if (adapter is ReplyCountAdapter) {
                        praiseIndo = adapter
                        break
                    }
                }
                if (praiseIndo == null) {
                    viewModel.commentCounter?.let {
                        concatAdapter.addBeforeAdapter(ReplyCountAdapter(it))
                    }
                } else {
                    praiseIndo.notifyItemChanged(0)
                }
            }
        }
    }

    /**
     * Looks up the tribe name in the local tribe cache and returns "" when the id is unknown or
     * empty.
     */
    fun getTribeName(tribeId: String): String {
        val application = applicationContext
        val cache = TribeCache.getInstance(application)
        val loadInfo = cache.loadInfo(tribeId)
        android.util.Log.d("TribeTopicListFragment", "该动态在部落：${loadInfo?.name}")
        return loadInfo?.name ?: ""
    }

    /**
     * Opens a user's page from a reply name or the origin avatar. Null ids, names and avatars
     * become empty strings first, and the HAS_ACCESS_TO_PERSON_ACTIVITY extra gates the navigation
     * the same way as onItemClick.
     */
    override fun handle(
        userId: String?,
        userName: String?,
        avatarUrl: String?,
    ) {
        if (intent.getBooleanExtra(HAS_ACCESS_TO_PERSON_ACTIVITY, true)) {
            val safeUserId = userId ?: ""
            val safeUserName = userName ?: ""
            val safeAvatarUrl = avatarUrl ?: ""
            ARouter.getInstance().navigation(MessageComponentService::class.java)
                .launchGuestOfMine(
                    this,
                    safeUserId,
                    safeUserName,
                    safeAvatarUrl,
                    5,
                    getTribeName(viewModel.tribeId ?: "")
                )
        } else {
            val message = getString(R.string.community_tribe_member_limit_visit)
            CoroutineBuilders.showToast(this, message, true)
        }
    }

}
