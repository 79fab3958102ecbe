/*
 * Declares the result contract that opens MyGroupsActivity through its Launcher for a MyGroupsMode
 * and reads the chosen targets from the MsgTargets extra EXTRA_MULTI_SELECT_RESULT.
 */
package com.briberex.mimolite.message.ui.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.MsgTargets
import unnamed.IntentExtras

class MyGroupsResultContract : ActivityResultContract<MyGroupsMode, List<MsgTarget>?>() {
    override fun createIntent(context: Context, input: MyGroupsMode): Intent {
        return MyGroupsActivity.Launcher.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<MsgTarget>? {
        // Null means the screen was cancelled or sent back no intent, while an OK result without
        // the extra becomes an empty list.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            IntentExtras.getParcelableExtraCompat(intent, "EXTRA_MULTI_SELECT_RESULT", MsgTargets::class.java)?.list
                ?: emptyList()
        } else {
            null
        }
    }
}
