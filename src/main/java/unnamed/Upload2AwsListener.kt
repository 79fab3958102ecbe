/*
 * Bridges the callbacks of an S3 transfer to a suspended caller. The continuation resumes with the
 * object's URL on completion, and with an empty string on failure, while waiting for network, or
 * on error. Progress is logged as a percentage and passed raw to an optional callback. On each
 * terminal event Upload2AwsUtil.cancelUpload is called, and a true result keeps the completion and
 * failure paths from resuming.
 */
package unnamed

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.briberex.mimolite.common.util.Upload2AwsUtil
import kotlinx.coroutines.CancellableContinuation

class Upload2AwsListener  constructor(
  continuation: CancellableContinuation<String>,
  private val bucket: String,
  private val objectKey: String,
  private val progressCallback: ((Long, Long) -> Unit)?,
) : TransferListener {
  private val continuation: CancellableContinuation<String> = continuation

  public override fun onStateChanged(id: Int, state: TransferState) {
    Logger2.info("Upload2Aws", "[" + id + "]onStateChanged:" + state)
    // Once the caller is cancelled, state changes no longer resume anything.
    if (this.continuation.isCancelled) {
      return
    }
    if (state == TransferState.COMPLETED) {
      if (!Upload2AwsUtil.cancelUpload(id)) {
        // The object's address on the S3 host the upload went to (the setting where one is given), else AWS's own.
        val awsUrl = EnvConfig.current().s3Endpoint?.let { "$it/$bucket/$objectKey" } ?: ("https://" + bucket + ".s3.amazonaws.com/" + objectKey)
        Logger2.info("Upload2Aws", "上传完成：$awsUrl")
        this.continuation.resumeWith(Result.success(awsUrl))
      }
    } else if (state == TransferState.FAILED || state == TransferState.WAITING_FOR_NETWORK) {
      // WAITING_FOR_NETWORK is handled like FAILED, so a stalled upload ends with the empty string
      // instead of waiting.
      if (!Upload2AwsUtil.cancelUpload(id)) {
        val msg = "上传失败：$state"
        // Resumes only while the continuation is still active. Otherwise the failure is just
        // logged.
        if (this.continuation.isActive) {
          this.continuation.resumeWith(Result.success(""))
        } else {
          Logger2.error("Upload2Aws", msg)
        }
      }
    }
  }

  public override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    // an empty upload reports no total, so there is no percentage to compute
    var progress: Int = if (bytesTotal != 0L) (100 * bytesCurrent / bytesTotal).toInt() else 0
    // Capped at 100 in case bytesCurrent is larger than bytesTotal. For example, 600 of 500 bytes
    // computes 120, which is logged as 100.
    if (progress > 100) {
      progress = 100
    }
    Logger2.info("Upload2Aws", "[$id]onProgressChanged:$progress")
    if (this.progressCallback == null) {
      return
    }
    this.progressCallback.invoke(bytesCurrent, bytesTotal)
  }

  public override fun onError(id: Int, ex: Exception?) {
    // An error also resumes with the empty string, so callers see the same value on every failure
    // path.
    Upload2AwsUtil.cancelUpload(id)
    Logger2.error("Upload2Aws", StringBuilder("[").append(id).append("]onError:").append(if (ex != null) Catching.stackTraceOf(ex) else null).toString())
    if (this.continuation.isActive) {
      this.continuation.resumeWith(Result.success(""))
    }
  }
}
