/*
 * Chat view holder that forwards inflation and layout binding to another BaseChatViewHolder; both
 * overrides are final, so subclasses cannot replace the forwarding.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

open class LayoutBinderDelegate(private val delegate: BaseChatViewHolder<*>) :
    BaseChatViewHolder<ViewBinding?>() {
    final override fun inflateBinding(layout: ConstraintLayout?): ViewBinding? {
        return delegate.inflateBinding(layout)
    }

    final override fun bindLayout(layout: ConstraintLayout) {
        delegate.bindLayout(layout)
    }
}
