/*
 * Handles a tap on a role member row while the member screen is in transfer mode. The tap is
 * ignored unless all three hold: the tapped row has a member, the fragment's mode equals Transfer,
 * and tribe info is loaded. If the current user is the tribe master, a confirmation dialog that
 * names the member is shown. Confirming hands the fragment and member to TranTribeAction.
 */
package com.briberex.mimolite.club.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.club.model.RoleMember;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;

import social.cyberflow.zapry.R;

import unnamed.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class RoleMemberClickListener implements BaseQuickAdapter.OnItemChildClickListener<RoleMember> {
    public final RoleMembersFragment fragment;

    public RoleMemberClickListener(RoleMembersFragment roleMembersFragment) {
        this.fragment = roleMembersFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<RoleMember, ?> adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        RoleMember roleMember = this.fragment.getMAdapter().getItem(i);
        // The mode is compared by equality with the Transfer singleton, so any other member mode
        // makes the tap a no-op.
        if (roleMember == null || !Intrinsics.areEqual(this.fragment.getMType(), TribeMemberActivity.Type.Transfer.INSTANCE) || this.fragment.getTribeInfo() == null) {
            return;
        }
        // The tribe info is read again and null-checked once more before its master flag is used.
        TribeInfo tribeInfo = this.fragment.getTribeInfo();
        // Only the tribe master may transfer the tribe
        if (tribeInfo != null && tribeInfo.isMaster()) {
            RoleMembersFragment roleMembersFragment = this.fragment;
            Integer cancelRes = Integer.valueOf(R.string.common_cancel);
            Integer ensureRes = Integer.valueOf(R.string.common_ensure);
            Integer transferRes = Integer.valueOf(R.string.tribe_transfer);
            // The member's display name is formatted into the transfer description string.
            String content = roleMembersFragment.getString(R.string.tribe_transfer_desc, roleMember.getDisplayName());
            TranTribeAction callback = new TranTribeAction(this.fragment, roleMember);
            ConfirmDialog confirmDialog = ConfirmDialog.Factory.create(roleMembersFragment.getString(transferRes), content, callback);
            // The dialog is shown on the parent fragment manager under the tag tranTribe.
            FragmentManager parentFragmentManager = this.fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
            confirmDialog.show(parentFragmentManager, "tranTribe");
        }
    }
}
