/*
 * Gson fills these classes from a friend-search reply: data holds a user list, and each User keeps
 * every value as a string.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

/**
 * Decription: 搜索朋友
 */
class SearchFriendResponse : BaseResponse() {
    class Data {
        var user: List<User>? = null
    }

    class User {
        /**
         * Gson can build User through its no-argument constructor, so these initializers run and
         * any key missing from the JSON leaves an empty string.
         */
        var id: String = ""
        var nick: String = ""
        var avatar: String = ""
        var desc: String = ""
        var address: String = ""
        var sex: String = ""
        var age: String = ""
        var status: String = ""
        @SerializedName("user_id")
        var userId = ""
        var level: String = ""
        @SerializedName("big_avatar")
        var bigAvatar: String = ""
        @SerializedName("mid_unique")
        var midUnique: String = ""
        @SerializedName("active_time")
        var activeTime: String = ""
    }

    var data: Data? = null
}
