package unnamed

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.google.android.material.progressindicator.CircularProgressIndicator

class LargeEmotionBinder(
    val rootView: View,
    val imageView: ImageView,
    val progressView: CircularProgressIndicator
) {

    var item: ChatItem? = null

    fun bind(message: ChatMessage) {
        item = message
        val content = message.content as AbsContent.LargeEmotionContent
        // setHW
        val s = 150.dp
        // Height keeps the image's aspect ratio at a fixed 150dp width; a 300x200 image gives
        // 100dp high. A zero width falls back to a square.
        val h = content.run { if (width > 0) height * s / width else s }
        imageView.apply {
            layoutParams.width = s
            layoutParams.height = h
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Shown until the Glide listener reports the load finished or failed.
        progressView.visibility = View.VISIBLE
        Glide.with(imageView.context)
            .load(content.url)
            .listener(GlideImageListener(this))
            .into(imageView)
        // A click opens the large preview of this emotion (EmotionLargePreviewActivity, from the root's context).
        rootView click EmotionClickListener(this, content)
    }

}
