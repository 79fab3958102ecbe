package com.briberex.mimolite.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.mz4

/**
 * Parcelize generates the Parcelable code, and every nested property type must be Parcelable too,
 * which is why Meta and Network carry the same annotation.
 */
@Parcelize
data class MateInfo(
    @mz4("meta") val meta: Meta? = Meta()
) : Parcelable {
    @Parcelize
    data class Meta(
        @mz4("asset_ref") val assetRef: Int = 0,
        @mz4("change_env") val changeEnv: Int = 0,
        @mz4("importWord") val importWord: Int = 0,
        @mz4("login_phone_on") val loginPhoneOn: String = "",
        @mz4("networks") val networks: List<Network> = emptyList(),
        @mz4("privacy") val privacy: String = "",
        @mz4("version") val version: String = ""
    ) : Parcelable

    /**
     * Every field has a default, so a Network can be built with no arguments.
     */
    @Parcelize
    data class Network(
        @mz4("chain") val chain: Long = 0,
        @mz4("chainId") val chainId: Long = 0,
        @mz4("contract") val contract: String = "",
        @mz4("ex_api") val exApi: String = "",
        @mz4("ex_path") val exPath: String = "",
        @mz4("gasLimit") val gasLimit: Long = 0,
        @mz4("host") val host: String = "",
        @mz4("hosts") val hosts: List<String> = emptyList(),
        @mz4("icon") val icon: String = "",
        @mz4("init") val init: Int = 0,
        @mz4("name") val name: String = "",
        @mz4("pack_icon") val packIcon: String = "",
        @mz4("pid") val pid: Int = 0,
        @mz4("scale") val scale: Int = 0,
        @mz4("scaleShow") val scaleShow: String = "",
        @mz4("tag") val tag: String = "",
        @mz4("testnet") val testnet: Int = 0,
        @mz4("token") val token: String = "",
        @mz4("unit") val unit: Double = 0.0,
        @mz4("unitWei") val unitWei: String = ""
    ) : Parcelable
}
