/*
 * Gives each subclass typed access to its own private SharedPreferences file. All writes, from put
 * and remove through putAll, removeAll and clearAll, go through edit2. edit2 opens one editor,
 * lets the block stage every change, then finishes the editor once, so a batch is written
 * together. The companion helpers take the finishing mode from applyAsync instead of a
 * caller-supplied flag.
 */
package com.briberex.mimolite.common.storage.kv2

import android.content.Context
import android.content.SharedPreferences
import com.briberex.mimolite.common.app.BaseYXApp
import unnamed.CollectionUtils2

/**
 * Subclasses supply getPrefName(); every read and write goes to that private SharedPreferences file.
 */
abstract class BasePreference {

    abstract fun getPrefName(): String

    /**
     * Always true; putValue and removeValue pass it straight to edit2.
     */
    val applyAsync: Boolean = true

    /**
     * Fetched from the app instance on every access rather than cached.
     */
    val prefs: SharedPreferences
        get() =
            BaseYXApp.getInstance()
                .getSharedPreferences(getPrefName(), Context.MODE_PRIVATE)!!

    fun edit2(commit: Boolean, block: (SharedPreferences.Editor) -> Unit) {
        val editor = prefs.edit()
        block(editor)
        if (commit) {
            editor.apply()
        } else {
            editor.commit()
        }
    }

    fun clearAll() {
        edit2(false) { editor ->
            editor.clear()
        }
    }

    fun getString3(key: String): String? {
        // A missing key yields an empty string, not null.
        return prefs.getString(key, "")
    }

    fun getBoolean2(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }


    fun getInt2(key: String, default: Int): Int {
        return prefs.getInt(key, default)
    }

    fun putAll(kvs: List<Pair<String, Any>>, commit: Boolean) {
        edit2(commit) { editor ->
            kvs.forEach { pair ->
                val key = pair.first
                val value = pair.second
                // Values of any other type, such as Double or a list, are skipped silently and
                // leave the key unchanged.
                when (value) {
                    is Int -> {
                        editor.putInt(key, value)
                    }
                    is String -> {
                        editor.putString(key, value)
                    }
                    is Long -> {
                        editor.putLong(key, value)
                    }
                    is Boolean -> {
                        editor.putBoolean(key, value)
                    }
                    is Float -> {
                        editor.putFloat(key, value)
                    }
                }
            }
        }
    }

    fun removeAll(keys: Collection<String>, commit: Boolean) {
        edit2(commit) { editor ->
            keys.forEach { i ->
                editor.remove(i)
            }
        }
    }

    fun put(key: String, value: Any, commit: Boolean) {
        // Wraps the pair in a one-element list so single writes reuse putAll's type dispatch.
        putAll(CollectionUtils2.singletonList(Pair(key, value)), commit)
    }

    fun remove(key: String, commit: Boolean) {
        removeAll(CollectionUtils2.singletonList(key), commit)
    }

    companion object {
        fun putValue(pref: BasePreference, key: String, value: Any) {
            pref.put(key, value, pref.applyAsync)
        }

        fun removeValue(pref: BasePreference, key: String) {
            pref.remove(key, pref.applyAsync)
        }
    }
}
