/*
 * Models the login reply: Data holds the session and profile, and Time, used both at the top level
 * and inside Data, holds a unix value with a zone.
 */
package com.briberex.mimolite.common.entity.http.response

class LoginInfoResponse : BaseResponse() {
    var data: Data? = null
    var mTime: Time? = null

    class Data {
        var user_id: String? = null
        var sessid: String? = null
        /**
         * Fields marked private set can be read anywhere but assigned only inside Data itself.
         */
        var user_type: String? = null
            private set
        var nick: String? = null
        var avatar: String? = null
        var sex: String? = null
        var reg_time: String? = null
            private set
        /**
         * Unlike the other profile fields, this is a Long defaulting to 0, not a nullable string.
         */
        var active_time: Long = 0
        var age: String? = null
        var level: String? = null
        var status: String? = null
        var time: Time? = null
            private set
        var isTodayFirst: Int = 0
            private set
        var open_applet: Boolean = false
            private set
        var open_fun: Boolean = false
            private set
        var desc: String? = null
        var flag: String? = null
        var hasWallet: Int = 0
            private set
    }

    class Time {
        var unix: Long = 0
        var zone: String? = null
    }
}
