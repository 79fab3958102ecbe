/*
 * Appends newer messages while the user scrolls a search result chat. Near the end of the list, it
 * loads from the database the messages after the last item and adds them through the data manager.
 * The shared MessageCursor holds the highest id already requested, so each new tail is requested
 * once.
 */
package com.briberex.mimolite.message.ui.chat.util

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.manager.AdapterUpdateMethod
import com.briberex.mimolite.message.manager.ChatAdapterDataManager
import com.briberex.mimolite.message.manager.ScrollTarget
import com.briberex.mimolite.message.ui.chat.widget.TouchHideKeyboardRecyclerView
import com.briberex.mimolite.sdk.im.api.AbsConversation
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.ChatListAdapter
import unnamed.CoroutineConfig
import unnamed.MessageCursor

internal class SearchLoadMoreListener(
    private val recyclerView: TouchHideKeyboardRecyclerView,
    private val scope: LifecycleCoroutineScope,
    private val conversation: AbsConversation,
    private val dataManager: ChatAdapterDataManager)
    : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(this.recyclerView, dx, dy)
        val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
        val adapter = this.recyclerView.adapter as? ChatListAdapter ?: return
        val count = adapter.itemCount
        if (count == 0) {
            return
        }
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // 还有10条预加载加载更多
        if (count - lastVisibleItem < 10) {
            val target = adapter.items.last().messageId
            // A message id that is not numeric skips loading.
            target.toLongOrNull()?.let { lastMsgId ->
                AppLogger.debug("SearchLoadMoreUtil", "lastMsgId=${lastMsgId} currentMessageId=${MessageCursor.current}")
                // 如果往前加载的话前面的ID会逐渐变小
                if (lastMsgId > MessageCursor.current) {
                    AppLogger.debug("SearchLoadMoreUtil", "start load ${lastMsgId } > ${MessageCursor.current}")
                    // The cursor is raised before the coroutine starts. Later scroll events with
                    // the same last id then fail the check above and do not start a second load.
                    MessageCursor.current = lastMsgId
                    scope.launch(
                        CoroutineConfig.DefaultScope
                    ) {
                        val msgList = conversation.loadMoreMsgFromDB(target, loadBefore = false, includeLastMsg = false)
                        AppLogger.debug("SearchLoadMoreUtil", "load ${msgList.size} ${msgList.firstOrNull()?.messageId} -> ${msgList.lastOrNull()?.messageId}")
                        // An empty result turns loading off and sets the cursor to Long.MAX_VALUE.
                        // No id can exceed that value, so this listener starts no more loads until
                        // the cursor is lowered.
                        if (msgList.isEmpty()) {
                            // 已经是底了
                            dataManager.canLoadMore = false
                            // 重置游标
                            MessageCursor.current = 9223372036854775807L
                        } else {
                            // The messages go to the end of the list, with the bottom as the
                            // scroll target.
                            dataManager.applyUpdate(AdapterUpdateMethod.AddBack(msgList, ScrollTarget.Bottom, true))
                        }
                    }
                }
            }

        }
    }

}
