package unnamed

import com.briberex.mimolite.message.ui.chat.BottomInputFragment

/** Runs after a mention was inserted: the input panel is reset so the keyboard shows the new text. */
class DelayedFragmentTask(private val fragment: BottomInputFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.view != null) fragment.refreshPanel()
    }
}
