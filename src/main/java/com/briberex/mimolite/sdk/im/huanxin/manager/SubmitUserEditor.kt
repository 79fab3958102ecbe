/*
 * Clears the preference file, then stores every given id with the integer 1, leaving only those
 * ids.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import android.content.SharedPreferences

class SubmitUserEditor(val ids: List<String>): (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.clear()
        ids.forEach {
            editor.putInt(it, 1)
        }
    }
}
