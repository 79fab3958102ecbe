/*
 * Shows a list of tribe name strings, one inflated ItemSelectedTribeNameBinding row each, with a
 * method that clears the list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.community.databinding.ItemSelectedTribeNameBinding

class TribeNameAdapter : BaseQuickAdapter<String, RecyclerView.ViewHolder>() {

    inner class TribeNameViewHolder(val binding: ItemSelectedTribeNameBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Every holder comes from onCreateViewHolder, so the cast holds; a null item returns early and
     * leaves a recycled row's earlier text in place.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: String?) {
        (holder as TribeNameViewHolder).binding.tvName.text = item ?: return
    }

    /**
     * The row is inflated without being attached to the parent, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TribeNameViewHolder(
            ItemSelectedTribeNameBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /** Drops the chosen tribe names, so the list starts empty again. */
    fun resetSelection() {
        submitList(emptyList())
    }
}
