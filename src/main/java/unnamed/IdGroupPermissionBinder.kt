/*
 * Binds one colour item of an identity-group permission list. It shows the title, paints a rounded
 * swatch in the item's colour, and passes clicks on the root view to the supplied callback.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.club.databinding.ItemIdGroupPermissionColorBinding
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem

class IdGroupPermissionBinder(
    private val onItemClick: (IdGroupItem) -> Unit,
) : ViewBinder<ItemIdGroupPermissionColorBinding, IdGroupItem.ColorItem>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemIdGroupPermissionColorBinding {
        return ItemIdGroupPermissionColorBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemIdGroupPermissionColorBinding, item: IdGroupItem.ColorItem) {
        binding as ItemIdGroupPermissionColorBinding
        item as IdGroupItem.ColorItem
        binding.tvTitle.setText(item.title)

        val background = GradientDrawable()
        // The colour id is resolved through the shared TribeManagerRepository instance, and the
        // result is set as a solid fill on a new drawable on every bind.
        val colorById = TribeManagerRepository.getInstance().getColorById(item.colorId)
        background.setColor(colorById)
        // 12 dp converted to pixels gives the swatch's corner radius.
        background.cornerRadius = DimenUtil.dpToPx(12).toFloat()
        binding.ivContent.setImageDrawable(background)
        ViewClickBinder.setOnClick({
            onItemClick(item)
        }, binding.root)
    }
}
