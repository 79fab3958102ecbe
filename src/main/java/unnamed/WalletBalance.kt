package unnamed

import java.math.BigDecimal

/**
 * On-chain wallet balance of the chosen currency (amount) and of its chain's main coin, which pays
 * the gas (availableAmount; the same as amount for a main coin).
 */
data class WalletBalance(val amount: BigDecimal, val availableAmount: BigDecimal)
