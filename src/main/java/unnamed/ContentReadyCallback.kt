package unnamed

/** Told once a screen's content view is set and its views are bound. */
interface ContentReadyCallback {
    fun onContentReady()
}
