/*
 * Declares the contract a chat header view implements: one nullable click listener per tappable
 * area, plus setters for the title text, title icon URL, unread count and timestamp.
 */
package unnamed

import android.view.View

interface ChatHeaderView {
    fun setClickBackListener(listener: View.OnClickListener?)
    fun setClickPropertyListener(listener: View.OnClickListener?)
    fun setClickExpandListener(listener: View.OnClickListener?)
    fun setClickCallListener(listener: View.OnClickListener?)
    fun setClickTitleListener(listener: View.OnClickListener?)
    fun setTitleText(text: CharSequence)

    fun setTitleIconUrl(url: String)

    fun setUnread(count: Int)
    fun setTimestamp(ts: Long)
}
