package unnamed

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A menu of plain text rows at the bottom of the screen (the callers put "cancel" last): a tap on a row
 * closes the menu and reports the row's position to [onItemClickListener].
 */
class BottomMenuDialog(context: Context, private val items: List<String>) : BaseDialog(context) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null

    init {
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        val rowHeight = DimenUtil.dpToPx(52)
        items.forEachIndexed { position, item ->
            list.addView(TextView(context).apply {
                text = item
                gravity = Gravity.CENTER
                textSize = 16f
                setOnClickListener {
                    dismiss()
                    onItemClickListener?.onItemClick(position)
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        }
        setContentView(list)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.let { w ->
            w.setGravity(Gravity.BOTTOM)
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
