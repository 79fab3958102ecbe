/*
 * Inflates and fills a list row for a recently entered member, showing the nickname, a formatted
 * time and an avatar loaded with the default avatar style.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.club.databinding.ItemRecentEnterDAppBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import java.util.Date

class RecentEnterDAppItem : ViewBinder<ItemRecentEnterDAppBinding, RecentEnterMember>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRecentEnterDAppBinding {
        // Passing false leaves attaching the view to the caller; the parent only supplies layout
        // parameters.
        return ItemRecentEnterDAppBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemRecentEnterDAppBinding, item: RecentEnterMember) {
        val b = binding as ItemRecentEnterDAppBinding
        val data = item
        val uInfo = data.userInfo
        with(b) {
            tvName.text = uInfo.nickname
            // The stored time is multiplied by 1000 because Date takes milliseconds and the value
            // is treated as seconds.
            tvTime.text = CloseUtil.formatTime(root.context, Date(uInfo.time * 1000L), false)
            // A null avatar is replaced by an empty string before it is loaded into ivAvatar with
            // the default avatar style.
            GlideEngine.api.loadWithStyle(root.context, uInfo.avatar ?: "", ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
        }
    }
}
