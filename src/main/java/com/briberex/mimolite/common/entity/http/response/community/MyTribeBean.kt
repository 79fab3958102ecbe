/*
 * Tribe entry with server flags stored as Ints.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class MyTribeBean : Serializable {
    val id: String = ""
    val name: String = ""

    @SerializedName("is_master")
    var isMaster: Int = 0
        private set
    var status: Int = 0
        private set

    @SerializedName("is_pub")
    var isPub: Int = 0
        private set

    /**
     * The Kotlin name differs from the JSON key has_p_stories.
     */
    @SerializedName("has_p_stories")
    var hasAccessPublish: Int = 0

    /**
     * These two lack SerializedName, so Gson matches them by their own names.
     */
    var showDefaultTag: Boolean = false
    var isSelected: Boolean = false
}
