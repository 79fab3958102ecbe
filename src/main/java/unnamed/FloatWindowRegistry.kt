package unnamed

/** The float windows on screen, by tag. */
object FloatWindowRegistry {
    val windows = HashMap<String, FloatWindow>()

    fun findWindow(tag: String): FloatWindow? = windows[tag]

    /** Marks the float with [tag] as shown or not (nothing when there is none). */
    fun setFlag(tag: String, shown: Boolean) {
        windows[tag]?.config?.shown = shown
    }

    /** Closes the float with [tag] (no close animation here, whatever [animated] asks). */
    fun dismiss(tag: String, animated: Boolean) {
        val window = windows.remove(tag) ?: return
        window.dismiss()
    }
}
