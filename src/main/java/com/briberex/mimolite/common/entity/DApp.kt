package com.briberex.mimolite.common.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.mz4

@Parcelize
data class DApp(
    @mz4("id") var id:String = "0",
    @mz4("dapp_id") var dappId:String? = "",
    @mz4("dapp_desc") var dappDesc: String = "",
    @mz4("dapp_logo")var dappLogo: String = "",
    @mz4("dapp_name") var dappName: String = "",
    @mz4("dapp_url") var dappUrl: String = "",
    @mz4("fullScreen")var fullScreen: Boolean = false,
    @mz4("ctime") val ctime:String = "",
    @mz4("is_del") val isDel:String = "",
    @mz4("is_official") val isOfficial: String = "",
    @mz4("user_id")val userId:String = "",
    @Transient var isSet: Boolean = false,
    @mz4("is_custom")var isCustom:String = "",
    @mz4("tribe_id")var tribeId:String = "",
    @Transient var mapId: String = ""
) : Parcelable{

    fun findHttpUrl():String{
        val url = dappUrl.trim()
        if(url.isEmpty()) return  ""
        if(!url.startsWith("http")) return "https://$url"
        return url
    }
}
