/*
 * Models the registration reply: BaseResponse status fields plus a nullable Data block of user
 * profile and session values. Data fields carry both kotlinx SerialName and Gson SerializedName
 * for snake_case keys.
 */
package com.briberex.mimolite.common.entity.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

class AccountRegisterResponse : BaseResponse() {
    /**
     * No code here assigns data, so a reflective parser must fill it; it stays null when the reply
     * has none.
     */
    var data: Data? = null
        private set

    /**
     * Keep stops shrinking from removing or renaming fields the parser fills by name.
     */
    @Keep
    class Data {
        @SerialName("user_id")
        @SerializedName("user_id")
        var userId: String? = null

        @SerialName("user_type")
        @SerializedName("user_type")
        var userType: String? = null

        var status: String? = null

        var desc: String? = null
        var nick: String? = null
        var sex: String? = null
        var age: String? = null
        var level: String? = null
        var avatar: String? = null
        var hasWallet: String? = null
        var sessid: String? = null
        var isTodayFirst: String? = null
        /**
         * isRegister is the only numeric field; every other value is a nullable string.
         */
        var isRegister: Int? = null

        @SerialName("reg_time")
        @SerializedName("reg_time")
        var regTime: String? = null

        @SerialName("active_time")
        @SerializedName("active_time")
        var activeTime: String? = null

        @SerialName("open_applet")
        @SerializedName("open_applet")
        var openApplet:String? = null

        @SerialName("open_fun")
        @SerializedName("open_fun")
        var openFun:String? = null
    }
}
