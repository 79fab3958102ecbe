package unnamed

/** The chat screen's input panels: [switchHelper] opens and closes them. */
class PanelHelper {
    val switchHelper = PanelSwitchHelper()
}
