package unnamed

/** Logs a message followed by a number under a tag (list positions, counts). */
object NumberLogHelper {
    fun logWithTag(message: String, number: Int, tag: String) {
        Logger2.log(tag, message + number)
    }
}
