package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder on a list, started by the list itself ([startDrag], e.g. from a drag handle) or, with
 * [longPressDragEnabled], by a long press on a row. Each step of a drag is reported to [onMoveListener]
 * (from, to) before [onMove] decides whether the step counts; a step that counts moves the row in
 * [adapter] and is told to [callback]. Letting go is reported to [onDropListener] with the row's last
 * position, and to [callback] (which also hears the pick-up). A row swaps with its neighbour after
 * [dragDistance] pixels of travel (the helper's default when 0).
 */
open class DragSortHelper {
    /** The directions a row may be dragged in ([ItemTouchHelper.UP] | DOWN | LEFT | RIGHT); up and down unless set. */
    var dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
    var canSwipe = false
    var dragDistance = 0
    var longPressDragEnabled = false
    var onMoveListener: ((Int, Int) -> Unit)? = null
    var onDropListener: ((Int) -> Unit)? = null
    var adapter: ItemMoveListener? = null
    var callback: SwipeMoveCallback? = null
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

        override fun onMoved(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int,
            target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            adapter?.moveItem(fromPos, toPos)
            callback?.onItemMove(viewHolder, fromPos, target, toPos)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            adapter?.removeItem(viewHolder.bindingAdapterPosition)
        }

        override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

        override fun isItemViewSwipeEnabled(): Boolean = canSwipe

        override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
            val height = viewHolder.itemView.height
            return if (dragDistance > 0 && height > 0) dragDistance.toFloat() / height else super.getMoveThreshold(viewHolder)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                callback?.onItemSelected(viewHolder.bindingAdapterPosition)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            onDropListener?.invoke(viewHolder.bindingAdapterPosition)
            callback?.onItemDismiss(viewHolder, viewHolder.bindingAdapterPosition)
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
