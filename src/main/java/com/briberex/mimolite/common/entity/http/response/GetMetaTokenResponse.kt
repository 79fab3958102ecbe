/*
 * Describes a configuration payload. Data bundles a status Check, a list of Lan entries, a colour
 * map and a Meta. Meta holds Notice entries with their Click details and a list of Networks.
 */
package com.briberex.mimolite.common.entity.http.response

class GetMetaTokenResponse : BaseResponse() {
    /**
     * It is declared as a val with a null initializer, so Kotlin code cannot assign it; only
     * reflective deserialization can fill it.
     */
    val data: Data? = null
    /**
     * None of these classes uses SerializedName, so each field name must match its JSON key
     * exactly.
     */
    class Data(
        val fbf: List<Any>,
        val check: Check,
        val lan: List<Lan>,
        val meta: Meta,
        val color: Map<String,String>
    )

    class Meta (
        val notice: List<Notice>,
        val facade: List<Int>,
        val version: String,
        val asset_ref: Int,
        val change_env: Int,
        val importWord: Int,
        val networks: List<Networks>,
        val privacy: String,
        val login_phone_on: String
    )

    class Notice (
        val id: Int,
        val type: Int,
        val show_type: Int,
        val show_num: Int,
        val click: Click,
        val img: String
    )

    class Click (
        val title: String,
        val content: String,
        val button: String,
        val type: Int,
        val link: String,
        val btn_close: Int,
        val close: Int,
        val in_special: InSpecial,
        val img: Map<String,String>
    )

    class InSpecial (
        val version: Version,
        val white: White
    )

    class Version (
        val type: Int,
        val arr: Map<String,Int>
    )
    class White (
        val type: Int,
        val arr: List<Any>
    )

    /**
     * hosts is the only field declared nullable here; every other field has a non-null type.
     */
    class Networks(
        val chain: String,
        val host: String,
        val hosts: List<String>?,
        val token: String,
        val contract: String,
        val unit: Long,
        val scale: Int,
        val pid: Int,
        val chainId: Int,
        val ex_api: String,
        val icon: String,
        val pack_icon: String,
        val name: String,
        val gasLimit: Int,
        val ex_path: String,
        val testnet: Int,
        val tag: String,
        val unitWei: String,
        val scaleShow: String,
    )

    /**
     * Wraps only the integer status read from Data's check key.
     */
    class Check (val status: Int)

    class Lan (
        val id: String,
        val lan: String,
        val name: String,
        val version: String,
        val app_lan: String
    )
}
