package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import com.briberex.mimolite.message.ui.chat.InputExtendPanelTag

/**
 * The input bar's "more" panel: one cell per entry the chat offers (album, camera, red envelope,
 * ...), each tagged with its [InputExtendPanelTag] so one click listener tells them apart.
 */
class ExtendPanelManager {

    /** Fills [panel] with the cells of [tags] (four a row), replacing what it showed. */
    fun setup(panel: ViewGroup, tags: List<InputExtendPanelTag>, listener: View.OnClickListener) {
        val context = panel.context
        val grid = GridLayout(context).apply { columnCount = 4 }
        tags.forEach { tag ->
            grid.addView(TextView(context).apply {
                this.tag = tag
                text = tag.textHolder(context)
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, tag.iconRes, 0, 0)
                setPadding(16, 16, 16, 16)
                setOnClickListener(listener)
            })
        }
        panel.removeAllViews()
        panel.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
