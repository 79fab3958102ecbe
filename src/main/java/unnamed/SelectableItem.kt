/*
 * An item in a selectable tree, with a name, description, status, selection flag and optional
 * children.
 */
package unnamed

interface SelectableItem : ChildJobHandle {
    fun getDisplayName(): String?
    fun getDescription(): String?
    fun getStatus(): ItemStatus
    fun isSelected() : Boolean
    fun getChildren(): ArrayList<SelectableItem>?
}
