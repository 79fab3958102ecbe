/*
 * Passes fixed arguments (1, Int.MAX_VALUE, DROP_OLDEST) to its base and reads value under a lock
 * on this instance.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.h

class LatestIntFlow(initialValue: Int) : h<Int>(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST), ConversationListLiveData {

    init {
        b(initialValue)
    }

    // Reads the last replayed value from the ring buffer
    override val value: Any
        get() = synchronized(this) {
            // The index is masked with size - 1, which wraps correctly only for power-of-two array
            // lengths.
            val buffer = h_2!!
            (buffer[(i + (o() + k - i).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
        }
}
