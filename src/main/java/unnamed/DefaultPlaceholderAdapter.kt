/*
 * A concrete AbstractPlaceholderAdapter that adds no members of its own.
 */
package unnamed

class DefaultPlaceholderAdapter : AbstractPlaceholderAdapter()
