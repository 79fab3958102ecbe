package unnamed

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** How an image message is shown: the view's size, its scale type and what to load. */
data class ImageDisplaySpec(val width: Int, val height: Int, val scaleType: ImageView.ScaleType, val source: Any?)

/**
 * Sizes an image for a chat bubble: it keeps the picture's aspect ratio inside a box of at most
 * 200 dp on the long side, never under 60 dp on the short side (very long or very tall pictures are
 * cropped to fit). The local file is loaded when there is one, else the remote image, else the
 * thumbnail.
 */
object ImageSizeCalculator {
    private const val MAX_DP = 200
    private const val MIN_DP = 60

    fun calculate(
        context: Context,
        width: Int,
        height: Int,
        remoteUrl: String?,
        thumbnailUrl: String?,
        localUri: Uri?,
        thumbnailLocalUri: Uri?,
    ): ImageDisplaySpec {
        val density = context.resources.displayMetrics.density
        val maxPx = (MAX_DP * density).roundToInt()
        val minPx = (MIN_DP * density).roundToInt()
        val source: Any? = localUri ?: remoteUrl?.takeIf { it.isNotEmpty() } ?: thumbnailLocalUri
            ?: thumbnailUrl?.takeIf { it.isNotEmpty() }
        if (width <= 0 || height <= 0) {
            return ImageDisplaySpec(maxPx, maxPx, ImageView.ScaleType.CENTER_CROP, source)
        }
        val scale = maxPx.toFloat() / max(width, height)
        var w = (width * scale).roundToInt()
        var h = (height * scale).roundToInt()
        val cropped = min(w, h) < minPx
        w = max(w, minPx)
        h = max(h, minPx)
        return ImageDisplaySpec(
            w, h,
            if (cropped) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER,
            source
        )
    }
}
