package unnamed

/**
 * Progress of a batch upload: [current] of [total] files (or bytes) are done; [state] is 0 while
 * an image is going up, 1 while a video is going up and 2 once the batch is complete.
 */
data class UploadProgress(
    val total: Int,
    var current: Int,
    val state: Int = 0
) {
    /** The amount done so far, under the name the message upload manager uses. */
    var uploaded: Int
        get() = current
        set(value) {
            current = value
        }

    /** Percent done (0 while the size is unknown). */
    val progress: Int
        get() = if (total <= 0) 0 else current * 100 / total
}
