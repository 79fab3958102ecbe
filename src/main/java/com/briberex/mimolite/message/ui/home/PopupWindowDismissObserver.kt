/*
 * Once added as an observer to a Lifecycle, this dismisses the given PopupWindow when that
 * lifecycle reaches ON_DESTROY.
 */
package com.briberex.mimolite.message.ui.home

import android.widget.PopupWindow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PopupWindowDismissObserver(private val popupWindow: PopupWindow) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        popupWindow.dismiss()
    }
}
