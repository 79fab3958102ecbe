package com.briberex.mimolite.sdk.im.ext

import com.briberex.mimolite.common.util.GsonUtils
import unnamed.runOrNull

/**
 * Round-trips the object through JSON. A null result falls back to an empty map.
 */
fun Any.contentToHxStringMap(): Map<String, String> {
    return runOrNull {
        GsonUtils.fromJson<Map<String, String>>(GsonUtils.toJson(this), StringMapTypeToken().type)
    } ?: mapOf()
}
