/*
 * Immutable pair of an integer index and a float scale.
 */
package unnamed

class IndexedScale(val index: Int, val scale: Float)
