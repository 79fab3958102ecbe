package unnamed

/** Logs a message followed by a value under a tag (the LogHelper.logEvent form, kept out with the Firebase-merged LogHelper). */
object ValueLogHelper {
    fun logWithValue(message: String, value: String?, tag: String) {
        Logger2.log(tag, message + value)
    }
}
