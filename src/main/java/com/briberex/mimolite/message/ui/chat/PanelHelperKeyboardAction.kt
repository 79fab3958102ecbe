/*
 * Closes every panel in the fragment's panelHelper container; panelHelper must be assigned before
 * this runs.
 */
package com.briberex.mimolite.message.ui.chat

internal class PanelHelperKeyboardAction(private val fragment: BottomInputFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.panelHelper.panelContainer.closeAll()
    }
}
