package unnamed

import android.view.ViewGroup

/**
 * A message row kind that needs no left/right frame (notices, recalled messages): it makes its own
 * holder in [createViewHolder].
 */
abstract class BaseMessageItem : MsgViewHolderDelegate() {

    abstract fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder

    override fun onCreateViewHolder(parent: ViewGroup): BaseMessageViewHolder = createViewHolder(parent)

    /** Draws the message in its own holder (these rows have no frame delegate that would). */
    override fun onBindViewHolder(position: Int, item: ChatMessage, holder: BaseMessageViewHolder) {
        super.onBindViewHolder(position, item, holder)
        holder.bindMessage(item)
    }

    /** The chat screen this row reports to; rows are only made while one is attached. */
    fun getListener(): MessageActionListener = getChatPage()!!
}
