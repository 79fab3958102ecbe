/*
 * Describes one file to upload by key, local path and compression flag. sendResult starts null, is
 * the only mutable field, and is printed by toString.
 */
package com.briberex.mimolite.sdk.im.api

class UploadFileEntry(val key: String, val localPath: String, val compressImage: Boolean) {
    var sendResult: String? = null
    override fun toString(): String {
        return "UploadFileEntry(key='$key', localPath='$localPath', compressImage=$compressImage, sendResult=$sendResult)"
    }
}
