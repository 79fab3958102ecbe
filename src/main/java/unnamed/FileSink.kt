package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** The file the video compressor writes to. */
class FileSink(val path: String) {
    fun open(): OutputStream {
        File(path).parentFile?.mkdirs()
        return FileOutputStream(path)
    }
}
