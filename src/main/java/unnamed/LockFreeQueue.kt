package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Grows by chaining bounded segments. Producers and consumers race on _cur, and whoever finds a
 * segment full or finished moves everyone to its successor.
 */
open class LockFreeQueue<E> {
    /**
     * Starts with a segment of capacity 8 that allows several consumers.
     */
    @Volatile private var _cur: Any = BoundedLockFreeQueue<E>(8, singleConsumer = false)

    /**
     * Returns false only once the queue is closed. A full segment never rejects an element; the
     * loop moves on to the next segment and retries.
     */
    fun addLast(elem: E): Boolean {
        while (true) {
            val cur = _cur as BoundedLockFreeQueue<E>
            when (cur.offer(elem)) {
                // added
                0 -> return true
                // the current queue cannot take more: move on to the next one
                1 -> {
                    val next = cur.allocateNext()
                    // swap in the next queue unless another thread already replaced the current one
                    while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) === cur) {
                    }
                }
                // closed
                2 -> return false
            }
        }
    }

    /**
     * A removal marker means this segment is used up, so the loop advances to the next segment and
     * polls again.
     */
    fun removeFirst(): E? {
        while (true) {
            val cur = _cur as BoundedLockFreeQueue<E>
            val poll = cur.poll()
            if (poll !== BoundedLockFreeQueue.REMOVED_MARKER) {
                return poll as E?
            }
            val next = cur.allocateNext()
            // swap in the next queue unless another thread already replaced the current one
            while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) === cur) {
            }
        }
    }

    /**
     * Counts only the current segment, so the number can lag while other threads are switching
     * segments.
     */
    fun size() = (_cur as BoundedLockFreeQueue<E>).size

    /**
     * Keeps walking forward until a segment accepts the close.
     */
    fun close() {
        while (true) {
            val cur = _cur as BoundedLockFreeQueue<E>
            if (cur.close()) {
                return
            }
            val next = cur.allocateNext()
            // swap in the next queue unless another thread already replaced the current one
            while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) === cur) {
            }
        }
    }

    companion object {
        private val CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java,Any::class.java,"_cur") as AtomicReferenceFieldUpdater<Any,Any?>
    }
}
