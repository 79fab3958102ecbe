/*
 * Shows a list of ready-made views, one per row, by placing each in its own full-size FrameLayout.
 * views is the whole data set, so each change to it needs a matching notify call before the list
 * shows it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class ViewListAdapter : RecyclerView.Adapter<FrameViewHolder>() {
    val views: ArrayList<View> = ArrayList<View>()

    override fun getItemCount(): Int {
        return views.size
    }

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        val frameLayout = holder.itemView as FrameLayout
        val view: View = views.get(position)
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews()
        }
        // A view can have only one parent, so it is detached from its earlier frame before being
        // added. The cast assumes that parent is a FrameLayout.
        if (view.parent != null) {
            val viewParent = view.parent as FrameLayout
            viewParent.removeView(view)
        }
        frameLayout.addView(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        val frameLayout = FrameLayout(parent.context)
        frameLayout.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        frameLayout.setSaveEnabled(false)
        return FrameViewHolder(frameLayout)
    }
}
