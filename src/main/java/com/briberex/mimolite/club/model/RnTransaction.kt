/*
 * Carries a DApp transaction request in the shape the RN side reads. toMap flattens the top-level
 * fields into a ReadableMap and nests Token and Website under "token" and "website". Nullable
 * values stay nullable, except the two Int token fields, which go out as 0 when absent.
 */
package com.briberex.mimolite.club.model

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.google.gson.annotations.SerializedName

/** A transaction a DApp page asks the RN wallet to sign and send, with the token and the site it comes from. */
data class RnTransaction(
    val address: String?,
    val value: String?,
    val chainCode: String?,
    val chainId: String?,
    val data: String?,
    val privateKey: String?,
    val host: String?,
    val to: String?,
    val token: Token,
    val website: Website,
) {
    /**
     * All fields are nullable, and unit is the only Long, which toMap sends as text.
     */
    data class Token(
        val chainCode: String?,
        val chainName: String?,
        val contact: String?,
        val contract: String?,
        val exApi: String?,
        val gas: String?,
        val gasPrice: String?,
        val gasSymbol: String?,
        val icon: String?,
        val id: Int?,
        val issuer: String?,
        val name: String?,
        val scaleShow: Int?,
        val token: String?,
        val unit: Long?,
        val unitWei: String?,
    )

    /**
     * Unlike Token, all three fields are non-null, so the nested website map always gets string
     * values.
     */
    data class Website(val logo: String, val name: String, val url: String)

    /** What the wallet answers once the transaction is sent. */
    data class Result(@SerializedName("txId") val txId: String?)

    /**
     * Builds a fresh map on each call; its keys are the property names, with token and website as
     * nested maps.
     */
    fun toMap(): ReadableMap = Arguments.createMap().apply {
        putString("address", address)
        putString("value", value)
        putString("chainCode", chainCode)
        putString("chainId", chainId)
        putString("data", data)
        putString("privateKey", privateKey)
        putString("host", host)
        putString("to", to)
        putMap("token", Arguments.createMap().apply {
            putString("chainCode", token.chainCode)
            putString("chainName", token.chainName)
            putString("contact", token.contact)
            putString("contract", token.contract)
            putString("exApi", token.exApi)
            putString("gas", token.gas)
            putString("gasPrice", token.gasPrice)
            putString("gasSymbol", token.gasSymbol)
            putString("icon", token.icon)
            // A missing id becomes 0, so the RN side cannot tell an absent id from a real 0;
            // scaleShow below works the same way.
            putInt("id", token.id ?: 0)
            putString("issuer", token.issuer)
            putString("name", token.name)
            putInt("scaleShow", token.scaleShow ?: 0)
            putString("token", token.token)
            // WritableMap has no long setter, so unit goes as a string, which keeps every digit:
            // 1000000000000000000L becomes "1000000000000000000", and a null unit gives null.
            putString("unit", token.unit?.toString())
            putString("unitWei", token.unitWei)
        })
        putMap("website", Arguments.createMap().apply {
            putString("logo", website.logo)
            putString("name", website.name)
            putString("url", website.url)
        })
    }
}
