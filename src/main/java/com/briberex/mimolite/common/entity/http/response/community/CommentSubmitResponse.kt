/*
 * Response to a comment submit whose data is a plain string.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class CommentSubmitResponse : BaseResponse() {
    var data: String? = null
        private set
}
