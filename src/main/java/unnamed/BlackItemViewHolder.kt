package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemBlackBinding

/** One row of a tribe's black/mute list: the binding [BlackItemAdapter] fills. */
class BlackItemViewHolder(val binding: ItemBlackBinding) : RecyclerView.ViewHolder(binding.root)
