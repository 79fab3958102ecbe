/*
 * Memoizes one value behind a soft reference. getOrCreate returns the value while the collector
 * keeps it; otherwise it calls the factory under the instance lock and stores the new result.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftCache<T> {

    @Volatile
    @JvmField
    var reference: SoftReference<T?> = SoftReference<T?>(null)

    @Synchronized
    fun getOrCreate(rs: () -> T): T {
        reference.get()?.let {
            return it
        }

        val created = rs()

        reference = SoftReference(created)

        return created
    }
}
