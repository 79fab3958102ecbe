/*
 * Lists old groups, each reading the map_id and tb_mid keys into mapId and tbMid.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

class OldGroupResponse : BaseResponse() {
    var data: List<OldGroup>? = null

    class OldGroup {
        @SerializedName("map_id") var mapId: String? = null
        /**
         * Nullable, yet starts at 0.
         */
        @SerializedName("tb_mid") var tbMid: Int? = 0
    }
}
