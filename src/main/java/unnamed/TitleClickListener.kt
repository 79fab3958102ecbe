package unnamed

import android.view.View

/** The chat title's default tap: the title takes the tap and nothing opens (a screen sets its own listener to act). */
class TitleClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Logger2.debug("ChatTitle", "title tapped")
    }
}
