package unnamed

import java.math.BigDecimal

/**
 * Immutable pair of BigDecimal bounds; the constructor does not compare min with max.
 */
class PriceRange(@JvmField val min: BigDecimal, @JvmField val max: BigDecimal)
