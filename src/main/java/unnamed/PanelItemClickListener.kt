/*
 * Handles a click on a panel item. A click within 500 ms of the last accepted click is logged and
 * dropped. Otherwise each entry of layout.a_4 applies itself to the view, and the layout either
 * gets g with 2 or gets h with the trigger id.
 */
package unnamed

import android.view.View
import com.effective.android.panel.view.PanelSwitchLayout

class PanelItemClickListener(
        val layout : PanelSwitchLayout,
        val bindingPanel : BindablePanel?
) : View.OnClickListener {

    override fun onClick(v : View) {
        //点击间隔
        val currentClickTime = System.currentTimeMillis()
        // Example: a stored 1000 and a current 1400 give 400, which is within 500, so the click is
        // dropped; a current 1501 passes.
        if (currentClickTime - PanelSwitchLayout.F <= 500L) {
            LogWriter.log("PanelSwitchLayout#initListener", "panelItem invalid click! preClickTime: ${PanelSwitchLayout.F} currentClickTime: $currentClickTime")
            return
        }

        layout.a_4?.forEach { it.applyToView(v) }

        PanelSwitchLayout.d(layout)
        // With no bound panel, the trigger id falls back to 0.
        val triggerViewId = bindingPanel?.bindingTriggerViewId ?: 0
        // The g branch needs all four conditions; any one failing sends the click to h instead.
        if (layout.l == triggerViewId && bindingPanel != null && bindingPanel.canToggle() && bindingPanel.isShowing) {
            PanelSwitchLayout.g(layout, 2)
        } else {
            layout.h(triggerViewId, true)
        }
        // Only accepted clicks update the stored time, so rejected clicks do not push the window
        // further out.
        PanelSwitchLayout.F = currentClickTime
    }
}
