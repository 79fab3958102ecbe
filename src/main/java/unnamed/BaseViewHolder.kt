package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder : RecyclerView.ViewHolder {
    val views = SparseArray<View>()

    constructor(itemView: View) : super(itemView)
    /**
     * Inflates with attachToRoot false so that RecyclerView can attach the view itself.
     */
    constructor(@LayoutRes layoutResId: Int, parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    )
}
