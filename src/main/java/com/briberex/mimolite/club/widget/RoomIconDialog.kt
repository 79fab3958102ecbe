/*
 * Shows the icons of iconList in a seven-column grid inside a dialog. Tapping an icon stores its
 * position in selectedIndex and gives the same position to the adapter as its highlight. Save
 * passes that position to listener with a null path, then closes. Cancel only closes. Tapping the
 * last icon also launches onRoomIconSelect in the fragment's lifecycleScope.
 */
package com.briberex.mimolite.club.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.briberex.mimolite.club.databinding.DialogRoomIconBinding
import kotlinx.coroutines.launch
import unnamed.BaseDialogFragment
import unnamed.RoomIconAdapter
import unnamed.ViewClickBinder

class RoomIconDialog constructor(
    private val iconContext: Context?,
    private val iconList: List<Int>
) : BaseDialogFragment(), RoomIconAdapter.OnIconClickListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * -1 means no icon has been tapped yet, and Save checks for it.
     */
    private var selectedIndex = -1
    private lateinit var binding: DialogRoomIconBinding
    private val adapter by lazy {
        RoomIconAdapter()
    }

    var listener: IconSelectListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated from iconContext, not from the inflater argument.
        binding = DialogRoomIconBinding.inflate(LayoutInflater.from(iconContext))
        adapter.submitList(iconList)
        adapter.clickListener = this
        binding.rvRoomIcon.adapter = adapter
        binding.rvRoomIcon.layoutManager = GridLayoutManager(iconContext, 7)
        ViewClickBinder.onClick({
            dismiss()
        }, binding.tvCancel)
        ViewClickBinder.onClick({
            // With no selection (-1) nothing is reported; the dialog closes either way.
            if (selectedIndex != -1) {
                listener?.onIconSelected(selectedIndex, null)
            }
            dismiss()
        }, binding.tvSave)
        return binding.root
    }

    override fun onIconSelected(position: Int) {
        selectedIndex = position
        adapter.selectedPosition = position
        // Rebinds every item so the new selectedPosition is drawn across the whole grid.
        adapter.notifyDataSetChanged()
        // 最后一项单独处理
        if (position == adapter.items.size - 1) {
            lifecycleScope.launch {
                onRoomIconSelect(this@RoomIconDialog, position)
            }
        }
    }

    interface IconSelectListener {
        fun onIconSelected(index: Int, path: String?)
    }
}
