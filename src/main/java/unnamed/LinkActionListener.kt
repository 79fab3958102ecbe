package unnamed

import android.widget.TextView

/**
 * What a text row asks its chat page for: a tapped mention, the end of a text selection (the page
 * redraws its list), and the text to act on for a row (forwarding a selection).
 */
interface LinkActionListener {
    fun onTextClick(text: String?)
    fun onTextLongClick()
    fun onTextBind(item: ChatItem, tv: TextView, text: String?)
}
