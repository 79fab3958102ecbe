/*
 * Extends TypeParameterInfo with a collection of upper bounds as SelectableItem values.
 */
package unnamed

interface BoundedTypeParameter : TypeParameterInfo {
    val upperBounds: Collection<SelectableItem>
}
