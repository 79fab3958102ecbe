/*
 * Adds no members and inherits all behavior from AbstractPlaceholderAdapter unchanged.
 */
package unnamed

class EmptyExtension : AbstractPlaceholderAdapter() {
}
