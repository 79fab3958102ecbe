/*
 * Read-only view of a group's identity, owner, members and mute state, with a default summary
 * string.
 */
package com.briberex.mimolite.sdk.im.api

interface AbsGroup {
    /**
     * 群名称
     */
    val name: String
    /**
     * 群ID
     */
    val id: String
    /**
     * group avatar
     */
    val avatar: String
    /**
     * 群主
     */
    val owner: String
    /**
     * 群成员列表
     */
    val members: List<String>
    /**
     * 群成员数量
     */
    val memberCount: Int
    /**
     * 是否开启全员禁言
     */
    val isAllMemberMuted: Boolean
    /**
     * 群信息的字符串表示
     */
    val contentString: String get() {
        // Joins name, id and avatar inside brackets; name "A", id "1", avatar "x" gives [A:1:x].
        // Owner and members are left out.
        return "[${this.name}:${this.id}:${this.avatar}]"
    }
}
