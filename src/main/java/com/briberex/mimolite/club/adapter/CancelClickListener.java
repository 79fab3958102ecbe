/*
 * One click listener shared by several screens. The constructor stores a target object and a case
 * index, and onClick casts the target to the type chosen by that index and runs that case's
 * action. The index and the target's type must match when the listener is built, or the cast
 * throws ClassCastException on the first click. The actions include dismissing a dialog, finishing
 * an activity, clearing a search field, invoking an optional cancel callback, sending a join-tribe
 * request and launching a coroutine.
 */
package com.briberex.mimolite.club.adapter;

import android.view.View;

import com.briberex.mimolite.club.databinding.JoinTribeDialogBinding;
import com.briberex.mimolite.club.model.UIClubTag;
import com.briberex.mimolite.club.ui.identitygroup.widget.IdentityGroupSortDialog;
import com.briberex.mimolite.club.viewmodel.TribeInfoViewModel;
import com.briberex.mimolite.club.widget.JoinTribeDialog;
import com.briberex.mimolite.common.widget.SearchBarView;
import com.briberex.mimolite.login.ui.UserDataSettingsActivity;
import com.briberex.mimolite.message.databinding.DialogAtTargetSelectBinding;
import com.briberex.mimolite.message.ui.chat.widget.AtTargetSelectDialog;
import com.briberex.mimolite.message.ui.setting.RemoveGroupMemberActivity;

import unnamed.CoroutineBuilders;
import unnamed.DispatcherContextProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CancelClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 5 have their own cases, and any other value falls
     * to the default case, which expects a RemoveGroupMemberActivity.
     */
    public final int caseIndex;
    /**
     * Receiver of the action; its runtime type must be the one the chosen case casts to.
     */
    public final Object target;

    public CancelClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) {
            case 0:
                UIClubTag uIClubTag = (UIClubTag) obj;
                Intrinsics.checkNotNullParameter(uIClubTag, "$data");
                // Launches on the shared DispatcherContextProvider scope and hands the bound tag
                // and the clicked view to the coroutine body.
                CoroutineBuilders.launch(DispatcherContextProvider.scope, null, null, new HotClubTypeDelegate$onBindViewHolder$1$1(uIClubTag, view, null), 3);
                return;
            case 1:
                IdentityGroupSortDialog identityGroupSortDialog = (IdentityGroupSortDialog) obj;
                Intrinsics.checkNotNullParameter(identityGroupSortDialog, "this$0");
                identityGroupSortDialog.dismiss();
                return;
            case 2:
                JoinTribeDialog joinTribeDialog = (JoinTribeDialog) obj;
                Intrinsics.checkNotNullParameter(joinTribeDialog, "this$0");
                JoinTribeDialogBinding joinTribeDialogBinding = joinTribeDialog.binding;
                // Throws if the dialog's binding is null, so this case requires the dialog's views
                // to be bound when the click arrives.
                Intrinsics.checkNotNull(joinTribeDialogBinding);
                String note = joinTribeDialogBinding.edtContent.getText().toString();
                TribeInfoViewModel tribeInfoViewModel = (TribeInfoViewModel) joinTribeDialog.viewModel.getValue();
                String tribeId = joinTribeDialog.tribeId;
                String shareCode = joinTribeDialog.shareCode;
                // Sends the typed note together with the dialog's tribe id and share code; this
                // branch does not dismiss the dialog.
                tribeInfoViewModel.requestJoinTribe(tribeId, note, shareCode);
                return;
            case 3:
                SearchBarView searchBarView = (SearchBarView) obj;
                Intrinsics.checkNotNullParameter(searchBarView, "this$0");
                Function0<Unit> function0 = searchBarView.onCancelClick;
                // The cancel callback is optional; when it is null the click does nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 4:
                UserDataSettingsActivity.onClearNickClick((UserDataSettingsActivity) obj, view);
                return;
            case 5:
                AtTargetSelectDialog atTargetSelectDialog = (AtTargetSelectDialog) obj;
                Intrinsics.checkNotNullParameter(atTargetSelectDialog, "this$0");
                DialogAtTargetSelectBinding dialogAtTargetSelectBinding = atTargetSelectDialog.binding;
                Intrinsics.checkNotNull(dialogAtTargetSelectBinding);
                // Only the search text is cleared; the dialog stays open.
                dialogAtTargetSelectBinding.etSearch.setText("");
                return;
            // Covers index 6 and any other value not matched above.
            default:
                RemoveGroupMemberActivity removeGroupMemberActivity = (RemoveGroupMemberActivity) obj;
                Intrinsics.checkNotNullParameter(removeGroupMemberActivity, "this$0");
                removeGroupMemberActivity.finish();
                return;
        }
    }
}
