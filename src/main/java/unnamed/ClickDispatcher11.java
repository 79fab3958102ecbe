/*
 * Routes clicks from many screens through one OnClickListener. The kind chosen at construction
 * selects a branch, and target is cast to that branch's owner type, so the pair must match or the
 * click throws ClassCastException. Branches open the tribe edit screen through a result launcher,
 * launch a recently entered DApp, open community settings with the tribe id and statistics, send
 * the chat input with its @-mentions, or just close a dialog or activity. Kinds 0 to 8 each have
 * their own branch, and every other value reaches the QR code screen handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.briberex.mimolite.club.manager.TribeDetailManager;
import com.briberex.mimolite.club.ui.TribeManagerActivity;
import com.briberex.mimolite.club.ui.TribeModifyActivity;
import com.briberex.mimolite.club.ui.roomsetting.TribeMemberLimitFragment;
import com.briberex.mimolite.club.widget.RecentEnterDAppDialog;
import com.briberex.mimolite.club.widget.RecentEnterPageData;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.common.entity.http.response.community.TribeCommunityStatisticsResponse;
import com.briberex.mimolite.common.widget.dialog.BaseKeyboardDialog;
import com.briberex.mimolite.community.ui.CommentDetailActivity;
import com.briberex.mimolite.community.ui.TribeCommunityActivity;
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity;
import com.briberex.mimolite.message.databinding.FragmentChatBinding;
import com.briberex.mimolite.message.ui.chat.BottomInputFragment;
import com.briberex.mimolite.message.ui.chat.NotifyCommunityActivity;
import com.briberex.mimolite.sdk.im.api.IAtOthersHelper;
import com.briberex.mimolite.sdk.im.entity.sdk.AtUserInfo;
import com.wellarix.mimolite.mine.settings.view.MyQRCodeActivity;

import java.util.List;

import social.cyberflow.zapry.R;

public final class ClickDispatcher11 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 8 are distinct cases.
     */
    public final int kind;
    public final Object target;

    /**
     * Parameter order is target, then kind.
     */
    public ClickDispatcher11(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so a listener's branch and target never change after
        // construction.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Branches 0 to 8 each pass target to checkNotNullParameter before using it; the
                // default branch does not.
                Intrinsics.checkNotNullParameter(target, "this$0");
                TribeManagerActivity tribeManagerActivity = (TribeManagerActivity) target;
                ActivityResultLauncher<Intent> activityResultLauncher = tribeManagerActivity.editTribeLauncher;
                // Without a registered launcher the click is ignored; otherwise the current tribe
                // is passed under the extra_tribe key.
                if (activityResultLauncher != null) {
                    TribeInfo tribe = tribeManagerActivity.getTribe();
                    Intent intent = new Intent(tribeManagerActivity, TribeModifyActivity.class);
                    intent.putExtra("extra_tribe", tribe);
                    activityResultLauncher.launch(intent);
                    return;
                }
                return;
            case 1:
                int requestCode = TribeMemberLimitFragment.requestCode;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ((TribeMemberLimitFragment) target).requireActivity().finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(target, "this$0");
                // With no stored page data there is nothing to open, and the dialog stays showing.
                RecentEnterPageData pageData = RecentEnterDAppDialog.Companion.readPageData((RecentEnterDAppDialog) target);
                if (pageData != null) {
                    RecentEnterDAppDialog recentEnterDAppDialog = (RecentEnterDAppDialog) target;
                    FragmentActivity activity = recentEnterDAppDialog.getActivity();
                    // A dialog detached from its activity has no context to launch from, so it
                    // neither launches nor dismisses.
                    if (activity != null) {
                        TribeDetailManager.launchDApp(activity, pageData.id, pageData.url, pageData.fullScreen, pageData.landscape);
                        // The dialog is dismissed only after the launch; the state-loss variant
                        // avoids an exception when the host has already saved its state.
                        recentEnterDAppDialog.dismissAllowingStateLoss();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(target, "this$0");
                ((BaseKeyboardDialog) target).dismissAllowingStateLoss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(target, "this$0");
                ((CommentDetailActivity) target).finish();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(target, "this$0");
                TribeCommunityActivity tribeCommunityActivity = (TribeCommunityActivity) target;
                // The settings screen receives the tribe id and the statistics value the view
                // model holds at click time, under the two extra keys below.
                String tribeId = tribeCommunityActivity.getStatisticsViewModel().getTribeId();
                TribeCommunityStatisticsResponse.TribeCommunityData tribeCommunityData = (TribeCommunityStatisticsResponse.TribeCommunityData) tribeCommunityActivity.getStatisticsViewModel().statisticsData.getValue();
                Intrinsics.checkNotNullParameter(tribeId, "tribeId");
                Intent settingIntent = new Intent(tribeCommunityActivity, TribeCommunitySettingActivity.class);
                settingIntent.putExtra("EXTRA_TribeCommunityData_MODEL", tribeCommunityData);
                settingIntent.putExtra("EXTRA_TRIBEID", tribeId);
                tribeCommunityActivity.startActivity(settingIntent);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(target, "this$0");
                ((TribeRenameDialog) target).dismiss();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(target, "this$0");
                BottomInputFragment bottomInputFragment = (BottomInputFragment) target;
                String conversationId2 = bottomInputFragment.getConversationId2();
                // Mention data is built only when the conversation id is known; otherwise the text
                // is sent with a null user list and atAll false.
                boolean atAll = false;
                List<AtUserInfo> atMessageUsernames;
                if (conversationId2 != null) {
                    FragmentChatBinding textBinding = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(textBinding);
                    String inputText = String.valueOf(textBinding.editText.getText());
                    // atAll comes from testing the input text against the @ sign joined to the
                    // localized tribe_member_all string.
                    String string = AppContextHolder.app().getString(R.string.tribe_member_all);
                    Intrinsics.checkNotNullExpressionValue(string, "app().getString(com.cybe\u2026.string.tribe_member_all)");
                    atAll = kotlin.text.b.T0(inputText, "@".concat(string), false);
                    IAtOthersHelper atOthersHelper = bottomInputFragment.getChatViewModel().atOthersHelper;
                    FragmentChatBinding atBinding = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(atBinding);
                    // Mentioned users are resolved from a fresh read of the input text together
                    // with the conversation id.
                    atMessageUsernames = atOthersHelper.getAtMessageUsernames(String.valueOf(atBinding.editText.getText()), conversationId2);
                } else {
                    atMessageUsernames = null;
                }
                FragmentChatBinding sendBinding = bottomInputFragment.binding;
                Intrinsics.checkNotNull(sendBinding);
                // Only a successful send hides the reply preview and clears the box; on failure
                // the typed text stays in place.
                if (bottomInputFragment.sendTextMessage(String.valueOf(sendBinding.editText.getText()), atMessageUsernames, atAll)) {
                    FragmentChatBinding replyBinding = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(replyBinding);
                    replyBinding.inputbarReplyLayout.repliedMsgCl.setVisibility(View.GONE);
                    FragmentChatBinding inputBinding = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(inputBinding);
                    // Clearing with an empty string resets the input after the reply preview is
                    // hidden.
                    inputBinding.editText.setText("");
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(target, "this$0");
                ((NotifyCommunityActivity) target).finish();
                return;
            default:
                // Unlike the other branches, this one also hands over the clicked view.
                MyQRCodeActivity.finishOnClick((MyQRCodeActivity) target, view);
                return;
        }
    }
}
