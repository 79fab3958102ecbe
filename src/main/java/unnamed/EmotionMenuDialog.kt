package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briberex.mimolite.message.ui.chat.strategy.LargeEmotionLongClickAction
import social.cyberflow.zapry.R

/**
 * The menu a long-pressed large emotion shows (move to front, remove, add to my stickers): one row
 * per action offered, shown beside the pressed cell; a row runs its action and closes the menu.
 */
class EmotionMenuDialog(private val context: Context) {
    /** Horizontal side of the anchor the menu opens on. */
    var gravity: Int = Gravity.LEFT
    var yOff: Int = 0

    private val popup = PopupWindow(context)

    fun setup(
        width: Int,
        emotionId: String,
        remoteUrl: String,
        actions: List<LargeEmotionLongClickAction>,
        onMove: () -> Unit,
        onRemove: () -> Unit,
        onFav: () -> Unit,
    ) {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; tag = emotionId }
        actions.forEach { action ->
            val (label, run) = when (action) {
                LargeEmotionLongClickAction.Move -> R.string.stickers_move_to_front to onMove
                LargeEmotionLongClickAction.Remove -> R.string.stickers_remove to onRemove
                LargeEmotionLongClickAction.Fav -> R.string.stickers_fav to onFav
            }
            column.addView(TextView(context).apply {
                setText(label)
                setPadding(24, 24, 24, 24)
                setTextColor(ContextCompat.getColor(context, R.color.black_2nd))
                setOnClickListener { popup.dismiss(); run() }
            })
        }
        popup.contentView = column
        // an opaque white menu: the window's default background is the theme's (dark, the rows' words unreadable on it)
        popup.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white_1st)))
        popup.width = width
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isFocusable = true
        popup.isOutsideTouchable = true
    }

    fun show(anchor: View) {
        popup.showAsDropDown(anchor, 0, yOff, gravity)
    }
}
