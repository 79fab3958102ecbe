package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemTribeHomepageHotClubTypeBinding
import com.briberex.mimolite.club.model.UIClubTag

/**
 * The strip of club types above the hot clubs; the highlighted type is shown bold and fully opaque.
 * A tap highlights that type.
 */
class TribeHomepageHotClubTypeAdapter : RecyclerView.Adapter<TribeHomepageHotClubTypeAdapter.Holder>() {

    class Holder(val binding: ItemTribeHomepageHotClubTypeBinding) : RecyclerView.ViewHolder(binding.root)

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
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION || tags[index].highlight) return@setOnClickListener
            setData(tags.mapIndexed { i, t -> t.copy(highlight = i == index) })
        }
    }
}
