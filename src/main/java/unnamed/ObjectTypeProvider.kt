/*
 * Declares a CollectableFlow of Any without adding or overriding members.
 */
package unnamed

class ObjectTypeProvider : CollectableFlow<Any>
