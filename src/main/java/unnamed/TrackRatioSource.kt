/*
 * Reports, for each track type, progress as the elapsed value divided by the total value from its
 * TrackTimer.
 */
package unnamed

import com.otaliastudios.transcoder.common.TrackType

class TrackRatioSource constructor(
  val source: TrackTimer
) : TrackValues<Double> {
  override fun getProgressRatio(type: TrackType): Double {
    val sourceDuration: Long = this.source.elapsed.getProgressRatio(type)
    val targetDuration: Long = this.source.total.getProgressRatio(type)
    // A total of 0 gives 0.0 instead of dividing by zero; for example, 250 of 1000 gives 0.25.
    val ratio = if (targetDuration == 0L) 0.0 else sourceDuration.toDouble() / targetDuration
    return ratio
  }

  override fun isTrackSupported(type: TrackType): Boolean {
    return true
  }
}
