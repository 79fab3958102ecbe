package unnamed

/** Which input panel of the chat screen (emotions, more actions, voice) is open; back closes it first. */
class PanelSwitchHelper {
    /** The open panel's id, or [NONE]. */
    var openPanel: Int = NONE
        private set

    fun open(panelId: Int) {
        openPanel = panelId
    }

    /** Closes the open panel; true when one was open (back is consumed). */
    fun onBackPressed(): Boolean {
        if (openPanel == NONE) return false
        openPanel = NONE
        return true
    }

    companion object {
        const val NONE = -1
    }
}
