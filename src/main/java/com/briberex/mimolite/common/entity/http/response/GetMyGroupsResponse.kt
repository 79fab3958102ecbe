/*
 * Models groups as a map from string keys to lists of Group; mapId is read from the JSON key
 * map_id, and the other fields match their names.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

class GetMyGroupsResponse : BaseResponse() {
    var data: Map<String, List<Group>> = HashMap()

    class Group {
        var uniqid: String? = null

        @SerializedName("map_id")
        var mapId: String? = null
        var name: String? = null
        var avatar: String? = null

    }
}
