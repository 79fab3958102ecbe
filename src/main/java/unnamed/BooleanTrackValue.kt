package unnamed

import com.otaliastudios.transcoder.common.TrackType

/**
 * Whether each track's current position has reached the last index of its input.
 */
internal class BooleanTrackValue(private val delegate: TrackPipeline) : TrackValue<Boolean> {
    override fun isSupported(type: TrackType) = true
    /**
     * True when the current position equals the last index that input reports for this track.
     */
    override fun isSatisfied(type: TrackType): Boolean =
        delegate.currentPosition.isSatisfied(type) == delegate.input.isSatisfied(type).lastIndex
}
