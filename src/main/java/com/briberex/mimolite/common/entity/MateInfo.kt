/*
 * Maps a JSON document onto Kotlin data classes through the Gson key names in each
 * @SerializedName. The top object holds one meta object, and that object's networks array holds
 * the per-network entries. Each class is Parcelable through kotlinx.parcelize, so a parsed
 * instance can be put into an Intent or Bundle whole.
 */
package com.briberex.mimolite.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Gson can use the no-argument constructor and
 * missing keys keep their defaults. An explicit JSON null still sets meta to null, so callers must
 * check it.
 */
@Parcelize
data class MateInfo(
    @SerializedName("meta") val meta: Meta? = Meta()
) : Parcelable {
    @Parcelize
    data class Meta(
        @SerializedName("asset_ref") val assetRef: Int = 0,
        @SerializedName("change_env") val changeEnv: Int = 0,
        @SerializedName("importWord") val importWord: Int = 0,
        @SerializedName("login_phone_on") val loginPhoneOn: String = "",
        @SerializedName("networks") val networks: List<Network> = emptyList(),
        @SerializedName("privacy") val privacy: String = "",
        @SerializedName("version") val version: String = ""
    ) : Parcelable

    /**
     * chain, chainId and gasLimit are Long, so values beyond Int range parse without overflow,
     * while unitWei stays as text.
     */
    @Parcelize
    data class Network(
        @SerializedName("chain") val chain: Long = 0,
        @SerializedName("chainId") val chainId: Long = 0,
        @SerializedName("contract") val contract: String = "",
        @SerializedName("ex_api") val exApi: String = "",
        @SerializedName("ex_path") val exPath: String = "",
        @SerializedName("gasLimit") val gasLimit: Long = 0,
        @SerializedName("host") val host: String = "",
        @SerializedName("hosts") val hosts: List<String> = emptyList(),
        @SerializedName("icon") val icon: String = "",
        @SerializedName("init") val init: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("pack_icon") val packIcon: String = "",
        @SerializedName("pid") val pid: Int = 0,
        @SerializedName("scale") val scale: Int = 0,
        @SerializedName("scaleShow") val scaleShow: String = "",
        @SerializedName("tag") val tag: String = "",
        @SerializedName("testnet") val testnet: Int = 0,
        @SerializedName("token") val token: String = "",
        @SerializedName("unit") val unit: Double = 0.0,
        @SerializedName("unitWei") val unitWei: String = ""
    ) : Parcelable
}
