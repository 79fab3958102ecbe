package unnamed

/** The float windows on screen, by tag. */
object FloatWindowRegistry {
    val windows = HashMap<String, FloatWindow>()

    fun findWindow(tag: String): FloatWindow? = windows[tag]

    /** Closes the float with [tag] (no close animation here, whatever [animated] asks). */
    fun dismiss(tag: String, animated: Boolean) {
        val window = windows.remove(tag) ?: return
        window.dismiss()
    }
}
