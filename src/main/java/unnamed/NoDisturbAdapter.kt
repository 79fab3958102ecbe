/*
 * setData replaces the options and redraws every row. Each bound row shows its text and a check
 * when isChecked, and on tap passes its dndUiLevel to onSelected. The adapter keeps no selection
 * of its own, so the check moves only when the caller passes a new list.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemNoDisturbDialogBinding
import com.briberex.mimolite.common.entity.DndUiLevel

/** The mute sheet's options; a tap passes the option's level on. The current level shows a check. */
class NoDisturbAdapter(private val onSelected: (DndUiLevel) -> Unit) :
    RecyclerView.Adapter<NoDisturbAdapter.Holder>() {
    private val options = mutableListOf<DndOption>()

    class Holder(val binding: ItemNoDisturbDialogBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<DndOption>) {
        options.clear()
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list show only after another setData.
        options.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemNoDisturbDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.binding.tvText.text = option.text
        // INVISIBLE, unlike GONE, keeps the check's space in the layout for unchecked rows.
        holder.binding.ivChecked.visibility = if (option.isChecked) android.view.View.VISIBLE else android.view.View.INVISIBLE
        // The click listener is set again on every bind, so a recycled holder reports the option
        // it now shows.
        holder.binding.root.setOnClickListener { onSelected(option.dndUiLevel) }
    }
}
