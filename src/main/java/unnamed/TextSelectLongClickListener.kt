package unnamed

import android.view.View

/**
 * Takes the long press of a row whose texts can be selected, so the press neither starts a text
 * selection nor falls through to the list as a click.
 */
class TextSelectLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
