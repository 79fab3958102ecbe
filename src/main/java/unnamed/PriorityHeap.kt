/*
 * Keeps nodes in an array-backed binary min-heap in which each node is told its current slot. New
 * nodes are appended and sifted up. removeAt moves the last node into the vacated slot and sifts
 * it up or down. swap updates both nodes' stored indexes so they always match their positions.
 * Only poll takes the heap's lock; add and removeAt take none themselves.
 */
package unnamed

open class PriorityHeap<T> where T: HeapNode, T: Comparable<in T> {

    var heap: Array<T?>? = null

    @Volatile
    private var _size: Int = 0

    fun isEmpty(): Boolean = _size == 0

    @Suppress("UNCHECKED_CAST")
    fun add(n: kotlinx.coroutines.d.c) {
        n.a(this as kotlinx.coroutines.d.d_2)
        var a = heap
        if (a == null) {
            a = arrayOfNulls<HeapNode>(4) as Array<T?>
            heap = a
        } else if (_size >= a.size) {
            a = a.copyOf(_size * 2)
            heap = a
        }
        a[_size++] = n as T
        n.b = _size - 1
        siftUp(_size - 1)
    }

    fun removeAt(index: Int): T {
        val a = heap!!
        --_size
        if (index < _size) {
            swap(index, _size) // Move last one here
            // The parent of slot i is (i - 1) / 2, so slot 5 has parent 2.
            val parent = (index - 1) / 2
            // A moved node smaller than its parent can only need to rise; otherwise it may need to
            // sink.
            if (index > 0 && a[index]!! < a[parent]!!) {
                swap(index, parent)
                siftUp(parent)
            } else {
                var current = index
                while (true) {
                    val left = 2 * current + 1
                    if (left >= _size) break
                    val right = left + 1
                    // Picks the smaller child, and on a tie the left one.
                    val min = if (right < _size && a[right]!! < a[left]!!) right else left
                    if (a[current]!! <= a[min]!!) break
                    swap(current, min)
                    current = min
                }
            }
        }
        // The removed node now sits in the old last slot, outside the heap, so its heap and index
        // are cleared and the slot is nulled.
        val res = a[_size]!!
        res.setHeap(null)
        res.setIndex(-1)
        a[_size] = null
        return res
    }

    /**
     * Removes the root, which is the smallest node, or returns null when empty.
     */
    fun poll(): T? = synchronized(this) { if (_size > 0) removeAt(0) else null }

    fun siftUp(i: Int) {
        var index = i
        while (index > 0) {
            val a = heap!!
            val parent = (index - 1) / 2
            // Stops once the parent is not larger, so equal nodes are never swapped.
            if (a[parent]!! <= a[index]!!) return
            swap(index, parent)
            index = parent
        }
    }

    fun swap(i: Int, j: Int) {
        val a = heap!!
        val e1: T = a[i]!!
        val e2 = a[j]!!
        a[i] = e2
        a[j] = e1
        e1.setIndex(j)
        e2.setIndex(i)
    }

}
