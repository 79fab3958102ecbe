/*
 * Runs conversation loading through the repository on the IO dispatcher inside viewModelScope, so
 * loads are cancelled once the ViewModel is cleared.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 会话列表 ViewModel
 */
class ConversationListViewModel : ViewModel() {

    /**
     * Calls getInstance() on every access instead of holding a reference.
     */
    private val repository: ConversationListRepository get() = ConversationListRepository.getInstance()

    /**
     * viewCreated 时调用：先显示本地缓存，再加载全部会话和群组
     */
    fun loadOnViewCreated() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both calls run in one coroutine, so the full load starts only after this returns.
            repository.loadFromCache()
            repository.getImApi().loadAllConversationsAndGroups()
        }
    }

    /**
     * 仅用本地缓存展示
     */
    fun loadLocalCache() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.refreshConversations()
        }
    }
}
