/*
 * A RecyclerView holder that caches each child view it finds, keyed by id, in views. The layout
 * constructor inflates into parent's context without attaching to parent.
 */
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

    /** The view with [viewId] in this row, looked up once and kept. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T =
        (views.get(viewId) ?: itemView.findViewById<T>(viewId).also { views.put(viewId, it) }) as T
    /**
     * The false flag is required, because RecyclerView attaches row views itself.
     */
    constructor(@LayoutRes layoutResId: Int, parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    )
}
