/*
 * Click handler that asks the tribe member view model to apply a list of role changes to one
 * member.
 */
package unnamed;

import android.view.View;

import com.briberex.mimolite.club.model.RoleMember;
import com.briberex.mimolite.club.ui.RoleMembersFragment;
import com.briberex.mimolite.club.viewmodel.TribeMemberManagerViewModel;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RoleChangeClickListener implements View.OnClickListener {
    /**
     * Held by reference, so any changes the caller makes to this list before the click are what
     * gets sent.
     */
    public final List changedRoles;
    public final RoleMembersFragment fragment;
    public final RoleMember member;

    public RoleChangeClickListener(RoleMember roleMember, RoleMembersFragment roleMembersFragment, ArrayList arrayList) {
        this.fragment = roleMembersFragment;
        this.member = roleMember;
        this.changedRoles = arrayList;
    }

    @Override
    public final void onClick(View view) {
        RoleMembersFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RoleMember member = this.member;
        Intrinsics.checkNotNullParameter(member, "$member");
        List changedRoles = this.changedRoles;
        Intrinsics.checkNotNullParameter(changedRoles, "$changedRoles");
        // Without tribe info the click does nothing; otherwise the info is read again and asserted
        // non-null to supply the tribe id.
        if (fragment.getTribeInfo() != null) {
            TribeMemberManagerViewModel viewModel = fragment.getTmViewModel();
            TribeInfo tribeInfo = fragment.getTribeInfo();
            Intrinsics.checkNotNull(tribeInfo);
            viewModel.changeMemberRoles(member, tribeInfo.getId(), changedRoles);
        }
    }
}
