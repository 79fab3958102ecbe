/*
 * Collects the names of the current tribe's zones and passes them to appendExternalGroups on the
 * message component service, inside the view model's coroutine scope.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.Logger
import unnamed.TribeCache

private val tribeCacheManager by lazy {
    TribeCache.getInstance(AppContextHolder.getApp())
}

fun TribeViewModel.preGenerateConversationsForDnd() {
    viewModelScope.launch {
        val tribeInfo = tribeInfoLiveData.value ?: return@launch
        // If the tribe info has not loaded yet, nothing is sent. Null zones give an empty list,
        // and zones with a null or empty name are dropped, so zones named "A", "" and null yield
        // [A].
        val names = (tribeInfo.zones ?: emptyList())
            .asSequence()
            .filter { !it.name.isNullOrEmpty() }
            .map { it.name }
            .filterNotNull()
            .toList()
        Logger.d("TribeViewModel", "preGenerateConversationsForDnd $names")
        ARouter.getInstance().navigation(MessageComponentService::class.java)
            .appendExternalGroups(names)
    }
}
