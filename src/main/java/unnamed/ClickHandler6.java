/*
 * One click listener serves several screens, with actionId choosing the action and the type that
 * target is cast to. The actions close the room-setting fragment's activity, dismiss the invite
 * dialog, or open group chat history with the EXTRA_ARGS text. Others confirm the control panel's
 * alert, start email binding through the view model, or route payment verification by the user's
 * verify type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingFragment;
import com.briberex.mimolite.common.biometric.BiometricHelper;
import com.briberex.mimolite.common.widget.dialog.InviteFriendDialog;
import com.briberex.mimolite.message.ui.search.ChatHistoryMoreDetailActivity;
import com.briberex.mimolite.message.ui.setting.GroupChatSettingActivity;
import com.briberex.mimolite.sdk.im.constant.ConversationType;
import com.briberex.mimolite.video.ControlPanel;
import com.wellarix.mimolite.mine.settings.view.ChangeBindEmailActivity;
import com.wellarix.mimolite.mine.settings.view.PayVerifyActivity;
import com.wellarix.mimolite.mine.settings.viewmodel.BindAccountViewModel;

public final class ClickHandler6 implements View.OnClickListener {
    public final Object target;
    /**
     * Must match the runtime type of target for its branch, or the click throws
     * ClassCastException.
     */
    public final int actionId;

    public ClickHandler6(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                // 对应在拥有此片段的宿主 Activity 执行返回或 finish 操作
                ((TribeRoomSettingFragment) obj).requireActivity().finish();
                // Finishing the host activity also tears down this fragment.
                return;
            case 1:
                ((InviteFriendDialog) obj).dismiss();
                return;
            case 2:
                // 跳转到群聊的聊天记录详情界面
                ChatHistoryMoreDetailActivity.Companion.getClass();
                // The history screen is started from the clicked view's context, using text read
                // from the group settings activity's intent.
                Context context = view.getContext();

                Intent intent = ((GroupChatSettingActivity) obj).getIntent();
                // "getStringExtra("EXTRA_ARGS") ?: """ -> 防崩溃的空值合并操作：如果传入为空，给一个空字符串
                String stringExtra = intent != null ? intent.getStringExtra("EXTRA_ARGS") : null;
                if (stringExtra == null)
                    stringExtra = "";

                // 调用伴生对象的方法，启动 Activity
                ChatHistoryMoreDetailActivity.Companion.start(context, stringExtra, ConversationType.GROUP);
                return;
            case 3:
                // Without a target, the click neither hides the alert nor reports anything.
                ControlPanel panel = (ControlPanel) obj;
                // 存在目标时隐藏提示布局，并通知目标

                if (panel.getMTarget() != null) {
                    ControlPanel.hideViews(new View[]{panel.alertLayout});
                    panel.getMTarget().onAlertConfirmed();
                }
                return;
            case 4:
                // 通过 ViewModel 发起邮箱账号绑定
                ((BindAccountViewModel) ((ChangeBindEmailActivity) obj).viewModel.getValue()).bindAccount("30", "email", null, null);
                return;
            // Every actionId other than 0 to 4 lands here, so target must then be a
            // PayVerifyActivity.
            default:
                // BiometricHelper.getVerifyType()：获取当前用户的支付认证方式
                switch (BiometricHelper.getVerifyType()) {
                    case NOT_SETTING -> // 未设置支付认证时，跳转到支付密码设置
                            ((PayVerifyActivity) obj).openWallet(-1, "PayPasswordSetting");
                    case BIOMETRICS -> // 已开启生物识别时，发起生物识别验证
                            BiometricHelper.authenticate(((PayVerifyActivity) obj), new PayVerifyBiometricCallback((PayVerifyActivity) obj));
                    // Any other verification type makes this click do nothing.
                    default -> {
                    }
                }
        }
    }
}
