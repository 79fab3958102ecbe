/*
 * Turns one picked media entry into MediaData by finding a MIME type, building a file Uri and
 * classifying the entry as image or video.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import android.net.Uri
import android.webkit.MimeTypeMap
import com.briberex.mimolite.common.storage.file.StorageManager
import com.briberex.mimolite.common.storage.file.StoragePath
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.MediaData

internal fun transformMediaItem(media: LocalMedia?): MediaData? {
    if (media == null) return null
    AppLogger.log("MediaTransformUtil", "select pic path=" + media.path + " realPath=" + media.realPath)
    val uri = Uri.parse(media.path)
    // A missing MIME type is taken from the file extension; if still unknown it becomes "", so the
    // item is dropped below as neither image nor video.
    val mime = AppContextHolder.getContext().contentResolver.getType(uri)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(media.path).extension.lowercase())
        ?: ""
    AppLogger.log("MediaTransformUtil", "uri=" + uri + " scheme=" + uri.scheme + " mime=" + mime)
    // A path that parses with no scheme is treated as a plain file path and used as is. A path
    // with any scheme is first copied into StoragePath.MediaForSend.
    val finalUri = if (uri.scheme == null) {
        Uri.fromFile(File(media.path))
    } else {
        val copyUri = StorageManager.getInstance().copyUriToDir(uri, StoragePath.MediaForSend)
        Uri.fromFile(copyUri)
    }
    val isImage = mime.startsWith("image/")
    val isVideo = mime.startsWith("video/")
    return when {
        // The first MediaData argument is false for images and true for videos, and the original
        // flag is carried over.
        isImage -> MediaData(false, finalUri, media.isOriginal)
        isVideo -> MediaData(true, finalUri, media.isOriginal)
        else -> null
    }
}
