/*
 * Describes one gallery image or video by its URLs.
 */
package com.briberex.mimolite.common.entity

data class GalleryMediaItem(
    val thumbnailUrl: String,
    val normalUrl: String? = null,
    val originUrl: String? = null,
    val isVideo: Boolean = false
){
    companion object{

        /**
         * The local path fills normalUrl and the remote URL fills originUrl; a null thumbnail
         * becomes empty.
         */
        fun createVideoItem(thumbnailUrl: String?, videoLocalPath: String?, videoUrl: String)= GalleryMediaItem(thumbnailUrl ?: "", videoLocalPath, videoUrl, true)
    }
}
