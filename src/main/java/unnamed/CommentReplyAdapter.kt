/*
 * Renders comment replies in a list, with one row per reply showing the author's avatar, nickname,
 * time and body text. Tapping the nickname passes that reply to the optional listener. When a
 * reply targets something other than the thread's top comment, its body gets a localized reply-to
 * label in front of it. One nickname inside the text is then turned into a tappable colored link
 * span.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.ListitemReplyBinding

import social.cyberflow.zapry.R

class CommentReplyAdapter : BaseQuickAdapter<CommentBean, RecyclerView.ViewHolder>() {
    /**
     * Receives nickname taps; while null, taps do nothing.
     */
    var listener: OnReplyClickListener? = null

    internal inner class ReplyViewHolder(val binding: ListitemReplyBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ListitemReplyBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = ReplyViewHolder(binding)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: CommentBean?) {
        val viewHolder = holder as ReplyViewHolder
        // A null item binds nothing, so the row keeps whatever the recycled holder last showed.
        item?.run {
            val context = this@CommentReplyAdapter.context

            GlideEngine.instance.loadWithStyle(context, this.avatar ?: "", viewHolder.binding.avatarIv, ImageLoadStyle.DefaultAvatarStyle)

            viewHolder.binding.nameTv.text = this.nick
            ViewClickBinder.bind({
                listener?.onReply(this)
            }, viewHolder.binding.nameTv)

            // subhead
            viewHolder.binding.subheadTv.text = this.findTimeString(context)

            // content
            if (TextUtils.isEmpty(this.text)) {
                // Empty or null text hides the body view entirely.
                viewHolder.binding.contentTextview.visibility = View.GONE
            } else {
                viewHolder.binding.contentTextview.visibility = View.VISIBLE

                var contentString: CharSequence = this.findCommentSpanText(context, null)

                // When pid differs from gcid, the localized reply-to label built from onick is
                // prepended, separated by one space.
                if (this.pid != this.gcid) {
                    val replyTo = viewHolder.binding.root.context.getString(R.string.session_page_reply_to, this.onick)
                    val replySpan = SpannableString(replyTo)
                    replySpan.setSpan(StyleSpan(Typeface.NORMAL), 0, replySpan.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                    contentString = SpannableStringBuilder(replySpan).append(" ").append(contentString)
                }

                // Building a new SpannableString copies any spans already on contentString, so the
                // link span is added without altering that value.
                val span = SpannableString(contentString)

                val onick = this.onick
                if (onick != null) {
                    val linkColor = ContextCompat.getColor(context, R.color.blue_4th)

                    // the replied-to nick wins; otherwise fall back to the author's nick
                    val onickIndex = contentString.indexOf(onick)
                    // Example: with onick Amy and content containing Amy, the link covers the
                    // first Amy. If onick never appears but the author's nick does, the author's
                    // nick is linked instead, and the span end uses that nick's own length.
                    var index = contentString.indexOf(this.nick)
                    if (onickIndex != -1) index = onickIndex

                    if (index != -1) {
                        span.setSpan(
                            CommentLinkSpan(this@CommentReplyAdapter, this, linkColor),
                            index,
                            if (index == onickIndex) onick.length + index else this.nick.length + index,
                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Set only when a link span exists, because clickable spans react to taps
                        // only with this movement method.
                        viewHolder.binding.contentTextview.movementMethod = LinkMovementMethod.getInstance()
                    }
                }

                viewHolder.binding.contentTextview.text = span
            }
        }
    }

    interface OnReplyClickListener {
        fun onReply(reply: CommentBean)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
