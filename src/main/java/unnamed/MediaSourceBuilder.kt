package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** Builds what a chat video plays: a local file (or a URL), looping or not. */
class MediaSourceBuilder(private val context: Context, private val path: String) {
    var isLooping = false
    /** Whether a network source is kept on disk once loaded. */
    var cacheEnabled = false
    /** Where playback starts, in milliseconds. */
    var startPositionMs = 0L

    class MediaSource(val uri: Uri, val isLooping: Boolean, val cacheEnabled: Boolean = false, val startPositionMs: Long = 0L)

    fun build(): MediaSource {
        val uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        return MediaSource(uri, isLooping, cacheEnabled, startPositionMs)
    }
}
