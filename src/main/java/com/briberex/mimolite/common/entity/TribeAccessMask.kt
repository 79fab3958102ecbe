/*
 * Defines tribe permissions as single-bit flags packed into one Int, tests them with hasAccess,
 * and writes every known flag out as text through traceInfo.
 */
package com.briberex.mimolite.common.entity

/**
 * 群权力掩码
 */
object TribeAccessMask {

    /**
     * 邀请成员
     */
    const val INVITE = 0x01

    /**
     * 管理群员
     */
    const val MANAGE_MEMBER = 0x02

    /**
     * 发消息
     */
    const val SEND_MESSAGE = 0x04

    /**
     * 管理群消息
     */
    const val MANAGE_MESSAGE = 0x08

    /**
     * 管理群
     */
    const val MANAGE_TRIBE = 0x10

    /**
     * 发布动态
     */
    const val PUBLISH_ACTIVITY = 0x20

    /**
     * 发布动态评论
     */
    const val PUBLISH_COMMENT = 0x40

    /**
     * 管理社区
     */
    const val MANAGE_COMMUNITY = 0x80

    /**
     * 管理频道
     */
    const val MANAGE_CHANNEL = 0x100

    /**
     * Returns true when value and mask share any set bit, so this is an any-of test. With the
     * combined mask INVITE or SEND_MESSAGE (0x05), a value of 0x04 already passes.
     */
    fun hasAccess(value: Int, mask: Int): Boolean {
        return (mask and value) != 0
    }

    /**
     * 列出各项权限是否具备
     */
    fun traceInfo(access: Int): String {
        // Every entry ends with a comma, the last one included. For access 0x05 the text starts
        // INVITE=true,MANAGE_MEMBER=false,SEND_MESSAGE=true, and bits above 0x100 are never shown.
        val sb = StringBuilder()
        sb.append("INVITE=${hasAccess(access, INVITE)},")
        sb.append("MANAGE_MEMBER=${hasAccess(access, MANAGE_MEMBER)},")
        sb.append("SEND_MESSAGE=${hasAccess(access, SEND_MESSAGE)},")
        sb.append("MANAGE_MESSAGE=${hasAccess(access, MANAGE_MESSAGE)},")
        sb.append("MANAGE_TRIBE=${hasAccess(access, MANAGE_TRIBE)},")
        sb.append("PUBLISH_ACTIVITY=${hasAccess(access, PUBLISH_ACTIVITY)},")
        sb.append("PUBLISH_COMMENT=${hasAccess(access, PUBLISH_COMMENT)},")
        sb.append("MANAGE_COMMUNITY=${hasAccess(access, MANAGE_COMMUNITY)},")
        sb.append("MANAGE_CHANNEL=${hasAccess(access, MANAGE_CHANNEL)},")
        return sb.toString()
    }
}
