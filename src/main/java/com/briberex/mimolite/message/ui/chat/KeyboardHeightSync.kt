/*
 * Always answers false, which PanelHeightMeasurerConfig installs as synchronizeKeyboardHeight.
 */
package com.briberex.mimolite.message.ui.chat

internal object KeyboardHeightSync : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
