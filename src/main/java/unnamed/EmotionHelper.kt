package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

/**
 * The tiny emotions are emoji characters in the text (the panel inserts them as they are);
 * this sizes each emoji run to the emotion size (in px) so they line up with the text around them.
 */
object EmotionHelper {

    fun addEmotions(context: Context, text: SpannableStringBuilder, size: Float): SpannableStringBuilder {
        var i = 0
        while (i < text.length) {
            val cp = Character.codePointAt(text, i)
            if (isEmotion(cp)) {
                var end = i + Character.charCount(cp)
                // joiners, variation selectors and skin tones belong to the same emotion
                while (end < text.length) {
                    val next = Character.codePointAt(text, end)
                    if (next == 0x200D || next in 0xFE00..0xFE0F || next in 0x1F3FB..0x1F3FF || isEmotion(next)) {
                        end += Character.charCount(next)
                    } else break
                }
                text.setSpan(AbsoluteSizeSpan(size.toInt()), i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                i = end
            } else {
                i += Character.charCount(cp)
            }
        }
        return text
    }

    private fun isEmotion(cp: Int): Boolean =
        cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x2B00..0x2BFF
}
