package unnamed

import android.content.Context
import java.io.File

/**
 * The folder of the tribe cache files, one file a key, under the given parent (the app cache directory).
 */
class DiskCache(context: Context, parent: File?) {
    val directory: File = File(parent ?: context.cacheDir, "tribe").apply { mkdirs() }

    /** Deletes every cached file; the folder stays. */
    fun clear() {
        directory.listFiles()?.forEach { it.delete() }
    }
}
