/*
 * One-item header adapter over a PraiseUserPage. onCreateViewHolder inflates the header and wires
 * the comment area's click. onBindViewHolder writes both counts and rebuilds the avatar row from
 * the page's users, capped at MAX_AVATARS.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.HeaderTopicPraiseCommentBinding
import social.cyberflow.zapry.R

/**
 * The topic detail's header over the comments: praise count with the first praising users' avatars,
 * and the comment count. pageIndex holds the praise count, total the comment count.
 */
class PraiseUsersAdapter(page: PraiseUserPage, private val onHeaderClick: android.view.View.OnClickListener?) :
    BaseSingleItemAdapter<PraiseUserPage, PraiseUsersAdapter.HeaderViewHolder>(page) {

    class HeaderViewHolder(val binding: HeaderTopicPraiseCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = HeaderTopicPraiseCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        /**
         * The click is wired here rather than on bind, so each holder gets it once, however often
         * it is rebound.
         */
        binding.commentWrapperLl.setOnClickListener(onHeaderClick)
        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, item: PraiseUserPage?) {
        // A null item binds nothing.
        val page = item ?: return
        val context = holder.itemView.context
        holder.binding.praiseCountTv.text = context.getString(R.string.community_praise_count, page.pageIndex)
        holder.binding.commentCountTv.text = context.getString(R.string.community_comment_count, page.total)
        val avatars = holder.binding.praiseWrapperLl
        // The old avatars are removed first, so a rebind does not add a second set behind them.
        avatars.removeAllViews()
        // 24dp is converted to px once and used for both width and height of every avatar.
        val size = DimenUtil.dpToPx(24)
        // A null user list shows no avatars. Otherwise at most MAX_AVATARS are taken: with 12
        // users the first 8 show, and with 3 users all 3 show.
        page.users?.take(MAX_AVATARS)?.forEach { user ->
            val iv = ImageView(context).apply {
                // Each avatar gets a 4dp gap after it, so the row is spaced without extra views.
                layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = DimenUtil.dpToPx(4) }
                // The nick serves as the avatar's content description, so screen readers name the
                // user.
                contentDescription = user.nick
            }
            GlideEngine.instance.loadWithStyle(context, user.avatar ?: "", iv, ImageLoadStyle.DefaultAvatarStyle)
            avatars.addView(iv)
        }
    }

    companion object {
        /**
         * The most praising users shown in the header row; later users are not drawn.
         */
        const val MAX_AVATARS = 8
    }
}
