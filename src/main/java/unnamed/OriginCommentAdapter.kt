/*
 * Shows one CommentBean as the first row above its replies: onCreateViewHolder inflates the header
 * layout, and onBindViewHolder fills avatar, nick, time and text from the comment the adapter was
 * built with.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.HeaderCommentBinding

/** The comment detail's first row: the comment whose replies follow (avatar, nick, time, text). */
class OriginCommentAdapter(comment: CommentBean) :
    BaseSingleItemAdapter<CommentBean, OriginCommentAdapter.OriginViewHolder>(comment) {

    class OriginViewHolder(val binding: HeaderCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): OriginViewHolder =
        OriginViewHolder(HeaderCommentBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: OriginViewHolder, item: CommentBean?) {
        /**
         * A null item binds nothing, so the row keeps whatever its views last showed.
         */
        val comment = item ?: return
        val context = holder.itemView.context
        GlideEngine.instance.loadWithStyle(context, comment.avatar ?: "", holder.binding.avatarIv, ImageLoadStyle.DefaultAvatarStyle)
        holder.binding.nameTv.text = comment.nick
        holder.binding.subheadTv.text = comment.findTimeString(context)
        /**
         * With no text the text view is hidden so no blank line is left.
         */
        if (comment.text.isNullOrEmpty()) {
            holder.binding.contentTextview.visibility = View.GONE
        } else {
            // The else branch sets VISIBLE again because a rebind can follow one where the view
            // was hidden.
            holder.binding.contentTextview.visibility = View.VISIBLE
            holder.binding.contentTextview.text = comment.findCommentSpanText(context, null)
        }
    }
}
