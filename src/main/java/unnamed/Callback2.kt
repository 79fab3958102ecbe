package unnamed

/**
 * Listener that receives Event2 notifications through onEvent.
 */
interface Callback2 : Listener3 {

    fun onEvent(event: Event2)
}
