/*
 * Dispatches a view click to one of eight branches chosen by the type code given at construction,
 * each working on the target object cast to the class that branch expects, so a target of the
 * wrong class throws ClassCastException. The branches launch a tribe picker, send the user to an
 * app store page or update link, close a screen, open a user profile route, switch the chat input
 * between the text field and the emoji panel, open the more-messages screen, or submit an email
 * binding.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.TribeManagerActivity;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.common.entity.http.response.community.CommentBean;
import com.briberex.mimolite.common.entity.http.response.community.CommentPrimaryBean;
import com.briberex.mimolite.community.ui.TribeCommunityActivity;
import com.briberex.mimolite.message.databinding.FragmentChatBinding;
import com.briberex.mimolite.message.ui.chat.BottomInputFragment;
import com.briberex.mimolite.message.ui.chat.MoreMessagesActivity;
import com.briberex.mimolite.message.ui.setting.GroupChatSettingActivity;
import com.wellarix.mimolite.mine.databinding.ActivityBindEmailBinding;
import com.wellarix.mimolite.mine.settings.view.BindEmailActivity;
import com.wellarix.mimolite.mine.settings.viewmodel.BindEmailViewModel;
import com.effective.android.panel.view.PanelSwitchLayout;

public final class ClickAction implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 6 selects the email binding.
     */
    public final int type;
    /**
     * Receiver of the action; its runtime class must match the branch the type code picks.
     */
    public final Object target;

    public ClickAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Filled only by the update branch, from the dialog's arguments.
        String str = null;
        switch (this.type) {
            case 0:
                TribeManagerActivity tribeManagerActivity = (TribeManagerActivity) this.target;
                int i = TribeManagerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tribeManagerActivity, "this$0");
                // A launcher that is still null throws instead of launching.
                ActivityResultLauncher<TribeInfo> activityResultLauncher = tribeManagerActivity.tribeLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(tribeManagerActivity.getTribe());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("manageIdGroupResultLauncher");
                    throw null;
                }
            case 1:
                UpdateVersionDialog updateVersionDialog = (UpdateVersionDialog) this.target;
                Intrinsics.checkNotNullParameter(updateVersionDialog, "this$0");
                // The store link is built from this app's own package name.
                String packageName = ActivityUtil.getAppContext().getPackageName();

                // with Google Play services open the store page, otherwise the ACTION url
                boolean playServicesAvailable = (GoogleApiAvailability.instance.isGooglePlayServicesAvailable(updateVersionDialog.requireContext()) == 0);

                // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) only when the
                // services are usable; any other code takes the fallback.
                if(playServicesAvailable) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        updateVersionDialog.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // A device with no handler for the store link only logs; nothing else is
                        // tried and the dialog stays open.
                        Logger2.log("UpdateVersionDialog", "intent to google play failed:" + e);
                    }
                } else {
                    BaseBundle arguments = updateVersionDialog.getArguments();
                    if (arguments != null) {
                        str = arguments.getString("ACTION");
                    }
                    // A missing bundle, a missing ACTION key or an empty string leaves the click
                    // without effect. This launch has no catch, so a link no app can open throws
                    // ActivityNotFoundException.
                    if (!(str == null || str.length() == 0)) {
                        updateVersionDialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                    }
                }
                return;
            case 2:
                TribeCommunityActivity tribeCommunityActivity = (TribeCommunityActivity) this.target;
                Intrinsics.checkNotNullParameter(tribeCommunityActivity, "this$0");
                tribeCommunityActivity.finish();
                return;
            case 3:
                CommentPrimaryBean commentBean = (CommentBean) this.target;
                Intrinsics.checkNotNullParameter(commentBean, "$replyBean");
                // Navigates by route path through ARouter, passing the comment author's id as
                // EXTRA_USER_ID.
                ARouter.getInstance().build("/message/PersonDetailActivity").withString("EXTRA_USER_ID", commentBean.getUserId()).navigation();
                return;
            case 4:
                BottomInputFragment bottomInputFragment = (BottomInputFragment) this.target;
                Intrinsics.checkNotNullParameter(bottomInputFragment, "this$0");
                FragmentChatBinding fragmentChatBinding = bottomInputFragment.binding;
                // binding is checked on each use, so a click after the view binding is cleared
                // throws.
                Intrinsics.checkNotNull(fragmentChatBinding);
                // With the text field showing, this switches to the emoji state. Otherwise it
                // shows the text field and hides the voice button.
                if (fragmentChatBinding.editText.getVisibility() == View.VISIBLE) {
                    FragmentChatBinding fragmentChatBinding2 = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(fragmentChatBinding2);
                    // The toggle is cleared first, so switchVoiceMode receives true here.
                    fragmentChatBinding2.audioTextToggleBtn.setSelected(false);
                    FragmentChatBinding fragmentChatBinding3 = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(fragmentChatBinding3);
                    bottomInputFragment.switchVoiceMode(!fragmentChatBinding3.audioTextToggleBtn.isSelected());
                    FragmentChatBinding fragmentChatBinding4 = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(fragmentChatBinding4);
                    fragmentChatBinding4.emotionBtn.setSelected(true);
                    PanelHelper panelHelper = bottomInputFragment.panelHelper;
                    if (panelHelper != null) {
                        PanelSwitchLayout.i(panelHelper.panelSwitchLayout, -1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("panelHelper");
                        throw null;
                    }
                } else {
                    FragmentChatBinding fragmentChatBinding5 = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(fragmentChatBinding5);
                    // Marks the toggle selected before the field and button visibilities change.
                    fragmentChatBinding5.audioTextToggleBtn.setSelected(true);
                    FragmentChatBinding fragmentChatBinding6 = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(fragmentChatBinding6);
                    fragmentChatBinding6.editText.setVisibility(View.VISIBLE);
                    FragmentChatBinding fragmentChatBinding7 = bottomInputFragment.binding;
                    Intrinsics.checkNotNull(fragmentChatBinding7);
                    fragmentChatBinding7.audioBtn.setVisibility(View.GONE);
                    PanelHelper panelHelper2 = bottomInputFragment.panelHelper;
                    if (panelHelper2 != null) {
                        panelHelper2.panelSwitchLayout.o(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("panelHelper");
                        throw null;
                    }
                }
            case 5:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Started from the target context itself, with no intent flags added.
                context.startActivity(new Intent(context, MoreMessagesActivity.class));
                return;
            case 6:
                GroupChatSettingActivity groupChatSettingActivity = (GroupChatSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(groupChatSettingActivity, "this$0");
                groupChatSettingActivity.finish();
                return;
            default:
                BindEmailActivity bindEmailActivity = (BindEmailActivity) this.target;
                Intrinsics.checkNotNullParameter(bindEmailActivity, "this$0");
                // Both fields are read at click time, so the view model gets whatever is typed,
                // empty strings included.
                BindEmailViewModel bindEmailViewModel = (BindEmailViewModel) bindEmailActivity.viewModel.getValue();
                ActivityBindEmailBinding activityBindEmailBinding = bindEmailActivity.binding;
                Intrinsics.checkNotNull(activityBindEmailBinding);
                String obj = activityBindEmailBinding.edtInputAccount.getText().toString();
                ActivityBindEmailBinding activityBindEmailBinding2 = bindEmailActivity.binding;
                Intrinsics.checkNotNull(activityBindEmailBinding2);
                bindEmailViewModel.bindEmail(obj, activityBindEmailBinding2.edtInputVerifyCode.getText().toString());
                return;
        }
    }
}
