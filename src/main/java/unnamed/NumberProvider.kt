/*
 * Exposes a single integer through the number property.
 */
package unnamed

interface NumberProvider {
    val number: Int
}
