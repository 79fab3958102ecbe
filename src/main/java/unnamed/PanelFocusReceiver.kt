/*
 * Callback that receives the new visibility state whenever it changes.
 */
package unnamed

interface PanelFocusReceiver {
    fun onVisibilityChanged(visible: Boolean)
}
