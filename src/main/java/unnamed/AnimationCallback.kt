/*
 * Callback contract for animation playback, reporting start, end, cancellation and per-update
 * progress with frame counts.
 */
package unnamed

interface AnimationCallback {
    fun onAnimationStart(infoParcel: AnimationInfo?)
    fun onAnimationEnd()
    fun onAnimationUpdate(
        infoParcel: AnimationInfo?,
        playing: Boolean,
        rendered: Int,
        dropped: Int,
        loopIndex: Int,
        totalFrames: Int
    )

    fun onAnimationCancel()
}
