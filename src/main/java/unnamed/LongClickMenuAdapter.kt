package unnamed

import androidx.viewbinding.ViewBinding

/** The grid of a message's long-press menu: one cell an action, drawn by [factory]. */
class LongClickMenuAdapter(factory: ViewBinder<out ViewBinding, out ChatListItem>) : DelegateAdapter() {
    init {
        register(factory)
    }
}
