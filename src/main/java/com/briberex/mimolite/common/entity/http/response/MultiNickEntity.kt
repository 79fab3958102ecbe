/*
 * Picks the name to show and matches search text, checking the remark, then the group nick, then
 * the original name, and skipping empty values except the last. matchSearchNick stores the hit,
 * which getDisplayNameMayHaveMatchedNick then shows.
 */
package com.briberex.mimolite.common.entity.http.response

import java.util.Locale

abstract class MultiNickEntity {
    /** 获取优先昵称 */
    fun getDisplayName() = myRemarkToHxx.takeIf { !it.isNullOrEmpty() }
        ?: nickNameInGroup.takeIf { !it.isNullOrEmpty() }
        ?: originalName

    /** 临时字段用来存当前搜索到的昵称 */
    @Transient var matchedSearchNick: String? = null

    /**
     * A display name of "Bo" with a match of "Robert" gives "Bo(Robert)"; a match that is empty or
     * equal to the display name is dropped.
     */
    fun getDisplayNameMayHaveMatchedNick(): String? = getDisplayName().let { displayName ->
        matchedSearchNick.takeIf { !it.isNullOrEmpty() && displayName != it }
            ?.let { "${displayName}($it)" }
            ?: displayName
    }

    /**
     * 是否匹配搜索关键字
     */
    fun matchSearchNick(searchNick: String): Boolean {
        // Lowercasing both sides with Locale.ROOT makes the test case-insensitive; an empty search
        // matches anything, and no match leaves matchedSearchNick as it was.
        val localSearch = searchNick.lowercase(Locale.ROOT)
        myRemarkToHxx.orEmpty().lowercase(Locale.ROOT).apply {
            if (contains(localSearch)) {
                matchedSearchNick = myRemarkToHxx.orEmpty()
                // This return leaves matchSearchNick, not just apply, and keeps the original-case
                // text.
                return true
            }
        }
        nickNameInGroup.orEmpty().lowercase(Locale.ROOT).apply {
            if (contains(localSearch)) {
                matchedSearchNick = nickNameInGroup.orEmpty()
                return true
            }
        }
        originalName.orEmpty().lowercase(Locale.ROOT).apply {
            if (contains(localSearch)) {
                matchedSearchNick = originalName.orEmpty()
                return true
            }
        }
        return false
    }

    abstract val originalName: String?

    abstract val nickNameInGroup: String?

    abstract val myRemarkToHxx: String?
}
