/*
 * Supplies local directories for voice, image, video and file storage, the history location, and
 * temp paths under a given directory.
 */
package com.briberex.mimolite.sdk.im.api

import java.io.File

interface PathApi {
    val voicePath: File
    val imagePath: File
    val videoPath: File
    val filePath: File

    /**
     * 获取用户历史消息本地路径
     * @return [File]
     */
    fun getHistoryPath(): File

    fun getTempPath(directory: File): File
}
