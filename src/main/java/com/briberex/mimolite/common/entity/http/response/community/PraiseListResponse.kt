/*
 * Paged list of users who praised; data has a private setter, so Gson fills it by reflection.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Classname:PraiseListResponse
 */
class PraiseListResponse : BaseResponse() {
    var data: Data? = null
        private set

    class Data(
        val pages: Int = 1,
        val count: Int = 1,
        @SerializedName("current_page") val currentPage: Int = 1,
        @SerializedName("praise") var praise: List<PraiseUserBean> = arrayListOf()
    ) {
        /**
         * True while pages exceeds currentPage; with both defaults at 1 it is false.
         */
        fun hasMore() : Boolean{
            return pages > currentPage
        }
    }
}
