/*
 * Keeps paging state for comment lists and exposes it as read-only LiveData backed by internal
 * mutable holders. The public methods launch on viewModelScope and forward to same-named overloads
 * with different parameter lists, turning nullable arguments into empty strings on the way. A
 * companion helper finds comments by id.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.community.model.PageLoadState
import kotlinx.coroutines.launch
import unnamed.PraiseUserPage

open class BaseCommentViewModel : BaseCommunityViewModel() {
    var page = 1
    internal val commentsResult = MutableLiveData<Pair<Boolean, List<CommentBean>>>()
    val commentsResultData: LiveData<Pair<Boolean, List<CommentBean>>> = commentsResult
    internal val loadState = MutableLiveData<PageLoadState>()
    val loadStateData: LiveData<PageLoadState> = loadState
    internal val loading = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> = loading
    /**
     * Its total is changed only by adjustCommentCount, and while it is null that method does
     * nothing.
     */
    var commentCounter: PraiseUserPage? = null

    fun getCommentList(isLoadMore: Boolean, did: String,duid: String,commentId: String?=null, cid: Int) {
        viewModelScope.launch {
            // commentId is passed twice, in the fourth and sixth positions, and becomes an empty
            // string in both places when it is null.
            getCommentList(isLoadMore, did, duid, commentId ?: "", cid, commentId ?: "")
        }
    }

    fun commentSubmit(topicId: String, dUid: String, content: String?, commentId: String?,reply:Boolean) {
        viewModelScope.launch {
            commentSubmit(topicId, dUid, commentId, reply, content ?: "", "")
        }
    }

    fun deleteComment(
        topicId: String, dUid: String,
        commentId: String,
        replyId: String?,
        position: String?,
        isChild: Boolean
    ) {
        viewModelScope.launch {
            // The named arguments remap the parameters: replyId becomes parentCid, position (or an
            // empty string) becomes id, and isChild becomes isDiscovery.
            deleteComment(topicId, dUid, commentId, parentCid = replyId, id = position ?: "", isDiscovery = isChild)
        }
    }

    fun adjustCommentCount(add: Boolean) {
        commentCounter?.let {
            if (add) {
                it.total++
            } else {
                it.total--
            }
            // Observers of loadingData are told after every change. For example, a total of 5 with
            // add = false becomes 4 and loading is set to true.
            loading.value = true
        }
    }

    companion object {
        // Position of the comment with the given id in the list, or null if it is not there.
        fun findCommentIndex(commentId: String, commentList: MutableList<CommentBean>): Int? {
            // A linear scan that returns the first match, so with duplicate ids the earliest index
            // wins; for example, ids [a, b, b] searched for b give 1.
            commentList.forEachIndexed { index, commentBean ->
                if (commentId == commentBean.id) {
                    return index
                }
            }
            return null
        }
    }

}
