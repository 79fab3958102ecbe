package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Posted once the list is laid out: redraws every row of [recyclerView] (counts restored before it). */
class RecyclerRefreshRunnable(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
