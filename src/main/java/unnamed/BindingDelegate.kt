/*
 * A message view-holder delegate whose subclasses must return a BaseChatViewHolder typed to their
 * own ViewBinding.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class BindingDelegate<T : ViewBinding> : MsgViewHolderDelegate() {

    abstract fun getBindingFactory(): BaseChatViewHolder<T>
}
