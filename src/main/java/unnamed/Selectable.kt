/*
 * Typed element that also reports whether it is currently selected.
 */
package unnamed

interface Selectable : TypedElement {
    val isSelected: Boolean
}
