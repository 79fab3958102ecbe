/*
 * A drag callback that accepts every move request. It does not reorder any data itself.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class MoveAllowingTouchCallback : DragSortHelper() {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // 返回 true 表示处理了移动
        return true
    }

}
