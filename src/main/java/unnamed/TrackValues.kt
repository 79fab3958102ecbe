package unnamed

import com.otaliastudios.transcoder.common.TrackType

/**
 * An implementation of [cm5] holding one value per [TrackType], starting with a video and an audio value.
 */
internal class TrackValues<T>(video: T, audio: T) : cm5<T> {

    private val values = linkedMapOf(
        TrackType.VIDEO to video,
        TrackType.AUDIO to audio,
    )

    fun put(type: TrackType, value: T) {
        values[type] = value
    }

    /**
     * Throws IllegalArgumentException for an absent or null value; u0 reports the same condition.
     */
    override fun o0(type: TrackType): T = requireNotNull(values[type])

    override fun u0(type: TrackType): Boolean = values[type] != null
}
