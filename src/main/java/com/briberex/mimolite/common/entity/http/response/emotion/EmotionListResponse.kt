/*
 * Paged list of large emotions, with a check for whether another page exists.
 */
package com.briberex.mimolite.common.entity.http.response.emotion

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class EmotionListResponse : BaseResponse() {
    var data: Data? = null

    class Data(
        var list: MutableList<LargeEmotionBean>? = null,
        var pages: Int? = null
    ){
        /**
         * Returns false on a null or empty list. If pages is null or 0, ten or more items means
         * there is more. Otherwise pages must exceed currentPage: with pages 3, page 2 gives true
         * and page 3 gives false.
         */
        fun hasMore(currentPage:Int): Boolean {
            return list?.let {
                if (list.isNullOrEmpty()){
                    return false
                }
                pages?.let {
                    return when(it){
                        0 -> list!!.size >= 10
                        else -> {
                            return it > currentPage && list!!.isNotEmpty()
                        }
                    }
                }?: kotlin.run {
                  return list!!.size >= 10
                }
            }?: return false
        }
    }
}
