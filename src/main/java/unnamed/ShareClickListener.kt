package unnamed

import android.view.View
import androidx.core.os.bundleOf
import com.briberex.mimolite.club.ui.TribeDetailFragment
import com.briberex.mimolite.club.widget.ShareTribeDialog

/**
 * Share buttons. [kind] 1: the share button of a club's page, which opens the share card of that club
 * (QR code and invite code); nothing opens before the club is loaded.
 */
class ShareClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind != 1) return
        val fragment = target as TribeDetailFragment
        val info = fragment.getTribeInfo() ?: return
        if (!fragment.isAdded) return
        ShareTribeDialog().apply { arguments = bundleOf("TRIBE_INFO" to info) }
            .show(fragment.childFragmentManager, ShareTribeDialog.TAG)
    }
}
