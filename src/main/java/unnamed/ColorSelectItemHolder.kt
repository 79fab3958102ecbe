/*
 * Binds one color option row in a selection list. Each row shows the color as a square swatch,
 * shows a check mark when the item is selected, and passes taps to the supplied callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.club.databinding.ItemIdGroupColorSelectDialogBinding

class ColorSelectItemHolder(val onColorSelected: ((item: IdGroupColorInfo) -> Unit)) :
    ViewBinder<ViewBinding, IdGroupColorInfo>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val binding =
            ItemIdGroupColorSelectDialogBinding.inflate(inflater, parent, false)
        binding.ivImage.square = true
        // clipToOutline must be on for the shape from ColorOutlineProvider to clip the painted
        // background color.
        binding.ivImage.clipToOutline = true
        binding.ivImage.outlineProvider = ColorOutlineProvider()
        return binding
    }

    override fun bind(binding: ViewBinding, ed: IdGroupColorInfo) {
        binding as ItemIdGroupColorSelectDialogBinding
        ed as IdGroupColorInfo
        binding.ivImage.setBackgroundColor(ed.color)
        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        binding.root.setDebouncedClickListener {
            onColorSelected.invoke(ed)
        }
        binding.ivChecked.visibility = if (ed.selected) View.VISIBLE else View.GONE
    }
}
