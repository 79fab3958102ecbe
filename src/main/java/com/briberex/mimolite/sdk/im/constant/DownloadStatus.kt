/*
 * Four download states: downloading, succeeded, failed and pending.
 */
package com.briberex.mimolite.sdk.im.constant

enum class DownloadStatus {
    DOWNLOADING, SUCCESSED, FAILED, PENDING
}
