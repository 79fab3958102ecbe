/*
 * Connects each view model's event, toast and loading flows to the host's UI for as long as the
 * host lives. initMVIViewModel gets the view models from the callback, passing it the holder's
 * shared registry, then registers a StateHandler for the host. For each view model it starts three
 * coroutines that collect only while the host is at least STARTED. Events and toast states go
 * first to a handler looked up by their runtime class, then to the host if it is a
 * UiEventListener.
 */
package com.briberex.mimolite.common.app.mvi

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.app.BaseYXActivity
import com.briberex.mimolite.common.app.BaseYXApp
import unnamed.BaseFragment
import kotlinx.coroutines.launch
import unnamed.ConfigHolder
import unnamed.EventHandler
import unnamed.Logger2
import unnamed.MviHolder
import unnamed.ProviderRegistry
import unnamed.ToastEvent
import unnamed.UiEventListener
import unnamed.showMessage

class LifecycleOwnerMviHolder : MviHolder {
    /**
     * One registry per holder, shared by every view model handed out by the callback and by all
     * collectors below.
     */
    private val dispatcher = ProviderRegistry()

    /**
     * Shows the message through the app instance only when the owner is a BaseYXActivity or a
     * BaseFragment that is attached to an activity; otherwise the toast is dropped.
     */
    class StateHandler(private val owner: LifecycleOwner) : EventHandler<ToastEvent>() {
        override fun handle(state: ToastEvent) {
            val activity = when (owner) {
                is BaseYXActivity -> owner
                is BaseFragment -> owner.activity
                else -> null
            }
            if (activity != null) {
                BaseYXApp.instance.showMessage(state.message, isToast = true)
            }
        }
    }

    override fun initMVIViewModel(
        host: LifecycleOwner,
        callback: (ProviderRegistry) -> List<BaseViewModel>
    ) {
        // The callback runs before StateHandler is registered, so it sees the registry without
        // that handler.
        val viewModels: List<BaseViewModel> = callback(dispatcher)
        // 注册state事件handler
        dispatcher.register(StateHandler(host))

        viewModels.forEach { viewModel ->
            // 独立处理一次性事件
            host.lifecycleScope.launch {
                // Collection is cancelled when the host drops below STARTED and restarts when it
                // returns.
                host.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.events.collect {
                        Logger2.log(TAG, "uiEvent:$it")
                        // 优先分发到Provider
                        runCatching {
                            // runCatching absorbs both the null-key failure from !! and any
                            // handler exception, so the host listener below still gets the event.
                            dispatcher.responseProviders[it::class.java]!!.handle(it)
                        }
                        // handle单独处理
                        if (host is UiEventListener) {
                            host.onUIEvent(it)
                        }
                    }
                }
            }
            host.lifecycleScope.launch {
                host.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toast.collect { uiState ->
                        Logger2.log(TAG, "uiState:$uiState")
                        // Null toast values reach neither a handler nor the host.
                        if (uiState != null) {
                            // 优先分发到Provider
                            runCatching {
                                // Toast states are looked up in providers, a different map from
                                // the responseProviders used for events.
                                dispatcher.providers[uiState::class.java]!!.handle(uiState)
                            }
                            // handle单独处理
                            if (host is UiEventListener) {
                                host.onUIState(uiState)
                            }
                        }
                    }
                }
            }
            host.lifecycleScope.launch {
                host.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.isLoading.collect { uiState ->
                        Logger2.log(TAG, "uiStateShowLoading:$uiState")
                        // Any view model emitting false hides the single global loadingView, even
                        // if another view model still shows it.
                        if (uiState) {
                            val activity: FragmentActivity? = when (host) {
                                is BaseYXActivity -> host
                                is BaseFragment -> host.activity
                                else -> null
                            }
                            if (activity != null) {
                                ConfigHolder.loadingView?.show(activity)
                            }
                        } else {
                            ConfigHolder.loadingView?.hide()
                        }
                    }
                }
            }

        }
    }

    companion object {
        private const val TAG = "LifecycleOwnerMviHolder"
    }

}
