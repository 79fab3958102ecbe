package unnamed

import java.util.concurrent.atomic.AtomicReference

object SegmentPool {
    /** The maximum number of bytes to pool.  */
    const val MAX_SIZE = 64 * 1024 // 64 KiB.

    fun recycle(segment : BufferSegment) {
        // Only an unlinked segment may be pooled; a linked one throws IllegalArgumentException.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) {
            return  // This segment cannot be recycled.
        }

        val t = Thread.currentThread()
        // segmentCount is a power of two, so masking the thread id picks a bucket: with 4 buckets,
        // id 13 maps to 1.
        val index = (t.id and (segmentCount - 1L)).toInt()
        val bucketHeadRef = hashBuckets[index]
        var current = bucketHeadRef.get()
        // obtain() holds this bucket; the segment is simply dropped.
        if (current === emptySegment) return
        val byteCount = current?.byteCount ?: 0
        if (byteCount >= MAX_SIZE) return  // Pool is full.

        segment.next = current
        segment.pos = 0
        // The head carries the bucket total: each push adds 8192, so at most 8 segments fit under
        // MAX_SIZE.
        segment.byteCount = byteCount + 8192 // 更新 byteCount

        // Push onto the bucket; give up if another thread changed the head meanwhile.
        var success = true
        while (!bucketHeadRef.compareAndSet(current, segment)) {
            if (bucketHeadRef.get() !== current) {
                success = false
                break
            }
        }
        // A failed push leaves the segment unlinked, as it arrived.
        if(!success) {
            segment.next = null
        }
    }

    fun obtain() : BufferSegment {
        val t = Thread.currentThread()
        val index = (t.id and (segmentCount - 1L)).toInt()
        val bucketHeadRef = hashBuckets[index]


        // Insert a sentinel empty segment to lock the stack while restructuring
        val old = bucketHeadRef.getAndSet(emptySegment)
        // Another thread holds this bucket; a fresh segment avoids waiting.
        if(old === emptySegment) return BufferSegment() // Locked. Allocate a new segment

        return if(old == null) {
            // The stack was empty. Unlock and allocate a new segment
            bucketHeadRef.set(null)
            BufferSegment()
        } else {
            // Popped a segment. This thread is the sole owner. Update the stack and return the segment.
            bucketHeadRef.set(old.next)
            old.next = null
            // Clears the pool total carried while it was queued.
            old.byteCount = 0
            old
        }
    }


    /**
     * Sentinel head while obtain() holds a bucket; compared by identity and never handed out.
     */
    val emptySegment = BufferSegment(ByteArray(0), 0, 0, false, false)

    /**
     * Largest power of two not above 2×cpus−1: 4 cpus give 4, 6 give 8.
     */
    val segmentCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    // 每个哈希桶是一个链表
    val hashBuckets = Array<AtomicReference<BufferSegment?>>(segmentCount) { AtomicReference() }
}
