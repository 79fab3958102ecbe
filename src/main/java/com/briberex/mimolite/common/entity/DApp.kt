/*
 * Models one DApp record read from JSON through Gson field names and passed between Android
 * components as a Parcelable. findHttpUrl turns the stored address into an openable URL.
 */
package com.briberex.mimolite.common.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class DApp(
    @SerializedName("id") var id:String = "0",
    @SerializedName("dapp_id") var dappId:String? = "",
    @SerializedName("dapp_desc") var dappDesc: String = "",
    @SerializedName("dapp_logo")var dappLogo: String = "",
    @SerializedName("dapp_name") var dappName: String = "",
    @SerializedName("dapp_url") var dappUrl: String = "",
    @SerializedName("fullScreen")var fullScreen: Boolean = false,
    @SerializedName("ctime") val ctime:String = "",
    @SerializedName("is_del") val isDel:String = "",
    @SerializedName("is_official") val isOfficial: String = "",
    @SerializedName("user_id")val userId:String = "",
    @Transient var isSet: Boolean = false,
    @SerializedName("is_custom")var isCustom:String = "",
    @SerializedName("tribe_id")var tribeId:String = "",
    @Transient var mapId: String = ""
) : Parcelable{

    fun findHttpUrl():String{
        val url = dappUrl.trim()
        if(url.isEmpty()) return  ""
        if(!url.startsWith("http")) return "https://$url"
        return url
    }
}
