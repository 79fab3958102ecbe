package unnamed

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility

/** A tagged upload in progress: [t] is the caller's tag, [id] the transfer's id in [s3Uploader]. */
class UploadTask(val t: Any, val s3Uploader: TransferUtility, val id: Int) {
    /**
     * Cancels the transfer while it still waits or runs; true when it was cancelled. A transfer that already completed,
     * failed or waits for a network is not (the utility's cancel answers true for any id, so it is asked only then).
     */
    val cancelled: Boolean get() = s3Uploader.getTransferById(id)?.state in RUNNING && s3Uploader.cancel(id)

    private companion object {
        val RUNNING = setOf(TransferState.WAITING, TransferState.IN_PROGRESS, TransferState.RESUMED_WAITING, TransferState.PAUSED)
    }
}

/** The timing of one upload: [retries] made so far, and when it started. */
class UploadTrace(var retries: Int) {
    val startedAt: Long = System.currentTimeMillis()
}
