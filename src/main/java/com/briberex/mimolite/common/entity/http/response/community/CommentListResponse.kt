/*
 * Paged comment list response whose Data.hasMore decides whether to request another page.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.google.gson.annotations.SerializedName

class CommentListResponse : BaseResponse() {
    var data: Data? = null
        private set

    class Data(
        val pages: Int = 1,
        val count: Int = 0,
        @SerializedName("current_page") val currentPage: Int = 1,
        @SerializedName("comments") var comments: List<CommentBean>? = null
    ) {
        /**
         * Null or empty comments give false. When pages is 0, ten or more items count as a full
         * page; otherwise pages 3 with currentPage 2 gives true.
         */
        fun hasMore() : Boolean{
            comments?.let {
                if(it.isEmpty()) return false
                return if (pages == 0) it.size >= 10 else pages > currentPage
            }
            return false
        }
    }
}
