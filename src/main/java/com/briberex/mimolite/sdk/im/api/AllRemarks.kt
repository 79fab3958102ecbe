/*
 * Holds user ids and their remarks as two matching lists. Nothing checks that the lengths agree.
 */
package com.briberex.mimolite.sdk.im.api

class AllRemarks(
    val userIdList: List<String>,

    /**
     * 对应用户的备注
     */
    val remarkList: List<String>
) {
    override fun toString(): String {
        return "AllRemarks(userIdList=$userIdList, remarkList=$remarkList)"
    }
}
