package unnamed

import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TextVHController
import com.briberex.mimolite.message.ui.chat.widget.text.select.SelectTextHelper

/** The selection popup's forward entry: the selected text goes to the chat page. */
class ForwardAction(private val controller: TextVHController) : SelectTextHelper.Callbacks.OnCopyListener {
    override fun onCopy() {
        controller.selectTextHelper?.dismiss()
        controller.selectTextListener.onTextBind(controller.msgItem, controller.textView, controller.searchKeyword)
    }
}
