/*
 * Class implementing CollectableFlow<Any?> with an empty body and no members of its own.
 */
package unnamed

class EmptyContinuation : CollectableFlow<Any?>
