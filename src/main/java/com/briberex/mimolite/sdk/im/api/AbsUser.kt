/*
 * Read-only user identity: id, nickname, avatar and nickname with remark.
 */
package com.briberex.mimolite.sdk.im.api

interface AbsUser {
    /**
     * 用户ID
     */
    val userId: String
    /**
     * 用户昵称
     */
    val nickname: String
    /**
     * avatar
     */
    val avatar: String
    /**
     * 带备注的昵称
     */
    val nicknameWithRemark: String
}
