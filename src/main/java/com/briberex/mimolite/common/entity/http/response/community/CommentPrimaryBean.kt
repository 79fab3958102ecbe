/*
 * Base comment fields that Gson fills by the JSON key names; a comment may carry one nested page
 * of child comments.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 评论
 */
open class CommentPrimaryBean : Serializable {
    var id: String = ""
    /**
     * Defaults to "0" when the JSON omits it.
     */
    var pid: String = "0"
    var level = 0
        private set

    @SerializedName("user_id")
    var userId: String = ""
    var nick = ""
    var avatar: String? = null
    var text: String? = null
    var imgs: String? = null

    /** 是否点赞过  */
    @SerializedName("has_praised")
    var hasPraised = 0

    /** 点赞总数  */
    var praises = 0
    /**
     * In seconds, since CommentBean.findTimeString multiplies it by 1000.
     */
    var time: Long = 0
    var ouid: String? = null
        private set
    var onick: String? = null
        private set

    /** 是否是热评  */
    @SerializedName("is_hot_comment")
    var isHotComment = 0

    @SerializedName("child_comments")
    var childComments: ChildCommentPrimaryData? = null
}
