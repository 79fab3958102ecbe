/*
 * Binds text rows of the identity group permission list, each showing a title and content. Only
 * editable rows get a click handler that passes the item to onItemClick, plus a right arrow beside
 * the content. Non-editable rows have the handler cleared, the arrow removed and padding set to 0,
 * so a reused row keeps nothing from an editable one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.club.databinding.ItemIdGroupPermissionTextBinding
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem
import social.cyberflow.zapry.R

class IdentityGroupPermissionDelegate(
    private val onItemClick: (IdGroupItem) -> Unit,
) : ViewBinder<ItemIdGroupPermissionTextBinding, IdGroupItem.TextItem>() {

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ItemIdGroupPermissionTextBinding {
        return ItemIdGroupPermissionTextBinding.inflate(layoutInflater, parent, false)
    }

    override fun bind(
        binding: ItemIdGroupPermissionTextBinding,
        item: IdGroupItem.TextItem
    ) {
        binding as ItemIdGroupPermissionTextBinding
        val textItem = item as IdGroupItem.TextItem
        binding.tvTitle.text = textItem.title
        binding.tvContent.text = textItem.content

        if (textItem.canEdit) {
            ViewClickBinder.bind(View.OnClickListener {
                onItemClick(textItem)
            }, binding.root)
            binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.svg_gray_right_arrow_without_bound,
                0
            )
            // Converts 8.73 dp to pixels for the gap between the content text and the arrow.
            binding.tvContent.compoundDrawablePadding = DimenUtil.dpToPx(8.73f)
        } else {
            ViewClickBinder.bind(null, binding.root)
            binding.tvContent.setCompoundDrawables(null, null, null, null)
            binding.tvContent.compoundDrawablePadding = 0
        }
        // The item's background is applied on every bind, whichever branch ran.
        binding.root.applyBackground(textItem.background)
    }
}
