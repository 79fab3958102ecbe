/*
 * Memberless class that only implements CollectableFlow over Any.
 */
package unnamed

class EmptyObjectHandler : CollectableFlow<Any>
