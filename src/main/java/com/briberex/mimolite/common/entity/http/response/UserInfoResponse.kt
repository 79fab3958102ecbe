/*
 * Gson-mapped user profile response whose data is a list of Data entries, each carrying profile
 * fields, integer flags and an optional nested UserConfModel. Data implements
 * ResponseContainsUserInfo, and its getters turn a null id, avatar, nick or remarks into an empty
 * string, so callers of that interface always receive non-null strings.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

class UserInfoResponse : BaseResponse() {
    var data: List<Data>? = null

    class Data : ResponseContainsUserInfo {
        var address: String? = null
        var avatar: String? = null
        var desc: String? = null
        var fans: Int? = null
        var focus: Int? = null

        /**
         * Flags such as is_block come from the server as integers and stay null when the JSON
         * omits them.
         */
        @SerializedName("is_block")
        var isBlock: Int? = null

        @SerializedName("is_focus")
        var hadFocus: Int? = null

        @SerializedName("is_general")
        var isGeneral: Int? = null

        /**
         * Unlike the neighbouring flags, is_pwd is a string.
         */
        @SerializedName("is_pwd")
        var isPwd: String? = null

        @SerializedName("is_friend")
        var isFriend: Int? = null

        var nick: String? = null

        var remarks: String? = null

        @SerializedName("u_conf")
        var userConf: UserConfModel? = null

        @SerializedName("user_id")
        var userId: String? = null

        @SerializedName("user_type")
        var userType: String? = null


        /**
         * Returns an empty string when user_id was absent or null.
         */
        override fun getUId(): String {
            return userId ?: ""
        }

        override fun getUAvatar(): String {
            return avatar ?: ""
        }

        override fun getUNick(): String {
            return nick ?: ""
        }

        override fun getURemark(): String {
            return remarks ?: ""
        }

    }

    /**
     * Property names are snake_case so they match the JSON keys without annotations; the private
     * setters do not block Gson, which writes fields by reflection, and only friend_verify stays
     * publicly writable.
     */
    class UserConfModel {
        var notice_type = 0
            private set

        var asset = 0
            private set

        var nft_set = 0
            private set

        var friend_verify: Int? = null

        var strange_msg: Int? = null
            private set

        var is_search: Int? = null
            private set

        var cover: String? = null
            private set


        var dynamic_show: Int? = null
            private set
    }
}
