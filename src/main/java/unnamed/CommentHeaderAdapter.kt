/*
 * Shows a single CommentBean as a list header. onCreateViewHolder wraps an inflated
 * HeaderCommentBinding in CommentHeaderViewHolder. onBindViewHolder fills the avatar, nick, time
 * string and comment text from the item, using helpers on CommentBean to format the time and build
 * the styled text.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.HeaderCommentBinding

class CommentHeaderAdapter(data: CommentBean) : BaseSingleItemAdapter<CommentBean, RecyclerView.ViewHolder>(data) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CommentHeaderViewHolder(
            HeaderCommentBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CommentBean?) {
        (holder as CommentHeaderViewHolder).apply {
            // When item is null, nothing is bound and the views keep whatever they last showed.
            item?.let {
                val pos = absoluteAdapterPosition
                // A null avatar is passed as an empty string, so the load always gets a non-null
                // source along with the default avatar style.
                GlideEngine.instance.loadWithStyle(
                    context, it.avatar ?: "", binding.avatarIv,
                    ImageLoadStyle.DefaultAvatarStyle
                )
                binding.nameTv.text = it.nick
                binding.subheadTv.text = it.findTimeString(context)
                // TextUtils.isEmpty is true for both null and "". Either case hides the text view
                // and skips building the span text.
                if (TextUtils.isEmpty(it.text)) {
                    binding.contentTextview.visibility = View.GONE
                } else {
                    binding.contentTextview.visibility = View.VISIBLE
                    val spanText = it.findCommentSpanText(context, null)
                    binding.contentTextview.text = spanText
                }
                binding.nameTv.setDebouncedClickListener {

                }
            }

        }
    }

    inner class CommentHeaderViewHolder(val binding: HeaderCommentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
