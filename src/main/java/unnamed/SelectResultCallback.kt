package unnamed

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The picture picker's answer for a single pick: resumes [continuation] with the picked file's real
 * path, or with null when the picker was cancelled or returned nothing.
 */
class SelectResultCallback(private val continuation: Continuation<String?>) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        continuation.resume(result.firstOrNull()?.realPath)
    }

    override fun onCancel() {
        continuation.resume(null)
    }
}
