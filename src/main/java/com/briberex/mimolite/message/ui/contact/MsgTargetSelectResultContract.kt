/*
 * Declares the result contract that opens MsgTargetSelectActivity with a MsgTargetSelectMode in
 * EXTRA_MODE, then reads the picked targets from a MsgTargets parcelable stored under
 * EXTRA_MULTI_SELECT_RESULT.
 */
package com.briberex.mimolite.message.ui.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.MsgTargets
import unnamed.getParcelableExtraCompat

class MsgTargetSelectResultContract : ActivityResultContract<MsgTargetSelectMode, List<MsgTarget>>() {

    override fun createIntent(context: Context, input: MsgTargetSelectMode): Intent {
        return Intent(context, MsgTargetSelectActivity::class.java)
            .putExtra("EXTRA_MODE", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<MsgTarget> {
        // A cancelled screen, a missing intent and a missing extra all give an empty list, so
        // callers cannot tell a cancel from an empty selection.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getParcelableExtraCompat("EXTRA_MULTI_SELECT_RESULT", MsgTargets::class.java)?.list ?: emptyList()
        } else {
            emptyList()
        }
    }
}
