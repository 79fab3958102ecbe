/*
 * Declares a CollectableFlow of Any with no members of its own.
 */
package unnamed

class ObjectCallbackHolder : CollectableFlow<Any>
