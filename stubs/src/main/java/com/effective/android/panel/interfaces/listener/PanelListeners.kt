// Stand-in for PanelSwitch's listener interfaces (library not served here).
package com.effective.android.panel.interfaces.listener

import com.effective.android.panel.view.panel.PanelView

fun interface OnKeyboardStateListener {
    fun onKeyboardChange(visible: Boolean, height: Int)
}

interface OnPanelChangeListener {
    fun onKeyboard()
    fun onNone()
    fun onPanel(panel: PanelView?)
    fun onPanelSizeChange(panel: PanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int)
}
