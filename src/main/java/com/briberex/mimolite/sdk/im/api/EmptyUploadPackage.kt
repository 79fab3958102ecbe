/*
 * Upload package with no files; its success callback does nothing.
 */
package com.briberex.mimolite.sdk.im.api

object EmptyUploadPackage : AbsUploadPackage {
    override fun onUploadSuccess(entries: List<UploadFileEntry>) {
    }

    override val fileToBeUpload: List<UploadFileEntry>
        get() = emptyList()
}
