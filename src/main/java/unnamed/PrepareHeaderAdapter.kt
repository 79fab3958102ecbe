/*
 * Single-item adapter for a header section that shows a list of history labels with an edit mode.
 * Each bind reads the section data, switches the edit controls against the trash icon, rebuilds
 * the labels view from scratch and wires the click handlers. Label clicks go to a
 * LabelDeleteListener built on this adapter, and clear clicks go to the optional listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.community.databinding.HeaderPrepareSectionBinding
import com.briberex.mimolite.community.widget.LabelsView
import social.cyberflow.zapry.R

class PrepareHeaderAdapter(
    section: PrepareSectionData
) : com.chad.library.adapter4.BaseSingleItemAdapter<PrepareSectionData, PrepareHeaderAdapter.HeaderViewHolder>(section) {

    interface Listener {
        fun onClearClicked()
        fun onLabelClicked(label: String)
        fun onHistoryClicked(label: String)
    }

    var listener: Listener? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = HeaderPrepareSectionBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )

        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, item: PrepareSectionData?) {
        // A null item leaves the holder as it was.
        val entity = item ?: return
        val pos = holder.absoluteAdapterPosition
        val binding = holder.binding
        // The branch below sets every one of these controls again, so the result depends only on
        // isEditing.
        binding.clearTv.gone()
        binding.middleLine.gone()
        binding.doneTv.gone()
        if (entity.isEditing) {
            binding.dustIv.gone()
            binding.clearTv.visible()
            binding.middleLine.visible()
            binding.doneTv.visible()
        } else {
            binding.dustIv.visible()
            binding.clearTv.gone()
            binding.middleLine.gone()
            binding.doneTv.gone()
        }

        // history
        binding.historySectionLl.visibleOrGone(entity.showHistory)
        binding.labelsView.visibleOrGone(entity.showHistory)
        // 历史视图
        binding.labelsView.let {
            it.isEditMode = entity.isEditing
            it.labelMode = 2
            it.maxCount = entity.maxCount
            // Selection, views and the label list are all cleared first, because a rebind reuses
            // the same view and would otherwise stack new labels on top of the previous ones.
            it.removeAllSelectMark()
            it.removeAllViews()
            it.labels.clear()
            val labels = entity.labels
            if (labels != null) {
                it.labels.addAll(labels)
                // Each label is added at its own index, so labels [a, b] put a at 0 and b at 1,
                // and refreshLabels runs once after all of them are in.
                for (index in labels.indices) {
                    it.addLabel(index, labels[index], entity.isEditing)
                }
                it.refreshLabels()
            }
            // With SINGLE_IRREVOCABLY selection, index 0 is selected again, since
            // removeAllSelectMark cleared it.
            if (it.selectType == LabelsView.SelectType.SINGLE_IRREVOCABLY) {
                it.setSelects(0)
            }
        }
        // The !! throws if the layout lacks the view; the handlers are set again on every bind.
        holder.itemView.findViewById<LabelsView>(R.id.labels_view)!!.setOnLabelClickListener(
            LabelDeleteListener(this)
        )
        holder.itemView.findViewById<TextView>(R.id.clear_tv)!!.setOnClickListener {
            // Does nothing while no listener is set.
            listener?.onClearClicked()
        }
    }

    inner class HeaderViewHolder(val binding: HeaderPrepareSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
