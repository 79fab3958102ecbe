/*
 * Feeds a RecyclerView whose items are TopicBean objects, showing each as a plain topic row or as
 * one of three discovery cards: hot DApps, hot clubs and hot search. getItemViewType picks the
 * card type from each item's topicType, but only when the first item has no tbMids;
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Every card bind
 * starts a network request whose result goes to a lazily created inner adapter shared by all
 * holders of that card type. Topic rows share pools of picture and comment child views, which
 * onViewRecycled refills. Praise state is flipped on the TopicBean itself before clickHandler is
 * told.
 */
package com.briberex.mimolite.community.ui.adapter.topic

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.entity.http.response.community.HotKeywordBean
import com.briberex.mimolite.common.entity.http.response.community.HotKeywordListResponse
import com.briberex.mimolite.common.entity.http.response.community.RecommDApps
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.common.entity.http.response.RecommendTribeResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.ItemNewDiscoverHotClubBinding
import com.briberex.mimolite.community.databinding.ItemNewDiscoverHotDappBinding
import com.briberex.mimolite.community.databinding.ItemNewDiscoverHotSearchBinding
import com.briberex.mimolite.community.databinding.ListitemTopicBinding
import com.briberex.mimolite.community.ui.discover.HotClubActivity
import com.briberex.mimolite.community.widget.PictureGridLayout

import java.lang.ref.WeakReference
import java.util.LinkedList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.libpag.PAGFile

import social.cyberflow.zapry.R

import unnamed.DAppAdapter
import unnamed.DAppCategoryRequester
import unnamed.HalfWidthItemDecoration
import unnamed.RecommendTribeAdapter
import unnamed.RecommendTribeRequester
import unnamed.CommentItemView
import unnamed.HotKeywordAdapter
import unnamed.HotKeywordClickListener
import unnamed.HotKeywordRequester
import unnamed.PictureItemView
import unnamed.StringTripleCallback
import unnamed.TopicClickHandler
import unnamed.AppContextHolder
import unnamed.ResourceUtils
import unnamed.ViewClickBinder
import unnamed.DimenUtil
import unnamed.AppLogger
import unnamed.RNPage
import android.view.MotionEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService

/**
 * showTribe only gates the club strip shown on topic rows; the other views are unaffected.
 */
class TopicAdapter(private val showTribe: Boolean = true) :
    BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * The same list object is handed to every topic row's PictureGridLayout in onCreateViewHolder,
     * so all rows draw from and return to one pool; onViewRecycled fills it.
     */
    private val cachedImageViews: LinkedList<PictureItemView> = LinkedList()
    /**
     * Shared in the same way with every row's comment layout; onViewRecycled adds each recycled
     * CommentItemView here.
     */
    private val cachedTextViews: LinkedList<CommentItemView> = LinkedList()
    /**
     * Top padding of the content text when the topic has no title; the 4dp value below is used
     * when a title sits above it.
     */
    private val noTitleContentPaddingTop: Int = DimenUtil.dpToPx(10)
    private val titleContentPaddingTop: Int = DimenUtil.dpToPx(4)

    init {
        DimenUtil.dpToPx(26)
    }

    /**
     * Held weakly, so the caller must keep its own reference; once collected, get() yields null
     * and null is what the span and comment builders receive.
     */
    private var spanTextClickListenerRef: WeakReference<StringTripleCallback>? =
        null

    /**
     * Read when a praise tap happens, so it can be set or replaced after rows exist.
     */
    var clickHandler: TopicClickHandler? = null
    /**
     * Unlike clickHandler, this and pictureClickListener are copied into each topic layout when it
     * is created, so they must be set before rows are built to reach them.
     */
    var moreClickListener: View.OnClickListener? = null
    var pictureClickListener: PictureGridLayout.PictureClickListener? = null

    /** The hot search card and its "more" open the search page. */
    private val openSearch = View.OnClickListener {
        ARouter.getInstance().build("/community/PrepareSearchActivity").navigation(it.context)
    }

    /** Taps on a card's body are taken here so they don't reach the list row behind it. */
    private val swallowClick = View.OnClickListener { }

    /** Horizontal lists inside the vertical feed keep their own drags. */
    private val nestedScrollTouch = object : RecyclerView.SimpleOnItemTouchListener() {
        // Asking the parent not to intercept on ACTION_DOWN keeps the vertical feed from stealing
        // the gesture; returning false leaves every event to the inner list.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) rv.parent?.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }

    /**
     * One inner adapter per card type, created on first bind; every bind's request ends in
     * submitList here, so the latest finished request decides what all holders of that type show.
     */
    private val hotSearchAdapter by lazy {
        HotKeywordAdapter()
    }
    private val hotDAppAdapter by lazy {
        DAppAdapter()
    }
    private val hotClubAdapter by lazy {
        RecommendTribeAdapter()
    }

    /**
     * Every item must be a TopicBean or null; any other type throws on this cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val topic = item as TopicBean?
        if (holder is HotSearchViewHolder) {
            val binding = holder.binding
            val rvHo = binding.rvHotKeyWord
            val tvMore = binding.tvMore
            ViewClickBinder.bind(openSearch, tvMore)
            // shared with the click listener so it sees the list loaded later
            val hotKeywordList = Ref.ObjectRef<List<HotKeywordBean>>()
            hotKeywordList.element = emptyList()
            ((context as? AppCompatActivity)?.lifecycleScope ?: GlobalScope).launch {
                val result = HotKeywordRequester().request()
                when (result) {
                    is ApiResult.Success -> {
                        val data = (result.value as HotKeywordListResponse).data
                        withContext(Dispatchers.Main) {
                            // Keeps at most three non-null keywords: five results with one null
                            // give the first three non-null ones, and null data gives an empty
                            // list.
                            hotKeywordList.element = data?.filterNotNull()?.take(3) ?: emptyList()
                            hotSearchAdapter.submitList(hotKeywordList.element)
                            // The title row is only made visible after a successful load; on
                            // failure its visibility is left as it was.
                            binding.llHotSearchTitle.isVisible = true
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            hotKeywordList.element = emptyList()
                            hotSearchAdapter.submitList(hotKeywordList.element)
                        }
                    }
                }
            }
            // The listener holds the Ref rather than a list, so at click time it reads whatever
            // the coroutine last stored, which is empty until the load finishes.
            hotSearchAdapter.setOnItemClickListener(HotKeywordClickListener(hotKeywordList, holder))
            rvHo.isVisible = true
            rvHo.adapter = hotSearchAdapter
            rvHo.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)

            val root = binding.root
            // The whole card opens the search page too, not only the "more" text.
            ViewClickBinder.bind(openSearch, root)
            AppLogger.i("HotSearchViewHolder", "get recommend dapp success")
        } else if (holder is TopicViewHolder) {
            // A null topic leaves the row showing whatever it was last bound to.
            if (topic == null) {
                return
            }
            GlideEngine.api.loadWithStyle(
                this.context, topic.avatar ?: "",
                holder.binding.avatarIv, ImageLoadStyle.DefaultAvatarStyle
            )
            holder.binding.nameTv.text = topic.nick
            holder.binding.subheadTv.text = topic.findTimeString(this.context)
            // The club strip needs all three: showTribe, a supclub, and a non-empty club id; a
            // supclub with an empty id is hidden.
            if (showTribe && topic.supclub != null && !TextUtils.isEmpty(topic.supclub?.id)) {
                holder.binding.tribeCl.visibility = View.VISIBLE
                holder.binding.tribeTextview.text = "${topic.supclub?.name ?: ""} >"
                GlideEngine.api.loadWithStyle(
                    this.context, topic.supclub?.avatar ?: "",
                    holder.binding.tribeIv, ImageLoadStyle.DefaultAvatarStyle
                )
            } else {
                holder.binding.tribeCl.visibility = View.GONE
            }
            // Title and content padding are set together so the gap above the content matches
            // whether a title is present.
            if (TextUtils.isEmpty(topic.title)) {
                holder.binding.titleTextview.visibility = View.GONE
                holder.binding.contentTextview.setPadding(
                    0, this.noTitleContentPaddingTop, 0, 0
                )
            } else {
                holder.binding.titleTextview.visibility = View.VISIBLE
                holder.binding.titleTextview.text =
                    topic.findTitleTotalSpanText(this.context, spanTextClickListenerRef?.get())
                holder.binding
                    .contentTextview
                    .setPadding(0, this.titleContentPaddingTop, 0, 0)
            }
            if (TextUtils.isEmpty(topic.text)) {
                holder.binding.contentTextview.visibility = View.GONE
            } else {
                holder.binding.contentTextview.visibility = View.VISIBLE
                holder.binding.contentTextview.text =
                    topic.findContentTotalSpanText(this.context, spanTextClickListenerRef?.get())
            }

            val commentlinearLayout = holder.binding.linearLayoutForListView
            // setComments is always called, even when the block is then hidden for null or empty
            // comments.
            commentlinearLayout.setComments(
                this.context, topic.comments, topic.commentCount,
                spanTextClickListenerRef?.get(), position
            )
            holder.binding.linearLayoutForListView.visibility =
                if (topic.comments != null && !topic.comments!!
                        .isEmpty()
                ) View.VISIBLE else View.GONE
            // The position tag is rewritten on every bind, so it follows the holder when it is
            // reused for another row.
            holder.binding.linearLayoutForListView.tag = position
            holder.binding.pictureGridlayout.bindPictures(
                this.context,
                topic.media, topic.imgType
            )
            holder.binding.pictureGridlayout.tag = position
            holder.binding.commentTv.text = topic.commentCount.toString()
            // Both branches hide the animation view and show the static icon; only the icon and
            // the count colour differ, gray for 0 and red for any other value. Taps below do not
            // change the count text; updatePraiseCount sets it.
            if (topic.hasPraised == 0) {
                holder.binding.pvPraise.visibility = View.INVISIBLE
                holder.binding.ivPraiseState.visibility = View.VISIBLE
                holder.binding.ivPraiseState.setImageResource(R.drawable.ic_topic_unpraise)
                holder.binding.tvPraiseNum.text = topic.praiseCount.toString()
                holder.binding.tvPraiseNum
                    .setTextColor(ResourceUtils.getColor(R.color.gray_5th))
            } else {
                holder.binding.pvPraise.visibility = View.INVISIBLE
                holder.binding.ivPraiseState.visibility = View.VISIBLE
                holder.binding.ivPraiseState.setImageResource(R.drawable.ic_topic_praised)
                holder.binding.tvPraiseNum.text = topic.praiseCount.toString()
                holder.binding.tvPraiseNum
                    .setTextColor(ResourceUtils.getColor(R.color.red_2nd))
            }
            val clPraise = holder.binding.clPraise
            ViewClickBinder.bind({
                // The praise area toggles: a praised topic is unpraised (as the animation view
                // does), otherwise it is praised and the animation plays.
                if (topic.hasPraised != 0) {
                    unpraise(topic, holder)
                } else {
                    topic.hasPraised = 1
                    holder.playPraiseAnimation(it.context)
                    clickHandler?.onPraiseClick(topic.did, topic.duid, true)
                }
            }, clPraise)
            val pvPraise = holder.binding.pvPraise
            // A tap on the animation view, which is visible only after a praise tap, always
            // unpraises.
            ViewClickBinder.bind({ unpraise(topic, holder) }, pvPraise)
        } else if (holder is DAppViewHolder) {
            val rvDApp = holder.binding.rvHotDapp
            holder.binding.clRecommendDapp.isVisible = true
            // The touch listener is added again on every bind, so a rebound holder collects extra
            // copies.
            rvDApp.addOnItemTouchListener(nestedScrollTouch)
            // Runs in GlobalScope, so the request outlives the screen; on failure it is only
            // logged and the inner adapter keeps its previous list.
            GlobalScope.launch {
                val result = DAppCategoryRequester().request()
                when (result) {
                    is ApiResult.Success -> {
                        val data = result.value as RecommDApps
                        // At most three DApps; if data or results is null, submitList gets null.
                        val hotDAppList = data.data?.results?.take(3)
                        withContext(Dispatchers.Main) {
                            hotDAppAdapter.submitList(hotDAppList)
                        }
                    }

                    else -> AppLogger.i("HotDAppViewHolder", "get recommend dapp failed")
                }
            }
            rvDApp.isVisible = true
            rvDApp.adapter = hotDAppAdapter
            rvDApp.layoutManager =
                LinearLayoutManager(holder.binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // The holder's RecyclerView keeps its decorations across binds, so the decoration is
            // added only the first time.
            if (rvDApp.itemDecorationCount == 0) {
                rvDApp.addItemDecoration(HalfWidthItemDecoration(rvDApp.context))
            }

            val clData = holder.binding.clDappTitle
            ViewClickBinder.bind({
                // Opens the wallet home.
                ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                    .launchRNWallet(context, RNPage.Wallet(null, null, false).toBundle(), -1)
            }, clData)
            val root = holder.binding.root
            // The swallowing listener keeps taps on the card body from reaching the feed row.
            ViewClickBinder.bind(swallowClick, root)
            AppLogger.i("HotDAppViewHolder", "get recommend dapp success")
        } else if (holder is ClubViewHolder) {
            val rvClub = holder.binding.rvHotClub
            holder.binding.clClubItem.isVisible = true
            // Like the DApp card, this adds another copy of the touch listener on each bind.
            rvClub.addOnItemTouchListener(nestedScrollTouch)
            GlobalScope.launch {
                val result = RecommendTribeRequester("1", null).request()
                when (result) {
                    is ApiResult.Success -> {
                        val data = result.value as RecommendTribeResponse
                        // At most three clubs; a null data or list is submitted as null.
                        val hotClubList = data.data?.list?.take(3)
                        withContext(Dispatchers.Main) {
                            hotClubAdapter.submitList(hotClubList)
                        }
                    }

                    else -> AppLogger.i("HotDAppViewHolder", "get recommend dapp failed")
                }
            }
            // The layout manager is replaced on every bind, as in the other cards.
            rvClub.adapter = hotClubAdapter
            rvClub.isVisible = true
            rvClub.layoutManager =
                LinearLayoutManager(holder.binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            if (rvClub.itemDecorationCount == 0) {
                rvClub.addItemDecoration(HalfWidthItemDecoration(rvClub.context))
            }

            val clTitle = holder.binding.root
            ViewClickBinder.bind(swallowClick, clTitle)
            val title = holder.binding.clTitle
            // Only the title area opens the full club list; the rest of the card swallows taps.
            ViewClickBinder.bind({ holder.openHotClubList(this) }, title)
            AppLogger.i("HotDAppViewHolder", "get recommend dapp success")
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ListitemTopicBinding.inflate(inflater, parent, false)
        val hotSearchBinding = ItemNewDiscoverHotSearchBinding.inflate(inflater, parent, false)
        val hotDAppBinding = ItemNewDiscoverHotDappBinding.inflate(inflater, parent, false)
        val hotClubBinding = ItemNewDiscoverHotClubBinding.inflate(inflater, parent, false)
        // View types map 1 to the DApp card, 2 to the club card and 3 to hot search; any other
        // type becomes a topic row, and only topic rows are wired to the shared pools and
        // listeners.
        val topicViewHolder: RecyclerView.ViewHolder = when (viewType) {
            1 -> DAppViewHolder(hotDAppBinding) // 使用 hotDAppBinding
            2 -> ClubViewHolder(hotClubBinding)
            3 -> HotSearchViewHolder(hotSearchBinding)
            else -> {
                val viewHolder = TopicViewHolder(binding)
                binding.pictureGridlayout.cachedImageViewList = this.cachedImageViews
                binding.linearLayoutForListView.cachedTextViewList = this.cachedTextViews
                binding.linearLayoutForListView.setOnMoreClickListener(this.moreClickListener)
                binding.pictureGridlayout.setOnPictureClickListener(this.pictureClickListener)
                viewHolder
            }
        }
        return topicViewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TopicViewHolder) {
            val rclItem = holder.binding
            val picGridLayout = rclItem.pictureGridlayout
            // Picture views are pooled only when the grid holds more than one child; a lone
            // picture view is dropped by removeAllViews. Pooled views get their drawable cleared
            // so the old image is not kept.
            for (i in picGridLayout.children) {
                if (i is PictureItemView) {
                    if (rclItem.pictureGridlayout.childCount != 1) {
                        cachedImageViews.add(i)
                        i.imageView().setImageDrawable(null)
                    }
                }
            }
            // Detaching the children lets pooled views be added to another row's layout without
            // already having a parent.
            rclItem.pictureGridlayout.removeAllViews()

            val commentLayout = rclItem.linearLayoutForListView
            // Every comment child is pooled, with no condition on how many there are.
            for (i in commentLayout.children) {
                if (i is CommentItemView) {
                    cachedTextViews.add(i)
                }
            }
            rclItem.linearLayoutForListView.removeAllViews()
        }
    }

    /** Whether a hot search row (topicType 3) shows as such; when off it falls back to a plain row. */
    private var hotSearchVisible = false

    /**
     * Read only in getItemViewType, so rows already on screen keep their type until the adapter
     * recomputes types.
     */
    fun setHotSearchVisible(visible: Boolean) {
        hotSearchVisible = visible
    }

    /** Clears the praise on the topic, hides the praise animation and reports false. */
    private fun unpraise(topic: TopicBean, holder: TopicViewHolder) {
        topic.hasPraised = 0
        holder.binding.pvPraise.visibility = View.INVISIBLE
        clickHandler?.onPraiseClick(topic.did, topic.duid, false)
    }

    /**
     * Only a weak reference is kept, so the listener stops working once nothing else holds it.
     */
    fun setSpanTextClickListener(listener: StringTripleCallback) {
        this.spanTextClickListenerRef = WeakReference(listener)
    }

    /**
     * The first item's tbMids decides the whole list: if it is non-empty, every position is a
     * plain row (0). Otherwise each item's topicType is mapped: -1 gives 1, -2 gives 2, and 3
     * gives 3 only when hotSearchVisible is on, else 0. An empty list throws on first().
     */
    override fun getItemViewType(position: Int, list: List<Any>): Int {
        val tbMids = (list.first() as TopicBean).tbMids
        val isFromTribe = tbMids.isNullOrEmpty()
        AppLogger.i("TopicAdapter", "是否从部落社区动态进入==$isFromTribe")
        return if (!isFromTribe) {
            0
        } else {
            val topicBean = list[position] as TopicBean
            when (topicBean.topicType) {
                -1 -> {
                    return 1 //热门dapp
                }
                -2 -> {
                    return 2 //热门Club
                }
                3 -> {
                    return if (hotSearchVisible) 3 else 0 //热门搜索
                }
                else -> {
                    return 0
                }
            }
        }
    }

    inner class TopicViewHolder(val binding: ListitemTopicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * praise.pag is loaded again on each praise tap. If loading fails, the error is logged and
         * the view is still shown and played with whatever composition it already had.
         */
        fun playPraiseAnimation(context: Context) {
            val pagFile = PAGFile.Load(context.assets, "praise.pag")
            if (pagFile == null) {
                AppLogger.e("TopicAdapter", "Failed to load praise.pag")
            } else {
                binding.pvPraise.setComposition(pagFile)
            }
            binding.pvPraise.apply {
                visibility = View.VISIBLE
                play()
            }
        }

        /**
         * Any nonzero hasPraised gets the red colour, matching the rule used in onBindViewHolder;
         * the count is shown exactly as passed.
         */
        fun updatePraiseCount(count: Int, hasPraised: Int) {
            binding.tvPraiseNum.apply {
                if(hasPraised==0) {
                    setTextColor(ResourceUtils.getColor(R.color.gray_5th))
                } else {
                    setTextColor(ResourceUtils.getColor(R.color.red_2nd))
                }
                text = count.toString()
            }
        }
    }

    inner class HotSearchViewHolder(val binding: ItemNewDiscoverHotSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class DAppViewHolder(val binding: ItemNewDiscoverHotDappBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ClubViewHolder(val binding: ItemNewDiscoverHotClubBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Does nothing unless the adapter's context is an AppCompatActivity; suspendLaunch is
         * called from that activity's lifecycleScope, so it is cancelled if the activity goes
         * away.
         */
        fun openHotClubList(adapter: TopicAdapter) {
            val activity = adapter.context as? AppCompatActivity
            if (activity != null) {
                activity.lifecycleScope.launch {
                    with(HotClubActivity) { activity.suspendLaunch(null) }
                }
            }
        }
    }
}
