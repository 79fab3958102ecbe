/*
 * Contract pairing the files still to upload with a callback for the upload results.
 */
package com.briberex.mimolite.sdk.im.api

/**
 * 上传文件的接口
 */
interface AbsUploadPackage {
    fun onUploadSuccess(result: List<UploadFileEntry>)
    val fileToBeUpload: List<UploadFileEntry>
}
