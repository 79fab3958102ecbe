/*
 * Writes and reads the em_at_list and em_at_list_name attributes that mark whom a chat message @s.
 * A sender sets either the string ALL, or parallel JSON arrays of user ids and names. A receiver
 * checks whether the current user is in the id array or the message targets everyone, and can read
 * the names back. Callers share one lazily created instance, and a companion helper clears stored
 * preference entries for a group.
 */
package com.briberex.mimolite.sdk.im.huanxin.util

import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper
import com.hyphenate.chat.EMMessage
import unnamed.AppLogger
import unnamed.ImPreference
import org.json.JSONArray
import java.util.Locale

class HXAtMeHelper {
    /** Marks [message] as @all. */
    fun setAttr_atAll(message: EMMessage) {
        message.setAttribute("em_at_list", "ALL")
    }

    /** Marks [message] as @ the given users (ids and display names in the same order). */
    fun setAttr_atSomeone(message: EMMessage, userIds: List<String>, nicknames: List<String>) {
        message.setAttribute("em_at_list", JSONArray(userIds))
        message.setAttribute("em_at_list_name", JSONArray(nicknames))
    }

    fun isAtMeMsg(message: EMMessage): Boolean = AtMeChecker.isAtMeMessage(message)

    /** The display names the message @s, null when it @s nobody by name. */
    fun getAtMessageUserNames(message: EMMessage): List<String>? = try {
        val names = message.getJSONArrayAttribute("em_at_list_name")
        // Builds a list as long as the JSON array; if the attribute cannot be read as an array,
        // the catch returns null.
        List(names.length()) { names.getString(it) }
    } catch (e: Exception) {
        null
    }

    class AtMeChecker {
        companion object {
            fun isAtMeMessage(message: EMMessage): Boolean {
                var isAtYou = false
                try {
                    // For an @all message this attribute is a string, so reading it as an array
                    // fails and control moves to the catch.
                    val atJsonArray = message.getJSONArrayAttribute("em_at_list")
                    // The result is unused; if this read fails, control also moves to the catch.
                    message.getJSONArrayAttribute("em_at_list_name") //昵称
                    val sizeU = atJsonArray.length()
                    for (i in 0 until sizeU) {
                        val userId = atJsonArray.getString(i)
                        val currentUser = HuanXinWrapper.getInstance().currentUser()
                        AppLogger.log("HXAtMeHelper", "isAtMeMsg currentUser:$currentUser id:$userId")
                        if (userId == currentUser) {
                            isAtYou = true
                            break
                        }
                    }
                } catch (ex: Exception) {
                    val convId = message.getStringAttribute("em_at_list", null)
                    // The match ignores case, so all or All also count as @all.
                    if (convId != null && convId.uppercase(Locale.getDefault()) == "ALL") {
                        isAtYou = true
                    }
                }
                return isAtYou
            }
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy {
            HXAtMeHelper()
        }

        fun getInstance() = instance

        fun removeGroups(groupId: String) {
            val groups = setOf(groupId)
            AppLogger.log("AtPreference", "removeGroups $groups")
            ImPreference.removeAll(groups, false)
        }
    }
}
