package unnamed

import kotlin.math.max

class LongArrayBuffer(bufferWithData: LongArray) : Counter<LongArray>() {
    var data: LongArray
    var position: Int

    override fun getStorage(): Any {
        // Only the first position items are returned, as a copy, so later growth of data does not
        // show through.
        return data.copyOf(position)
    }

    // Grows the storage to hold at least newCount items, at least doubling its size.
    override fun setCount(newCount: Int) {
        if (data.size < newCount) {
            val newSize = max(newCount, data.size * 2)
            data = data.copyOf(newSize)
        }
    }

    override fun getCount(): Int {
        return position
    }

    init {
        data = bufferWithData
        // Every supplied item counts as filled. setCount(10) then grows storage to at least 10,
        // e.g. 3 items gives size max(10, 6) = 10.
        position = bufferWithData.size
        setCount(10)
    }
}
