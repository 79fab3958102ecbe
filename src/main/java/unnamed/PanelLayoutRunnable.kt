/*
 * Runnable that calls k() on the held PanelSwitchLayout, so that call can be scheduled to run
 * later.
 */
package unnamed

import com.effective.android.panel.view.PanelSwitchLayout

class PanelLayoutRunnable(layout: PanelSwitchLayout) : Runnable {
    @JvmField
    val layout: PanelSwitchLayout

    init {
        this.layout = layout
    }

    override fun run() {
        layout.k()
    }
}
