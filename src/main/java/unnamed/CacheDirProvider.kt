package unnamed

import android.content.Context
import java.io.File

class CacheDirProvider(val context :Context,val dir : File) {

    fun getCacheDirectory(): File {
        // Resolves to the directory given at construction.
        val dir = this.dir
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
