/*
 * An int-indexed array that grows on demand. get returns null past the end instead of throwing.
 * set writes in place, or copies into a larger AtomicReferenceArray and publishes it through the
 * volatile field. size reports the capacity, not how many slots are filled.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.scheduling.CoroutineScheduler

class GrowableArray<T>(capacity: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T>(capacity)

    fun size(): Int = array.length()

    fun get(index: Int): T? {
        // Reads the volatile field once, so the bound check and the read use the same array even
        // if set swaps it in between.
        val array = this.array
        return if (index < array.length()) array[index] else null
    }

    @Suppress("UNCHECKED_CAST")
    fun set(index: Int, value: CoroutineScheduler.Worker) {
        val curArray = array

        val curSize = curArray.length()
        if (index < curSize) {
            curArray[index] = value as T
            return
        }

        // Out of range: grow to at least twice the current size
        val extendedSize = index + 1
        // Example: size 4 and index 5 give extendedSize 6 < 8, so the size becomes 8; index 10
        // gives 11 ≥ 8, so the size becomes 11.
        val newSize = if (extendedSize < 2 * curSize) {
            2 * curSize
        } else {
            extendedSize
        }

        val newArray = AtomicReferenceArray<T>(newSize)
        for (i in 0 until curSize) {
            newArray[i] = curArray[i]
        }

        newArray[index] = value as T
        // Publishing only after the copy means readers never see a half-filled array.
        array = newArray
    }
}
