package unnamed

import com.briberex.mimolite.message.manager.AdapterUpdateMethod
import com.briberex.mimolite.message.manager.ChatAdapterDataManager
import com.briberex.mimolite.message.manager.ScrollTarget

/**
 * One refresh of a chat list, posted to the shared draw thread by [ChatAdapterDataManager.refreshList]:
 * [method] prepares its rows there, then applies them on the main thread and scrolls as [scrollTo] says
 * (the apply step is the merged `DeferredUpdateTask` kind 0, written here: that class also carries a
 * React Native branch and stays out). [kind] is the merged runnable's slot; the chat list posts 0.
 */
class RefreshRunnable(
    private val method: AdapterUpdateMethod,
    private val kind: Int,
    private val manager: ChatAdapterDataManager,
    private val scrollTo: ScrollTarget,
) : Runnable {
    override fun run() {
        val result = method.prepareData(manager)
        manager.mainHandler.post {
            method.applyUpdate(manager, result)
            // Top scrolls to the last index; Bottom leaves the position as it is.
            when (scrollTo) {
                ScrollTarget.Top -> manager.scrollToPosition(manager.currentItems.lastIndex)
                is ScrollTarget.Position -> manager.scrollToPosition(scrollTo.pos)
                else -> {}
            }
        }
    }
}
