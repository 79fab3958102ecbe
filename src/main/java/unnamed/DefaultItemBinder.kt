package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The binder every [DelegateAdapter] registers first (view type 0): rows of the plain
 * [ChatListItem] type, which carry nothing to show, get an empty view.
 */
class DefaultItemBinder : ViewBinder<DefaultItemBinder.EmptyBinding, ChatListItem>() {

    class EmptyBinding(private val root: View) : ViewBinding {
        override fun getRoot(): View = root
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): EmptyBinding =
        EmptyBinding(View(parent.context))

    override fun bind(binding: EmptyBinding, item: ChatListItem) {}
}
