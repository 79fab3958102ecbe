package unnamed

/** Asks the screen to show [message] to the user. */
data class ToastEvent(val message: String) : AbstractPlaceholderAdapter()
