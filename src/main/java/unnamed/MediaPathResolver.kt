package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The file path a media content uri stands for. */
object MediaPathResolver {
    /** The `_data` column of the row [uri] (narrowed by [selection]) names; null when there is none. */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null
        val column = MediaStore.MediaColumns.DATA
        return try {
            context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column)) else null
            }
        } catch (e: RuntimeException) {
            Logger2.w("MediaPathResolver", "no path for $uri: $e")
            null
        }
    }
}
