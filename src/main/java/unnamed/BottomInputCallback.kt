/*
 * Calls the fragment's onInputCreated each time a visibility change reports visible; a change to
 * hidden does nothing.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.BottomInputFragment

class BottomInputCallback(
        val fragment : BottomInputFragment
) : PanelFocusReceiver {
    override fun onVisibilityChanged(isVisible : Boolean) {
        if(isVisible) {
            fragment.onInputCreated()
        }
    }
}
