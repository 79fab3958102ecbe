package unnamed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holder of one chat row. [data] is the message last bound; subclasses draw it in [bind] or
 * [bindData], and may expose the multi-select check box and its container.
 */
abstract class BaseMessageViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    lateinit var data: ChatMessage

    fun isDataInitialized(): Boolean = ::data.isInitialized

    /** Keeps [message] as this row's data and draws it; a null message leaves the row as it is. */
    fun bindMessage(message: ChatMessage?) {
        if (message == null) return
        data = message
        bind(message)
    }

    open fun bind(item: ChatMessage) {
        data = item
        bindData(item)
    }

    open fun bindData(message: ChatMessage) {
    }

    /** A partial refresh with [payloads] (what changed); rows without partial drawing redraw all. */
    open fun bindPayloads(item: ChatMessage, payloads: List<Any>) {
        bind(item)
    }

    /** The check box shown in multi-select mode, when the row has one. */
    open fun getCheckView(): ImageView? = null

    /** The area that toggles the check box in multi-select mode, when the row has one. */
    open fun getSelectContainer(): View? = null
}
