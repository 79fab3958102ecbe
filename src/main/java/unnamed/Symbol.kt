package unnamed

/**
 * A unique marker value, shown as `<name>` (BoundedLockFreeQueue's REMOVE_FROZEN).
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
