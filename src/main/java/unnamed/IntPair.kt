/*
 * Immutable pair of ints; each omitted value defaults to zero.
 */
package unnamed

 class IntPair (val first:Int =0, val second:Int=0)
