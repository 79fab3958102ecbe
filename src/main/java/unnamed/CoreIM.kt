package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/** The IM module's entry point: [router] opens its screens. */
object CoreIM {
    private val router = ImRouter()

    fun router(): ImRouter = router
}

/**
 * Opens the club's room-creation screens for a result. They are started by class name (the
 * screens live in the club module and are not always built in).
 */
class ImRouter {
    /** The common (chat) room form for the zone [tribeGroupId] of [tribeId]. */
    fun launchCreateCommonRoomWithResult(
        fragment: Fragment,
        launcher: ActivityResultLauncher<Intent>,
        tribeId: String,
        tribeGroupId: String,
        memberIds: ArrayList<String>?
    ) {
        launcher.launch(
            Intent().setClassName(fragment.requireContext(), "com.briberex.mimolite.club.ui.CreateNormalRoomActivity")
                .putExtra("tribeId", tribeId)
                .putExtra("position", tribeGroupId)
                .putStringArrayListExtra("dapp_list", memberIds)
        )
    }

    /** The DApp picker: the chosen DApp comes back under "extra_need_result". */
    fun launchDAppListWithResult(
        fragment: Fragment,
        launcher: ActivityResultLauncher<Intent>,
        tribeId: String,
        tribeGroupId: String
    ) {
        launcher.launch(
            Intent().setClassName(fragment.requireContext(), "com.briberex.mimolite.club.ui.AppRoomManagerActivity")
                .putExtra("tribe_id", tribeId)
                .putExtra("zone_id", tribeGroupId)
        )
    }
}
