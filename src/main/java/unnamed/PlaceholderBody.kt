/*
 * Makes AbstractPlaceholderAdapter instantiable without adding or overriding any behavior.
 */
package unnamed

class PlaceholderBody : AbstractPlaceholderAdapter()
