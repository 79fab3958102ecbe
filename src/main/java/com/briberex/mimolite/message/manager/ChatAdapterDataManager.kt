/*
 * Manages the message list of one conversation's chat screen by posting every list update as a
 * RefreshRunnable to one "UIDraw" HandlerThread that all instances share, and by scrolling the
 * RecyclerView directly from the caller's thread. A search jump loads messages around the target
 * from the conversation, sorts them by time and sets searchBarrier, so later AddBack updates are
 * dropped unless they are flagged. A jump to a replied message clicks it if it is visible. If it
 * is loaded but off-screen, the list scrolls to it and a ScrollIdleListener takes over. If it is
 * not loaded yet, a LoadBackToMessage refresh is requested.
 */
package com.briberex.mimolite.message.manager

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.entity.MsgSearchEntity
import com.briberex.mimolite.message.ui.chat.widget.TouchHideKeyboardRecyclerView
import com.briberex.mimolite.sdk.im.api.AbsConversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.BaseMessageViewHolder
import unnamed.ChatListAdapter
import unnamed.ChatMessage
import unnamed.Logger2
import unnamed.RefreshRunnable
import unnamed.ScrollIdleListener

/**
 * Top-level const, so every file in this package sees the same log tag.
 */
const val Tag = "ChatAdapterDataManager"

/**
 * 单个会话的消息列表里的数据管理器。负责消息单线程管理。
 */
class ChatAdapterDataManager(
        recycler: TouchHideKeyboardRecyclerView,
        internal val conversation: AbsConversation?,
        externalScope: LifecycleCoroutineScope,
) {

    val recyclerView = recycler

    private val scope: CoroutineScope = externalScope

    /**
     * 搜索定位消息后置为 true，此后未标记 addRegardlessOfBarrier 的 AddBack 刷新会被丢弃
     */
    @Volatile
    private var searchBarrier: Boolean = false

    private val drawHandler: Handler

    internal val mainHandler: Handler

    init {
        val manager = ChatThreadManager.instance.value
        // 所有会话共用一个 "UIDraw" 线程，首次使用时创建
        val thread = manager.handlerThread ?: synchronized(manager) {
            manager.handlerThread ?: HandlerThread("UIDraw").also {
                manager.handlerThread = it
                it.start()
            }
        }
        drawHandler = Handler(thread.looper)
        mainHandler = Handler(Looper.getMainLooper())
    }

    private var scrollTarget: ScrollTarget = ScrollTarget.Bottom

    /**
     * Requires the RecyclerView's adapter to be set and to be a ChatListAdapter before any member
     * that reads items is used; otherwise the cast throws.
     */
    val chatAdapter: ChatListAdapter
        get() = (recyclerView.adapter as ChatListAdapter)

    val currentItems: List<ChatMessage> get() = chatAdapter.items


    /**
     * Returns -1 when absent. With duplicate ids this picks the last match, while the jump and
     * scroll methods below use the first.
     */
    fun indexOfMessage(msgId: String): Int {
        return currentItems.indexOfLast { it.messageId == msgId }
    }

    /**
     * index is an adapter position. If that row has no bound view holder, for example because it
     * is off-screen, the safe calls make this do nothing.
     */
    fun performClickOnRepliedItem(index: Int) {
        val vh = recyclerView.findViewHolderForAdapterPosition(index)
        val holder = vh as? BaseMessageViewHolder
        Logger2.a(Tag, "onClickReplied index=" + index + " vh=" + holder + " id=" + holder?.itemView?.id)
        holder?.itemView?.findViewById<ConstraintLayout>(R.id.cl_main_layout)?.performClick()
    }

    fun loadBackToRepliedMsgAndScroll(msgId: String, loadDB: Boolean) {

        val index = currentItems.indexOfFirst { it.messageId == msgId }
        Logger2.d(Tag, "loadBackToRepliedMsgAndScroll, msgId=$msgId, loadDB=$loadDB, index=$index")
        if (index == -1) {
            if (loadDB) {
                Logger2.d(Tag, "not found, load db")
                refreshList(AdapterUpdateMethod.LoadBackToMessage(msgId))
            } else {
                Logger2.d(Tag, "not found, and db is already loaded, do nothing")
            }
        } else {
            Logger2.d(Tag, "index found:$index, scroll")
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val fv = layoutManager.findFirstVisibleItemPosition()
            val lv = layoutManager.findLastVisibleItemPosition()
            // When the list is empty, both positions are -1, so any found index (always 0 or more)
            // counts as not visible.
            val visible = index in fv..lv
            Logger2.a(Tag, "scrollAndPerformClick index=$index visible=$visible")
            if (visible) {
                performClickOnRepliedItem(index)
            } else {
                // The listener is registered before the scroll starts, so it is already attached
                // when the scroll settles and can act on index.
                recyclerView.addOnScrollListener(ScrollIdleListener(this@ChatAdapterDataManager, index))
                smoothScrollToIndex(index)
            }
        }
    }

    /**
     * Runs the three conversation reads on the caller's thread. The barrier is raised before the
     * refresh, and this refresh passes true, so its own barrier does not drop it. If nothing
     * loads, the barrier stays set and nothing is posted.
     */
    fun loadToBeSearchedMsgFromDB(entity: MsgSearchEntity) {
        val conversation = this.conversation ?: return
        searchBarrier = true
        val msg = entity.messageId
        val origin = conversation.getMessage(msg, false)?.let { listOf(it) } ?: emptyList()
        val up = conversation.loadMoreMsgFromDB(msg, upward = true)
        val down = conversation.loadMoreMsgFromDB(msg, upward = false)
        Logger2.a(Tag, "load search up ${up.size} down ${down.size}")
        // distinctBy keeps the first copy in down, origin, up order. The stable sort keeps that
        // order for equal times. Example: up.size = 3 gives ScrollTarget.Position(3).
        val completed = (down + origin + up).asSequence().distinctBy { it.messageId }.sortedWith(MessageTimeComparator()).toList()
        if (completed.isNotEmpty()) {
            refreshList(AdapterUpdateMethod.AddBack(completed, ScrollTarget.Position(up.size), true))
        }
    }

    /**
     * Only the barrier check runs here. The update itself runs later on the UIDraw thread, so the
     * logged time covers only the post.
     */
    fun refreshList(method: AdapterUpdateMethod) {
        if (searchBarrier && method is AdapterUpdateMethod.AddBack && !method.addRegardlessOfWhetherHasBarrier) {
            Logger2.d(Tag, "drop <AddBack> because of barrier")
            return
        }
        Logger2.d(Tag, "refreshList >> $method")
        val beginTs = SystemClock.elapsedRealtime()

        val scrollTo = method.scrollTo
        val bottomBar = scrollTo == ScrollTarget.Bottom

        // 刷新统一投递到 UIDraw 线程执行
        drawHandler.post(RefreshRunnable(method, 0, this, scrollTo))
        val l1 = SystemClock.elapsedRealtime() - beginTs
        Logger2.d(Tag, "refreshList << $method spent $l1")
    }

    fun scrollToPosition(i: Int) {
        Logger2.d(Tag, "scrollToPosition $i")
        recyclerView.scrollToPosition(i)
    }

    fun smoothScrollToIndex(i: Int) {
        Logger2.d(Tag, "smoothScrollToIndex $i")
        // Drops -1 from a failed lookup, so callers may pass indexOf results unchecked.
        if (i < 0) return
        scope.launch {
            // Waits 120 ms, then smooth-scrolls; the coroutine is cancelled with the lifecycle
            // scope.
            delay(120)
            recyclerView.smoothScrollToPosition(i)
        }
    }

    fun scrollToMessageId(msgId: String) {
        Logger2.a(Tag, "scrollToMessageId $msgId")
        val index = currentItems.indexOfFirst { it.messageId == msgId }
        smoothScrollToIndex(index)
    }

    /** A jump back to [msgId] finished loading (found or not): the list scrolls to it when it is there now. */
    fun setLoadState(msgId: String, loading: Boolean) {
        if (!loading) scrollToMessageId(msgId)
    }

}
