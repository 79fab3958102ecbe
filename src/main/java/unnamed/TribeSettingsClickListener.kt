package unnamed

import android.view.View
import androidx.core.os.bundleOf
import com.briberex.mimolite.club.ui.TribeDetailFragment
import com.briberex.mimolite.club.widget.TribeMasterDialog

/**
 * The settings button of a club's page: opens the club panel (members, my nickname, create room or
 * group, manage the club); nothing opens before the club is loaded.
 */
class TribeSettingsClickListener(private val fragment: TribeDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val info = fragment.getTribeInfo() ?: return
        if (!fragment.isAdded) return
        TribeMasterDialog().apply { arguments = bundleOf("EXTRA_TRIBE_INFO" to info) }
            .show(fragment.childFragmentManager, "TribeMasterDialog")
    }
}
