package com.briberex.mimolite.common.entity.http.response

import unnamed.mz4

class OldGroupResponse : BaseResponse() {
    var data: List<OldGroup>? = null

    class OldGroup {
        @mz4("map_id") var mapId: String? = null
        /**
         * Nullable, but 0 when the key is missing and null only if the body sends null.
         */
        @mz4("tb_mid") var tbMid: Int? = 0
    }
}
