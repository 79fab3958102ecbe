/*
 * Declares a suspending source that pushes its values into a given emitter.
 */
package unnamed

interface CollectableFlow<out T> {
    suspend fun collect(collector: ValueEmitter<T>)
}
