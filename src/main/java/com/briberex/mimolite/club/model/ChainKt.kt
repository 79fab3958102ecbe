/*
 * Converts a Chain and each of its tokens into React Native bridge maps under the JSON key names,
 * replacing null Ints with 0. @file:JvmName fixes the Java-facing class name as ChainKt.
 */
@file:JvmName("ChainKt")

package com.briberex.mimolite.club.model

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap

fun Chain.toMap(): ReadableMap {
    val map = Arguments.createMap()

    map.putInt("chainCode", chainCode)
    map.putInt("chainId", chainId)
    map.putString("chainName", chainName)
    map.putString("chainScan", chainScan)
    map.putArray("hosts", Arguments.makeNativeArray(hosts))
    map.putString("icon", icon)
    map.putInt("pCode", pCode ?: 0)
    // Each token becomes its own nested map; a null tokens list stays null.
    val tt = tokens?.map { t -> t.toMap() }
    map.putArray("tokens", Arguments.makeNativeArray(tt))

    return map
}

fun Chain.Token.toMap(): ReadableMap {
    val map = Arguments.createMap()

    map.putInt("chainCode", chainCode ?: 0)
    map.putString("chainName", chainName)
    map.putString("contact", contact)
    // The contact value is written under both the contact and contract keys.
    map.putString("contract", contact)
    map.putString("exApi", exApi)
    // Longs are sent as text; a null gasLimit becomes the string "null".
    map.putString("gasLimit", gasLimit.toString())
    map.putString("gasSymbol", gasSymbol)
    map.putString("icon", icon)
    map.putString("issuer", issuer)
    map.putString("name", name)
    map.putString("packIcon", packIcon)
    map.putInt("scaleShow", scaleShow ?: 0)
    map.putInt("sort", sort ?: 0)
    map.putString("token", token)
    map.putString("unit", unit.toString())
    map.putString("unitWei", unitWei)

    return map
}
