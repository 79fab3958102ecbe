/*
 * Accumulates JSON text in a growable char buffer, where size marks the written length and
 * toString returns that prefix. Construction takes a buffer from the shared pool in NoOpCallbacks,
 * and recycle can hand it back while the pool's total length stays under JsonPoolConfig.poolSize.
 * Every write calls ensureCapacity before copying, and writeChars wraps a string in quotes and
 * escapes the characters that JsonEscapeTable flags.
 */
package unnamed

class JsonStringWriter : DataWriter {

    var buffer: CharArray

    var size = 0

    init {
        // reuse a pooled buffer when one is available
        val pool = NoOpCallbacks.instance
        // Pool access is synchronized on the pool; poolSize tracks the total length of pooled
        // arrays, so taking an array subtracts its length.
        val recycled = synchronized(pool) {
            val arrays = pool.arrays
            val array = if (arrays.isEmpty()) null else arrays.removeLast()
            if (array != null) {
                pool.poolSize -= array.size
            }
            array
        }
        // When the pool is empty, a fresh 128-char buffer is used instead.
        buffer = recycled ?: CharArray(128)
    }

    override fun writeChar(c: Char) {
        ensureCapacity(size, 1)
        buffer[size ++] = c
    }

    override fun write(text: String) {
        val len = text.length
        if (len == 0) {
            return
        }
        ensureCapacity(size, len)
        text.toCharArray(buffer, size, 0, len)
        size += len
    }

    override fun writeLong(value: Long) {
        write(value.toString())
    }

    override fun writeChars(text: String) {
        // Works on a local copy of size; the field is written back when escapes are emitted or at
        // the end.
        var size = size
        ensureCapacity(size, text.length + 2)
        var buffer: CharArray = buffer
        buffer[size ++] = '"'
        text.toCharArray(buffer, size, 0, text.length)
        val start = size
        var i = start
        var count = text.length
        // Fast path: scans the text copied in place, and if nothing needs escaping, only the
        // closing quote is appended.
        while (i < count + start) {
            val c: Char = buffer[i]
            // At the first flagged character, rewriting restarts from that position in text,
            // because escapes lengthen the output and shift every later character.
            if (c.code < JsonEscapeTable.escapeMarkers.size && JsonEscapeTable.escapeMarkers[c.code] != 0.toByte()) {
                var j = i - start
                while (j < text.length) {
                    ensureCapacity(i, 2)
                    val b: Char = text[j]
                    if (b.code < JsonEscapeTable.escapeMarkers.size) {
                        val escape = JsonEscapeTable.escapeMarkers[b.code].toInt()
                        if (escape != 0) {
                            // Marker 1 uses the full replacement from escapeStrings; any other
                            // nonzero marker is written as a backslash followed by the marker as a
                            // char.
                            if (escape == 1) {
                                // special escapes
                                val jsonEncodedText = JsonEscapeTable.escapeStrings[b.code]!!
                                ensureCapacity(i, jsonEncodedText.length)
                                // The array is reloaded because ensureCapacity may have replaced
                                // it.
                                buffer = this.buffer
                                jsonEncodedText.toCharArray(buffer, i, 0, jsonEncodedText.length)
                                i += jsonEncodedText.length
                                this.size = i
                                j ++
                                continue
                            }

                            // generic escape
                            buffer = this.buffer
                            buffer[i ++] = '\\'
                            buffer[i ++] = escape.toChar()
                            this.size = i
                            j ++
                            continue
                        }
                    }
                    buffer = this.buffer
                    buffer[i ++] = b
                    j ++
                }
                ensureCapacity(i, 1)
                this.buffer[i ++] = '"'
                this.size = i
                return
            }
            i ++
        }
        buffer[i ++] = '"'
        this.size = i
    }

    fun ensureCapacity(index: Int, count: Int) {
        val available = count + index
        val length = buffer.size
        if (length <= available) {
            // Example: index 100 and count 40 on a 128-char buffer gives a new length of max(140,
            // 200) = 200.
            val new = available.coerceAtLeast(index * 2)
            buffer = buffer.copyOf(new)
        }
    }

    fun recycle() {
        // return the buffer to the pool while the pool stays under its limit
        val pool = NoOpCallbacks.instance
        val buffer = buffer
        synchronized(pool) {
            val count = pool.poolSize + buffer.size
            with(pool) {
                // The array is pooled only if the pool total stays under the limit; otherwise it
                // is simply not kept.
                if (count < JsonPoolConfig.poolSize) {
                    poolSize += buffer.size
                    arrays.addLast(buffer)
                }
            }
        }
    }

    override fun toString(): String {
        // Only the first size chars are text; the rest of the buffer is spare capacity.
        return String(buffer, 0, size)
    }

}
