package unnamed

import java.lang.ref.SoftReference

/**
 * A per-class slot of ClassValueCache: holds its value softly, so the GC may drop it.
 */
class SoftReferenceHolder<T> {
    @JvmField
    @Volatile
    var reference: SoftReference<T> = SoftReference(null)
}
