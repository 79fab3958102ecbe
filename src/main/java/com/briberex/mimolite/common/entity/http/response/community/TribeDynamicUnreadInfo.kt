/*
 * Holds unread dynamic avatars and counts from JSON. Both fields are nullable and stay null when
 * the key is absent; toString prints both.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.google.gson.annotations.SerializedName

class TribeDynamicUnreadInfo {
    @SerializedName("users_avatar")
    var usersAvatar: List<String>? = null //  全部动态 头像

    @SerializedName("unread_num")
    var unreadNum: Int? = null  //  全部总条数

    override fun toString(): String {
        return "TribeDynamicUnreadInfo(usersAvatar=$usersAvatar, unreadNum=$unreadNum)"
    }


}
