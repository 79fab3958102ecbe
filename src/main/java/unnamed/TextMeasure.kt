package unnamed

/**
 * The display length of [text] for input limits: each character (code point, so an emoji is one) counts 1
 * when it is in Latin-1 and 2 otherwise (CJK, full-width forms, emoji), as wide characters take two cells.
 */
fun measure(text: String): Int {
    var length = 0
    var i = 0
    while (i < text.length) {
        val cp = text.codePointAt(i)
        length += if (cp <= 0xFF) 1 else 2
        i += Character.charCount(cp)
    }
    return length
}
