/*
 * InputFilter that caps text at maxLength, as counted by measure. filter measures the existing
 * text without the span being replaced, then filterByLength trims the insertion to fit.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

class InputLengthLimitFilter(val maxLength: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The text between dstart and dend is being replaced, so it is left out of the count.
        val destLen: Int = measure(dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length).toString())
        Logger.debug(TAG, "filter: destLen = $destLen, maxLen = $maxLength")
        return filterByLength(destLen, source)
    }

    /**
     * Drops one trailing character per recursive call until the insertion fits. For example, if
     * measure counts characters, maxLength 10, destLen 8 and source "abcd" give "abc", then "ab".
     * If the existing text is already over the limit, the source is returned untouched. A
     * shortened result is plain text, because toString drops spans.
     */
    fun filterByLength(destLen: Int, source: CharSequence): CharSequence {
        Logger.debug(TAG, "filter() called with: destLen = $destLen, source = $source")
        val sourceLen: Int = measure(source.toString())
        Logger.debug(
            TAG,
            "filter: destLen = $destLen, sourceLen = $sourceLen, maxLen = $maxLength"
        )
        return if (destLen > maxLength || sourceLen + destLen <= maxLength)   // 源文本 可以放心添加
            source
        else {
            // 源文本 不能再添加这么多了 删除1个字符，然后递归
            val newSource = source.subSequence(0, source.length - 1).toString()
            filterByLength(destLen, newSource)
        }
    }

    companion object {
        private const val TAG = "InputLengthLimitFilter"
    }
}
