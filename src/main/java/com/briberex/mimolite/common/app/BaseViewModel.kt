/*
 * ViewModel base that gives screens a loading flag, a toast state and a stream of one-off events.
 * runLoading sets the flag around a suspend block, and setLoading sets it directly. postEvent and
 * sendEvent both feed one unlimited channel that the UI reads through events. showToast wraps the
 * toString of any non-null value in a ToastEvent on that channel. onCleared empties pendingTasks.
 */
package com.briberex.mimolite.common.app

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.AbstractPlaceholderAdapter
import unnamed.AppContextHolder
import unnamed.GroupChatSettingBase
import unnamed.ToastEvent

open class BaseViewModel : ViewModel() {

    companion object {
        @JvmStatic
        fun getString2(@StringRes resId: Int, vararg args: Any): String {
            // Resolves the string against the application context, so no Activity is needed.
            return AppContextHolder.app().getString(resId, *args)
        }
    }

    /**
     * Simple name of the runtime subclass, not of BaseViewModel.
     */
    protected val tag: String = this::class.java.simpleName
    private val loadingState = MutableStateFlow(false)
    open val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()
    protected val toastState = MutableStateFlow<GroupChatSettingBase?>(null)
    val toast: StateFlow<GroupChatSettingBase?> = toastState.asStateFlow()
    protected val eventChannel = Channel<AbstractPlaceholderAdapter>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector, and events sent before collection
     * starts wait in the channel.
     */
    val events: Flow<AbstractPlaceholderAdapter> = eventChannel.receiveAsFlow()

    val pendingTasks = ArrayList<Any>()

    suspend fun <T> runLoading(block : suspend () -> T) :
            T {
        // Loading is reset in finally, so it also ends when block throws or is cancelled.
        loadingState.value = true
        try {
            return block()
        } finally {
            loadingState.value = false
        }
    }

    protected fun setLoading(isLoading : Boolean) {
        loadingState.value = isLoading
    }

    fun postEvent(event: AbstractPlaceholderAdapter) {
        eventChannel.trySend(event)
    }

    suspend fun sendEvent(event: AbstractPlaceholderAdapter) {
        eventChannel.send(event)
    }

    fun showToast(toast : Any?) {
        // a reply with no message (null data) has nothing to show
        toast ?: return
        viewModelScope.launch {
            // Runs in viewModelScope; showToast(42) sends "42".
            sendEvent(ToastEvent(toast.toString()))
        }
    }

    final override fun onCleared() {
        super.onCleared()
        pendingTasks.clear()
    }
}
