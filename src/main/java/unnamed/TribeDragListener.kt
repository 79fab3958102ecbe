/*
 * Handles drag reordering of the tribe list. Each move writes the latest positions, and the ids
 * found at them, into shared Ref holders. When the drag is dismissed, those ids go to the
 * fragment's view model. The device vibrates on selection and on each move, and vibration is
 * cancelled on dismissal.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.ui.TribeFragment
import kotlin.jvm.internal.Ref

class TribeDragListener(
    val fragment: TribeFragment,
    val fromPosition: Ref.IntRef,
    val toPosition: Ref.IntRef,
    val fromTribeId: Ref.ObjectRef<String>,
    val toTribeId: Ref.ObjectRef<String>
) : SwipeMoveCallback {

    override fun onItemDismiss(viewHolder: RecyclerView.ViewHolder, position: Int) {
        ActivityUtil.cancelVibrate(fragment.requireContext())

        AppLogger.log(
            "拖拽后排序顺序", "from:" + fromPosition.element + ", to: " +
                    toPosition.element.toString() + ", fromTribeId:" + fromTribeId.element
                    + ", toTribeId:" + toTribeId.element + " "
        )

        // Sorting is skipped when the recorded start position equals the position given here, as
        // with 2 and 2.
        if (fromPosition.element != position) {
            fragment.viewModel.sortTribeList(fromTribeId.element, toTribeId.element)
        }
    }

    override fun onItemMove(
        source: RecyclerView.ViewHolder,
        fromPosition: Int,
        target: RecyclerView.ViewHolder,
        toPosition: Int
    ) {
        this.fromPosition.element = fromPosition
        this.toPosition.element = toPosition
        // The ids are taken crosswise: the from id comes from the item at toPosition and the to id
        // from the item at fromPosition.
        fromTribeId.element = fragment.mAdapter.items[toPosition].id.toString()
        toTribeId.element = fragment.mAdapter.items[fromPosition].id.toString()
        ActivityUtil.vibrate(fragment.requireContext(), 100)
    }

    override fun onItemSelected(position: Int) {
        ActivityUtil.vibrate(fragment.requireContext(), 300)
    }

}
