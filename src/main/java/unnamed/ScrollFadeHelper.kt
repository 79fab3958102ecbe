package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动淡出帮助类
 */
class ScrollFadeHelper(context: Context?, val listener: FadeListener?) {
    /**
     * 渐变距离，单位：像素
     */
    val fadeDistance: Int = (25 * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * 更新所有子项的透明度
     * @param parent 父容器
     * @param bottomLine 消失的底线Y坐标
     */
    fun updateAlphas(parent: RecyclerView, bottomLine: Int) {
        val layoutManager = parent.layoutManager ?: return
        val childCount = layoutManager.childCount
        var child: View
        for (i in 0..<childCount) {
            child = layoutManager.getChildAt(i)!!
            // In each group of seven children the first five stay fully opaque; only positions 5
            // and 6 fade.
            if (i % 7 < 5) {
                child.alpha = 1f
                continue
            }
            // Fading is judged by the row's centre, not its bottom edge.
            val itemCenterY = child.top + (child.height / 2)
            if (itemCenterY >= bottomLine) {
                child.alpha = 0f
            } else if (itemCenterY >= bottomLine - fadeDistance) {
                // Linear ramp: with a 75px distance, a centre 30px above the line gives alpha 0.4.
                child.alpha = (bottomLine - itemCenterY).toFloat() / fadeDistance
            } else {
                child.alpha = 1f
            }
        }
    }

    /** An emoji picked in the panel goes to the listener; null is the panel's delete key. */
    fun insertEmoji(emoji: String?) {
        if (emoji == null) listener?.onFinished() else listener?.onItemChanged(emoji)
    }

    /** Fades the grid's cells that slide under the delete button. */
    fun updateDeleteButton(grid: RecyclerView, deleteButton: View) {
        updateAlphas(grid, deleteButton.top)
    }

    interface FadeListener {
        fun onItemChanged(key: String)

        fun onFinished()
    }
}
