package unnamed

import java.math.BigDecimal

/** Parsing helpers for the number strings the quotation backend sends. */
object HandleCodes {
    /** The decimal the text holds, or null when it is blank or not a number. */
    @JvmStatic
    fun parseBigDecimal(text: String?): BigDecimal? = text?.trim()?.takeIf { it.isNotEmpty() }?.toBigDecimalOrNull()
}
