package unnamed

/** The application's text for this string resource id. */
fun Int.getString(): String = ResourceUtils.getString(this)
