/*
 * Drives the chat RecyclerView by handing each message to a view-holder delegate taken from a
 * strategy registry. For binding, a message's key picks its delegate. The delegate's view-type
 * ordinal becomes the RecyclerView view type, so creation finds the delegate again by that
 * ordinal. An unknown key or view type falls back to UnsupportedMsgDelegate. Holder attach, detach
 * and recycle events go on to the listener, and partial binds pass their payloads to the holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.entity.itemViewTypeKey

class ChatListAdapter(
    private val listener: MessageActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = mutableListOf<ChatMessage>()

    /**
     * Built once per adapter from a fresh set of strategies, with one lookup by message key and
     * one by view-type ordinal.
     */
    private val delegates = MessageStrategyRegistry(MsgStrategyProvider.newStrategies(), listener)

    /**
     * Runs the block on the current list in place and assigns the same instance back. It does not
     * notify RecyclerView of any change.
     */
    fun mutateItems(block: MutableList<ChatMessage>.() -> Unit) {
        items = items.apply(block)
    }

    fun getDelegate(it: ChatMessage): MsgViewHolderDelegate {
        val key = it.itemViewTypeKey()
        return delegates.strategiesByKey[key] ?: UnsupportedMsgDelegate
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // This ordinal must be a key in strategiesByViewType, or onCreateViewHolder falls back to
        // the unsupported delegate.
        return getDelegate(item).getViewType().ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseMessageViewHolder).let {
            val item = items[position]
            getDelegate(item).onBindViewHolder(position, item, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val strategy = delegates.strategiesByViewType[viewType] ?: UnsupportedMsgDelegate
        return strategy.onCreateViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseMessageViewHolder).let {
            // Every holder is cast to BaseMessageViewHolder before the base call, so any other
            // holder type throws ClassCastException.
            super.onViewAttachedToWindow(holder)
            listener.onViewAttached(it)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseMessageViewHolder).let {
            super.onViewDetachedFromWindow(holder)
            listener.onViewDetached(it)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseMessageViewHolder).let {
            super.onViewRecycled(it)
            this.listener.onViewRecycled(it)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BaseMessageViewHolder).let {
            // With no payloads this is a full rebind, which the base class routes to the
            // two-argument onBindViewHolder.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                val item = items[position]
                val delegate = getDelegate(item)
                Logger2.debug("BaseViewHolderDelegate", "onBindViewHolder $position $item $payloads")
                // With payloads, the delegate still binds the whole item first, and then the
                // holder applies the payloads on top of that.
                delegate.bindItem(position, item, it)
                it.bindPayloads(item, payloads)
            }
        }
    }
}
