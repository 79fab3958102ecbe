/*
 * Lookup table indexed by variance ordinal that gives INVARIANT 1, IN 2 and OUT 3. It is sized
 * from KVariance.values(), so a constant added later would read 0.
 */
package unnamed

import kotlin.reflect.KVariance

/**
 * Maps each [KVariance] to a branch index.
 */
@Suppress("unused")
class KVarianceSwitchMapping {
    companion object {
        @JvmField
        val mapping : IntArray = IntArray(KVariance.values().size).apply {
            this[KVariance.INVARIANT.ordinal] = 1
            this[KVariance.IN.ordinal] = 2
            this[KVariance.OUT.ordinal] = 3
        }
    }
}
