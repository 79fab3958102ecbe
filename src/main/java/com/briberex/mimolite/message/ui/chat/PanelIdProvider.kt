/*
 * Supplies R.id.extend_btn as the panel id for PanelHeightMeasurerConfig.
 */
package com.briberex.mimolite.message.ui.chat

import social.cyberflow.zapry.R

internal object PanelIdProvider : Function0<Int> {
    override fun invoke(): Int {
        return R.id.extend_btn
    }
}
