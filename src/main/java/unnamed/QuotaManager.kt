/*
 * Ties an owner, settings, a provider and the current values to three trackers, each constructed
 * with this manager. computeLimit combines two optional limits from the limit tracker, and the
 * companion helper sums item sizes around a split index.
 */
package unnamed

import java.util.LinkedHashMap

class QuotaManager(
    val owner: TrackOwner,
    val settings: QuotaSettings,
    val provider: TrackProvider,
    current: TrackValues,
) {
    val currentValue: QuotaRules<Int> = current

    /**
     * Each tracker receives this before construction finishes. Initializers run top to bottom, so
     * a tracker's constructor sees currentValue already set but cache not yet set.
     */
    val quotaTracker: TrackDurationSource = TrackDurationSource(this)

    val limitTracker: TrackTimestampProvider = TrackTimestampProvider(this)

    val usageTracker: TrackRatioSource = TrackRatioSource(this)

    val cache: LinkedHashMap<*, *> = LinkedHashMap<Any?, Any?>()

    // Smaller of the two limits; a limit whose rule does not apply counts as unlimited
    fun computeLimit(): Long {
        // Example: the first rule applies with limit 500 and the second does not, so the result is
        // min(500, Long.MAX_VALUE) = 500. When neither applies, the result is Long.MAX_VALUE.
        val first = if (QuotaRules.hasFirstLimit(provider.values)) (limitTracker.firstLimit() as Number).toLong() else Long.MAX_VALUE
        return Math.min(first, if (QuotaRules.hasSecondLimit(provider.values)) (limitTracker.secondLimit() as Number).toLong() else Long.MAX_VALUE)
    }


    companion object {
        @JvmStatic
        fun sumSizesBefore(i: Int, list: List<*>): Long {
            var itemsSum = 0L
            for ((index, item) in list.withIndex()) {
                itemsSum += if(index < i) (item as ByteSource).sizeBefore() else (item as ByteSource).sizeAfter()
            }
            return itemsSum
        }
    }
}
