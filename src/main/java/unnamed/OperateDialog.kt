package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

/** A list of options over the screen (e.g. a member's moderator/mute/remove/cancel); a tap tells [listener] the option's position and closes the dialog. */
class OperateDialog(context: Context, var options: List<String>) : Dialog(context) {

    fun interface Listener {
        fun onOptionClick(position: Int)
    }

    var listener: Listener? = null

    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(list)
        window?.setGravity(Gravity.BOTTOM)
        // the menu spans the screen's width, as BottomMenuDialog's does
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        refresh()
    }

    /** Rebuilds the rows from [options]. */
    fun refresh() {
        list.removeAllViews()
        options.forEachIndexed { position, option ->
            list.addView(TextView(context).apply {
                text = option
                gravity = Gravity.CENTER
                setOnClickListener {
                    listener?.onOptionClick(position)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(52)))
        }
    }
}
