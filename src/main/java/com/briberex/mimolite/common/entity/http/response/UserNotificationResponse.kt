/*
 * Gson-mapped notification settings response; each Data row pairs a user_id with nullable integer
 * settings such as sounds and vibrate.
 */
package com.briberex.mimolite.common.entity.http.response

class UserNotificationResponse : BaseResponse() {
    var data: List<Data>? = null
        private set

    data class Data(
         val user_id: String? = null,
         val new_notification: Int? = null,
         val show_sender_content: Int? = null,
         val sounds: Int? = null,
         val vibrate: Int? = null,
         val badges: Int? = null
    )
}
