package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** A compressor input read from a content or file uri. */
class UriDataSource(private val context: Context, val uri: Uri) : ByteSource {
    override fun open(): InputStream =
        if (uri.scheme == null || uri.scheme == "file") FileInputStream(File(uri.path!!))
        else context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
}
