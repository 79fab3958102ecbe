/*
 * Declares another CollectableFlow of Any whose body adds nothing of its own.
 */
package unnamed

class EmptyObjectSink: CollectableFlow<Any> {
}
