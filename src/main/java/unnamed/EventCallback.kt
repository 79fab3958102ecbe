package unnamed

interface EventCallback {

    /**
     * Called once per delivered TypeDescriptor event.
     */
    fun onEvent(event:TypeDescriptor)
}
