package com.briberex.mimolite.sdk.im.entity.sdk

/**
 * The "e" (extension) object of an IM offline push: the title and content the app filled in
 * before sending, and the push body (under "data", or "body" in older pushes).
 */
data class NotiExt(
    val em_push_title_zapry: String?,
    val em_push_content_zapry: String?,
    val data: String?,
    val body: String?,
)
