/*
 * Defines a sealed family of chat-list updates, each run as two calls on the same instance:
 * prepareData builds a result from ChatAdapterDataManager state, then applyUpdate takes that
 * result, edits the adapter's items and notifies RecyclerView of the affected positions. Each
 * ChatMessage is built with a link to the item before it, so most inserts, removals and
 * replacements also rebuild a neighbour to keep that chain consistent. The manager supplies the
 * conversation, the current items, the adapter and the recycler view. applyUpdate casts its
 * argument back to a ChatMessage list, so it must receive what the same subclass's prepareData
 * returned.
 */
package com.briberex.mimolite.message.manager

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.sdk.im.api.AbsMessage
import unnamed.ChatMessage
import unnamed.ItemDiffCallback
import unnamed.Logger2
import unnamed.AbstractPlaceholderAdapter
import unnamed.ChatPayload

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
sealed class AdapterUpdateMethod : AbstractPlaceholderAdapter() {
    abstract val scrollTo: ScrollTarget

    /**
     * Returns null in Recall, RedrawAll, UpdateByMessage and UpdateVisibleOnly; those work only
     * from their own fields and the manager's live state in applyUpdate.
     */
    abstract fun prepareData(manager: ChatAdapterDataManager): Any?

    abstract fun applyUpdate(manager: ChatAdapterDataManager, result: Any?)

    internal companion object {
        // Chains each new item to the one built before it, starting from prev; for messages [a, b,
        // c] with prev p this gives A(a, p), B(b, A), C(c, B). An empty list gives an empty
        // result, and prev is then unused.
        fun buildChatListItems(
            messages: List<AbsMessage>,
            prev: ChatMessage?,
        ): ArrayList<ChatMessage> {
            val listItems = arrayListOf<ChatMessage>()
            var lastPrev: ChatMessage? = prev

            for (msg in messages) {
                val newItem = ChatMessage(msg, lastPrev)
                listItems.add(newItem)
                lastPrev = newItem
            }

            return listItems
        }
    }

    /**
     * Loads older pages from the database until the page holding msgId arrives, then puts
     * everything loaded in front of the current list.
     */
    data class LoadBackToMessage(
        val msgId: String
    ) : AdapterUpdateMethod() {
        override val scrollTo: ScrollTarget
            get() = ScrollTarget.Bottom

        override fun prepareData(manager: ChatAdapterDataManager): Any? {
            val conversation = manager.conversation ?: return null
            val allMessages = conversation.getAllMessages()
            if (allMessages.isEmpty()) {
                return null
            }
            // The cursor holds a message id, not a position, starting at the oldest message
            // already in memory.
            var currentMsgIndex = allMessages.first().messageId
            val loadedMessages = arrayListOf<AbsMessage>()
            val tag = "ChatAdapterDataManager"

            // Stops on an empty page, meaning msgId was not found, or on the page that contains
            // msgId. In both cases the pages loaded so far are still returned. Otherwise the
            // cursor moves to that page's first message.
            while (true) {
                val fromDB = conversation.loadMoreMsgFromDB(currentMsgIndex)
                if (fromDB.isEmpty()) {
                    Logger2.d(tag, "not found!")
                    break
                }

                Logger2.d(tag, "loaded: ${formatMessageIds(fromDB)}")
                // Each page goes in at position 0, so the list stays in order: a page [m50..m69]
                // followed by an older page [m30..m49] gives [m30..m69].
                loadedMessages.addAll(0, fromDB)

                // 判定是否结束
                val index = fromDB.indexOfFirst { it.messageId == msgId }
                if (index != -1) {
                    Logger2.d(tag, "found, index=$index")
                    break
                } else {
                    currentMsgIndex = fromDB.first().messageId
                }
            }

            Logger2.d(tag, "JumpBackTo messages=${formatMessageIds(loadedMessages)}")
            // Null prev, because these items become the new head of the list.
            return buildChatListItems(loadedMessages, null)
        }

        override fun applyUpdate(manager: ChatAdapterDataManager, result: Any?) {
            val adapter = manager.chatAdapter
            @Suppress("UNCHECKED_CAST")
            val newItems = (result as? List<ChatMessage>).orEmpty()
            // A null or empty result skips the adapter, but the load state for msgId is still
            // cleared below.
            if (newItems.isNotEmpty()) {
                adapter.mutateItems {
                    val lastPrev = newItems.last()
                    // Requires at least one existing item. The old head is rebuilt so that its
                    // predecessor is the newest loaded item, and it is notified before the
                    // insertion shifts it.
                    val latestItem = this[0]
                    this[0] = ChatMessage(latestItem.message, lastPrev)
                    adapter.notifyItemChanged(0)

                    this.addAll(0, newItems)
                    adapter.notifyItemRangeInserted(0, newItems.size)
                }
            }
            // Runs whether or not anything was inserted.
            manager.setLoadState(msgId, false)
        }

        companion object {
            fun formatMessageIds(list: List<AbsMessage>): String {
                // For ids m30 through m69, forty messages, this gives "[m30, m69](40)"; an empty
                // list gives an empty string.
                return if (list.isEmpty()) "" else "[${list.first().messageId}, ${list.last().messageId}](${list.size})"
            }
        }
    }

    /**
     * Appends messages after the current tail. An incoming item that matches an existing one
     * replaces it in place instead of being added twice.
     */
    data class AddBack(
        val messages: List<AbsMessage>,
        override val scrollTo: ScrollTarget,
        val addRegardlessOfWhetherHasBarrier: Boolean = false
    ) : AdapterUpdateMethod() {
        override fun prepareData(manager: ChatAdapterDataManager): Any? {
            // The first new item is chained to the current last item, or to null when the list is
            // empty.
            val last = manager.currentItems.lastOrNull()
            return buildChatListItems(messages, last)
        }

        override fun applyUpdate(manager: ChatAdapterDataManager, result: Any?) {
            val adapter = manager.chatAdapter
            val curItems = manager.currentItems

            @Suppress("UNCHECKED_CAST")
            val aggregates = result as List<ChatMessage>

            if (aggregates.isNotEmpty()) {
                adapter.mutateItems {
                    // Captured before appending, so it still points at the old tail, which is
                    // renotified once new items follow it.
                    val lastIndex = curItems.lastIndex
                    // 处理重复的问题
                    val addedItems = arrayListOf<ChatMessage>()

                    for (item in aggregates) {
                        val index =
                            curItems.indexOfFirst { adapterItem -> adapterItem.differenceComparator.isTheSame(item) }
                        if (index != -1) {
                            // 修改已有
                            this[index] = item
                            adapter.notifyItemChanged(index)
                            Logger2.v("ChatAdapterDataManager", "modify existed $index $item")
                        } else {
                            addedItems += item
                        }
                    }
                    Logger2.v("ChatAdapterDataManager", "add not existed item ${addedItems.size}")

                    // 添加
                    this += addedItems
                    // Start is curItems.size minus the added count; with 10 old items and 3 added,
                    // a list now holding 13 gives start 10, count 3.
                    adapter.notifyItemRangeInserted(curItems.size - addedItems.size, addedItems.size)

                    // Skipped when the list was empty, since lastIndex is then -1.
                    if (curItems.isNotEmpty()) {
                        adapter.notifyItemChanged(lastIndex)
                    }

                }
            }
        }
    }

    /**
     * Prepends already-loaded older messages, with the same head relinking as LoadBackToMessage
     * but without a database load or load state.
     */
    data class AddFront(
        val messages: List<AbsMessage>,
        override val scrollTo: ScrollTarget
    ) : AdapterUpdateMethod() {
        override fun prepareData(manager: ChatAdapterDataManager): Any? {
            return buildChatListItems(messages, null)
        }

        override fun applyUpdate(manager: ChatAdapterDataManager, result: Any?) {
            val adapter = manager.chatAdapter

            @Suppress("UNCHECKED_CAST")
            val newItems = result as List<ChatMessage>
            if (newItems.isNotEmpty()) {
                adapter.mutateItems {
                    val lastPrev = newItems.last()
                    val latestItem = this[0]
                    // Requires a non-empty list; the old head is rebuilt with the newest prepended
                    // item as its predecessor.
                    this[0] = ChatMessage(latestItem.message, lastPrev)
                    adapter.notifyItemChanged(0)
                    this.addAll(0, newItems)
                    adapter.notifyItemRangeInserted(0, newItems.size)
                }
            }
        }
    }

    /**
     * Each pair is a message id and an optional replacement message. The item is removed and, if a
     * replacement is given, a new item is put in its place; neighbours are relinked either way.
     */
    data class Recall(
        val messages: List<Pair<String, AbsMessage?>>,
        override val scrollTo: ScrollTarget = ScrollTarget.Bottom
    ) : AdapterUpdateMethod() {
        override fun prepareData(manager: ChatAdapterDataManager): Any? {
            // ignore
            return null
        }

        override fun applyUpdate(manager: ChatAdapterDataManager, result: Any?) {
            val curItems = manager.currentItems
            val adapter = manager.chatAdapter

            Logger2.v("ChatAdapterDataManager", "recall")
            adapter.mutateItems {
                for (info in messages) {
                    val messageId = info.first
                    // indexOfLast picks the latest item when ids repeat; ids not present are
                    // skipped silently.
                    val index = curItems.indexOfLast { it.messageId == messageId }
                    if (index != -1) {
                        this.removeAt(index)
                        adapter.notifyItemRemoved(index)

                        // 找到上一个
                        val prev = if (index > 0) curItems[index - 1] else null

                        val replaceMessages = info.second
                        if (replaceMessages != null) {
                            val msgs = listOf(replaceMessages)
                            val aggregates = buildChatListItems(msgs, prev)

                            // The replacement is chained to prev and put back at the same index,
                            // so the removal and insertion leave the size unchanged.
                            this.add(index, aggregates.first())

                            adapter.notifyItemInserted(index)

                            if (prev != null) {
                                adapter.notifyItemChanged(index - 1)
                            }

                            // The following item is rebuilt with the replacement as its
                            // predecessor.
                            val next = (if (index + 1 < this.size) curItems[index + 1] else null)
                            if (next != null) {
                                this[index + 1] =
                                    ChatMessage(next.message, aggregates.first())
                                adapter.notifyItemChanged(index + 1)
                            }

                        } else {
                            // 找到自己的下一个节点
                            val next = (if (index < this.size) curItems[index] else null)
                            // With no replacement the gap closes. For [A, B, C], recalling B
                            // leaves A rebuilt with its own predecessor and C rebuilt pointing to
                            // A.
                            if (prev != null) {
                                // 更新它的next
                                this[index - 1] = ChatMessage(
                                    prev.message,
                                    prev.prev
                                )
                                adapter.notifyItemChanged(index - 1)
                            }

                            if (next != null) {
                                this[index] = ChatMessage(
                                    next.message,
                                    prev
                                )
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Rebuilds the whole list from the conversation and lets DiffUtil work out the minimal
     * notifications.
     */
    data class RefreshAll(
        override val scrollTo: ScrollTarget = ScrollTarget.Bottom,
    ) : AdapterUpdateMethod() {
        override fun prepareData(manager: ChatAdapterDataManager): Any? {
            val conversation = manager.conversation
                ?: return null
            val allMessages = conversation.getAllMessages()
            Logger2.i("dq", "RefreshAll -> getAllMessages = ${allMessages.size}")
            // The timing feeds only the log line below.
            val start = SystemClock.elapsedRealtime()
            val listItems = buildChatListItems(allMessages, null)
            val end = SystemClock.elapsedRealtime()
            Logger2.d("ChatAdapterDataManager", "generateChatListItems spent ${end - start}")
            return listItems
        }

        override fun applyUpdate(manager: ChatAdapterDataManager, result: Any?) {
            // A null result, meaning there was no conversation, leaves the adapter untouched.
            if (result != null) {
                @Suppress("UNCHECKED_CAST")
                val listItems = result as List<ChatMessage>

                val adapter = manager.chatAdapter
                // The old list is held before items are replaced, so the diff compares old against
                // new. Updates are dispatched only after the adapter already holds the new list.
                val prev = adapter.items
                adapter.items = listItems.toMutableList()
                val diffResult = DiffUtil.calculateDiff(
                    ItemDiffCallback(
                        prev,
                        listItems
                    )
                )
                diffResult.dispatchUpdatesTo(adapter)
            }
        }
    }

    /**
     * Changes no data; it only asks RecyclerView to rebind every row.
     */
    data class RedrawAll(
        override val scrollTo: ScrollTarget = ScrollTarget.Bottom
    ) : AdapterUpdateMethod() {
        override fun prepareData(manager: ChatAdapterDataManager): Any? {
            // ignore
            return null
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun applyUpdate(manager: ChatAdapterDataManager, result: Any?) {
            val adapter = manager.chatAdapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 根据给定的一批消息， 更新
     */
    data class UpdateByMessage(
        val messages: List<String>,
        override val scrollTo: ScrollTarget = ScrollTarget.Bottom,
        val payload: ChatPayload? = null,
    ) : AdapterUpdateMethod() {
        override fun prepareData(manager: ChatAdapterDataManager): Any? {
            // ignore
            return null
        }

        /**
         * For each id, rebuilds the last matching item against its current predecessor so that
         * changed message state is rendered. When a payload is given it is passed along for a
         * partial rebind.
         */
        override fun applyUpdate(manager: ChatAdapterDataManager, result: Any?) {
            val curItems = manager.currentItems
            val adapter = manager.chatAdapter

            for ((_, messageId) in messages.withIndex()) {
                val index =
                    curItems.indexOfLast { adapterItem -> adapterItem.messageId == messageId }

                Logger2.v("ChatAdapterDataManager", "UpdateByMessage $index $messageId")

                if (index != -1) {
                    adapter.mutateItems {
                        // Neighbours read from curItems before the write; only this position is
                        // notified.
                        val prev = if (index > 0) curItems[index - 1] else null
                        val latestItem = curItems[index]
                        val newValue = ChatMessage(latestItem.message, prev)

                        Logger2.v(
                            "ChatAdapterDataManager",
                            "UpdateByMessage newValue=$newValue state=${newValue.message.status}"
                        )

                        this[index] = newValue

                        if (payload == null) {
                            adapter.notifyItemChanged(index)
                        } else {
                            adapter.notifyItemChanged(index, payload)
                        }


                    }
                }
            }
        }
    }

    /**
     * Rebinds only the rows currently on screen, leaving the data unchanged.
     */
    data class UpdateVisibleOnly(
        override val scrollTo: ScrollTarget = ScrollTarget.Bottom,
    ) : AdapterUpdateMethod() {
        override fun prepareData(manager: ChatAdapterDataManager): Any? {
            // ignore
            return null
        }

        override fun applyUpdate(manager: ChatAdapterDataManager, result: Any?) {
            val adapter = manager.chatAdapter

            Logger2.v("ChatAdapterDataManager", "update visible only")
            // The cast requires a LinearLayoutManager and throws with any other layout manager.
            val layoutManager = manager.recyclerView.layoutManager as LinearLayoutManager
            var first: Int = layoutManager.findFirstVisibleItemPosition()
            var last: Int = layoutManager.findLastVisibleItemPosition()
            // NO_POSITION means nothing is laid out, so nothing is notified.
            if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) {
                // Both ends are clamped into 0..itemCount-1; with first 5 and last 12 the range is
                // start 5, count 8.
                if (first < 0) {
                    // 将第一个包含header
                    first = 0
                }
                if (last > layoutManager.itemCount - 1) {
                    last = layoutManager.itemCount - 1
                }
                Logger2.v("ChatAdapterDataManager", "notifyItemRangeChanged $first -> $last")
                adapter.notifyItemRangeChanged(first, last - first + 1)
            }
        }
    }
}
