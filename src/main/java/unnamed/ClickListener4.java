/*
 * One click handler serves many screens: the integer type given at construction picks the action,
 * and target is cast to the class that action expects. Types 0 through 8 each have their own case,
 * and any other value falls to the default, which finishes a PayVerifyActivity. A target that does
 * not match its type fails with ClassCastException only when the click happens, so each type must
 * be paired with the right object.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.TribeManagerActivity;
import com.briberex.mimolite.club.ui.TribeMemberActivity;
import com.briberex.mimolite.club.ui.webview.DAppFragment;
import com.briberex.mimolite.common.component.service.TribeComponentService;
import com.briberex.mimolite.common.entity.ConversationInfo;
import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse;
import com.briberex.mimolite.community.ui.discover.DiscoverPostFragment;
import com.briberex.mimolite.community.viewmodel.DiscoverPostViewModel;
import com.briberex.mimolite.login.databinding.ActivityLoginBinding;
import com.briberex.mimolite.login.ui.LoginActivity;
import com.briberex.mimolite.message.databinding.ActivityGroupChatSettingBinding;
import com.briberex.mimolite.message.ui.setting.GroupChatSettingActivity;
import com.briberex.mimolite.message.ui.setting.viewmodel.GroupChatSettingViewModel;
import com.briberex.mimolite.redenvelope.ui.recharge.RechargeWithdrawActivity;
import com.briberex.mimolite.video.ControlPanel;
import com.wellarix.mimolite.mine.settings.view.BiometricLoginActivity;
import com.wellarix.mimolite.mine.settings.view.PayVerifyActivity;
import com.wellarix.mimolite.mine.settings.viewmodel.LoginTypeViewModel;

import java.util.List;

public final class ClickListener4 implements View.OnClickListener {
    /**
     * Chooses the case in onClick; values outside 0 to 8 reach the default branch.
     */
    public final int type;
    /**
     * Object that the chosen case casts and acts on; its runtime class must match type.
     */
    public final Object target;

    public ClickListener4(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                TribeManagerActivity activity = (TribeManagerActivity) target;
                // Opens the member list in transfer mode for this activity's group.
                TribeMemberActivity.Companion.start(activity, activity.getGroupId(),
                        TribeMemberActivity.Type.Transfer.value);
                return;
            }
            case 1: {
                Fragment fragment = (DAppFragment) target;
                // Sends the whole task to the background rather than finishing the activity; true
                // lets this work even when the activity is not the task root.
                fragment.requireActivity().moveTaskToBack(true);
                return;
            }
            case 2: {
                ConfirmDialog dialog = (ConfirmDialog) target;
                // The confirm callback is optional, but the dialog is dismissed either way.
                Function0<Unit> onConfirm = dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                dialog.dismiss();
                return;
            }
            case 3: {
                DiscoverPostFragment fragment = (DiscoverPostFragment) target;
                ((DiscoverPostViewModel) fragment.viewModel$delegate.getValue()).refresh();
                return;
            }
            case 4:
                LoginActivity.onBindingClick((ActivityLoginBinding) target, v);
                return;
            case 5: {
                GroupChatSettingActivity activity = (GroupChatSettingActivity) target;
                String groupId = activity.getViewModel().groupId;
                // Without a group id nothing is opened.
                if (groupId != null) {
                    // owners and managers may edit the notice
                    boolean canEdit;
                    // Owners can always edit; anyone else can only if the current user appears in
                    // the managers list.
                    if (!activity.getViewModel().isGroupOwner()) {
                        List<GroupBaseInfoResponse.Managers> managers = activity.getViewModel().managers.getValue();
                        canEdit = GroupChatSettingViewModel.isCurrentUserManager(managers);
                    } else {
                        canEdit = true;
                    }
                    // The tribe service is looked up through ARouter and given the current notice
                    // text, the edit flag, a literal 1 and the group conversation.
                    TribeComponentService service = ARouter.getInstance().navigation(TribeComponentService.class);
                    ActivityGroupChatSettingBinding binding = activity.binding;
                    service.getTribeNoticeEditLaunchIntent(activity, binding.tvNoticeContent.getText().toString(),
                            canEdit, 1, new ConversationInfo.Group(groupId));
                }
                return;
            }
            case 6:
                RechargeWithdrawActivity.onGalleryClick((RechargeWithdrawActivity) target, v);
                return;
            case 7: {
                ControlPanel panel = (ControlPanel) target;
                // Taps change the controls only when a player is attached and is neither idle nor
                // in error.
                if (panel.getMTarget() != null
                        && (!Intrinsics.areEqual(panel.getMTarget().getPlayerState(), PlayerState.Idle.INSTANCE)
                        && !Intrinsics.areEqual(panel.getMTarget().getPlayerState(), PlayerState.Error.INSTANCE))) {
                    panel.cancelAutoHide();
                    // toggle the controls, then schedule them to hide again
                    if (panel.bottom_seekbar_layout.getVisibility() != View.VISIBLE) {
                        // A hidden seek bar means the controls are off, so all four views are
                        // shown; otherwise the same four are hidden.
                        ControlPanel.showViews(new View[]{panel.bottom_seekbar_layout, panel.bottom_buttons_layout,
                                panel.bottom_gradient_bg, panel.layout_top});
                    } else {
                        ControlPanel.hideViews(new View[]{panel.layout_top, panel.bottom_seekbar_layout,
                                panel.bottom_buttons_layout, panel.bottom_gradient_bg});
                    }
                    // Clears any pending hide before posting a new one, so the autoHideDelay
                    // countdown restarts from this click.
                    panel.cancelAutoHide();
                    panel.postDelayed(panel.autoHideRunnable, panel.autoHideDelay);
                }
                return;
            }
            case 8: {
                BiometricLoginActivity activity = (BiometricLoginActivity) target;
                ((LoginTypeViewModel) activity.viewModel$delegate.getValue()).requestBiometricLogin();
                return;
            }
            default: {
                Activity activity = (PayVerifyActivity) target;
                activity.finish();
                return;
            }
        }
    }
}
