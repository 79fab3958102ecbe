/*
 * Holds a reply result plus the comment and the ids for one comment's detail page. The lateinit
 * fields must be assigned before they are read.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.entity.http.response.community.CommentBean

class CommentDetailViewModel : BaseCommentViewModel() {

    val replyResult = MutableLiveData<Any>()
    lateinit var commentBean: CommentBean
    lateinit var did: String
    lateinit var duid: String

}
