/*
 * Exposes whether something is nullable and its optional ChildList type.
 */
package unnamed

internal interface Incomplete {
    val isNullable: Boolean
    val type: ChildList?
}
