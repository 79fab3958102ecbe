package unnamed

import kotlin.math.max

/**
 * Class for holding an a list of long variables, can be constructed on an existing array
 */
class LongArrayList(private var values: LongArray) : Counter() {

    private var size = values.size

    init {
        // Grows the backing array to at least 10 slots; size stays at the length of the array
        // passed in.
        setCount(10)
    }

    override val snapshot: Any
        get() = LongArraySnapshot(values.copyOf(size))

    override fun setCount(count: Int) {
        if (values.size < count) {
            // Doubles capacity or jumps straight to count if larger, e.g. 4 slots and count 10
            // give 10.
            var newSize = max(values.size * 2, count)
            values = values.copyOf(newSize)
        }
    }

    override val count: Int
        get() = size
}
