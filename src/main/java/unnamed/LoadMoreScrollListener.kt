package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.ui.fragment.LoadMoreManager

/** Asks the manager for the next page when the list is scrolled down to its last row (the loading row). */
class LoadMoreScrollListener(private val manager: LoadMoreManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = recyclerView.adapter?.itemCount ?: return
        if (dy > 0 && count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            manager.loadNextPage()
        }
    }
}
