/*
 * Serves as a single click listener for several screens, picking its behaviour from the type code
 * given at construction. The stored target is cast to the class that code expects, so a code
 * paired with the wrong object throws ClassCastException only when the view is clicked. Code 0
 * asks for confirmation before disbanding a tribe, and code 1 sends the reordered identity group
 * ids to the view model. Codes 2, 3 and 8 dismiss dialogs, codes 4 and 7 finish activities, and
 * code 6 refreshes the chat input state. Code 5 and every code above 8 run an optional callback,
 * and that last group treats the target as an AtAllDelegate.
 */
package com.briberex.mimolite.club.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.briberex.mimolite.club.ui.identitygroup.viewmodel.IdGroupSortDialogViewModel;
import com.briberex.mimolite.club.ui.identitygroup.widget.IdGroupSortDialogPageInput;
import com.briberex.mimolite.club.ui.identitygroup.widget.IdentityGroupSortDialog;
import com.briberex.mimolite.club.ui.identitygroup.widget.GroupSortManager;
import com.briberex.mimolite.club.widget.JoinTribeDialog;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.community.ui.TribeCommunityActivity;
import com.briberex.mimolite.login.widget.MailCodeSendLayout;
import com.briberex.mimolite.message.ui.chat.BottomInputFragment;
import com.briberex.mimolite.message.ui.chat.MoreMessagesActivity;
import com.briberex.mimolite.message.ui.chat.widget.AtTargetSelectDialog;
import com.briberex.mimolite.message.ui.setting.layout.AtAllDelegate;

import java.util.ArrayList;

import social.cyberflow.zapry.R;

import unnamed.ConfirmDialog;
import unnamed.CollectionUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LogoutCountdownCallback;
import kotlin.Unit;
import unnamed.UpdateVersionDialog;
import unnamed.CollectionUtils2;
import unnamed.SortGroupItem;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The arguments are the target first and then the type code, so both must match one case of
     * the switch in onClick.
     */
    public DialogActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                final TribeManagerActivity tribeManagerActivity = (TribeManagerActivity) this.target;
                Intrinsics.checkNotNullParameter(tribeManagerActivity, "this$0");
                // The tribe is read when the user clicks, and that same instance is later handed
                // to the disband action.
                final TribeInfo tribe = tribeManagerActivity.getTribe();
                Integer cancelRes = Integer.valueOf(R.string.common_cancel);
                Integer ensureRes = Integer.valueOf(R.string.common_ensure);
                Integer title = Integer.valueOf(R.string.tribe_manager_delete_club);
                Integer iconSubtitle = Integer.valueOf(R.string.tribe_manager_delete_club_hint);
                TribeManagerActivity$disband$1 function0 = new TribeManagerActivity$disband$1(tribeManagerActivity, tribe);
                // Every dialog field is assigned explicitly. Title, content and both buttons use
                // string resource ids while the matching text fields stay null. There is no cancel
                // or dismiss callback, so only confirming runs TribeManagerActivity$disband$1.
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.titleRes = title;
                confirmDialog.title = null;
                confirmDialog.subtitleRes = null;
                confirmDialog.subtitle = null;
                confirmDialog.contentRes = iconSubtitle;
                confirmDialog.content = null;
                confirmDialog.cancelRes = cancelRes;
                confirmDialog.cancelText = null;
                confirmDialog.confirmRes = ensureRes;
                confirmDialog.confirmText = null;
                confirmDialog.onCancel = null;
                confirmDialog.onConfirm = function0;
                confirmDialog.onDismiss = null;
                // The action callback is built around this same dialog instance.
                confirmDialog.actionCallback = new LogoutCountdownCallback(confirmDialog);
                FragmentManager supportFragmentManager = tribeManagerActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                confirmDialog.show(supportFragmentManager, "TribeManagerActivity");
                return;
            case 1:
                IdentityGroupSortDialog identityGroupSortDialog = (IdentityGroupSortDialog) this.target;
                Intrinsics.checkNotNullParameter(identityGroupSortDialog, "this$0");
                // The view model comes from a lazy delegate, so it is created on first access if
                // it does not exist yet.
                IdGroupSortDialogViewModel idGroupSortDialogViewModel = (IdGroupSortDialogViewModel) identityGroupSortDialog.viewModelDelegate.getValue();
                IdGroupSortDialogPageInput idGroupSortDialogPageInputReadPageInput = IdentityGroupSortDialog.PageInputArgs.readPageInput(identityGroupSortDialog);
                StringBuilder stringBuilderSendConfirmRequest = new StringBuilder("[");
                GroupSortManager groupSortManager = identityGroupSortDialog.manager;
                // manager is a late-initialised property; if the click arrives before it is set,
                // this throws instead of sending an empty order.
                if (groupSortManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manager");
                    throw null;
                }
                ArrayList arrayList = groupSortManager.items;
                // The list is pre-sized from the item count, with 10 used when the source is not a
                // sized collection.
                ArrayList groupIds = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(arrayList, 10));
                for (SortGroupItem sortGroupItem : (ArrayList<SortGroupItem>) arrayList) {
                    groupIds.add(sortGroupItem.group.getId());
                }
                // Builds a JSON-style array of the group ids in their new order
                int position = 0;
                // Ids are appended without quotes. For example ids a, b and c give [a,b,c], and an
                // empty list still sends [].
                for (Object obj : groupIds) {
                    int nextPosition = position + 1;
                    // position only goes negative after an int overflow, and in that case the
                    // build aborts.
                    if (position < 0) {
                        CollectionUtils2.throwIndexOverflow();
                        throw null;
                    }
                    stringBuilderSendConfirmRequest.append((String) obj);
                    // A comma follows every id except the one at the last index.
                    if (position != groupIds.size() - 1) {
                        stringBuilderSendConfirmRequest.append(",");
                    }
                    position = nextPosition;
                }
                String string = stringBuilderSendConfirmRequest.append("]").toString();
                Intrinsics.checkNotNullExpressionValue(string, "stringBuilder.toString()");
                // The ordered ids are sent with the tribe id read from the dialog's page
                // arguments.
                idGroupSortDialogViewModel.sendConfirmRequest(idGroupSortDialogPageInputReadPageInput.tribeId, string);
                return;
            case 2:
                JoinTribeDialog joinTribeDialog = (JoinTribeDialog) this.target;
                Intrinsics.checkNotNullParameter(joinTribeDialog, "this$0");
                joinTribeDialog.dismiss();
                return;
            case 3:
                UpdateVersionDialog updateVersionDialog = (UpdateVersionDialog) this.target;
                Intrinsics.checkNotNullParameter(updateVersionDialog, "this$0");
                updateVersionDialog.dismiss();
                return;
            case 4:
                TribeCommunityActivity tribeCommunityActivity = (TribeCommunityActivity) this.target;
                Intrinsics.checkNotNullParameter(tribeCommunityActivity, "this$0");
                tribeCommunityActivity.finish();
                return;
            case 5:
                MailCodeSendLayout mailCodeSendLayout = (MailCodeSendLayout) this.target;
                Intrinsics.checkNotNullParameter(mailCodeSendLayout, "this$0");
                // When no send callback is registered the click does nothing.
                Function0<Unit> onClickSend = mailCodeSendLayout.onClickSend;
                if (onClickSend != null) {
                    onClickSend.invoke();
                    return;
                }
                return;
            case 6:
                BottomInputFragment bottomInputFragment = (BottomInputFragment) this.target;
                Intrinsics.checkNotNullParameter(bottomInputFragment, "this$0");
                bottomInputFragment.refreshUiState();
                return;
            case 7:
                MoreMessagesActivity moreMessagesActivity = (MoreMessagesActivity) this.target;
                Intrinsics.checkNotNullParameter(moreMessagesActivity, "this$0");
                moreMessagesActivity.finish();
                return;
            case 8:
                AtTargetSelectDialog atTargetSelectDialog = (AtTargetSelectDialog) this.target;
                Intrinsics.checkNotNullParameter(atTargetSelectDialog, "this$0");
                atTargetSelectDialog.dismiss();
                return;
            default:
                AtAllDelegate atAllDelegate = (AtAllDelegate) this.target;
                Intrinsics.checkNotNullParameter(atAllDelegate, "this$0");
                // As in the mail code case, a missing callback turns the click into a no-op.
                Function0<Unit> onAtAllClick = atAllDelegate.onAtAllClick;
                if (onAtAllClick != null) {
                    onAtAllClick.invoke();
                    return;
                }
                return;
        }
    }
}
