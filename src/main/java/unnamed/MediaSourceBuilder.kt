package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** Builds what a chat video plays: a local file (or a URL), looping or not. */
class MediaSourceBuilder(private val context: Context, private val path: String) {
    var isLooping = false

    class MediaSource(val uri: Uri, val isLooping: Boolean)

    fun build(): MediaSource {
        val uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        return MediaSource(uri, isLooping)
    }
}
