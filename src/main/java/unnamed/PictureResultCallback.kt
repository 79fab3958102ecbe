package unnamed

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes [continuation] with the path of the picture picked in the album (null when none was). */
class PictureResultCallback(private val continuation: Continuation<String?>) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val media = result?.firstOrNull()
        continuation.resume(media?.let { it.realPath ?: it.availablePath })
    }

    override fun onCancel() {
        continuation.resume(null)
    }
}
