package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.Volatile

/**
 * Lock-free ring queue whose head, tail and flag bits all live in one Long. When a producer finds
 * it frozen, the contents move into a queue of twice the capacity.
 */
class BoundedLockFreeQueue<E>(val capacity: Int, val isSingleProducer: Boolean) {
    /**
     * capacity must be a power of two, so mask turns any running index into a slot position.
     */
    val mask = capacity - 1
    @Volatile
    private var _next: Any? = null
    @Volatile
    private var _state: Long = 0L // head | tail | flags
    val slots = AtomicReferenceArray<Any?>(capacity)

    init {
        // Indexes are 30 bits wide, so capacity can be at most 2^30.
        check(mask <= 1073741823)
        // This fails for non-powers of two. For example, capacity 6 gives mask 5, and 6 and 5 is
        // 4, not 0.
        check(capacity and mask == 0)
    }

    /**
     * Returns 0 when the element was added, 1 when the queue is full or frozen, and 2 when it is
     * closed.
     */
    fun offer(element: E): Int {
        var state: Long
        var tail: Int
        var head: Int
        var next: Long
        retry@ while (true) { // CAS loop
            state = this._state
            if ((state and (FROZEN_MASK or CLOSED)) != 0L) return if ((state and CLOSED) != 0L) 2 else 1
            tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
            head = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            // One slot is always kept free so that a full queue never looks empty. With capacity
            // 8, head 0 and tail 6, the check reports full.
            if ((tail + 2) and mask == head and mask) return 1 // overflow
            if (!isSingleProducer) {
                // check that the next cell has been already taken away from the queue
                val slot = slots.get(tail and mask)
                if (slot != null) {
                    // a large queue that is at most half full spins, otherwise it is reported as full
                    if (capacity >= 1024 && ((tail - head) and INDEX_MASK) <= (capacity shr 1)) continue@retry
                    return 1
                }
            }

            // we are the owner of this slot when we CAS to increment
            val newTail: Int = (tail + 1) and INDEX_MASK
            next = (state and TAIL_MASK.inv()) or (newTail.toLong() shl TAIL_SHIFT)
            // A successful CAS reserves the slot at tail for this producer before the element is
            // written.
            if (STATE.compareAndSet(this, state, next)) break
        }
        // The slot is written after the tail has moved, so poll can briefly see null in a reserved
        // slot.
        slots[tail and mask] = element
        // if the queue has been frozen meanwhile, the element is published into the next queue too
        var cur = this
        while (true) {
            // If no freeze happened between the CAS and the write, the element stays in this queue
            // and the method is done.
            if (cur._state and FROZEN_MASK == 0L) return 0 // successfully added
            cur = cur.allocateNext()
            val cb = cur.slots[cur.mask and tail]
            when {
                // The element is copied only if the next queue still holds the marker for this
                // exact index. Otherwise the value was already carried over.
                cb is SlotMarker && cb.index == tail -> {
                    cur.slots[cur.mask and tail] = element
                }
                else -> return 0 // was copied by somebody else or no longer relevant
            }
        }
    }

    /**
     * Returns the element, null when the queue is empty or the head slot is not readable yet, or
     * REMOVE_FROZEN when the caller must switch to the next queue.
     */
    fun poll(): Any? {
        while (true) { // CAS loop
            val state = this._state
            if ((state and FROZEN_MASK) != 0L) return REMOVE_FROZEN // frozen for removal

            val head = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
            if ((tail and mask) == (head and mask)) return null // empty
            val value = slots[head and mask]
            if (value == null) {
                // If this is single-producer queue, then full queue write is not yet completed
                if (isSingleProducer) return null
                continue
            } else if (value is SlotMarker) {
                return null // will be copied if linked queue is frozen
            }


            val newHeadAndMarkerFlag: Long = ((head + 1) and INDEX_MASK).toLong() shl HEAD_SHIFT
            if (STATE.compareAndSet(this, state, (state and HEAD_MASK.inv()) or newHeadAndMarkerFlag)) {
                // The slot is cleared only after the head moves, so producers in a multi-producer
                // queue see it as taken until then.
                slots[head and mask] = null
                return value
            }

            // Multi-consumer queue must retry this loop on CAS failure
            if (isSingleProducer) {
                var cur = this
                while (true) {
                    val curState = cur._state
                    val curHead = ((curState and HEAD_MASK) shr HEAD_SHIFT).toInt()
                    // The head advance has to happen in the queue that is live now, not in the
                    // frozen one.
                    if (curState and FROZEN_MASK != 0L) { // frozen -- continue in the next queue

                        cur = cur.allocateNext()

                        continue
                    }
                    if (STATE.compareAndSet(cur, curState,
                            (curState and HEAD_MASK.inv()) or newHeadAndMarkerFlag)
                    ) {
                        cur.slots[cur.mask and curHead] = null
                        break
                    }
                }
                return value
            }
        }
    }

    val size: Int
        get() = sizeOfState(_state)

    val isEmpty: Boolean get() = run {
        val state = this._state
        ((state and HEAD_MASK) shr HEAD_SHIFT).toInt() == ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
    }

    /**
     * Returns false only if the queue is already frozen, in which case closing must be done on the
     * next queue.
     */
    fun close(): Boolean {
        while (true) { // lock-free loop on on state
            val state = this._state
            if ((state and CLOSED) != 0L) return true // closed
            if ((state and FROZEN_MASK) != 0L) return false // frozen
            if (STATE.compareAndSet(this, state, state
                        or CLOSED)
            ) return true
        }
    }

    /**
     * Freezes this queue, then returns the next queue, creating and linking it if no other thread
     * has done so.
     */
    fun allocateNext(): BoundedLockFreeQueue<E> {
        while (true) { // CAS loop
            var state = this._state
            if (state and FROZEN_MASK == 0L) {
                // try freeze
                if (!STATE.compareAndSet(this, state, state or FROZEN_MASK)) continue else state = state or FROZEN_MASK
            }
            while (true) {
                val next = _next
                if (next != null) {
                    @Suppress("UNCHECKED_CAST")
                    return next as BoundedLockFreeQueue<E>
                }
                // The new queue has twice the capacity, and its indexes carry on unchanged from
                // this one.
                val lft = BoundedLockFreeQueue<E>(capacity shl 1, isSingleProducer)
                var index = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
                val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
                // slots that are not written yet are copied as markers
                while (true) {
                    if ((index and mask) == (tail and mask)) break
                    // Reserved slots that are still empty become markers, so a late producer can
                    // tell its slot was carried over.
                    lft.slots[lft.mask and index] = slots[index and mask] ?: SlotMarker(index)
                    ++index
                }
                // the new queue takes over the state without the frozen flag
                lft._state = state and FROZEN_MASK.inv()
                // try to link it into our state, unless somebody else already did
                while (!NEXT.compareAndSet(this, null, lft) && NEXT.get(this) == null) {
                }
            }
        }
    }

    class SlotMarker(val index: Int)
    companion object {
        @JvmField
        val REMOVE_FROZEN: Symbol = Symbol("REMOVE_FROZEN")
        val NEXT: AtomicReferenceFieldUpdater<BoundedLockFreeQueue<*>, Any?> = AtomicReferenceFieldUpdater.newUpdater(
            BoundedLockFreeQueue::class.java,
            Any::class.java,
            "_next")
        private const val FROZEN_SHIFT = 60
        private const val FROZEN_MASK: Long = 1L shl FROZEN_SHIFT
        private const val CLOSED = 0b10L shl FROZEN_SHIFT // closed for add()
        /**
         * 30 bits of index, which wrap around using this mask.
         */
        private const val INDEX_MASK = (1 shl 30) - 1
        private const val TAIL_SHIFT = 30
        private const val TAIL_MASK: Long = ((1L shl TAIL_SHIFT) - 1L) shl TAIL_SHIFT
        private const val HEAD_SHIFT = 0
        private const val HEAD_MASK: Long = ((1L shl TAIL_SHIFT) - 1L) shl HEAD_SHIFT

        private fun sizeOfState(state: Long): Int {
            val head = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
            // The masked subtraction handles index wraparound. For example, head 2^30−1 and tail 1
            // give size 2.
            return (tail - head) and INDEX_MASK
        }

        val STATE: AtomicLongFieldUpdater<BoundedLockFreeQueue<*>> = AtomicLongFieldUpdater.newUpdater(
            BoundedLockFreeQueue::class.java,
            "_state")

    }
}
