/*
 * Decodes one stored preference value, by its string form, into a nullable DndParam with the
 * prefs' lenient Json.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.constant.DndParam
import kotlinx.serialization.builtins.nullable

class DndParamProvider(val v: Any?): ()-> DndParam? {
    override fun invoke(): DndParam? {
        return NoDisturbConversationPrefs.json.decodeFromString(DndParam.serializer().nullable, v.toString())
    }
}
