/*
 * Four playback callbacks an implementer receives: show, hide, pause and resume.
 */
package unnamed

interface PlaybackCallback {
    fun onShow()
    fun onHide()
    fun onPause()
    fun onResume()
}
