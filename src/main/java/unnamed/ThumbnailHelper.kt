package unnamed

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.util.Size
import java.io.File

/** Video thumbnails (API 29+): the first frame of a video file, scaled to fit a size. */
object ThumbnailHelper {
    /** The frame, or null when the file has no readable video. */
    fun extractFrame(file: File, size: Size): Bitmap? =
        try {
            ThumbnailUtils.createVideoThumbnail(file, size, null)
        } catch (e: Exception) {
            Logger2.error("ThumbnailHelper", Catching.getStackTraceString(e))
            null
        }
}
