/*
 * Binds community notification rows in a RecyclerView. onCreateViewHolder inflates the row layout
 * and rounds the avatar corners. onBindViewHolder fills the time, avatar, nick and media
 * thumbnail, then picks the row text and praise icon from item.type. Each bind resets the shared
 * views first, because recycled holders still carry the previous row's state.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemCommunityNotifyBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import social.cyberflow.zapry.R

class NotifyCommunityAdapter :
    BaseQuickAdapter<AbsContent.NotifyCommunityContent, NotifyCommunityAdapter.NotifyViewHolder>() {
    override fun onBindViewHolder(
        holder: NotifyViewHolder,
        position: Int,
        content: AbsContent.NotifyCommunityContent?
    ) {
        // The row is read from the adapter's own list, not from the passed item
        val item = getItem(position) ?: return
        val binding = holder.binding
        with(binding) {
            // Date(Long) treats item.time as epoch milliseconds. With the pattern below, an item
            // from March 7 at 09:05 shows as "3/7 09:05".
            val date = Date(item.time)
            // A new formatter is built on every bind and uses the device's current default locale.
            val dateFormat = SimpleDateFormat("M/d HH:mm", Locale.getDefault())
            tvTime.text = dateFormat.format(date)
            // A null avatar is passed as an empty string, so Glide falls back to whatever the
            // default avatar style provides.
            GlideEngine.api.loadWithStyle(
                binding.root.context,
                item.avatar ?: "",
                binding.avatarIv,
                ImageLoadStyle.DefaultAvatarStyle
            )
            userTv.text = item.nick
            // The play overlay appears only when is_video is exactly the string "1"; any other
            // value, including null, hides it.
            playIv.isVisible = item.is_video == "1"
            // TextUtils.isEmpty is true for both null and "", and in either case the bundled
            // default image is shown. mediaFl is made visible in both branches.
            if (TextUtils.isEmpty(item.dynamic_img)) {
                mediaFl.isVisible = true
                GlideEngine.api.loadWithStyle(root.context, root.context.resources.getDrawable(R.drawable.ic_notify_default_img), ivImage, ImageLoadStyle.GrayBgStyle)
            } else {
                mediaFl.isVisible = true
                // This branch runs only when dynamic_img is non-empty, which also means non-null,
                // so the !! cannot fail here.
                GlideEngine.api.loadWithStyle(root.context, item.dynamic_img!!, ivImage, ImageLoadStyle.GrayBgStyle)
            }

            // Views are recycled, so visibility is reset here before the branches: type 0 hides
            // the text and types 0 and 3 show the praise icon.
            binding.contentSpanTv.isGone = false
            binding.ivPraised.isVisible = false
            // Types 1 and 3 show the raw text. Type 2 prefixes it with the reply label. Types 4
            // and 5 ignore item.text and use string resources. Any other type shows the
            // not-supported message.
            when (item.type) {
                0 -> {
                    binding.contentSpanTv.isGone = true
                    binding.ivPraised.isVisible = true
                }
                1 -> {
                    contentSpanTv.text = item.text
                }
                2 -> {
                    // For example, a reply of "hi" is shown as the session_page_reply string,
                    // followed by ": hi".
                    val content = root.context.getString(R.string.session_page_reply) + ": " + item.text
                    binding.contentSpanTv.text = content
                }
                3 -> {
                    binding.ivPraised.isVisible = true
                    binding.contentSpanTv.text = item.text
                }
                4 -> {
                    // The nick is formatted into the community_saved_post_tip resource string.
                    binding.contentSpanTv.text = root.context.getString(R.string.community_saved_post_tip, item.nick)
                }
                5 -> {
                    binding.contentSpanTv.text = root.context.getString(R.string.community_followed_you)
                }
                else -> {
                    binding.contentSpanTv.text = root.context.getString(R.string.session_not_supported)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): NotifyViewHolder {
        // The layout is inflated with attachToParent set to false, because RecyclerView attaches
        // the row view itself.
        return NotifyViewHolder(
            ItemCommunityNotifyBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        ).apply {
            // DimenUtil.dpToPx converts 21 dp to pixels for the avatar's corner radius. This is
            // set once per holder, not on every bind.
            binding.avatarIv.roundCorner = DimenUtil.dpToPx(21)
        }

    }

    /**
     * Keeps the view binding so that onBindViewHolder can reach the row's views without looking
     * them up.
     */
    class NotifyViewHolder(val binding: ItemCommunityNotifyBinding) :
        RecyclerView.ViewHolder(binding.root)
}
