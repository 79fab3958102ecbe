/*
 * Wraps the topic returned after a submission, nested under data.info.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class TopicSubmitResponse : BaseResponse() {
    val data: Data? = null

    class Data(var info: TopicBean? = null)
}
