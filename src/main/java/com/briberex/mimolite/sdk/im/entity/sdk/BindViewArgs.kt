/*
 * Groups a case code with thumbnail, image and video locations; videoDownloadedPath defaults to
 * null.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

internal data class BindViewArgs(
    val case: Int,
    val localThumbnailPath: String?,
    val bigImageRemoteUrl: String,
    val originUrlToBeDownloaded: String?,
    val videoDownloadedPath: String? = null
)
