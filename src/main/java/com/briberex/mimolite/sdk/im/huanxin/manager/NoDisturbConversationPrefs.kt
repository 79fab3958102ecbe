package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.common.storage.kv2.BasePreference
import kotlinx.serialization.json.Json
import unnamed.tryOrNull
import com.briberex.mimolite.sdk.im.constant.DndParam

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

    /** Every stored setting by conversation id (entries that no longer parse are left out). */
    fun getDnd(): HashMap<String, DndParam> {
        val map = HashMap<String, DndParam>()
        prefs.all.forEach { (id, v) -> tryOrNull { DndParamProvider(v).invoke() }?.let { map[id] = it } }
        return map
    }

    /** Rewrites the file with [dndMap] (the full set). */
    fun submitNoDisturb(dndMap: HashMap<String, DndParam>) = edit2(true, SubmitDndEditor(dndMap))
}
