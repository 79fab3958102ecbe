/*
 * Combines a role's display data with its permission flags and exposes them as simple checks and
 * strings. Every permission check compares one Access field with 1, so a missing Access or any
 * other value counts as not allowed, and the text getters fall back to an empty string when Role
 * or its value is missing.
 */
package com.briberex.mimolite.club.model

import com.google.gson.annotations.SerializedName

class RoleDetail {
    var access: Access? = null
    var role: Role? = null

    fun color(): String {
        return role?.colorId ?: ""
    }

    fun manageCommunity(): Boolean {
        return access?.mCommunity == 1
    }

    fun manageMember(): Boolean {
        return access?.mMembers == 1
    }

    fun manageMessage(): Boolean {
        return access?.mMessage == 1
    }

    /**
     * Room management is backed by the m_channel flag, and tribe management below by m_main.
     */
    fun manageRoom(): Boolean {
        return access?.mChannel == 1
    }

    fun manageTribe(): Boolean {
        return access?.mMain == 1
    }

    /**
     * For example num 5 gives "5"; with no Role the result is "", while a Role whose num was never
     * set gives "0".
     */
    fun memberCount(): String {
        return role?.num?.toString() ?: ""
    }

    fun name(): String {
        return role?.name ?: ""
    }

    fun publishActivity(): Boolean {
        return access?.pStories == 1
    }

    fun replyActivity(): Boolean {
        return access?.pComment == 1
    }

    fun sendMessage(): Boolean {
        return access?.sMessage == 1
    }

    fun share(): Boolean {
        return access?.sInvite == 1
    }

    class Access {
        @SerializedName("m_channel")
        var mChannel: Int = 0

        @SerializedName("m_community")
        var mCommunity: Int = 0

        @SerializedName("m_main")
        var mMain: Int = 0

        @SerializedName("m_members")
        var mMembers: Int = 0

        @SerializedName("m_message")
        var mMessage: Int = 0

        @SerializedName("p_comment")
        var pComment: Int = 0

        @SerializedName("p_stories")
        var pStories: Int = 0

        @SerializedName("s_invite")
        var sInvite: Int = 0

        @SerializedName("s_message")
        var sMessage: Int = 0
    }

    class Role {
        @SerializedName("color_id")
        var colorId: String? = null

        var id: String? = null

        var name: String? = null

        var num: Int = 0
    }
}
