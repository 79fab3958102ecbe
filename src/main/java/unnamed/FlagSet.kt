/*
 * Defines named flag sets: Empty has no bits, and Defaults has the bits of FlagMasks.full with
 * leading and trailing cleared.
 */
package unnamed

abstract class FlagSet {
    abstract val flags: Int

    object Empty : FlagSet() {
        override val flags: Int get() = 0
    }

    object Defaults : FlagSet() {
        override val flags: Int =
            (FlagMasks.full) and (FlagMasks.leading or FlagMasks.trailing).inv()
    }

    /**
     * Prints just the object's class name, such as Empty or Defaults.
     */
    final override fun toString(): String {
        return this::class.java.simpleName
    }
}
