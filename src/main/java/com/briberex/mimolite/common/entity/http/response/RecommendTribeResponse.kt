/*
 * Pages recommended tribes: Data holds one page's items and a pages count.
 */
package com.briberex.mimolite.common.entity.http.response

class RecommendTribeResponse : BaseResponse() {
    var data: Data? = null

    class Data {
        var list: List<RecommendTribeItem>? = null
        var pages: Int = 0
    }

    class RecommendTribeItem {
        var id: String? = null
        var name: String? = null
        var bg: String? = null
        var avatar: String? = null
        var desc: String? = null
        var user_count:Int =0
        /**
         * These flags are Ints defaulting to 0 when absent, while status stays a nullable string.
         */
        var is_master: Int = 0
        var if_join: Int = 0
        var status: String? = null
        var new_user: List<String>? = null
    }
}
