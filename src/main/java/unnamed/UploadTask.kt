package unnamed

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility

/** A tagged upload in progress: [t] is the caller's tag, [id] the transfer's id in [s3Uploader]. */
class UploadTask(val t: Any, val s3Uploader: TransferUtility, val id: Int) {
    /** Cancels the transfer; true when the transfer utility cancelled it. */
    val cancelled: Boolean get() = s3Uploader.cancel(id)
}

/** The timing of one upload: [retries] made so far, and when it started. */
class UploadTrace(var retries: Int) {
    val startedAt: Long = System.currentTimeMillis()
}
