/*
 * Lists the stages a media file download can be in.
 */
package com.briberex.mimolite.message.manager

/**媒体文件下载状态*/
enum class MediaDownLoadState {
    NONE,DOWNLOADING,PAUSE_PASSIVE,PAUSE_HANDLE,ERROR,FINISH
}
