/*
 * Private-chat variant of FormInputViewModel: memberCount is fixed at 1. errorText takes the
 * peer's nicknameWithRemark, first from userManager.getUser at construction and again after the
 * fetchUser call that startPolling launches. isValidKey always returns false, and bindScope does
 * nothing.
 */
package com.briberex.mimolite.message.ui.chat.repository

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import kotlinx.coroutines.launch
import unnamed.FormInputViewModel

class ConversationStrategyPrivateRepository(val pageArgs: ConversationPageArgs) : FormInputViewModel() {
    private val memberCount = MutableLiveData<Int?>(1)

    init {
        val user = userManager.getUser(pageArgs.conversationId)
        // An unknown user or an empty nicknameWithRemark leaves errorText as it was.
        if (user?.let { it.nicknameWithRemark.isNotEmpty() } == true) {
            errorText.value = user.nicknameWithRemark
        }
    }

    override fun startPolling(scope: LifecycleCoroutineScope, first: Long?) {
        scope.launch {
            fetchBaseData()
        }
    }

    override fun getCountData(): LiveData<Int?> {
        return memberCount
    }

    override fun bindScope(scope: LifecycleCoroutineScope) {
        //nothing
    }

    override fun isValidKey(toUserId: String): Boolean {
        return false
    }

    private suspend fun fetchBaseData() {
        // A null result from fetchUser ends the call without touching errorText, so the name set
        // in init stays.
        val user = userManager.fetchUser(pageArgs.conversationId) ?: return
        if (user.nicknameWithRemark.isNotEmpty()) {
            errorText.value = user.nicknameWithRemark
        }
    }
}
