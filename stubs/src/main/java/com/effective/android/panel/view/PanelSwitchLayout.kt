// Stand-in for PanelSwitchHelper's PanelSwitchLayout (library not served here): switches between keyboard and panels.
// Member names are those the app's callers use (the minified build's names).
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.effective.android.panel.view.panel.PanelContainer

/**
 * Root of the input area: the content on top and a [PanelContainer] below. [l] is the current panel:
 * [PANEL_NONE] (all closed), [PANEL_KEYBOARD] or the trigger view id of the open panel.
 */
class PanelSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    var l: Int = PANEL_NONE

    init {
        orientation = VERTICAL
    }

    private val panelContainer: PanelContainer?
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<PanelContainer>().firstOrNull()

    /** Checks out [panelId]: a panel's trigger id opens it, [PANEL_KEYBOARD] or [PANEL_NONE] closes the panels. */
    fun h(panelId: Int, checkoutKeyboard: Boolean): Boolean {
        if (panelId == l) return false
        val container = panelContainer
        when (panelId) {
            PANEL_NONE, PANEL_KEYBOARD -> container?.closeAll()
            else -> if (container?.show(panelId) != true) return false
        }
        l = panelId
        k()
        return true
    }

    /** Lays the content out again after a switch. */
    fun k() {
        requestLayout()
    }

    /** Closes the keyboard and every panel (posted when [async]). */
    fun o(async: Boolean) {
        if (async) post { h(PANEL_NONE, false) } else h(PANEL_NONE, false)
    }

    companion object {
        const val PANEL_NONE = -1
        const val PANEL_KEYBOARD = 0

        /** Time of the last accepted panel button click, to drop double clicks. */
        @JvmField
        var F: Long = 0L

        /** Switches [layout] to [panelId]. */
        @JvmStatic
        fun i(layout: PanelSwitchLayout, panelId: Int): Boolean = layout.h(panelId, true)

        /** Back to the keyboard: kind 2 toggles a shown panel off, kind 3 follows the edit text gaining focus. */
        @JvmStatic
        fun g(layout: PanelSwitchLayout, kind: Int): Boolean = layout.h(PANEL_KEYBOARD, kind == 3)
    }
}
