/*
 * Sets up a panel height measurer with keyboard-height sync off, a default panel height of 230 dp
 * and extend_btn as the panel id.
 */
package com.briberex.mimolite.message.ui.chat

import unnamed.PanelHeightMeasurer

internal object PanelHeightMeasurerConfig : Function1<PanelHeightMeasurer, Unit> {
    override fun invoke(configReceiver: PanelHeightMeasurer) {
        configReceiver.synchronizeKeyboardHeight = KeyboardHeightSync
        configReceiver.getPanelDefaultHeight = DefaultPanelHeight
        configReceiver.getPanelId = PanelIdProvider
    }
}
