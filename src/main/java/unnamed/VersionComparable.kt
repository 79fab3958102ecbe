package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

/**
 * Ordered by [versionLevel]; [onTie] is called when two levels are equal.
 */
abstract class VersionComparable : Comparable<VersionComparable> {

    /**
     * onTie runs on every comparison that finds equal levels, including each such comparison made
     * while sorting.
     */
    final override fun compareTo(other: VersionComparable): Int {
        val result = versionLevel.compareTo(other.versionLevel)
        if (result == 0) {
            onTie()
        }
        return result
    }

    abstract val versionLevel: DeprecationLevelValue

    abstract fun onTie()

}
