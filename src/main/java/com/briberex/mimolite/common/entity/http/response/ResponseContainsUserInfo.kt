/*
 * Lets different reply types expose a sender's avatar, nick, remark and id through one interface
 * whose getters all return nullable strings.
 */
package com.briberex.mimolite.common.entity.http.response

interface ResponseContainsUserInfo {
    /** 获取发送者头像 */
    fun getUAvatar(): String?
    /** 获取发送者昵称 */
    fun getUNick(): String?
    /** 获取发送者备注 */
    fun getURemark(): String?
    /** 获取发送者id */
    fun getUId(): String?
}
