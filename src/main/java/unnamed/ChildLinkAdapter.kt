/*
 * Builds a DelegateAdapter holding one ToolbarDelegate around the given ToolbarOwner.
 */
package unnamed

class ChildLinkAdapter(adapter: ToolbarOwner) : DelegateAdapter() {
    init {
        val toolbarDelegate: ToolbarDelegate = ToolbarDelegate(adapter)
        addDelegate(toolbarDelegate)
    }
}
