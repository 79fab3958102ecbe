/*
 * Gson fills these classes from a tribe search reply; Club keeps num under its own name and maps
 * tb_mid to tbMid.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

/**
 * Decription: 搜索群
 */
class SearchTribeResponse : BaseResponse() {

    class Data {
        var club: List<Club>? = null
    }

    class Club {
        /**
         * An absent key keeps the empty-string default.
         */
        var nick: String = ""
        var avatar: String = ""
        var desc: String = ""
        var num: String = ""
        @SerializedName("tb_mid")
        var tbMid: String = ""
    }

    var data: Data? = null
}
