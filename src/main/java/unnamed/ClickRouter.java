/*
 * Serves many views with one click listener. The constructor fixes a case number and a target
 * object, and onClick casts the target to the type that case expects and runs that case's action.
 * Cases 0 to 6 are explicit and any other number falls through to the default, so a case number
 * paired with a target of the wrong type fails with ClassCastException on the first click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.briberex.mimolite.club.ui.TribeManagerActivity;
import com.briberex.mimolite.club.ui.roomsetting.TribeMemberLimitFragment;
import com.briberex.mimolite.club.widget.RoomIconDialog;
import com.briberex.mimolite.club.widget.TokenChooseDialog;
import com.briberex.mimolite.common.entity.http.response.community.TribeCommunityStatisticsResponse;
import com.briberex.mimolite.common.util.GlideEngine;
import com.briberex.mimolite.common.util.SelectorStyleUtil;
import com.briberex.mimolite.community.ui.TribeCommunityActivity;
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity;
import com.briberex.mimolite.message.ui.contact.layout.SelectAChatSearchLayout;
import com.briberex.mimolite.message.ui.setting.GroupChatSettingActivity;
import com.briberex.mimolite.message.ui.setting.ManagerGroupMemberActivity;
import com.briberex.mimolite.message.ui.setting.OperateGroupMemberArgs;
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem;
import com.wellarix.mimolite.mine.settings.view.BindEmailActivity;
import com.wellarix.mimolite.mine.settings.view.MyQRCodeActivity;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.util.ArrayList;

public final class ClickRouter implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                TribeManagerActivity tribeManagerActivity = (TribeManagerActivity) obj;
                Checks.checkParam(tribeManagerActivity, "this$0");
                // Opens a gallery picker limited to images, with no camera entry, Glide loading,
                // an ImageCropEngine for cropping and selection mode 1. The picked result is
                // delivered to a TribeCoverPickCallback bound to this activity.
                PictureSelectionModel selectionModel = PictureSelector.create(tribeManagerActivity).openGallery(SelectMimeType.ofImage());
                selectionModel.setImageEngine(GlideEngine.Holder.INSTANCE).setCropEngine(new ImageCropEngine()).isDisplayCamera(false).setSelectionMode(1).setSelectorUIStyle(SelectorStyleUtil.createStyle(false)).forResult(new TribeCoverPickCallback(tribeManagerActivity));
                return;
            case 1:
                TribeMemberLimitFragment tribeMemberLimitFragment = (TribeMemberLimitFragment) obj;
                Checks.checkParam(tribeMemberLimitFragment, "this$0");
                // The dialog is shown on the fragment's child fragment manager under the tag
                // tokenChooseDialog, so it lives inside the fragment rather than directly in the
                // activity.
                TokenChooseDialog tokenChooseDialog = (TokenChooseDialog) tribeMemberLimitFragment.tokenDialog.getValue();
                FragmentManager childFragmentManager = tribeMemberLimitFragment.getChildFragmentManager();
                Checks.checkValue(childFragmentManager, "childFragmentManager");
                tokenChooseDialog.show(childFragmentManager, "tokenChooseDialog");
                return;
            case 2:
                DialogFragment roomIconDialog = (RoomIconDialog) obj;
                Checks.checkParam(roomIconDialog, "this$0");
                roomIconDialog.dismiss();
                return;
            case 3:
                TribeCommunityActivity tribeCommunityActivity = (TribeCommunityActivity) obj;
                Checks.checkParam(tribeCommunityActivity, "this$0");
                String tribeId = tribeCommunityActivity.getViewModel().getTribeId();
                // Community data is read when the click happens and is sent as
                // EXTRA_TribeCommunityData_MODEL next to EXTRA_TRIBEID; there is no null check
                // before it is put into the intent.
                TribeCommunityStatisticsResponse.TribeCommunityData tribeCommunityData = (TribeCommunityStatisticsResponse.TribeCommunityData) tribeCommunityActivity.getViewModel().communityData.getValue();
                Checks.checkParam(tribeId, "tribeId");
                Intent intent = new Intent(tribeCommunityActivity, TribeCommunitySettingActivity.class);
                intent.putExtra("EXTRA_TribeCommunityData_MODEL", tribeCommunityData);
                intent.putExtra("EXTRA_TRIBEID", tribeId);
                tribeCommunityActivity.startActivity(intent);
                return;
            case 4:
                // Case 4 passes the layout to its static clearSearch helper.
                SelectAChatSearchLayout.clearSearch((SelectAChatSearchLayout) obj);
                return;
            case 5:
                GroupChatSettingActivity groupChatSettingActivity = (GroupChatSettingActivity) obj;
                Checks.checkParam(groupChatSettingActivity, "this$0");
                Iterable value = ((MemberListState) groupChatSettingActivity.getViewModel().members.getValue()).items;
                String str = groupChatSettingActivity.getViewModel().yxGroupId;
                // groupIdMissing is 1 for a null or empty yxGroupId and 0 otherwise. Only 0 opens
                // the member manager; 1 logs that the id has not been fetched and returns without
                // navigating.
                int groupIdMissing = 1;
                if (str != null && str.length() != 0) {
                    groupIdMissing = 0;
                }
                if (groupIdMissing == 0) {
                    ArrayList arrayList = new ArrayList();
                    // Keeps only GroupMemberItem.Member entries, so for items [other item, member
                    // A, member B] the arguments carry [A, B].
                    for (GroupMemberItem next : (Iterable<GroupMemberItem>) value) {
                        GroupMemberItem.Member member2 = null;
                        if (next instanceof GroupMemberItem.Member) {
                            member2 = (GroupMemberItem.Member) next;
                        }
                        if (member2 != null) {
                            arrayList.add(member2);
                        }
                    }
                    Context context = view.getContext();
                    Checks.checkValue(context, "it.context");
                    String groupId = groupChatSettingActivity.getGroupId();
                    Checks.checkParam(str, "yxGroupId");
                    // The yxGroupId and the activity's own group id travel together in one
                    // OperateGroupMemberArgs under EXTRA_ARGS; the context comes from the clicked
                    // view.
                    OperateGroupMemberArgs operateGroupMemberArgs = new OperateGroupMemberArgs(str, groupId, arrayList);
                    Intent intent2 = new Intent(context, ManagerGroupMemberActivity.class);
                    intent2.putExtra("EXTRA_ARGS", operateGroupMemberArgs);
                    groupChatSettingActivity.startActivity(intent2);
                    return;
                }
                Logger2.log("GroupChatSettingActivity", "yxGroupId not fetched");
                return;
            case 6:
                Activity bindEmailActivity = (BindEmailActivity) obj;
                Checks.checkParam(bindEmailActivity, "this$0");
                bindEmailActivity.finish();
                return;
            default:
                // Any case number other than 0 to 6 lands here and passes the clicked view to
                // copyLinkOnClick.
                MyQRCodeActivity.copyLinkOnClick((MyQRCodeActivity) obj, view);
                return;
        }
    }
}
