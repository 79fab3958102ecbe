/*
 * Holds a backing array that starts with 16 slots, a size and a modification count.
 */
package unnamed

class ObjectArrayList<T>{
    var elements: Array<Any?> = arrayOfNulls(16)

    var modCount = 0

    var size = 0
}
