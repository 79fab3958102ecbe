/*
 * Guards a cancellation callback so that, across threads, only the first handleCancel call runs
 * it. The first caller to atomically switch _invoked from 0 to 1 wins.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class OnceCancelHandler(
    val handler: (Throwable) -> Unit
) : AbstractBinder() {
    /**
     * Goes from 0 to 1 exactly once. The updater needs this to stay a volatile Int named _invoked.
     */
    @Volatile
    private var _invoked = 0

    override fun handleCancel(e: Throwable) {
        // Make sure we invoke handler at most once
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler(e)
        }
    }

    companion object {
        /**
         * One updater is shared by all instances and is bound to the field by its name.
         */
        @JvmField
        val INVOKED_UPDATER: AtomicIntegerFieldUpdater<OnceCancelHandler> =
            AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler::class.java, "_invoked")
    }
}
