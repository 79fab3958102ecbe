/*
 * Records a completion's cause, which may be null, and a handled flag. The flag is stored as an
 * Int so that handledUpdater can change it atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class CompletionState(
    @JvmField val cause: Throwable?,
    handled: Boolean
) {
    /**
     * AtomicIntegerFieldUpdater works only on a volatile int field, so the field type and the
     * modifier must both stay.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0
    val isHandled: Boolean get() = _handled != 0

    override fun toString(): String = "${this::class.java.simpleName}[$cause]"

    companion object {
        // Updater for the "_handled" field, resolved by name
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<CompletionState> =
            AtomicIntegerFieldUpdater.newUpdater(CompletionState::class.java, "_handled")
    }
}
