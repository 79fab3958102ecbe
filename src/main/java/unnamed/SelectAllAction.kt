/*
 * Turns the popup's copy callback into selecting all the text of the controller's message.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TextVHController
import com.briberex.mimolite.message.ui.chat.widget.text.select.SelectTextHelper

/** The selection popup's select-all entry. */
class SelectAllAction(private val controller: TextVHController) : SelectTextHelper.Callbacks.OnCopyListener {
    override fun onCopy() {
        // Does nothing while the controller has no selection helper.
        controller.selectTextHelper?.selectAll()
    }
}
