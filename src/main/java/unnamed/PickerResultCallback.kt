package unnamed

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Hands the path of the one picked image to the waiting coroutine; null when nothing was picked. */
class PickerResultCallback(private val continuation: Continuation<String?>) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        continuation.resume(result?.firstOrNull()?.availablePath)
    }

    override fun onCancel() {
        continuation.resume(null)
    }
}
