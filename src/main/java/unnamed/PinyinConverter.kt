package unnamed

import android.icu.text.Transliterator

/** Latin spelling of a text for sorting and letter sections: Chinese characters become their pinyin (ICU's Han-Latin), accents are dropped. */
object PinyinConverter {
    private val hanToLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    fun toPinyin(text: String): String = hanToLatin.transliterate(text)
}
