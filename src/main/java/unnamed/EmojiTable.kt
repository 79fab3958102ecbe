package unnamed

import social.cyberflow.zapry.R

/**
 * The emoji the input panel offers, in panel order: the Unicode "smileys" block (U+1F600..U+1F64F),
 * each keyed by its code points. The emoji art is not in the sources: every cell shows the same
 * placeholder icon, the inserted text is the emoji itself.
 */
object EmojiTable {
    class Key(val unicode: List<Int>)

    val emojiMap: LinkedHashMap<Key, Int> = LinkedHashMap<Key, Int>().apply {
        for (cp in 0x1F600..0x1F64F) put(Key(listOf(cp)), R.drawable.ic_emoji_placeholder)
    }
}

/** The panel's emoji list, built once from [EmojiTable]. */
object Emotions {
    var eList: ArrayList<EmojiItem>? = null
}
