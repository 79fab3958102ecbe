/*
 * RecyclerView row holder that keeps the skeleton layout's binding for its views.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.briberex.mimolite.quotations.databinding.ItemSkeletonBinding

class SkeletonViewHolder(val binding : ItemSkeletonBinding) : RecyclerView.ViewHolder(binding.root)
