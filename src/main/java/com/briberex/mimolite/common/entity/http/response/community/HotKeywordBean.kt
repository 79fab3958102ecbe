/*
 * Hot search keyword; hotWord maps from the JSON key hot_word, and num is kept as a string.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 热词bean
 */
class HotKeywordBean : Serializable {
    @SerializedName("hot_word")
    var hotWord: String = ""
    val num: String = ""
    var label: Int = 0
        private set
}
