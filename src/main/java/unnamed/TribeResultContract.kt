package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.briberex.mimolite.common.entity.http.response.TribeInfo

/**
 * Opens the tribe's edit page (name, description, avatar) for [TribeInfo] and answers the tribe as
 * saved there ("extra_tribe"), or null when the page was left without saving.
 */
class TribeResultContract : androidx.activity.result.contract.ActivityResultContract<TribeInfo, TribeInfo?>() {
    override fun createIntent(context: Context, input: TribeInfo): Intent =
        Intent().setClassName(context, "com.briberex.mimolite.club.ui.TribeModifyActivity")
            .putExtra("extra_tribe", input)

    override fun parseResult(resultCode: Int, intent: Intent?): TribeInfo? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            IntentExtras.getParcelableExtraCompat(intent, "extra_tribe", TribeInfo::class.java)
        } else null
}
