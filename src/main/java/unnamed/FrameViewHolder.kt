/*
 * RecyclerView holder for a FrameLayout, with zero as its default view type.
 */
package unnamed

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FrameViewHolder(layout: FrameLayout) : RecyclerView.ViewHolder(layout) {
    companion object {
        const val TYPE_DEFAULT = 0x0000
    }
}
