package unnamed

import android.view.View
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem

/** A group member row's avatar: reports the member as a user row (uid, name, avatar) to the screen. */
class AvatarClickListener(
    private val item: SettingListItem.OperateGroupMemberItem,
    private val onAvatarClick: ((SettingListItem.UserItem) -> Unit)?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onAvatarClick?.invoke(SettingListItem.UserItem(item.firstLetter, item.uid, item.nick, item.avatar))
    }
}
