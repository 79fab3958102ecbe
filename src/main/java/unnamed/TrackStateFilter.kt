package unnamed

import com.otaliastudios.transcoder.common.TrackType

/**
 * Reports a track as disabled when the source's value for it is zero; every track is supported.
 */
class TrackStateFilter(val mSource: TrackPipeline) : TrackStatus<Boolean> {
    override fun isTrackDisabled(type: TrackType): Boolean {
        // The source's value is read as a number, and any non-zero value means enabled.
        return (mSource.currentPosition.isTrackDisabled(type) as Number).toInt() == 0
    }

    override fun isTrackSupported(type: TrackType): Boolean {
        return true
    }
}
