package unnamed

import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.PanelContainer

/** The chat screen's input panels: [panelSwitchLayout] switches keyboard and panels, [switchHelper] closes them on back. */
class PanelHelper(
    @JvmField val panelSwitchLayout: PanelSwitchLayout,
    @JvmField val panelContainer: PanelContainer,
) {
    val switchHelper = PanelSwitchHelper(panelSwitchLayout)
}
