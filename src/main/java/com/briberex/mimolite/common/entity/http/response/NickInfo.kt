/*
 * Maps the snake_case role_name, color_id and custom_name keys onto camelCase properties via Gson;
 * toString labels its output TribeNickInfo.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

class NickInfo {
    @SerializedName("role_name") var roleName: String? = null
    @SerializedName("color_id") var colorId: String? = null
    @SerializedName("custom_name") var customName: String? = null

    override fun toString(): String {
        return "TribeNickInfo(roleName=$roleName, colorId=$colorId, customName=$customName)"
    }
}
