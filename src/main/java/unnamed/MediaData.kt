package unnamed

import android.net.Uri

/** One picked picture or video to send: [isRaw] keeps the original (no compression). */
data class MediaData(val isVideo: Boolean, val uri: Uri, val isRaw: Boolean)
