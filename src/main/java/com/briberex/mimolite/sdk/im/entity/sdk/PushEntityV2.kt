/*
 * Groups nullable short-keyed push fields, a NotiExt, the EPush model and alert text.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

data class PushEntityV2(
    val t: String?,
    val f: String?,
    val m: String?,
    val g: String?,
    val e:NotiExt?,
    val EPush: NotiEPushModel?,
    val alert:String?
)
