package unnamed

/** UI events that move the picker screens back and forth. */
sealed class RouterEvent : AbstractPlaceholderAdapter() {
    /** Leave the current page: pop it, or close the screen when it is the first one. */
    class Back : RouterEvent()
}
