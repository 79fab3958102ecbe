/*
 * Static helpers for Java callers: thin wrappers over standard list and map builders, HashMap
 * capacity sizing, an argument check and dp-to-pixel conversion.
 */
package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Small collection helpers and dp-to-pixel conversions (by the screen's density).
 */
object CollectionUtils2 {

    /** Compares two ints in natural order (IndexComparator). */
    @JvmStatic
    fun compareInts(a: Int, b: Int): Int = a.compareTo(b)

    /** Set once the image pipeline (Fresco) has been initialised. */
    @JvmField
    var frescoInitialized = false

    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    fun <T> listOfItem(element: T): List<T> = singletonList(element)

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap()

    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()

    /**
     * An empty list gives -1.
     */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    /** The HashMap capacity that holds [expectedSize] entries without rehashing. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        // Negative sizes come back unchanged; sizes below 3 get one extra slot, so 2 gives 3.
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        // Sizes below 2^30 are divided by the 0.75 load factor, plus one: 10 gives 14.33,
        // truncated to 14.
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /**
     * Never below 16: 10 gives 14 from mapCapacity, raised to 16.
     */
    @JvmStatic
    fun hashCapacity(expectedSize: Int): Int = mapCapacity(expectedSize).coerceAtLeast(16)

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        require(condition)
    }

    /**
     * Uses the system resources' density, not an activity's; the product is rounded, so 10 dp at
     * density 2.75 gives 27.5, rounded to 28.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp.toFloat())
}
