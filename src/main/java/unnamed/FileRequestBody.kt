/*
 * An OkHttp request body that streams a file's bytes and reports the file's length and the media
 * type it was given, which may be null.
 */
package unnamed

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * 文件请求包装器
 */
class FileRequestBody(private val file: File, private val mediaType: MediaType?) : RequestBody() {


    override fun contentLength(): Long {
        // File.length() returns 0 for a file that does not exist.
        return file.length()
    }

    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun writeTo(sink: BufferedSink) {
        val inputStream = file.inputStream()
        // use closes the Okio source, and with it the file stream, after writing, even if the
        // write fails.
        inputStream.source().use {
            sink.writeAll(it)
        }
    }
}
