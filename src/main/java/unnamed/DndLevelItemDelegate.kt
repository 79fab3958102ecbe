/*
 * Binds one do-not-disturb level row: it shows the item's text, shows a check mark only when the
 * item is checked, and reports the item's level to the callback on a tap.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.club.databinding.ItemNoDisturbDialogBinding
import com.briberex.mimolite.common.entity.DndUiLevel

internal class DndLevelItemDelegate(
    private val onLevelSelected: (DndUiLevel) -> Unit
) : ViewBinder<ItemNoDisturbDialogBinding, NoDisturbItem>() {

    override fun createBinding(li: LayoutInflater?, parent: ViewGroup): ItemNoDisturbDialogBinding {
        // Passing false for attachToRoot means the parent only supplies layout params, and the row
        // is not added to it here.
        return ItemNoDisturbDialogBinding.inflate(li, parent, false)
    }

    override fun bind(bd: ItemNoDisturbDialogBinding, item: NoDisturbItem) {
        bd.apply {
            tvText.text = item.text
            // GONE rather than INVISIBLE, so an unchecked row keeps no space for the mark.
            ivChecked.visibility = if (item.checked) View.VISIBLE else View.GONE
            // Passing the root view makes the whole row the tap target.
            bindClick({
                onLevelSelected(item.level)
            }, root)
        }
    }
}
