/*
 * Shows one friend-request row in a list. createBinding inflates the row layout, attaches a
 * side-slide touch handler and sets the avatar's corner radius. bind fills the name, verification
 * message, avatar, source label and status views from a SelectedItem. Each of the three
 * constructor callbacks receives the row's item: onAccept fires from the add button, onRowClick
 * from the whole row, and onDelete from the slide menu's delete action. Both clicks are set
 * through setDebouncedClickListener, which uses a 500 ms interval.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.message.databinding.ItemAddFriendRequestListBinding

import social.cyberflow.zapry.R

class AddFriendRequestDelegate(
    private val onAccept: (SelectedItem) -> Unit,
    private val onRowClick: (SelectedItem) -> Unit,
    private val onDelete: (SelectedItem) -> Unit
) : ViewBinder<ViewBinding, SelectedItem>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val binding =
            ItemAddFriendRequestListBinding.inflate(
                inflater,
                parent,
                false
            )
        val root = binding.root
        ThreadUtil.checkThread(true)
        // The touch handler and the corner radius are set once, when the view is created, so they
        // stay with the view across every later bind.
        root.setOnTouchListener(SideSlideHelper(root))
        binding.ivAvatar.roundCorner = 21.dp
        return binding
    }

    override fun bind(binding: ViewBinding, item: SelectedItem) {
        // The cast holds because createBinding returns an ItemAddFriendRequestListBinding on every
        // call.
        val b = binding as ItemAddFriendRequestListBinding
        val bean = item as SelectedItem
        b.tvName.text = bean.nick
        b.tvVerifyMsg.text = bean.verifyMsg
        GlideEngine.instance.loadWithStyle(b.ivAvatar, bean.avatar, b.ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
        // Listeners are replaced on every bind, so a recycled row calls back with the item it
        // shows now, not the one it showed first.
        b.btnAddFriend.setDebouncedClickListener {
            onAccept(bean)
        }
        b.root.setDebouncedClickListener {
            onRowClick(bean)
        }
        // A null source or type 0 hides the label, and unknown types show it with empty text.
        if (bean.source == null) {
            b.tvSource.isVisible = false
            b.tvSource.text = ""
        }
        bean.source?.let {
            b.tvSource.isVisible = it.type != 0
            // Example: type 3 gives the source prefix, then ": ", then the scan string. Types 1
            // and 5 both give the club string followed by the title in brackets.
            b.tvSource.text = when (it.type) {
                1 -> ResourceUtils.getString(R.string.mine_privacy_contact_request_source) + ": " + ResourceUtils.getString(R.string.tab_club) + "[" + it.title + "]"
                2 -> ResourceUtils.getString(R.string.mine_privacy_contact_request_source) + ": " + ResourceUtils.getString(R.string.mine_privacy_contact_from_group) + "[" + it.title + "]"
                3 -> ResourceUtils.getString(R.string.mine_privacy_contact_request_source) + ": " + ResourceUtils.getString(R.string.page_m_scan)
                4 -> ResourceUtils.getString(R.string.mine_privacy_contact_request_source) + ": " + ResourceUtils.getString(R.string.session_page_personal_card)
                5 -> ResourceUtils.getString(R.string.mine_privacy_contact_request_source) + ": " + ResourceUtils.getString(R.string.tab_club) + "[" + it.title + "]"
                else -> ""
            }
        }
        // 隐藏置顶按钮
        b.llSlide.findViewById<TextView>(R.id.tv_set_top).isVisible = false
        // 左滑功能
        b.llSlide.setOnClickDelete {
            onDelete(bean)
        }
        // Status "0" shows only the add button, "1" shows only the added label, and "3" shows only
        // the expired label.
        when (bean.status) {
            "0" -> {
                b.tvAdded.isVisible = false
                b.btnAddFriend.isVisible = true
                b.tvExpired.isVisible = false
            }

            "1" -> {
                b.tvAdded.isVisible = true
                b.btnAddFriend.isVisible = false
                b.tvExpired.isVisible = false
            }

            "3" -> {
                b.tvAdded.isVisible = false
                b.btnAddFriend.isVisible = false
                b.tvExpired.isVisible = true
            }
        }

    }

}
