// Stand-in for PanelSwitch's PanelSwitchHelper (library not served here): keeps its listeners; no soft keyboard or panel animates under Robolectric, so none of them is called by it.
package com.effective.android.panel

import android.view.View
import android.view.Window
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener

class PanelSwitchHelper private constructor(
    val window: Window?,
    val rootView: View?,
    val keyboardStateListeners: List<OnKeyboardStateListener>,
    val panelChangeListeners: List<OnPanelChangeListener>,
    val autoReset: Boolean,
) {
    class Builder(private val window: Window?, private val rootView: View?) {
        private val keyboardStateListeners = mutableListOf<OnKeyboardStateListener>()
        private val panelChangeListeners = mutableListOf<OnPanelChangeListener>()
        var autoReset = true

        fun addKeyboardStateListener(listener: OnKeyboardStateListener): Builder = apply { keyboardStateListeners += listener }

        fun addPanelChangeListener(listener: OnPanelChangeListener): Builder = apply { panelChangeListeners += listener }

        fun build(showKeyboard: Boolean = false): PanelSwitchHelper =
            PanelSwitchHelper(window, rootView, keyboardStateListeners.toList(), panelChangeListeners.toList(), autoReset)
    }
}
