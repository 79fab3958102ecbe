// Stand-in for PanelSwitchHelper's PanelView (library not served here): a panel bound to the view that opens it.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One switchable panel (emotions, extras); [triggerViewId] is the id of the button that opens it. */
class PanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var triggerViewId: Int = NO_ID
}
