/*
 * A click listener that hands the friend list's current users to the view model as message
 * targets, but only when their count is valid.
 */
package unnamed;

import android.view.View;

import com.briberex.mimolite.message.entity.MsgTargets;
import com.briberex.mimolite.message.ui.contact.FriendListFragment;
import com.briberex.mimolite.message.ui.contact.FriendListMode;

import java.util.List;

public final class FriendSelectListener implements View.OnClickListener {
    public final FriendListFragment friendListFragment;
    public final FriendListMode mode;

    public FriendSelectListener(FriendListFragment fragment, FriendListMode mode) {
        this.friendListFragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        FriendListMode mode = this.mode;
        List users = (List) friendListFragment.getViewModel().users.getValue();
        // A null or empty list is logged and ignored.
        if (!(users != null && !users.isEmpty())) {
            Logger2.log("FriendListFragment", "no user data");
            return;
        }
        int size = users.size();
        // The mode must be MultiSelect, or this cast throws ClassCastException.
        int i2 = ((FriendListMode.MultiSelect) mode).maxCount;
        // The count must lie between maxCount and 9 inclusive; with maxCount 3, counts of 2 or 10
        // are rejected and a count of 5 passes.
        if (size < i2 || size > 9) {
            Logger2.log("FriendListFragment", "select " + size + " invalid");
            return;
        }
        friendListFragment.getViewModel().selectTargets(new MsgTargets(users));
    }
}
