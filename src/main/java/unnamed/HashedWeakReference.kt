package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * The hash is taken once, so it stays usable after the referent is cleared; a null value gives 0.
 */
class HashedWeakReference<T>(value: T?, q: ReferenceQueue<T>) : WeakReference<T>(value, q) {

    /**
     * Hash code of the referent, cached at creation time.
     */
    val hash: Int = value?.hashCode() ?: 0

}
