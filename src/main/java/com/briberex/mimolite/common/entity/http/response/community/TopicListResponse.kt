/*
 * Models a paged topic list and decides from its paging fields whether another page should be
 * requested.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse

import com.google.gson.annotations.SerializedName

class TopicListResponse : BaseResponse() {
    val data: Data? = null

    class Data(
         @SerializedName("is_continue") var isContinue: Int?,
         var pages: Int?
        , @SerializedName("list") var list: MutableList<TopicBean>? = null
    ) {
        /**
         * An empty list stops paging. If isContinue is sent, it alone decides, with 1 meaning
         * more. Otherwise, pages 0 or absent means more only for a full page of at least 10 items.
         * For example, pages 3 gives true at currentPage 2 but false at 3.
         */
        fun hasMore(currentPage: Int): Boolean {
            if (list.isNullOrEmpty()) {
                return false
            }

            //这个功能适配新老接口
            if (isContinue != null) {
                return isContinue == 1 && !list.isNullOrEmpty()
            }

            when {
                pages != null && pages!!.toInt() == 0 -> {
                    return list!!.size >= 10
                }
                pages != null && pages!!.toInt() > currentPage && !list.isNullOrEmpty() -> {
                    return  true
                }
                pages == null -> {
                    return list!!.size >= 10
                }
            }
            return false
        }

    }
}
