/*
 * Generic ValueEmitter type with no members of its own, limited to non-null T.
 */
package unnamed

@Suppress("UNUSED")
class PlaceholderType<T : Any> : ValueEmitter
