/*
 * Base for binders that create a view binding and fill it from a chat list item of type E.
 * Subclasses implement both steps, and setOnViewClick wires a tap to a plain callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBinder<B : ViewBinding, E : ChatListItem> {
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): B
    abstract fun bind(binding: B, item: E)

    /** A tap on [view] runs [onClick]. */
    protected fun setOnViewClick(onClick: () -> Unit, view: View) = view.setOnClickListener { onClick() }
}
