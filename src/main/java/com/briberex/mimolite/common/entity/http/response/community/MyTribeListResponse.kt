/*
 * Paged tribe list response; other code cannot set data because its setter is private.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.google.gson.annotations.SerializedName

class MyTribeListResponse : BaseResponse(){
    var data: Data? = null
        private set

    class Data(
        val pages: Int = 1,
        val page: Int = 1,
        @SerializedName("list") var list: List<MyTribeBean> = arrayListOf()
    ) {
        /**
         * Gives false once page reaches pages, so pages 3 with page 3 gives false.
         */
        fun hasMore() : Boolean{
            return pages > page
        }
    }
}
