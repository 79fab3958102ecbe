/*
 * Binds CommentBean items into comment rows. Each row shows the avatar, name, time, content,
 * author badge, like state and a hot marker, then at most two inline replies and a "look all" row.
 * onCreateViewHolder gives each row's reply container the adapter's reply-view pool and click
 * listeners. onBindViewHolder takes reply rows from that pool through the container, and
 * onViewRecycled puts them back. Reply and "more" taps go through the container's listeners, and
 * the comment position is stored in view tags.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.ListitemCommentBinding
import com.briberex.mimolite.community.widget.RepliesLinearLayout
import social.cyberflow.zapry.R
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Items are typed Any, but binding casts the holder to CommentViewHolder and each non-null item to
 * CommentBean, so any other item or holder type throws ClassCastException.
 */
class CommentListAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * 宿主 fragment
     */
    var hostFragmentRef: WeakReference<StringTripleCallback>? = null

    /**
     * 点赞动画监听器
     */
    var praiseAnimationListener: PraiseAnimationListener? = null

    var onMoreClickListener: View.OnClickListener? = null

    var onReplyLongClickListener: RepliesLinearLayout.ReplyListener? = null

    var onReplyClickListener: RepliesLinearLayout.ReplyListener? = null

    /**
     * 复用的ItemView缓存列表，避免重复创建View
     */
    val cachedTextViewList = LinkedList<ReplyItemView>()

    /**
     * 话题创建者id
     */
    var topicAnchor: String = ""

    /**
     * Holds 22dp converted to pixels and is applied as the like button's icon size on every bind.
     */
    val praiseColor = DensityUtils.dpToPx(22)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val viewHolder = holder as CommentViewHolder
        // A null item returns before anything is set, so the row keeps whatever it showed before.
        val userComment = item as CommentBean? ?: return
        val appContext = context

        // 用户头像
        GlideEngine.instance.loadWithStyle(
            appContext,
            userComment.avatar ?: "",
            viewHolder.binding.avatarIv,
            ImageLoadStyle.DefaultAvatarStyle
        )

        viewHolder.binding.nameTv.text = userComment.nick
        ViewClickBinder.bind({ openUserPage(userComment) }, viewHolder.binding.nameTv)
        viewHolder.binding.subheadTv.text = userComment.findTimeString(appContext)
        // Null or empty text hides the content view; otherwise the span text is built with the
        // host callback, which may be null.
        if (userComment.text.isNullOrEmpty()) {
            viewHolder.binding.contentTextview.visibility = View.GONE
        } else {
            viewHolder.binding.contentTextview.visibility = View.VISIBLE
            //生成内容文本
            viewHolder.binding.contentTextview.text =
                userComment.findCommentSpanText(appContext, hostFragmentRef?.get())
        }

        // The author badge shows only when the commenter's userId equals topicAnchor; each reply
        // uses the same test.
        viewHolder.binding.authorTv.visibility =
            if (userComment.userId == topicAnchor) View.VISIBLE else View.GONE

        //评论列表
        val replyLayout = viewHolder.binding.linearLayoutForListView
        val replyList: List<CommentBean>? = userComment.childComments?.list
        val replyCount: Int = userComment.childComments?.count ?: 0
        val hostFragment = hostFragmentRef?.get()
        replyLayout.tag = position
        // Rows from an earlier bind of this holder are removed here without going back to the
        // pool; only onViewRecycled adds rows to it.
        replyLayout.removeAllViews()
        if (replyList != null) {
            val size = replyList.size
            // With five replies only indices 0 and 1 are shown; with an empty list the loop does
            // nothing and no "more" row follows unless the count calls for it.
            var index = 0
            // 最多展示两条回复
            while (index < size && index < 2) {
                val replyBean = replyList[index]
                // poll yields null when the pool is empty or the container has no pool, and a new
                // row is built; a reused row gets fresh MATCH_PARENT by WRAP_CONTENT params
                // instead.
                var replyItem = replyLayout.cachedTextViewList?.poll()
                if (replyItem == null) {
                    replyItem = ReplyItemView(appContext)
                } else {
                    replyItem.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // Listeners are attached on every bind, so a reused row targets the current
                // position and reply.
                replyItem.getRootLayout().setOnLongClickListener(ReplyLongClickListener(replyLayout, position))
                // A tap passes this reply to the container's replyClickListener at tap time;
                // nothing happens if it is unset.
                ViewClickBinder.bind({ replyLayout.replyClickListener?.onReply(replyBean) }, replyItem.getRootLayout())
                val commentText = replyBean.findCommentSpanText(appContext, hostFragment)
                // The reply-to prefix is added only when pid differs from replayPid.
                val commentContentWithPrefix = if (replyBean.pid != replyBean.replayPid) {
                    // For onick "Bob" the prefix is the formatted reply-to string for Bob, styled
                    // normal across its whole length, then followed by a space and the reply text.
                    val replyPrefix = SpannableString(
                        appContext.getString(R.string.session_page_reply_to, replyBean.onick)
                    )
                    replyPrefix.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        replyPrefix.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    SpannableStringBuilder(replyPrefix).append(" ").append(commentText)
                } else SpannableStringBuilder().append(commentText)
                    replyItem.getNameTv().text = replyBean.nick
                    ViewClickBinder.bind({ openUserPage(replyBean) }, replyItem.getNameTv())
                    val spannedContent = SpannableString(commentContentWithPrefix)
                    // Without an onick, the reply's own nick is the name to highlight.
                    val onick = replyBean.onick ?: replyBean.nick
                    val linkColor = ContextCompat.getColor(appContext, R.color.blue_4th)
                    val ouid = replyBean.ouid
                    // 优先高亮被回复者昵称，找不到时高亮回复者昵称
                    val onickIndex = commentContentWithPrefix.indexOf(onick)
                    // Example: if onick is found at index 9, the span covers 9 to 9 plus onick's
                    // length. If onick is absent, the first occurrence of nick is used with nick's
                    // length. If neither occurs, no span is set. In every case the span carries
                    // ouid.
                    var start = commentContentWithPrefix.indexOf(replyBean.nick)
                    if (onickIndex != -1) {
                        start = onickIndex
                    }
                    if (start != -1) {
                        spannedContent.setSpan(
                            UserLinkSpan(ouid, linkColor),
                            start,
                            (if (start == onickIndex) onick.length else replyBean.nick.length) + start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The movement method, which lets the span receive taps, is set only when
                        // a span was added; a reused row keeps whatever method it had before.
                        replyItem.getLinkTextView().movementMethod = LinkMovementMethod.getInstance()
                    }
                    replyItem.getLinkTextView().text = spannedContent
                    GlideEngine.instance.loadWithStyle(
                        appContext,
                        replyBean.avatar ?: "",
                        replyItem.getAvatarIv(),
                        ImageLoadStyle.DefaultAvatarStyle
                    )
                    replyItem.getSubheadTv().text = replyBean.findTimeString(appContext)
                    replyItem.getAuthorTv().visibility =
                        if (replyBean.userId == topicAnchor) View.VISIBLE else View.GONE
                    // Each row is tagged with its reply index, 0 or 1, while the container itself
                    // was tagged with the comment position.
                    replyItem.getRootLayout().tag = index
                replyLayout.addView(replyItem)
                index++
            }
            // Example: a count of 3 with three listed replies shows the row, because only two were
            // displayed. A count of 2 with two listed does not. A count of 4 with one listed does.
            if (replyCount > replyList.size || replyCount > 2) {
                val moreView = LayoutInflater.from(appContext)
                    .inflate(R.layout.listview_review_more, replyLayout, false) as TextView
                moreView.text = appContext.getString(R.string.community_look_all_replays, replyCount)
                // Every "more" row shares the container's moreClickListener and carries the
                // comment position as its tag.
                moreView.setOnClickListener(replyLayout.moreClickListener)
                moreView.tag = position
                replyLayout.addView(
                    moreView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }

        // The container is hidden when no reply or "more" row was added.
        if (replyLayout.childCount == 0) {
            viewHolder.binding.linearLayoutForListView.visibility = View.GONE
        } else {
            viewHolder.binding.linearLayoutForListView.visibility = View.VISIBLE
        }

        viewHolder.binding.likeTv.let {
            it.iconSize = praiseColor
            it.iconOnLeft = true
            // Praise state and count are taken from the comment on each bind.
            it.updatePraiseState(userComment.hasPraised, userComment.praises)
        }
        // The hot marker shows only when isHotComment equals 1.
        viewHolder.binding.llHotComment.visibility =
            if (userComment.isHotComment == 1) View.VISIBLE else View.GONE
    }

    /** A name tap opens that user's page. */
    private fun openUserPage(comment: CommentBean) {
        // Routes to the person detail page with the given comment's userId; for a reply this is
        // the reply author's id, not the parent's.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/PersonDetailActivity")
            .withString("EXTRA_USER_ID", comment.userId).navigation(context)
    }

    /**
     * The pool and listeners are handed to the container once per holder here, not on each bind.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        val viewHolder = CommentViewHolder(binding)
        binding.run {
            linearLayoutForListView.cachedTextViewList = cachedTextViewList
            linearLayoutForListView.setOnMoreClickListener(onMoreClickListener)
            linearLayoutForListView.setOnReplyLongClickListener(onReplyLongClickListener)
            linearLayoutForListView.setOnReplyClickListener(onReplyClickListener)
            likeTv.setOnPraiseAnimationListener(praiseAnimationListener)
        }
        return viewHolder
    }

    /**
     * 将回复条目View放回缓存以备复用
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Pooled rows must leave their parent before reuse, because adding a view that still has a
        // parent throws IllegalStateException. The "more" row and any other non-reply child are
        // dropped.
        if (holder is CommentViewHolder) {
            holder.binding.linearLayoutForListView.run {
                this.children.forEach {
                    if (it is ReplyItemView) {
                        this@CommentListAdapter.cachedTextViewList.add(it)
                    }
                }
                this.removeAllViews()
            }
        }
    }

    /**
     * Wraps the inflated comment row binding that every bind reads through.
     */
    class CommentViewHolder(val binding: ListitemCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            const val defaultViewType = 0
        }
    }
}
