/*
 * Shows the club type tags held in a list that setData replaces. Each bind draws one tag from its
 * highlight flag. A tap starts launchHotClub for the tapped tag and, unless that tag is already
 * highlighted, rebuilds the list so only it is highlighted. The highlight lives in the UIClubTag
 * copies, not in the adapter.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.adapter.launchHotClub
import com.briberex.mimolite.club.databinding.ItemTribeHomepageHotClubTypeBinding
import com.briberex.mimolite.club.model.UIClubTag
import kotlinx.coroutines.launch

/**
 * The strip of club types above the hot clubs; the highlighted type is shown bold and fully opaque.
 * A tap highlights that type and opens its hot clubs.
 */
class TribeHomepageHotClubTypeAdapter : RecyclerView.Adapter<TribeHomepageHotClubTypeAdapter.Holder>() {

    class Holder(val binding: ItemTribeHomepageHotClubTypeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This list is only ever replaced, never changed in place.
     */
    private var tags: List<UIClubTag> = emptyList()

    fun setData(list: List<UIClubTag>) {
        tags = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemTribeHomepageHotClubTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tag = tags[position]
        holder.binding.tvHotClubType.apply {
            text = tag.clubTag.name
            typeface = if (tag.highlight) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            alpha = if (tag.highlight) 1f else 0.5f
        }
        holder.binding.root.setOnClickListener { v ->
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // the type's hot clubs open on their own page (launchHotClub)
            val tapped = tags[index]
            // Runs in the view's lifecycle owner scope, so it ends with that owner; when no owner
            // is found, nothing opens.
            v.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { launchHotClub(tapped, v) }
            // An already highlighted tag still opens its clubs but skips the rebuild.
            if (tapped.highlight) return@setOnClickListener
            // For example, tapping index 2 of 4 tags gives false, false, true, false; setData then
            // redraws every row.
            setData(tags.mapIndexed { i, t -> t.copy(highlight = i == index) })
        }
    }
}
