/*
 * Describes the tribe referenced by a topic's supclub field. user_count maps to userCount and
 * defaults to 1 when absent.
 */
package com.briberex.mimolite.common.entity.http.response.community

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class TopicTribeBean : Serializable {
    val id: String = ""
    val name: String = ""
    var avatar: String? = null
        private set
    var desc: String? = null
        private set
    var users: MutableList<String>? = null
        private set
    @SerializedName("user_count")
    val userCount: Int = 1
}
