/*
 * Hot keyword list response; both the list and its entries may be null.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse

/**
 * 热词列表请求响应
 */
class HotKeywordListResponse : BaseResponse() {
    var data: List<HotKeywordBean?>? = null
        private set
}
