/*
 * Holds a volatile long, starting at 1, updated through NUMBER_UPDATER.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater

class SequenceCounter {

    /**
     * The updater finds this field by the name "number" and needs it volatile.
     */
    @Volatile
    private var number: Long = 1L

    companion object {
        @JvmField
        val NUMBER_UPDATER = AtomicLongFieldUpdater.newUpdater(SequenceCounter::class.java, "number")
    }

}
