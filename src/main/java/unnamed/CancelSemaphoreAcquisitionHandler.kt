package unnamed

class CancelSemaphoreAcquisitionHandler(
    val segment: AcquirerSegment,
    val index: Int
) : CancelHandler() {

    /**
     * invoke and onCancellation do the same work; calling both for one slot counts it twice.
     */
    override fun invoke(cause: Throwable?) = onCancellation(cause)

    override fun onCancellation(cause: Throwable?) {
        segment.slots.set(index, SemaphoreConstants.CANCELLED)
        // Once every slot is cleaned, remove the segment unless it is the last one.
        if(SegmentUpdaters.cleanedCount.incrementAndGet(segment) == SemaphoreConstants.SEGMENT_SIZE) {
            if(!segment.isLast()) {
                segment.remove()
            }
        }
    }

    override fun toString(): String = "CancelSemaphoreAcquisitionHandler[${segment}, $index]"
}
