/*
 * Allocator that holds one reservation at a time over slots of type h. tryReserve records the
 * slot's index and lowers slot.j to it. releaseAndCollect clears the reservation and pendingFlow,
 * then returns slot.u's result for that index.
 */
package unnamed

import kotlinx.coroutines.flow.h

class FlowSlotAllocator : AbstractSlotAllocator<h<*>>() {
    var reservedIndex = -1L // -1 if free, otherwise reserved index

    public override fun tryReserve(slot: Slot): Boolean {
        slot as h<*>
        // Fails while a reservation is held, so reservedIndex must be reset by releaseAndCollect
        // first.
        return if (reservedIndex >= 0) false else {
            val index = slot.i
            if (index < slot.j) {
                slot.j = index
            }
            reservedIndex = index
            true
        }
    }

    public override fun releaseAndCollect(slot: Slot): Array<Continuation<Unit>?> {
        slot as h<*>
        val index = reservedIndex
        reservedIndex = -1L
        pendingFlow = null
        return slot.u(index)
    }

    var pendingFlow: Job? = null
}
