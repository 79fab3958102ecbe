/*
 * Gson model for a group-creation reply: a data block with the group's identifiers and a list of
 * invited users who are not friends. Every field is nullable because any key may be absent.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

class CreateGroupResponse : BaseResponse(){

    var data : CreateGroupResponse.Data? = null

    class Data
    {
        var uniqid : String? = null
        @SerializedName("map_id")
        var mapId : String? = null

         // A missing or null "not_friends" key leaves this list null, not empty.
         @SerializedName("not_friends")
         var notFriends : MutableList<CreateGroupResponse.NotFriend>? = null
    }

    class NotFriend
    {
        @SerializedName("user_id")
        var userId : String? = null
        var nick : String? = null
        var remark : String? = null
        var avatar : String? = null
    }
}
