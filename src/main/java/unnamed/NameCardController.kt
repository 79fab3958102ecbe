package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** The views of a personal name card in a chat row: the tappable bubble, the avatar and the name. */
class NameCardController(
    val rootView: View,
    val avatarView: ImageView,
    val nameView: TextView,
)
