/*
 * Gives the panel's default height, 230 dp converted to pixels by DimenUtil.
 */
package com.briberex.mimolite.message.ui.chat

import unnamed.DimenUtil

internal object DefaultPanelHeight : Function0<Int> {
    override fun invoke(): Int {
        return DimenUtil.dpToPx(230)
    }
}
