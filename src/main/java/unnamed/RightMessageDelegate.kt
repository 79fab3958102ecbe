/*
 * A base delegate for sent chat messages. It wraps each message type's own content binding in a
 * shared right-side frame and sets up long-press handling on the main layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgDirectionRightFrameBinding

abstract class RightMessageDelegate<T : ViewBinding> : BindingDelegate<T>() {

    override fun onCreateViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        // The view is inflated without attaching it, because the RecyclerView adds item views
        // itself.
        val itemBinding = ItemMsgDirectionRightFrameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The subclass's binding factory supplies the inner content binding placed in the frame.
        return RightMessageViewHolder(itemBinding, getBindingFactory())
    }

    override fun onBindViewHolder(position: Int, data: ChatMessage, holder: BaseMessageViewHolder) {
        super.onBindViewHolder(position, data, holder)
        holder.bindMessage(data)
        // This cast requires a holder created by this delegate's onCreateViewHolder. Any other
        // holder type throws ClassCastException.
        holder as RightMessageViewHolder

        val itemBinding = holder.binding

        itemBinding.clMainLayout.setOnLongClickListener(MessageLongClickListener(data))
        ViewClickBinder.bind({
        }, holder.binding.ivSendStatus)
        ViewClickBinder.bind({
        }, itemBinding.ivAvatar)
    }
}
