/*
 * Declares a read-only count, an emptiness flag and an index for implementers to supply.
 */
package unnamed

interface Countable2{
    val count :Int
    val isEmpty: Boolean
    val index: Int
}
