/*
 * Base delegate for left-side chat rows. Every subclass shares the left frame layout, wrapped in
 * LeftFrameHolder together with the subclass's inner binding factory. Each bind attaches a message
 * long-press handler, plus an avatar long-press handler and a debounced avatar click handler.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgDirectionLeftFrameBinding

/**
 * 对方（左侧）消息的基础样式
 */
abstract class BaseLeftDelegate<T : ViewBinding> : BindingDelegate<T>() {

    final override fun onCreateViewHolder(parent: ViewGroup): BaseMessageViewHolder {
        val binding = ItemMsgDirectionLeftFrameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LeftFrameHolder(binding, getBindingFactory())
    }

    override fun onBindViewHolder(position: Int, item: ChatItem, holder: BaseMessageViewHolder) {
        super.onBindViewHolder(position, item, holder)
        holder.bind(item)
        // The cast holds only for holders made by this class's final onCreateViewHolder.
        val viewHolder = holder as LeftFrameHolder
        with(viewHolder.binding) {
            clMainLayout.setOnLongClickListener(MessageLongClickListener(item))
            ivAvatar.setOnLongClickListener(AvatarLongClickListener(this@BaseLeftDelegate, item))
            ivAvatar.setDebouncedClickListener(PermissionItemClickListener(1, this@BaseLeftDelegate, item))
        }
    }
}
