/*
 * Listener that ignores every state change it receives.
 */
package unnamed

public class NoOpSinkListener : SinkEventListener {
    public override fun onStateChanged(playWhenReady: Int, playbackState: Boolean) {
    }
}
