/*
 * Forwards focus changes to the delegate only when focus is gained, always passing true. Focus
 * loss is ignored.
 */
package unnamed

import android.view.View

class FocusGainedListener(private val delegate: PanelFocusChangeListener) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            delegate.onFocusChange(v, true)
        }
    }
}
