/*
 * Contract for handling a HandleEvent inside a coroutine.
 */
package unnamed

interface SuspendHandler {

    suspend fun handle(event: HandleEvent)
}
