/*
 * Binds an image chat message to a rounded image view. It sizes the view from the image's
 * dimensions and its remote, thumbnail and local sources, then loads the chosen source with Glide.
 * It also makes the root view open an image preview on click. Every access asserts the image view
 * is non-null, so bind needs one.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.widget.RoundImageView
import com.briberex.mimolite.sdk.im.api.AbsContent

class ImageMessageController constructor(
    val rootView: View?,
    imageView: RoundImageView?
) {

    var currentItem: ChatItem? = null

    val imageView: ImageView? = imageView

    fun bind(item: ChatMessage) {
        currentItem = item
        // The cast throws if the message content is not image content.
        val content: AbsContent.ImageContent = item.content as AbsContent.ImageContent
        val any: ImageDisplaySpec = ImageSizeCalculator.calculate(
            imageView!!.context,
            content.width,
            content.height,
            content.remoteUrl,
            content.thumbnailUrl,
            content.localUri,
            content.thumbnailLocalUri
        )
        // The computed size is written into the view's existing layout params, so the view must
        // already have them.
        imageView!!.layoutParams.width = any.width
        imageView!!.layoutParams.height = any.height
        imageView!!.scaleType = any.scaleType
        val loadable: Any? = any.source
        Logger2.log("ImageVHController", "loadable=" + loadable + "\ncontent=" + content)
        GlideEngine.api.loadWithStyle(loadable, imageView, imageView!!, ImageLoadStyle.PlainStyle)
        // With no root view, no preview click listener is set.
        rootView?.let { ViewClickBinder.setClickListener(ImagePreviewTask(content, 6), it) }
    }
}
