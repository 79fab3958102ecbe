/*
 * Declares a single abort operation that every implementer must supply.
 */
package unnamed

internal interface Abortable {
    fun abort()
}
