package unnamed

import android.content.Context
import java.io.File

class CacheDirProvider(val context :Context,val dir : File) {

    fun getCacheDirectory(): File {
        // Resolves to a subfolder named like the cache directory itself, e.g. cache/cache.
        val dir = File(context.cacheDir, context.cacheDir.getName())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
