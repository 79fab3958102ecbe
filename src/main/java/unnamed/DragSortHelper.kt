package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder on a list, started by the list itself ([startDrag], e.g. from a drag handle). Each
 * step of a drag is reported to [onMoveListener] (from, to) before [onMove] decides whether the step
 * counts; letting go is reported to [onDropListener] with the row's last position.
 */
open class DragSortHelper {
    /** The directions a row may be dragged in ([ItemTouchHelper.UP] | DOWN | LEFT | RIGHT). */
    var dragFlags = 0
    var canSwipe = false
    var onMoveListener: ((Int, Int) -> Unit)? = null
    var onDropListener: ((Int) -> Unit)? = null
    var recyclerView: RecyclerView? = null
        private set

    val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            makeMovementFlags(dragFlags, if (canSwipe) ItemTouchHelper.START or ItemTouchHelper.END else 0)

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            onMoveListener?.invoke(from, to)
            return this@DragSortHelper.onMove(recyclerView, viewHolder, target)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        // Drags start only from startDrag, never from a long press anywhere on the row.
        override fun isLongPressDragEnabled(): Boolean = false

        override fun isItemViewSwipeEnabled(): Boolean = canSwipe

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            onDropListener?.invoke(viewHolder.bindingAdapterPosition)
        }
    })

    fun attachTo(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        touchHelper.attachToRecyclerView(recyclerView)
    }

    fun startDrag(viewHolder: RecyclerView.ViewHolder) = touchHelper.startDrag(viewHolder)

    /** Whether a drag step from [viewHolder] onto [target] counts as a move. */
    open fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false
}
