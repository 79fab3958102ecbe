/*
 * Models the friend list as a map from string keys to lists of Friend, and each Friend reports its
 * identity through ResponseContainsUserInfo.
 */
package com.briberex.mimolite.common.entity.http.response

class GetFriendListResponse : BaseResponse() {
    var data: Map<String, List<Friend>> = HashMap()

    class Friend : ResponseContainsUserInfo {
        var nick: String? = null
        var remark: String? = null
        var avatar: String? = null
        var ouid: String? = null
        var wallet: String? = null
        var is_general: Int = 0
        var is_block: Int = 0
        var strange_msg: Int = 0

        // These overrides turn null fields into empty strings, so callers of the interface getters
        // never receive null.
        override fun getUId() = ouid ?: ""
        override fun getUNick() = nick ?: ""

        override fun getUAvatar() = avatar ?: ""
        override fun getURemark(): String {
            return remark ?: ""
        }

    }
}
