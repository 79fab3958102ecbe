/*
 * Binds a UIClubTag to a hot club type row: it shows the tag name, picks the text colour from the
 * highlight flag, and attaches a CancelClickListener built for the item to the row root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.club.adapter.CancelClickListener
import com.briberex.mimolite.club.databinding.ItemTribeHomepageHotClubTypeBinding
import com.briberex.mimolite.club.model.UIClubTag
import social.cyberflow.zapry.R

class HotClubTypeDelegate : ViewBinder<ItemTribeHomepageHotClubTypeBinding, UIClubTag>() {
    override fun bind(bd: ItemTribeHomepageHotClubTypeBinding, item: UIClubTag) {
        bd.tvHotClubType.text = item.clubTag.name
        val colorId = if (item.highlight) R.color.black_2nd else R.color.gray_5th
        bd.tvHotClubType.setTextColor(ResourceUtils.getColor(colorId))

        ViewClickBinder.onClick(CancelClickListener(item, 0), bd.root)
    }

    override fun createBinding(li: LayoutInflater, parent: ViewGroup): ItemTribeHomepageHotClubTypeBinding {
        // Passing parent with attachToRoot false lets the root take its layout params from parent
        // without being added to it.
        return ItemTribeHomepageHotClubTypeBinding.inflate(li, parent,false)
    }

}
