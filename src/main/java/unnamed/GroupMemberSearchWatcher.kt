/*
 * Watches the member search box of ManagerGroupMemberActivity, using its view model and adapter
 * directly; the other two callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.briberex.mimolite.message.ui.setting.ManagerGroupMemberActivity

class GroupMemberSearchWatcher(private val activity: ManagerGroupMemberActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // cleared search text shows the full member list again
        if (s.toString().trim().isEmpty()) {
            // Text made only of whitespace counts as cleared; a null member list leaves the
            // adapter unchanged.
            val localMembers = activity.memberViewModel.members.value
            localMembers?.let {
                activity.memberAdapter.setData(it)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
