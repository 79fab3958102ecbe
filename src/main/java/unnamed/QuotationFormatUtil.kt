/*
 * Formats and parses numbers for quotation display. formatMagnitude divides a value by the largest
 * unit it reaches and appends a suffix, then passes the quotient to formatPrice. formatPrice picks
 * the number of fraction digits by size, and formatWithDecimals turns that count into a
 * DecimalFormat pattern. LanguageUtil.isChinese selects the unit ladder: 10^12, 10^8, 10^6, 10^4
 * for Chinese, and 10^12, 10^9, 10^6, 10^3 otherwise. The parse helpers fall back to a default for
 * null, empty or unparseable text.
 */
package unnamed

import android.content.Context
import android.icu.text.DecimalFormat
import android.util.Base64
import social.cyberflow.zapry.R
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

object QuotationFormatUtil {

    private val THOUSAND = BigDecimal(1_000)
    private val MILLION = BigDecimal(1_000).multiply(THOUSAND)
    /**
     * 10^6 times 10^6, that is 10^12.
     */
    private val TRILLION = BigDecimal(1_000_000).multiply(MILLION)

    fun decodeBase64(input: String?): ByteArray {
        return Base64.decode(input, Base64.DEFAULT)
    }

    /**
     * DEFAULT flags wrap long output into lines and end it with a newline.
     */
    fun encodeBase64(input: ByteArray?): String {
        return Base64.encodeToString(input, Base64.DEFAULT)
    }

    /**
     * scale matters only when the scaled value is below 100. For example, 1,500,000 with scale 2
     * and no context gives 1.5, formatted as "1.50", so the result is "1.50M".
     */
    fun formatMagnitude(context: Context?, value: BigDecimal, scale: Int): String {
        var newValue = value
        var suffix = ""

        if (value.abs() >= TRILLION) {
            // divide keeps the fractional digits of the quotient, so 1.5E12 with scale 0 yields
            // 1.5.
            newValue = value.divide(TRILLION, MathContext.DECIMAL128)
            // With a null context, the suffix falls back to a fixed letter.
            suffix = context?.getString(R.string.quotation_magnitude_trillion) ?: "T"
        } else if (value.abs() >= getBillion()) {
            newValue = value.divide(getBillion(), MathContext.DECIMAL128)
            suffix = if (LanguageUtil.isChinese()) {
                context?.getString(R.string.quotation_magnitude_hundred_million) ?: "B"
            } else {
                context?.getString(R.string.quotation_magnitude_billion) ?: "B"
            }
        } else if (value.abs() >= MILLION) {
            newValue = value.divide(MILLION, MathContext.DECIMAL128)
            suffix = context?.getString(R.string.quotation_magnitude_million) ?: "M"
        } else if (value.abs() >= THOUSAND.multiply(BigDecimal(10)) && LanguageUtil.isChinese()) {
            newValue = value.divide(
                THOUSAND.multiply(BigDecimal(10)),
                MathContext.DECIMAL128,
            )
            suffix = context?.getString(R.string.quotation_magnitude_ten_thousand) ?: "M"
        } else if (value.abs() >= THOUSAND && !LanguageUtil.isChinese()) {
            newValue = value.divide(THOUSAND, MathContext.DECIMAL128)
            suffix = context?.getString(R.string.quotation_magnitude_thousand) ?: "K"
        }
        return formatPrice(scale, newValue) + suffix
    }

    fun formatPrice(scale: Int, price: BigDecimal): String {
        // THOUSAND/10 is 100. From 100 upward, two fraction digits are used whatever scale is.
        return if (price.abs() >= THOUSAND.divide(BigDecimal(10))) {
            formatWithDecimals(2, price)
        } else {
            // Counts the longest run of zeros that directly follows a decimal point. For 0.000123,
            // ".000" matches but ".0000" does not, so zeroCount is 3. With scale 2 that gives 5
            // digits, which formats as "0.00012".
            val plainString = price.stripTrailingZeros().toPlainString()
            var target = ".0"
            while (plainString.contains(target)) {
                target += "0"
            }
            // 统计零的数量
            val zeroCount = target.length - 2

            // For 1.2E-11, zeroCount is 10 and 12 digits are used, giving "0.000000000012". The
            // replace then turns that into "0.0{10}12".
            if (zeroCount >= 10) { // 调整为适合的零的数量显示方式
                val subscripts = "." + "0".repeat(zeroCount)
                formatWithDecimals(
                    scale + zeroCount,
                    price,
                ).replace(
                    subscripts,
                    ".0{$zeroCount}",
                )
            } else {
                formatWithDecimals(scale + zeroCount, price)
            }
        }
    }

    fun formatWithDecimals(scale: Int, digital: BigDecimal): String {
        // For scale 2 or more, at least two fraction digits are always shown, up to scale; below
        // 2, all fraction digits are optional. With scale 4, 1.5 gives "1.50" and 1.23456 gives
        // "1.2346".
        val pattern = "###,###,###,###,##0." + if (scale >= 2) {
            "00" + "#".repeat(scale - 2)
        } else {
            "#".repeat(scale)
        }
        val decimalFormat = DecimalFormat(pattern)
        // When no optional fraction digits remain, the separator is dropped. For example, 3 with
        // scale 1 gives "3".
        decimalFormat.setDecimalSeparatorAlwaysShown(false)
        return decimalFormat.format(digital)
    }

    fun  formatCurrency(currency: BigDecimal): String {
        // Truncates toward zero at two places, then strips zeros. So 12.349 gives "12.34", -1.239
        // gives "-1.23", and 100 gives "100" through toPlainString.
        return currency.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    }

    private fun getBillion(): BigDecimal {
        // The billion step is 10^8 for Chinese and 10^9 otherwise.
        return if (LanguageUtil.isChinese()) BigDecimal(100).multiply(MILLION) else BigDecimal(1000).multiply(MILLION)
    }

    inline fun parseDoubleOrDefault(input: String?, default: Double): Double {
        if (input.isNullOrEmpty()) {
            return default
        }
        return try {
            input.toDouble()
        } catch (e: NumberFormatException) {
            default
        }
    }

    inline fun parseIntOrZero(input: String?): Int {
        if (input.isNullOrEmpty()) {
            return 0
        }
        return try {
            input.toInt()
        } catch (e: NumberFormatException) {
            // Text that toInt rejects is retried as a double and truncated. "3.9" gives 3,
            // "3000000000" saturates to Int.MAX_VALUE, and "abc" gives 0.
            parseDoubleOrDefault(input, 0.0).toInt()
        }
    }

    fun parseLongOrZero(input: String?): Long {
        if (input.isNullOrEmpty()) {
            return 0
        }
        return try {
            input.toLong()
        } catch (e: NumberFormatException) {
            // Same fallback as parseIntOrZero, truncating to Long, so "7.8" gives 7.
            parseDoubleOrDefault(input, 0.0).toLong()
        }
    }
}
