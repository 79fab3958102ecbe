/*
 * Adapter that shows one avatar per recent chat target. It inflates a row binding for each holder
 * and loads each target's avatar with the default avatar style.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemRecentChatAvatarListBinding
import com.briberex.mimolite.message.entity.MsgTarget

class RecentChatAvatarAdapter : BaseQuickAdapter<MsgTarget, RecentChatAvatarAdapter.AvatarViewHolder>() {

    inner class AvatarViewHolder(val binding: ItemRecentChatAvatarListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding = ItemRecentChatAvatarListBinding.inflate(LayoutInflater.from(context), parent, false)
        return AvatarViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AvatarViewHolder,
        position: Int,
        item: MsgTarget?
    ) {
        // A null item skips loading and leaves the holder's image as it was.
        item?.let {
            GlideEngine.getApi().loadWithStyle(
                holder.binding.root.context,
                "${it.avatar}",
                holder.binding.ivAvatar,
                ImageLoadStyle.DefaultAvatarStyle
            )
        }
    }
}
