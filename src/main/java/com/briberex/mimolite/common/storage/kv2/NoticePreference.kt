/*
 * Stores every group notice as one JSON map from conversation id to notice text under
 * KEY_GROUP_NOTICE. Each read flag is kept as a separate boolean keyed by the id itself.
 * updateNotice reads the whole map, replaces one entry and rewrites it through saveNotices.
 */
package com.briberex.mimolite.common.storage.kv2

import com.briberex.mimolite.common.util.GsonUtils
import com.google.gson.reflect.TypeToken
import unnamed.StringUtils

object NoticePreference : BasePreference() {

    override fun getPrefName() = "GROUP_NOTICE"

    private val KEY_GROUP_NOTICE = "KEY_GROUP_NOTICE"

    @JvmStatic
    fun getInstance(): NoticePreference = this

    fun getNoticeMap(): MutableMap<String, String?> {
        val result: MutableMap<String, String?>
        val noticesJson = getString3(KEY_GROUP_NOTICE) ?: ""
        // Blank storage, or JSON that decodes to null, gives a new empty map.
        if(!StringUtils.isBlank(noticesJson)) {
            result = GsonUtils.fromJson<MutableMap<String, String?>>(
                noticesJson,
                object : TypeToken<Map<String, String>>() {}.type
            ) ?: mutableMapOf<String, String?>()
        } else {
            result = mutableMapOf<String, String?>()
        }
        return result
    }


    fun updateNotice(conversationId: String, notice: String?): Boolean {
        val noticeMap = getNoticeMap()
        val oldNotice = noticeMap[conversationId]
        noticeMap[conversationId] = notice
        val isNoticeChanged = notice == oldNotice
        if(!isNoticeChanged) {
            // The map is written back only when the new notice differs from the stored one.
            saveNotices(noticeMap)
        }
        val isNoticeRead = getBoolean2(conversationId, false)
        return isNoticeRead && isNoticeChanged //公告没有改变且已读
    }

    fun saveNotices(newNoticeMap: Map<String, String?>) {
        edit2(false) {
            it.putString(KEY_GROUP_NOTICE, GsonUtils.toJson(newNoticeMap))
        }
    }

    fun setNoticeRead(groupId: String, isRead: Boolean) {
        edit2(false) {
            // Uses the same file as the notice map, so the flag keys share its key space.
            it.putBoolean(groupId, isRead)
        }
    }
}
