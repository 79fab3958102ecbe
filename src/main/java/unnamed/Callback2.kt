/*
 * A coroutine Job that also accepts Event2 values via onEvent.
 */
package unnamed

interface Callback2 : kotlinx.coroutines.Job {

    fun onEvent(event: Event2)
}
