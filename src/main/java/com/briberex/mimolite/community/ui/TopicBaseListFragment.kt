/*
 * Base fragment for scrollable topic lists: it builds the RecyclerView with a themed divider and a
 * linear layout, and wraps the shared TopicAdapter in a QuickAdapterHelper. It routes row,
 * child-view, picture and comment taps to topic details, profiles, sharing, the tribe page or a
 * more-actions dialog. It also collects praise, collect and delete events so rows already on
 * screen change without a reload. onViewCreated fixes the setup order, so the adapter and its
 * listeners exist before any subclass hook or event arrives. Link colors are resolved once and
 * kept on TopicBean, where every list reads them.
 */
package com.briberex.mimolite.community.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.GalleryMediaItem
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GalleryUtils
import com.briberex.mimolite.community.ui.adapter.topic.TopicAdapter
import com.briberex.mimolite.community.viewmodel.BaseCommunityViewModel
import com.briberex.mimolite.community.widget.PictureGridLayout
import com.briberex.mimolite.community.widget.PraiseTextView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.CommentMoreDialog
import unnamed.ConfirmDialog
import unnamed.DimenUtil
import unnamed.DividerItemDecoration
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.ScopedViewModel
import unnamed.TopicClickHandler
import unnamed.UserSpanHelper

/**
 * Generic over the community view model that subclasses supply; the fragment itself is the
 * item-child click listener that initRecyclerView registers on the adapter.
 */
abstract class TopicBaseListFragment<VM : BaseCommunityViewModel> : ScopedViewModel(),
    BaseQuickAdapter.OnItemChildClickListener<Any> {
    protected abstract fun getRecyclerView(): RecyclerView
    protected abstract fun getViewModel(): VM

    companion object {
        const val TYPE_DEFAULT = 0
    }

    /**
     * Offset from a topic's adapter index to its layout position. For example, with one header a
     * topic at index 2 sits at position 3. A subclass that adds rows before the topics through
     * configureConcatAdapter must return their count, or the praise refresh will look up the wrong
     * view holder.
     */
    open fun getHeaderCount(): Int {
        return 0
    }

    /**
     * 是否需要对齐到最上面
     */
    protected open fun shouldAlignEmptyTop(): Boolean {
        // True for every subclass except TopicListFragment and its own subclasses; when true,
        // updateEmptyLayout pins the empty view to the top.
        return this !is TopicListFragment
    }

    /**
     * Null means the list is not inside a tribe. The value is passed to the detail screen, picks
     * the delete wording and the tribe id for deletion, and sets the in-tribe flag for editing.
     */
    protected open fun getTribeInfo(): TribeInfo? {
        return null
    }

    /**
     * Final so that the only view model registered is the one getViewModel returns.
     */
    final override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> =
        listOf(getViewModel())

    /**
     * Inflated with no parent, so it starts with no layout params until updateEmptyLayout sets
     * them; one instance is reused for every empty state.
     */
    private val emptyLayoutLazy = lazy {
        LayoutInflater.from(activity)
            .inflate(R.layout.layout_topic_empty, null)
    }

    /**
     * Created on first use and then shared by the helper, the listeners and the event collector.
     * The flag is false only for TribeTopicListFragment and its subclasses.
     */
    private val adapterLazy = lazy { TopicAdapter(this !is TribeTopicListFragment) }
    protected fun getContentAdapter() = adapterLazy.value
    protected val adapter: TopicAdapter get() = adapterLazy.value

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val userSpanHelperLazy = lazy { UserSpanHelper(requireActivity()) }

    protected open fun onPrepareLayout() {}

    /** Subclass hooks run once the list is set up: views first, then the view model's data. */
    open fun initView() {}

    open fun initViewModel() {}

    protected open fun getDividerPaddingStart(): Int {
        return 0
    }

    protected open fun getDividerPaddingEnd(): Int {
        return 0
    }

    /**
     * Called once, before the helper's adapter is given to the RecyclerView, so headers or footers
     * added here are in place at first layout; any header added must also be counted in
     * getHeaderCount.
     */
    @CallSuper
    protected open fun configureConcatAdapter(adapter: QuickAdapterHelper) {

    }

    open fun initRecyclerView() {
        // 0xFFFFFF marks link colors that have not been resolved from the theme yet
        if (TopicBean.linkSpanColor == 0xFFFFFF) {
            // The colors go into shared TopicBean fields, so the first list to run this sets them
            // for all lists. A theme color that equals the marker value leaves the check true, and
            // it is read again on the next call.
            @ColorInt
            var colorRes = 0
            val colorAttrs = intArrayOf(R.attr.mimoColorBlue4)
            with(requireContext().obtainStyledAttributes(colorAttrs)) {
                // Falls back to blue if the theme lacks the attribute.
                colorRes = getColor(0, Color.BLUE)
                // The TypedArray must be recycled after the read.
                recycle()
            }
            TopicBean.linkSpanColor = colorRes

            val bgColorAttrs = intArrayOf(R.attr.mimoColorGray6)
            with(requireContext().obtainStyledAttributes(bgColorAttrs)) {
                // Falls back to gray if the theme lacks the attribute.
                val pressBgColor = getColor(0, Color.GRAY)
                TopicBean.linkPressBGColor = pressBgColor
                recycle()
            }
        }

        val recyclerView = this.getRecyclerView()
        //添加分割线（固定样式）
        val dividerDp = DividerItemDecoration(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            getDividerPaddingStart(),
            getDividerPaddingEnd()
        )

        val attrs = intArrayOf(R.attr.mimoColorGray7)
        var dividerColor = Color.GRAY
        with(requireContext().obtainStyledAttributes(attrs)) {
            // The divider color comes from the theme, with gray as the fallback.
            dividerColor = getColor(0, Color.GRAY)
            recycle()
        }

        // Sets the line thickness to 0.5dp, converted to pixels.
        DividerItemDecoration.setDividerStyle(dividerDp, dividerColor, DimenUtil.dpToPx(0.5f), 15f)
        recyclerView.addItemDecoration(dividerDp)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The helper must be configured before its combined adapter is attached below.
        configureConcatAdapter(concatAdapter)
        recyclerView.adapter = concatAdapter.adapter

        getContentAdapter().let { topicAdapter ->
            topicAdapter.setHotSearchVisible(true)

            topicAdapter.clickHandler = object : TopicClickHandler {
                override fun onPraiseClick(topicId: String, dUid: String, praised: Boolean) {
                    Logger2.debug("点赞", "是否点赞：${praised}")
                    // The praised value comes from the adapter's callback; the view model sends
                    // the request and reports the result.
                    getViewModel().praiseTopicAndNotify(topicId, dUid, "0", praised)
                }
            }
            // The comment-block listener, which finds the topic from the view's tag.
            topicAdapter.moreClickListener = eventHandler
            topicAdapter.setSpanTextClickListener(userSpanHelperLazy.value)
            topicAdapter.pictureClickListener = TopicBaseListFragment.PictureClickListener(topicAdapter, this)
            // A tap on a topic's row opens the topic.
            topicAdapter.setOnItemClickListener { _, _, position ->
                val topic = topicAdapter.getItem(position) as? TopicBean ?: return@setOnItemClickListener
                TopicDetailActivity.Launcher.startWithModel(requireActivity(), topic, getTribeInfo())
            }
            // Taps on these child views go to onItemClick below.
            topicAdapter.run {
                addOnItemChildClickListener(R.id.like_tv, this@TopicBaseListFragment)
                addOnItemChildClickListener(R.id.avatar_iv, this@TopicBaseListFragment)
                addOnItemChildClickListener(R.id.tribe_cl, this@TopicBaseListFragment)
                addOnItemChildClickListener(R.id.share_tv, this@TopicBaseListFragment)
                addOnItemChildClickListener(R.id.comment_tv, this@TopicBaseListFragment)
                addOnItemChildClickListener(R.id.more_iv, this@TopicBaseListFragment)
            }
        }
    }

    /**
     * Acts only when the adapter holds no items. It then puts the shared empty view in place as
     * the adapter's state view. When items exist it changes nothing.
     */
    protected fun updateEmptyLayout() {
        if (getContentAdapter().items.isEmpty()) {
            if (shouldAlignEmptyTop()) {
                // Full width and content height, with top gravity, so the empty view does not
                // center in the list.
                emptyLayoutLazy.value.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.TOP
                }
            }
            getContentAdapter().run {
                stateView = emptyLayoutLazy.value
                isStateViewEnable = true
            }
        }
    }

    /**
     * Empty by default; onViewCreated calls it last.
     */
    override fun clearState() {}
    /**
     * Position indexes the adapter's own items, and every item is cast to TopicBean, so the
     * adapter must hold only topics.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, *>, view: View, position: Int
    ) {
        val topicBean = adapter.items[position] as TopicBean

        when (view.id) {
            R.id.like_tv -> {
                val topicId = topicBean.did
                val dUid = topicBean.duid
                // The target state: hasPraised 1 gives false, which means unpraise, and any other
                // value gives true.
                val praised = topicBean.hasPraised != 1
                (view as PraiseTextView).playPraiseAnimation(topicId, dUid, null, praised)
            }
            R.id.avatar_iv -> {
                val tbMids = topicBean.tbMids
                // A topic with a non-empty tbMids opens the profile with the extra arguments 1 and
                // the supclub name, while a null or empty tbMids uses the short call.
                val isNonSupclubTopic: Boolean = tbMids == null || tbMids.isEmpty()

                if (!isNonSupclubTopic) {
                    val clubName = topicBean.supclub?.name
                    val service = ARouter.getInstance().navigation(MessageComponentService::class.java)
                    service.launchGuestOfMine(requireActivity(), topicBean.duid, topicBean.nick, topicBean.avatar, 1, clubName)
                } else {
                    val service: MessageComponentService =
                        ARouter.getInstance().navigation(MessageComponentService::class.java)
                    service.launchGuestOfMine(requireActivity(), topicBean.duid, topicBean.nick, topicBean.avatar)
                }
            }
            R.id.comment_tv -> {
                TopicDetailActivity.Launcher.startWithModel(requireActivity(), topicBean, getTribeInfo(), true)
            }
            R.id.share_tv -> {
                // The share UI is hosted by childFragmentManager.
                getViewModel().shareTopic(childFragmentManager, topicBean)
            }
            R.id.tribe_cl -> {
                // A topic without a supclub ignores the tap.
                topicBean.supclub?.let {
                    ARouter.getInstance().build("/tribe/TribeInfoActivity")
                        .withString("tribeId", it.id)
                        .navigation()
                }
            }
            R.id.more_iv -> {
                val info = getTribeInfo()
                // Set only by whether a tribe context exists, not by membership.
                val inMyClub = info != null
                // With no user info loaded the left side is null, so it matches only a null duid.
                val isMine = PersonalUserInfoManager.instance.userInfo.value?.userId == topicBean.duid
                // The view model decides which of delete, modify and report the dialog offers.
                val action = getViewModel().buildMoreDialogAction(isMine)
                val moreDialog = CommentMoreDialog.Factory.newInstance(
                    topicBean.did, topicBean.duid, null, action.showDelete, action.showModify,
                    action.showReport, null
                )
                moreDialog.onMoreAction = { v, topicId, dUid, _, _ ->
                    when (v?.id) {
                        R.id.delete_tv -> {
                            // In a tribe list, deleting another user's topic uses the role-based
                            // wording, while deleting one's own topic, or any topic outside a
                            // tribe, uses the plain tip.
                            val showClubText = inMyClub && !isMine
                            ConfirmDialog.Factory.create(
                                getString(R.string.common_tip),
                                if (showClubText) {
                                    getString(R.string.community_delete_stories_by_role)
                                } else {
                                    getString(R.string.community_story_delete_tip)
                                },
                                { getViewModel().deleteTopicAndNotify(topicId, dUid, info?.id) }
                            ).show(childFragmentManager, "CommonConfirmDialog")
                        }
                        R.id.modify_tv -> {
                            // Passes the topic's tbMids and whether the list is in a tribe.
                            TopicSubmitActivity.start(requireContext(), topicBean, topicBean.tbMids, info != null)
                        }
                        R.id.report_tv -> {
                            // Opens the feedback screen without passing any topic data.
                            ARouter.getInstance().build("/message/FeedbackActivity").navigation()
                        }
                    }
                }
                moreDialog.show(childFragmentManager, "TribeSelectDialog")
            }
        }
    }

    /**
     * Opens the gallery for a topic's media. It returns with no action when the item is not a
     * TopicBean, has null media, or the grid is null.
     */
    class PictureClickListener(
        private val adapter: TopicAdapter,
        private val fragment: TopicBaseListFragment<*>
    ) : PictureGridLayout.PictureClickListener {
        override fun onPictureClick(imageView: ImageView, pictureGridLayout: PictureGridLayout?, position: Int, homeIndex: Int) {
            val m = adapter.getItem(position) as? TopicBean ?: return

            // Each media entry becomes a gallery item with its thumbnail-or-url, full url and
            // video flag, in the topic's media order.
            val items = m.media?.map {
                GalleryMediaItem(it.thumbOrUrl(), it.url, isVideo = it.isVideo)
            } ?: return
            GalleryUtils.showGallery(
                fragment.requireContext(), ArrayList(items), homeIndex, GalleryUtils.getChildViews(pictureGridLayout ?: return)
            )
        }
    }

    /**
     * This is final so that setup always runs in this order: the RecyclerView and adapters first,
     * then the subclass layout hook, then event collection, then clearState. Collection uses
     * the view's lifecycleScope and is cancelled when the view is destroyed.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initView()
        initViewModel()
        onPrepareLayout()
        viewLifecycleOwner.lifecycleScope.launch {
            // Only praise, collect and delete events are collected.
            FlowEventManager.getInstance().observeEvents(listOf(FlowEventType.Praise::class.java, FlowEventType.Collect::class.java, FlowEventType.Delete::class.java))
                .collect(EventCollector(this@TopicBaseListFragment))
        }
        clearState()
    }

    /**
     * Runs on the fragment view's lifecycleScope, so each update touches the adapter on the main
     * thread. Every adapter item is cast to TopicBean.
     */
    class EventCollector(private val fragment: TopicBaseListFragment<*>) : FlowCollector<Any> {
        override suspend fun emit(event: Any) {
            if (event is FlowEventType.Praise) {
                val praiseEvent = event
                Logger2.info("TopicBaseListFragment", "TopicListFragment 收到点赞通知 = " + praiseEvent.topicId)
                val userInfo = praiseEvent.from
                // Praise events with a non-empty source other than "0" are ignored. For example, a
                // source of "5" does nothing, while an empty or "0" source is applied.
                if (!TextUtils.isEmpty(userInfo) && userInfo != "0") {
                    return
                }
                val stories = fragment.getContentAdapter().items
                val topicId = praiseEvent.topicId
                val dUid = praiseEvent.duid
                var wrapped: Int? = null
                // Updates only the first matching topic's praise data and records its index.
                for ((index, item) in stories.withIndex()) {
                    if ((item as TopicBean).isSameTopic(topicId, dUid)) {
                        BaseCommunityViewModel.updateTopicPraise(praiseEvent.praised, item)
                        wrapped = index
                        break
                    }
                }
                if (wrapped != null) {
                    val matchIndex: Int = wrapped
                    // Layout position is getHeaderCount() plus the item index. The holder is null
                    // when the row is not laid out, and then only the data changes.
                    val topicHolder = fragment.getRecyclerView()
                        .findViewHolderForLayoutPosition(fragment.getHeaderCount() + matchIndex) as TopicAdapter.TopicViewHolder?
                    val topic = fragment.getContentAdapter().items[matchIndex] as TopicBean
                    if (topicHolder != null) {
                        val hasPraised = topic.hasPraised
                        val praiseCount = topic.praiseCount
                        val ctx = fragment.requireContext()
                        val topicBinding = topicHolder.binding
                        // hasPraised values other than 0 and 1 leave the row's views unchanged.
                        when (hasPraised) {
                            0 -> {
                                topicBinding.pvPraise.visibility = View.INVISIBLE
                                topicBinding.ivPraiseState.visibility = View.VISIBLE
                                topicBinding.tvPraiseNum.text = praiseCount.toString()
                                topicHolder.updatePraiseCount(praiseCount, hasPraised)
                                topicBinding.ivPraiseState.setImageResource(R.drawable.ic_topic_unpraise)
                            }
                            1 -> {
                                topicBinding.pvPraise.visibility = View.VISIBLE
                                topicBinding.ivPraiseState.visibility = View.INVISIBLE
                                // The animation plays only on the transition to praised.
                                topicHolder.playPraiseAnimation(ctx)
                                topicBinding.tvPraiseNum.text = praiseCount.toString()
                                topicHolder.updatePraiseCount(praiseCount, hasPraised)
                                topicBinding.ivPraiseState.setImageResource(R.drawable.ic_topic_praised)
                            }
                        }
                    }
                }
            } else if (event is FlowEventType.Collect) {
                val collectEvent = event
                Logger2.info("TopicBaseListFragment", "TopicListFragment 收到收藏通知 = " + collectEvent.topicId)

                val dataList = fragment.getContentAdapter().items
                val topicId = collectEvent.topicId
                val dUid = collectEvent.duid
                // Changes only the first matching topic's collect data; no view is refreshed here.
                for (data in dataList) {
                    if ((data as TopicBean).isSameTopic(topicId, dUid)) {
                        BaseCommunityViewModel.updateTopicCollect(collectEvent.collected, data)
                        break
                    }
                }
            } else if (event is FlowEventType.Delete) {
                val deleteEvent = event
                Logger2.info("TopicBaseListFragment", "TopicListFragment 收到删除通知 = " + deleteEvent.topicId)

                val dataList = fragment.getContentAdapter().items
                val topicId = deleteEvent.topicId
                val dUid = deleteEvent.duid

                var wrapped: Int? = null
                // Finds the first matching topic and removes it from the adapter; with no match
                // nothing changes.
                for ((index, item) in dataList.withIndex()) {
                    if ((item as TopicBean).isSameTopic(topicId, dUid)) {
                        wrapped = index
                        break
                    }
                }
                if (wrapped != null) {
                    fragment.getContentAdapter().removeAt(wrapped)
                }
            }
        }
    }

    /**
     * Ignores views whose tag is not an Int, or whose position holds a non-TopicBean item.
     */
    val eventHandler = View.OnClickListener { v ->
        // A row's comment block carries the topic's position in its tag; tapping it opens the
        // topic with its comments.
        val topic = (v.tag as? Int)?.let { getContentAdapter().getItem(it) } as? TopicBean ?: return@OnClickListener
        TopicDetailActivity.Launcher.startWithModel(requireActivity(), topic, getTribeInfo(), true)
    }
    /**
     * Built while the fragment is constructed. Property initializers run in declaration order, so
     * adapterLazy must stay declared above this line for getContentAdapter to work.
     */
    val concatAdapter = QuickAdapterHelper.Builder(getContentAdapter()).setConfig(ConcatAdapter.Config.DEFAULT).build()
}
