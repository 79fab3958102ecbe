/*
 * Carries a single invite code string that outside code can read but not assign.
 */
package com.briberex.mimolite.common.entity.http.response

class InviteCodeResponse : BaseResponse() {
    var data: String? = null
        private set
}
