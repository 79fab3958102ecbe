package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.briberex.mimolite.sdk.im.api.AbsContent

/**
 * Tap on an image, by [kind]: 6 = an image message's picture, shown full size by the image viewer
 * the system offers for it (the local file when there is one, else the remote image).
 */
class ImagePreviewTask(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> {
                val content = target as? AbsContent.ImageContent ?: return
                val uri = content.localUri ?: content.url.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) } ?: return
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                runCatching { v.context.startActivity(intent) }
            }
        }
    }
}
