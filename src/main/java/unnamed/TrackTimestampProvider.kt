/*
 * For each track type, returns TrackTimer.durationOf the current index and segments when the track
 * is active, else 0. has returns true for every type.
 */
package unnamed

import com.otaliastudios.transcoder.common.TrackType

class TrackTimestampProvider(private val source: TrackTimer) : TrackValueMap<Long> {
    override fun get(type: TrackType): Long {
        return if (source.tracks.active.has(type)) {
            val samples = source.segments.get(type)
            val keeper = source.currentIndex.get(type) as Int
            TrackTimer.durationOf(keeper, samples)
        } else 0
    }

    override fun has(type: TrackType): Boolean = true
}
