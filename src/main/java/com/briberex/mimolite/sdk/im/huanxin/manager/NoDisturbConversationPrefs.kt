package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.common.storage.kv2.BasePreference
import kotlinx.serialization.json.Json

/**
 * Preference file holding do-not-disturb settings, one JSON string per conversation.
 */
object NoDisturbConversationPrefs: BasePreference() {
    val json: Json = Json {
        // Lenient, unknown-key-tolerant parsing keeps older or extended stored entries readable.
        ignoreUnknownKeys = true
        isLenient = true
    }
    override fun getPrefName() = "NO_DISTURB_CONVERSATION"
}
