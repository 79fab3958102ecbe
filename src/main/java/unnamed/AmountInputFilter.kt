package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps an amount field to digits with at most two decimals: an edit whose result would not match is
 * dropped, a lone "." becomes "0.".
 */
class AmountInputFilter : InputFilter {
    private val pattern = Regex("^[0-9]+(\\.[0-9]{0,2})?$")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (source.isEmpty()) return null
        val result = "" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        if (result == ".") return "0."
        return if (result.matches(pattern)) null else ""
    }
}
