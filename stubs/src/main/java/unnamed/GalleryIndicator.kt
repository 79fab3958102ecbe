// Stand-in for the mojito gallery's page indicator (not served here): a "2/5" text at the bottom of the viewer.
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class GalleryIndicator {
    private var textView: TextView? = null

    fun attach(parent: FrameLayout) {
        val tv = TextView(parent.context)
        tv.setTextColor(Color.WHITE)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.bottomMargin = CollectionUtils2.dp2px(24)
        parent.addView(tv, params)
        textView = tv
    }

    fun onShow(position: Int, total: Int) {
        textView?.text = if (total > 1) "${position + 1}/$total" else ""
    }
}
