/*
 * Activity result contract that starts RemoveGroupMemberActivity with the arguments under
 * "EXTRA_ARGS". It returns the selected strings read from "EXTRA_MULTI_SELECT_RESULT".
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.briberex.mimolite.message.ui.setting.RemoveGroupMemberActivity
import com.briberex.mimolite.message.ui.setting.RemoveGroupMemberArgs

/**
 * 简述: 移除群成员的数据契约
 */
class RemoveGroupMemberContract : ActivityResultContract<RemoveGroupMemberArgs, List<String>>() {

    override fun createIntent(context: Context, input: RemoveGroupMemberArgs): Intent {
        val intent = Intent(context, RemoveGroupMemberActivity::class.java)
        intent.putExtra("EXTRA_ARGS", input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<String> {
        // A non-OK result, a null intent or a missing extra all give an empty list, so callers
        // cannot tell a cancel from an empty selection.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            return intent.getStringArrayListExtra("EXTRA_MULTI_SELECT_RESULT") ?: emptyList()
        } else {
            emptyList()
        }
    }

}
