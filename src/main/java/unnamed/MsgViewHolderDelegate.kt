/*
 * Base for chat message delegates. It logs each bind and, through bindItem, sets multi-select
 * state on the holder's check view and select container. Its long-click listener shows menu items
 * on the chat page. The page is reached only through a weak reference, so while it is unset or
 * collected, binding and long presses do nothing. Subclasses create holders, name a view type and
 * may supply menu items.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.CallSuper
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import java.lang.ref.WeakReference

abstract class MsgViewHolderDelegate {
    /**
     * Because the reference is weak, getChatPage returns null once the page has been garbage
     * collected.
     */
    var chatPageRef: WeakReference<MessageActionListener>? = null

    /**
     * Overrides must call super, otherwise bindItem never runs and the multi-select views are not
     * updated.
     */
    @CallSuper
    open fun onBindViewHolder(position: Int, item: ChatMessage, holder: BaseMessageViewHolder) {
        AppLogger.info("BaseViewHolderDelegate", "onBindViewHolder $position $item")
        bindItem(position, item, holder)
    }

    abstract fun onCreateViewHolder(parent: ViewGroup): BaseMessageViewHolder
    abstract fun getViewType(): MsgItemViewType

    /**
     * A missing page, check view or container skips everything; views are updated before the click
     * listener is attached.
     */
    fun bindItem(position: Int, item: ChatMessage, holder: BaseMessageViewHolder) {
        val chatPage = getChatPage() ?: return
        val check = holder.getCheckView() ?: return
        val container = holder.getSelectContainer() ?: return

        updateMultiSelectViews(position, container, check, chatPage, item)
        container.setOnClickListener(MultiSelectClickListener(position, container, check, chatPage, item))
    }

    /**
     * The default empty list leaves long presses unconsumed.
     */
    open fun getMenuItems(item: ChatItem, canForward: kotlin.Boolean): kotlin.collections.List<MsgLongClickAction> {
        return emptyList()
    }

    fun getChatPage(): MessageActionListener? {
        val ref = chatPageRef
        return ref?.get()
    }

    inner class MessageLongClickListener(val item: ChatItem?) : View.OnLongClickListener {
        override fun onLongClick(v: View): kotlin.Boolean {
            var consumed = false
            if (item == null) {
                AppLogger.info("BaseViewHolderDelegate", "item is null")
                return false
            }

            // 安全地检查当前应用是否为Debuggable模式
            val isDebug =
                try {
                    // Infix and binds tighter than !=, so this masks FLAG_DEBUGGABLE out of flags;
                    // any exception is logged and counts as not debuggable.
                    v.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
                } catch (e: Exception) {
                    AppLogger.error("DebugUtil", Catching.getStackTraceString(e))
                    false
                }
            if (isDebug) {
                AppLogger.info("BaseViewHolderDelegate", "$item clicked")
            }

            val chatPage = this@MsgViewHolderDelegate.getChatPage()
            if (chatPage != null) {
                val canForward = chatPage.canForward(item.messageId, item.from, item.msgType)
                val menuItems = getMenuItems(item, canForward)
                // The menu is shown, and the press consumed, only when there is at least one item.
                if (!menuItems.isEmpty()) {
                    chatPage.onLongClickMenu(item, menuItems, v)
                    consumed = true
                }
            }
            return consumed
        }
    }

    companion object {
        fun updateMultiSelectViews(
            position: Int,
            container: View,
            check: ImageView,
            chatPage: MessageActionListener,
            item: ChatItem,
        ) {
            // With isEditable false, check and container both become GONE, though the check's
            // selected state is still set.
            val mode = chatPage.isEditable
            // A null atUserIds counts as empty, so nothing shows as selected.
            val contains = chatPage.atUserIds.orEmpty().contains(item.messageId)

            AppLogger.debug("BaseViewHolderDelegate", "updateMultiSelectViews $position mode=$mode contains=$contains")


            check.setVisibility(if (mode) View.VISIBLE else View.GONE)
            check.setSelected(contains)

            container.setVisibility(if (mode) View.VISIBLE else View.GONE)

        }
    }
}
