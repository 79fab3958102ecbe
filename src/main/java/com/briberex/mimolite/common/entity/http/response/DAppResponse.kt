/*
 * Gson model of a DApp record, with a derived full-screen flag.
 */
package com.briberex.mimolite.common.entity.http.response

data class DAppResponse(
    val ctime: Int,
    val dapp_desc: String,
    val dapp_logo: String,
    val dapp_name: String,
    val dapp_url: String,
    val id: String,
    val is_del: String,
    val is_official: String,
    val user_id: String,
    //0 正常 1全屏
    val full_screen: String
) {
    /**
     * Only the exact string "1" gives true. Null, "0" or any other value gives false.
     */
    val isFullScreen: Boolean get() = full_screen == "1"
}
