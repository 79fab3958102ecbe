package com.briberex.mimolite.club.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.club.model.RoleMember;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;

import social.cyberflow.zapry.R;

import unnamed.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LogoutCountdownCallback;

/**
 * Item click in the role member list. It only acts in the Transfer mode, and then asks to confirm
 * handing the tribe to the clicked member.
 */
public final class RoleMemberClickListener implements BaseQuickAdapter.a {
    public final RoleMembersFragment fragment;

    public RoleMemberClickListener(RoleMembersFragment roleMembersFragment) {
        this.fragment = roleMembersFragment;
    }

    @Override
    public final void i(BaseQuickAdapter adapter, View view, int i) {
        int default_offset = RoleMembersFragment.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        RoleMember roleMember = (RoleMember) this.fragment.getContentAdapter().getItem(i);
        // Nothing happens for a missing item, in any mode other than Transfer, or while the tribe
        // info is not yet loaded.
        if (roleMember == null || !Intrinsics.areEqual(this.fragment.getType(), TribeMemberActivity.Type.Transfer.INSTANCE) || this.fragment.getTribeInfo() == null) {
            return;
        }
        TribeInfo tribeInfo = this.fragment.getTribeInfo();
        // Only the tribe master may transfer the tribe
        if (tribeInfo != null && tribeInfo.isMaster()) {
            RoleMembersFragment roleMembersFragment = this.fragment;
            Integer cancelRes = Integer.valueOf(R.string.common_cancel);
            Integer ensureRes = Integer.valueOf(R.string.common_ensure);
            Integer transferRes = Integer.valueOf(R.string.tribe_transfer);
            // The confirmation text takes the member's display name as its format argument.
            String content = roleMembersFragment.getString(R.string.tribe_transfer_desc, roleMember.getDisplayName());
            RoleMembersFragment$tranTribe$1 callback = new RoleMembersFragment$tranTribe$1(this.fragment, roleMember);
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.titleRes = transferRes;
            confirmDialog.title = null;
            confirmDialog.subtitleRes = null;
            confirmDialog.subtitle = null;
            confirmDialog.contentRes = null;
            confirmDialog.content = content;
            confirmDialog.cancelRes = cancelRes;
            confirmDialog.cancelText = null;
            confirmDialog.confirmRes = ensureRes;
            confirmDialog.confirmText = null;
            confirmDialog.onCancel = null;
            // Only the confirm button has an action; cancel and dismiss just close the dialog.
            confirmDialog.onConfirm = callback;
            confirmDialog.onDismiss = null;
            confirmDialog.actionCallback = new LogoutCountdownCallback(confirmDialog);
            FragmentManager parentFragmentManager = this.fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
            // Shown on the parent fragment manager under the tag tranTribe.
            confirmDialog.show(parentFragmentManager, "tranTribe");
        }
    }
}
