package unnamed

import com.effective.android.panel.view.PanelSwitchLayout

/** Back closes an open input panel (emotions, more actions) first. */
class PanelSwitchHelper(private val layout: PanelSwitchLayout) {

    /** Closes the open panel; true when one was open (back is consumed). */
    fun onBackPressed(): Boolean {
        if (layout.l == PanelSwitchLayout.PANEL_NONE || layout.l == PanelSwitchLayout.PANEL_KEYBOARD) return false
        layout.o(false)
        return true
    }
}
