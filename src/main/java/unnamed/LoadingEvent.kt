package unnamed

/** Asks the screen to show ([isLoading] true) or hide its loading indicator. */
data class LoadingEvent(val isLoading: Boolean) : AbstractPlaceholderAdapter()
