/*
 * Reply to an emotion submission, carrying the new emoji_id when one is present.
 */
package com.briberex.mimolite.common.entity.http.response.emotion

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class EmotionSubmitResponse : BaseResponse() {
    var data: Data? = null

    class Data(
        var emoji_id: String? = null
    )
}
