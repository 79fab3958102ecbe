/*
 * Response whose data field holds one topic, or null.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class TopicInfoResponse : BaseResponse() {
    val data: TopicBean? = null
}
