/*
 * Carries the remark and at KV file settings as two immutable strings.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

class IMSdkConfig(
    val remarkKVFile: String,
    val atKVFile: String
)
