/*
 * Carries two nullable strings, origin and msg_id, used as PushEntityV2's EPush field.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

data class NotiEPushModel(
    val origin:String?,
    val msg_id:String?
)
