package unnamed

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder that keeps the view binding it was created with.
 */
abstract class MsgItemViewHolder<T : ViewBinding>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Unchecked cast; a binding that is not a T fails only when this property is read as T.
     */
    val binding: T = binding as T

    @CallSuper
    open fun bind(message: ChatMessage) {
    }
}
