/*
 * Routes one View click to one of eleven actions, chosen by the kind number set at construction,
 * each acting on the stored target. Each case casts the target to the type that kind expects, so a
 * caller must pair every kind with a matching object or the click throws ClassCastException. Kinds
 * 0 to 9 each have their own case, and every other value, negative or above 9, falls to the QR
 * code save handler. Some cases launch screens, while others dismiss dialogs, clear text or call
 * static handlers on the target's class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.AppRoomManagerActivity;
import com.briberex.mimolite.club.ui.TribeManagerActivity;
import com.briberex.mimolite.club.ui.roomsetting.TribeMemberLimitFragment;
import com.briberex.mimolite.club.widget.RoomIconDialog;
import com.briberex.mimolite.common.component.service.TribeComponentService;
import com.briberex.mimolite.common.entity.TribeAccessMask;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.community.databinding.DialogTribeCommunityRenameBinding;
import com.briberex.mimolite.community.ui.TopicSubmitActivity;
import com.briberex.mimolite.community.ui.TribeCommunityActivity;
import com.briberex.mimolite.login.ui.ForgetPasswordActivity;
import com.briberex.mimolite.message.ui.contact.layout.ShareToChatDialog;
import com.briberex.mimolite.message.ui.setting.GroupChatSettingActivity;
import com.briberex.mimolite.redenvelope.ui.recharge.DetailsActivity;

import java.io.Serializable;
import java.util.ArrayList;

import social.cyberflow.zapry.R;

/**
 * Dispatches a click to the handler selected by {@code kind}.
 */
public final class ClickDispatcher12 implements android.view.View.OnClickListener {

    /**
     * Picks the case in onClick and is fixed for the listener's lifetime.
     */
    public final int kind;
    /**
     * The object the chosen case casts and acts on; its runtime type must match kind.
     */
    public final Object target;

    public ClickDispatcher12(Object object, int i) {
        kind = i;
        target = object;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0: {
                TribeManagerActivity tribeManagerActivity = (TribeManagerActivity) target;
                int i = TribeManagerActivity.DEFAULT_FLAG;
                ActivityResultLauncher activityResultLauncher = tribeManagerActivity.dappPickLauncher;
                // Without a registered launcher the click does nothing; otherwise
                // AppRoomManagerActivity opens with the tribe id and a flag asking it to return a
                // result.
                if (activityResultLauncher != null) {
                    String id = tribeManagerActivity.getTribe().getId();
                    Intent intent = new Intent(tribeManagerActivity, AppRoomManagerActivity.class);
                    intent.putExtra("tribe_id", id);
                    intent.putExtra("extra_need_result", true);
                    activityResultLauncher.launch(intent);
                    return;
                }
                return;
            }
            case 1: {
                TribeMemberLimitFragment tribeMemberLimitFragment = (TribeMemberLimitFragment) target;
                // Sends the member limit of the tribe held in the fragment's page arguments to the
                // view model.
                tribeMemberLimitFragment.getViewModel().updateMemberLimit(TribeMemberLimitFragment.Args.getPageArgs(tribeMemberLimitFragment).tribe.memberLimit);
                return;
            }
            case 2: {
                RoomIconDialog roomIconDialog = (RoomIconDialog) target;
                int i4 = roomIconDialog.selectedIndex;
                // A selectedIndex of -1 means no icon is chosen, so the listener is skipped; the
                // dialog is dismissed in either case.
                if (i4 != -1) {
                    RoomIconDialog.IconSelectListener iconSelectListener = roomIconDialog.listener;
                    if (iconSelectListener != null) {
                        iconSelectListener.onIconSelected(i4, null);
                    }
                }
                roomIconDialog.dismiss();
                return;
            }
            case 3: {
                MultipleSelectDialog multipleSelectDialog = (MultipleSelectDialog) target;
                View.OnClickListener onClickListener = multipleSelectDialog.positiveClickListener;
                // The positive listener receives the same clicked view and runs before the dialog
                // is dismissed.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                multipleSelectDialog.dismiss();
                return;
            }
            case 4: {
                TribeCommunityActivity tribeCommunityActivity = (TribeCommunityActivity) target;
                TribeInfo tribeInfo = tribeCommunityActivity.getStatisticsViewModel().info;
                // Turns the tribe info into an access bit set through the service that ARouter
                // finds, then tests the publish bit.
                int tribeInfoToAccess = ARouter.getInstance().navigation(TribeComponentService.class)
                        .tribeInfoToAccess(tribeInfo);
                if (!TribeAccessMask.INSTANCE.hasAccess(tribeInfoToAccess, TribeAccessMask.PUBLISH_ACTIVITY)) {
                    // Without publish rights a toast is shown and no screen opens.
                    Context context = view.getContext();
                    String string = context.getString(R.string.community_no_visit_permission);
                    ToastHelper.show(context, string, true);
                    return;
                } else {
                    // Opens topic submission with no topic model and a one-item list holding this
                    // tribe's id, marked as coming from a tribe.
                    ArrayList arrayList = CollectionUtils2.arrayListOf(new String[]{tribeCommunityActivity.getStatisticsViewModel().getTribeId()});
                    Intent intent2 = new Intent(tribeCommunityActivity, TopicSubmitActivity.class);
                    intent2.putExtra("EXTRA_TOPIC_MODEL", (Serializable) null);
                    intent2.putStringArrayListExtra("EXTRA_TRIBE_ID_LIST", arrayList);
                    intent2.putExtra("EXTRA_FROM_TRIBE", true);
                    tribeCommunityActivity.startActivity(intent2);
                    return;
                }
            }
            case 5: {
                DialogTribeCommunityRenameBinding dialogTribeCommunityRenameBinding = (DialogTribeCommunityRenameBinding) target;
                dialogTribeCommunityRenameBinding.etName.setText(null);
                return;
            }
            case 6: {
                ForgetPasswordActivity forgetPasswordActivity = (ForgetPasswordActivity) target;
                forgetPasswordActivity.finish();
                return;
            }
            case 7: {
                DialogFragment dialogFragment = (ShareToChatDialog) target;
                dialogFragment.dismiss();
                return;
            }
            case 8:
                GroupChatSettingActivity.showClearChatDialog((GroupChatSettingActivity) target);
                return;
            case 9:
                DetailsActivity.onBackClick((DetailsActivity) target, view);
                return;
            default:
                com.wellarix.mimolite.mine.settings.view.MyQRCodeActivity.saveImageOnClick((com.wellarix.mimolite.mine.settings.view.MyQRCodeActivity) target, view);
                return;
        }
    }
}
