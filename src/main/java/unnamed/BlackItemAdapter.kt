/*
 * Binds each BlackItem to a row of a BaseQuickAdapter list: onCreateViewHolder inflates an
 * ItemBlackBinding for each new holder, and onBindViewHolder fills that row with the name, avatar,
 * operator and formatted time from the item at that position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.club.databinding.ItemBlackBinding
import com.briberex.mimolite.club.model.BlackItem
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import java.util.Date

class BlackItemAdapter  : BaseQuickAdapter<BlackItem, BlackItemViewHolder>() {

    override fun onBindViewHolder(holder: BlackItemViewHolder, position: Int, item: BlackItem?) {
        holder.binding.run {
            tvName.text = item?.ouName
            // A null item or a null avatar still starts a load, with an empty string as the source
            // and DefaultAvatarStyle applied.
            GlideEngine.api.loadWithStyle(holder.itemView.context,item?.avatar ?: "",ivAvatar,
                ImageLoadStyle.DefaultAvatarStyle)
            tvOperator.text = item?.userName
            // ctime is read as seconds and scaled to milliseconds, so ctime 1700 becomes
            // Date(1700000); a null item or ctime gives Date(0).
            tvOperatorDate.text = CloseUtil.formatTime(holder.itemView.context, Date((item?.ctime?.toLong() ?: 0L) * 1000L), false)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BlackItemViewHolder {
        val binding = ItemBlackBinding.inflate(LayoutInflater.from(context), parent, false)
        return BlackItemViewHolder(binding)
    }
}
