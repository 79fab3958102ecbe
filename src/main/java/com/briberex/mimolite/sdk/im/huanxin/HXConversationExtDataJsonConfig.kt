/*
 * A Json builder block that turns on ignoreUnknownKeys, so that decoding accepts fields the target
 * class does not declare.
 */
package com.briberex.mimolite.sdk.im.huanxin

import kotlinx.serialization.json.JsonBuilder

object HXConversationExtDataJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
