package unnamed

import java.io.InputStream

/** Where the video compressor reads its input bytes from. */
interface ByteSource {
    fun open(): InputStream
}
