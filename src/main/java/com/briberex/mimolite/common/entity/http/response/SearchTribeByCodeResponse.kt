/*
 * Gson fills these classes from a tribe lookup reply, mapping the num and tb_mid keys to
 * memberCount and tribeId; every Club field starts null, so absent keys read as null.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

/**
 * Decription: 搜索群
 */
class SearchTribeByCodeResponse : BaseResponse() {
    class Data {
        var club: List<Club>? = null
    }

    class Club {
        var nick: String? = null
        var avatar: String? = null
        var desc: String? = null
        @SerializedName("num")
        var memberCount: String? = null
        @SerializedName("tb_mid")
        var tribeId: String? = null
    }

    var data: Data? = null
}
