/*
 * Dialog showing a six-column grid of colors built from the repository's color map; tapping one
 * reports its colorId to the host activity and closes the dialog. onCreateView installs the grid
 * and adapter, and onViewCreated then fills it, so the binding must already exist when the data is
 * set. The entry whose id equals the EXTRA_COLOR_ID argument is flagged as selected.
 */
package com.briberex.mimolite.club.ui.identitygroup.widget

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.briberex.mimolite.club.databinding.DialogIdGroupColorSelectBinding
import com.briberex.mimolite.club.repository.TribeManagerRepository
import unnamed.BaseDialogFragment
import unnamed.DimenUtil
import unnamed.IdGroupColorInfo
import unnamed.OnColorSelectedListener
import unnamed.SingleCallbackItem
import unnamed.AppLogger
import unnamed.SpacingItemDecoration
import unnamed.toLogString

// 身份组颜色选择弹窗
class IdGroupColorSelectDialog : BaseDialogFragment() {

    private var binding: DialogIdGroupColorSelectBinding? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogIdGroupColorSelectBinding.inflate(inflater)
        binding!!.rvList.run {
            addItemDecoration(
                SpacingItemDecoration(
                    DimenUtil.dpToPx(20),
                    DimenUtil.dpToPx(20)
                )
            )
            layoutManager = GridLayoutManager(requireContext(), 6)
            adapter = SingleCallbackItem(::onItemClicked)
        }
        return binding!!.root
    }

    private fun onItemClicked(color: IdGroupColorInfo) {
        // Only a host activity implementing OnColorSelectedListener receives the result; otherwise
        // the tap does nothing and the dialog stays open.
        val parent = activity as? OnColorSelectedListener ?: return
        parent.onColorSelected(color.colorId)
        // Dismisses without throwing even if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataSet = ArrayList<IdGroupColorInfo>()
        TribeManagerRepository.getInstance().colorMap.forEach { (colorId: String, colorStr: String) ->
            val color = try {
                Color.parseColor(colorStr)
            } catch (e: Exception) {
                AppLogger.debug("IdentityGroupSortDialog", e.toLogString())
                Color.BLACK
            }
            val currColorId = arguments?.getString("EXTRA_COLOR_ID") ?: ""
            val selected = currColorId == colorId
            dataSet += IdGroupColorInfo(color, colorId, selected)
        }
        (binding!!.rvList.adapter as SingleCallbackItem).setData(dataSet)
    }
}
