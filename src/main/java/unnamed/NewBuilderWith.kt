package unnamed

/** A StringBuilder that starts with [text] (LogBuilder pads log keys with it). */
fun newBuilderWith(text: String): StringBuilder = StringBuilder(text)
