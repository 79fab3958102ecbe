/*
 * Holds a Drive file's name, id and optional content; fileKey joins name and id with a dot.
 */
package com.briberex.mimolite.common.entity.drive

data class GoogleFileInfo(
        val name: String,
        val id: String,
        val content: String? = null) {
    /**
     * 构造一个全局可用的文件key
     */
    val fileKey: String
        get() = "$name.$id"
}
