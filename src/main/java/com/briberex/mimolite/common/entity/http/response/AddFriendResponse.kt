/*
 * Reply to adding a friend; its data holds is_pass, defaulting to false.
 */
package com.briberex.mimolite.common.entity.http.response

import androidx.annotation.Keep

class AddFriendResponse : BaseResponse() {
    var data: AddFriendAutoPassModel? = null
        private set

    @Keep
    class AddFriendAutoPassModel(
        val is_pass: Boolean = false
    )
}
