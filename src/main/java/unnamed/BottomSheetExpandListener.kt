/*
 * Used as a dialog show listener: once a bottom sheet dialog appears, its sheet container is
 * stretched to full parent height and opened fully expanded.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // Only a BottomSheetDialog is accepted here; any other dialog makes this cast throw on
        // show.
        val dialog = di as BottomSheetDialog
        val sheetContainer = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val bsb = BottomSheetBehavior.from(sheetContainer)
        val lp = sheetContainer.layoutParams
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        sheetContainer.layoutParams = lp
        bsb.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
