/*
 * Offers file helpers on top of BaseStorageManager's storage directories: static size formatting,
 * stream copying and temp-file creation, plus instance methods that copy a content Uri into a
 * directory and map a remote URL to a fixed file path. Copy failures are logged and turned into
 * null or a silent return, while temp-file creation throws.
 */
package com.briberex.mimolite.common.storage.file

import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.briberex.mimolite.common.app.BaseYXApp
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.UUID
import unnamed.AppContextHolder
import unnamed.Logger2
import unnamed.tryOrNull

class StorageManager : BaseStorageManager() {
    val app2: BaseYXApp = AppContextHolder.getApp()

    companion object {
        private const val TAG = "StorageManager"

        @get:JvmName("instance")
        val instance by lazy { StorageManager() }

        @JvmStatic
        fun getInstance(): StorageManager {
            return instance
        }


        // Sizes under 1024 bytes still show in KB with up to two decimals, so 512 becomes 0.5KB;
        // larger sizes use one decimal, so 1536 becomes 1.5KB and 1572864 becomes 1.5MB.
        fun formatFileSize(fileSize: Long): String {
            val df = DecimalFormat("0.##")
            val dfBigger = DecimalFormat("0.#")
            var fileSizeString: String
            if (fileSize < 1024) {
                fileSizeString = "${df.format(fileSize / 1024.0f)}KB"
            } else if (fileSize < 1048576) {
                fileSizeString = "${dfBigger.format(fileSize / 1024.0f)}KB"
            } else if (fileSize < 1073741824) {
                fileSizeString = "${dfBigger.format(fileSize / 1024.0f / 1024)}MB"
            } else {
                fileSizeString = "${dfBigger.format(fileSize / 1024.0f / 1024 / 1024)}GB"
            }
            return fileSizeString
        }

        // Copies in 4 KB chunks until read returns zero or less; exceptions are only logged, so
        // the caller gets no failure signal, and only the output file's stream is closed here.
        fun copyStream(`is`: InputStream, `out`: File) {
            try {
                FileOutputStream(`out`).use { os ->
                    var numRead: Int
                    val buf = ByteArray(4 * 1024)
                    while (true) {
                        numRead = `is`.read(buf)
                        if (numRead <= 0) break
                        os.write(buf, 0, numRead)
                    }
                    os.flush()
                }
            } catch (ex: Exception) {
                Logger2.e(TAG, Log.getStackTraceString(ex))
            }

        }


        // The UUID in the prefix makes each name distinct; a missing directory is created first,
        // and any failure becomes a RuntimeException naming the prefix, extension and directory.
        fun createTempFile(dir: File, prefix: String, extension: String): File {
            val _prefix = "${prefix}_${UUID.randomUUID()}"
            return tryOrNull {
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                File.createTempFile(_prefix, ".$extension", dir)
            } ?: throw RuntimeException("cannot create temp file $_prefix.$extension in $dir")
        }
    }

    /**
     * Names the copy after the provider's display name, falling back to the Uri's last path
     * segment, and appends an extension from the MIME type when the name has none; any exception
     * is logged and gives null.
     */
    fun copyUriToDir(uri: Uri, storagePath: StoragePath): File? {
        val dir = getStorageDir(storagePath)
        return try {
            val guessFileName = uri.lastPathSegment
            val resolver = app2.contentResolver
            var mime = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri))
                ?: ""
            var fileName = tryOrNull {
                resolver.query(uri, null, null, null, null).use {
                    if (it?.moveToFirst() == true) {
                        it.getString(it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                    } else null
                }
            } ?: guessFileName ?: ""
            // Keeps only the last name component, dropping any directory parts in the display
            // name.
            fileName = File(fileName).name
            if (fileName.substringAfterLast('.', "").isEmpty()) {
                fileName += "." + mime
            }
            Logger2.i(TAG, "copyUriToDir add ext: $guessFileName -> $fileName")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val destFilePath = "${dir.absolutePath}${File.separator}$fileName"
            val outFile = File(destFilePath)
            // Rejects names whose canonical parent is not dir, such as "..", before anything is
            // written.
            if (outFile.canonicalFile.parentFile != dir.canonicalFile) {
                throw IllegalArgumentException("invalid file name: $fileName")
            }
            resolver.openInputStream(uri).use { `in` ->
                FileOutputStream(outFile).use { os -> `in`!!.copyTo(os) }
            }
            Logger2.i(TAG, "copyUriToDir copy: $uri -> $destFilePath")
            outFile
        } catch (ex: Exception) {
            Logger2.e(TAG, Log.getStackTraceString(ex))
            null
        }
    }

    /**
     * The same URL always maps to the same path: its MD5 digest, hex-encoded as two lowercase
     * digits per byte, is the file name inside the download directory, which is created if
     * missing.
     */
    fun getHashedFilePath(remoteUrl: String, storagePath: StoragePath.LocalDownloadDir): String {
        val Buffer = StringBuffer()
        val md = MessageDigest.getInstance("MD5")
        val digest: ByteArray = md.digest(remoteUrl.toByteArray())
        for (aDigest in digest) {
            var c = aDigest.toInt() and 0xFF
            val str = String.format("%02x", c)
            Buffer.append(str)
        }
        var targetDir = getStorageDir(storagePath)
        targetDir.mkdirs()
        val filePath = File(targetDir, Buffer.toString()).absolutePath
        return filePath

    }
}
