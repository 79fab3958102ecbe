/*
 * Holds one nested page of replies: a total count and the list.
 */
package com.briberex.mimolite.common.entity.http.response.community

import java.io.Serializable

/**
 * Classname:ChildCommentPrimaryData
 */
class ChildCommentPrimaryData : Serializable {
    var count = 0

    var list: List<CommentBean>? = null
}
