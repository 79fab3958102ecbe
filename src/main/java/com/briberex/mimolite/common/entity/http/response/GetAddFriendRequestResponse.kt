/*
 * Models a paged list of friend requests: Data holds the page counters and a list of FriendRequest
 * entries, and each entry may carry a Source. Every field is mutable and starts as null or zero,
 * so a key missing from the JSON leaves that default in place.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

class GetAddFriendRequestResponse : BaseResponse() {
    var data: Data? = null

    class Data {
        var count: Int = 0
        var list: ArrayList<FriendRequest>? = null
        var mark: Int = 0
        var pages: Int = 0
    }

    class FriendRequest {
        var ctime: String? = null
        var nick: String? = null
        var ouid: String? = null
        var status: String? = null
        var avatar: String? = null
        var source: Source? = null

        /**
         * Filled from the JSON key "context", not from "verifyMsg".
         */
        @SerializedName("context")
        var verifyMsg: String? = null
        var remarks: String? = null
        var mutual: String? = null
    }

    class Source {
        var type: Int = 0
        var title: String? = null
    }
}
