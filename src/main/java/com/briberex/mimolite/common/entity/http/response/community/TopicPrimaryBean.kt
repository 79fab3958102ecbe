/*
 * Holds the topic fields parsed from JSON, with snake_case keys mapped through SerializedName.
 * Gson builds it through the no-arg constructor, so an absent key keeps its initializer value.
 */
package com.briberex.mimolite.common.entity.http.response.community

import java.io.Serializable

import com.google.gson.annotations.SerializedName

open class TopicPrimaryBean : Serializable {
    val id: String = ""
    val did: String = ""
    val status: Int = 1
    /**
     * Private setters leave these readable to callers but writable only by deserialization and
     * this class.
     */
    var type: Int = 0
        private set
    val duid: String = ""
    val nick: String = ""
    var avatar: String? = null
        private set
    var title: String? = null
        private set
    var text: String? = null
        private set
    var ctime: Long = 0
        private set
    var etime: Long = 0
        private set
    var supclub: TopicTribeBean? = null
        private set
    var media: MutableList<MediaBean>? = null
        private set
    var comments: MutableList<CommentBean>? = null
        private set
    var ext: TopicExtLinkBean? = null
        private set
    @SerializedName("tb_mids")
    var tbMids: ArrayList<String>? = null
        private set
    //相册图片类型
    var imgType = 0

    /**
     * Counts and flags have public setters, so callers can update them in place after parsing.
     */
    @SerializedName("comment_count")
    var commentCount = 0
    @SerializedName("praise_count")
    var praiseCount = 0
    @SerializedName("share_count")
    var shareCount = 0    //分享数目可能会更新
    @SerializedName("collect_count")
    var collectCount = 0
    @SerializedName("has_praised")
    var hasPraised = 0
    @SerializedName("has_collect")
    var hasCollect = 0
    @SerializedName("can_share")
    var canShare = 1   //1 可分享  0 不可分享
}
