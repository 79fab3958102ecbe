/*
 * Class implementing CollectableFlow<Any> that adds no members of its own.
 */
package unnamed

class AnyValueMarker : CollectableFlow<Any>
