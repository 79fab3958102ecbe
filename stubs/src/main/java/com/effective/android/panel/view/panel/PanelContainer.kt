// Stand-in for PanelSwitchHelper's PanelContainer (library not served here): shows one of its PanelViews at a time.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Holds the panels; at most one is visible, the container is gone when none is. */
class PanelContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The panels, in the order they were declared. */
    val panels: List<PanelView>
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<PanelView>()

    /** Shows the panel opened by [triggerViewId]; false when no panel is bound to it. */
    fun show(triggerViewId: Int): Boolean {
        val target = panels.firstOrNull { it.triggerViewId == triggerViewId } ?: return false
        panels.forEach { it.visibility = if (it === target) View.VISIBLE else View.GONE }
        visibility = View.VISIBLE
        return true
    }

    /** Hides every panel and the container. */
    fun closeAll() {
        panels.forEach { it.visibility = View.GONE }
        visibility = View.GONE
    }

    /** Back to the closed state; [clearTriggers] also forgets which button opens which panel. */
    fun reset(clearTriggers: Boolean) {
        closeAll()
        if (clearTriggers) panels.forEach { it.triggerViewId = NO_ID }
    }
}
