/*
 * Converts any object to a string-to-string map by a JSON round trip, and falls back to an empty
 * map when that conversion yields null.
 */
package com.briberex.mimolite.sdk.im.ext

import com.briberex.mimolite.common.util.GsonUtils
import com.google.gson.reflect.TypeToken
import unnamed.tryOrNull

fun Any.contentToHxStringMap(): Map<String, String> {
    return tryOrNull {
        GsonUtils.fromJson<Map<String, String>>(GsonUtils.toJson(this), object : TypeToken<Map<String, String>>() {}.type)
    } ?: mapOf()
}
