/*
 * A CollectableFlow of Int that adds no members of its own.
 */
package unnamed

class IntegerTag : CollectableFlow<Int>
