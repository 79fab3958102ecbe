/*
 * List of exactly one value stored at a given index. get returns null for any other index, and
 * insert always throws.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * 只有一个元素的列表
 */
internal class SingletonList<T>(
    private val value: T,
    private val index: Int
) : ItemList<T>() {
    override val size: Int
        get() = 1

    override fun get(index: Int): T? = when (index) {
        this.index -> value
        else -> null
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // Set to false by the first next, so the value comes out once and a second next throws
        // NoSuchElementException.
        var pending = true

        override fun hasNext() = pending

        override fun next(): T = when {
            pending -> {
                pending = false
                value
            }
            else -> throw NoSuchElementException()
        }
    }

    override fun insert(position: Int, element: T) {
        throw IllegalStateException()
    }
}
