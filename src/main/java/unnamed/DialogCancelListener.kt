package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import com.briberex.mimolite.club.ui.webview.DAppFragment

/**
 * The cancel of a DApp page's sign dialog: closes [dialog] and answers the page's request [id] with an error,
 * as a rejected chain switch is answered, so the page stops waiting.
 */
class DialogCancelListener(private val id: Long, private val dialog: DialogFragment, private val fragment: DAppFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.dialogShowing = false
        fragment.evaluateJavascript("window.ethereum.sendResponse($id, {error:\"reject connect\"})")
    }
}
