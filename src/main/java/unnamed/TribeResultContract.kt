package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.briberex.mimolite.common.entity.http.response.TribeInfo

/**
 * Opens the tribe's identity-group management page for [TribeInfo] (the manager page's "identity" row,
 * its launcher named manageIdGroupResultLauncher) and answers the tribe it hands back ("TRIBE_INFO"),
 * or null when the page was left without a result.
 */
class TribeResultContract : androidx.activity.result.contract.ActivityResultContract<TribeInfo, TribeInfo?>() {
    override fun createIntent(context: Context, input: TribeInfo): Intent =
        Intent().setClassName(context, "com.briberex.mimolite.club.ui.identitygroup.ManageIdentityGroupActivity")
            .putExtra("TRIBE_INFO", input)

    override fun parseResult(resultCode: Int, intent: Intent?): TribeInfo? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            IntentExtras.getParcelableExtraCompat(intent, "TRIBE_INFO", TribeInfo::class.java)
        } else null
}
