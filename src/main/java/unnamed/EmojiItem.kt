package unnamed

/** One emoji of the input panel: the text it inserts and the icon its grid cell shows. */
class EmojiItem(val content: String, val iconResId: Int)
