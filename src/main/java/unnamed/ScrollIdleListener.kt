/*
 * One-shot scroll listener. When scrolling settles to idle, it asks the manager to click the
 * replied item at the stored position and then unregisters itself.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.briberex.mimolite.message.manager.ChatAdapterDataManager

class ScrollIdleListener(
    val manager: ChatAdapterDataManager,
    private val position: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            manager.performClickOnRepliedItem(position)
            // Unregistering stops later idle states from clicking again. It removes itself from
            // manager.recyclerView, not from the recyclerView argument.
            manager.recyclerView.removeOnScrollListener(this)

        }
    }
}
