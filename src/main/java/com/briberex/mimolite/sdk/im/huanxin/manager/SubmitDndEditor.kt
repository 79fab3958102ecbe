/*
 * An editor callback that clears the preference file, then writes each DndParam as JSON under its
 * conversation id, so the map replaces all earlier entries.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import android.content.SharedPreferences
import com.briberex.mimolite.sdk.im.constant.DndParam

class SubmitDndEditor(
    val dndMap: HashMap<String, DndParam>
): (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.clear()
        dndMap.forEach {
            val value = it.value
            val content = NoDisturbConversationPrefs.json.encodeToString(DndParam.serializer(), value)
            editor.putString(it.key, content)
        }
    }
}
