/*
 * Implements CollectableFlow for Any with an empty body, declaring nothing of its own.
 */
package unnamed

class NullObjectHandler : CollectableFlow<Any> {



}
