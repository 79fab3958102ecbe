package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A plain view holder over one item view, the base of the tribe list holders. */
open class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
