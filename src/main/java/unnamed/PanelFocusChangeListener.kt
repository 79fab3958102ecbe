/*
 * Passes an EditText focus change to each panel in the layout's d list, logs it, and calls
 * PanelSwitchLayout.g with 3 when l is 0.
 */
package unnamed

import android.util.Log
import android.view.View
import com.effective.android.panel.view.PanelSwitchLayout

/**
 * EditText 的焦点监听类
 * 1. 通知所有焦点监听者焦点改变
 */
class PanelFocusChangeListener(val layout: PanelSwitchLayout) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Skipped when d is null.
        layout.d?.forEach { panel ->
            panel.onFocusChange(hasFocus)
        }
        Log.d(
            "PanelSwitchLayout",
            "setEditTextFocusChangeListener: hasFocus = $hasFocus , panelId = ${layout.l}"
        )
        if (layout.l == 0) {
            PanelSwitchLayout.g(layout, 3)
        }
    }
}
