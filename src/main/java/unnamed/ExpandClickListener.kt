package unnamed

import android.view.View
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem

/** The "view more" row of a contact list section: reports the row so the list expands or folds that section. */
class ExpandClickListener(
    private val item: SettingListItem.ExpandToShowMoreItem,
    private val onExpand: ((SettingListItem.ExpandToShowMoreItem) -> Unit)?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onExpand?.invoke(item)
    }
}
