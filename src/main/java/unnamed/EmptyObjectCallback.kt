/*
 * Declares a CollectableFlow of Any whose body adds nothing of its own.
 */
package unnamed

class EmptyObjectCallback: CollectableFlow<Any> {
}
