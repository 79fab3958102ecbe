/*
 * Holds one user's avatar, id and nickname, with Gson mapping the JSON key user_id onto userId.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.google.gson.annotations.SerializedName

/**
 * @描述 点赞类
 */
class PraiseUserBean {
    var avatar: String? = null

    @SerializedName("user_id")
    var userId = ""

    var nick = ""
}
