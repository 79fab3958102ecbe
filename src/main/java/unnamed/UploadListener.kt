package unnamed

import com.briberex.mimolite.sdk.im.entity.sdk.MsgKey
import java.io.File

/** The chat screen's side of video compression: shows progress and sends the compressed video. */
interface UploadListener {
    fun notifyProgress(msgKey: MsgKey)

    /** True when the compressed [output] was taken over (uploaded and sent). */
    fun tryHandleCompleted(msgKey: MsgKey, output: File): Boolean

    /** True when the failure was taken over. */
    fun tryHandleFailure(msgKey: MsgKey): Boolean
}
