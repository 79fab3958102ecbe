/*
 * Adapter for placeholder skeleton rows, where the item values are ignored and only the row count
 * matters.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.quotations.databinding.ItemSkeletonBinding

class SkeletonAdapter : BaseQuickAdapter<Any, SkeletonViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SkeletonViewHolder {
        val binding = ItemSkeletonBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )

        return SkeletonViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SkeletonViewHolder,
        position: Int,
        item: Any?
    ) {
        // Visibility is reset on every bind, so a reused row is always shown.
        holder.binding.root.visibility = View.VISIBLE
    }

}
