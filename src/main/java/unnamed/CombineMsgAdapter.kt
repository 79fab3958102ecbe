/*
 * Shows chat messages in a RecyclerView by looking up a provider for each message type in
 * ProviderFactories. CombineNotSupportedAdapter handles any type that has no provider. The view
 * type is the ordinal of the provider's MsgType, and onCreateViewHolder maps that number back
 * through viewTypeProviders, so the two provider maps must agree.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class CombineMsgAdapter(chatAdapterCallback: MessageActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val factories = ProviderFactories(MsgStrategyProvider.newStrategies(), chatAdapterCallback)
    private val callback: MessageActionListener = chatAdapterCallback
    /**
     * Nothing in this class notifies the adapter when items is replaced or changed.
     */
    var items = mutableListOf<ChatMessage>()

    override fun getItemViewType(position: Int): Int {
        return items[position].msgType.let {
            factories.msgTypeProviders[it] ?: CombineNotSupportedAdapter
        }.getMsgType().ordinal
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if a holder that no provider created reaches this point.
        holder as MsgItemViewHolder<*>
        items[position].let {
            @Suppress("UNCHECKED_CAST")
            (factories.msgTypeProviders[it.msgType] ?: CombineNotSupportedAdapter)
                    .let { provider ->
                        provider.bindViewHolder(holder, position, it)
                    }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return (factories.viewTypeProviders[viewType] ?: CombineNotSupportedAdapter)
            .createViewHolder(parent)
    }

}
