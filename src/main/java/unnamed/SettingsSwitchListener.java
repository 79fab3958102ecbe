/*
 * Handles a switch toggle in one of two settings screens, chosen by id. With id 0, the activity
 * must be a TribeManagerActivity: the tribe's verify flag is set to 1 or 0, and then the value
 * read back from the tribe is sent as "is_verify" through updateTribe. With any other id, the
 * activity must be a MsgNotificationActivity: the "new_notification" setting is updated to 1 or 0.
 * Turning the switch off hides the detail settings. Turning it on fetches the current user's
 * settings and shows three rows. Every toggle in that branch is then logged.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.briberex.mimolite.club.ui.TribeManagerActivity;
import com.briberex.mimolite.common.app.BaseActivity;
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager;
import com.wellarix.mimolite.mine.settings.view.MsgNotificationActivity;

import kotlin.Pair;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only 0 selects the tribe branch; every other value is treated as the notification screen.
     */
    public final int id;
    public final BaseActivity parameter;
    public SettingsSwitchListener(BaseActivity baseActivity, int i) {
        this.id = i;
        this.parameter = baseActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.id;
        BaseActivity baseActivity = this.parameter;
        switch (i) {
            case 0:
                // The string sent is taken from is_verify() after set_verify, so it reflects what
                // the tribe stored rather than z directly.
                Intrinsics.f((TribeManagerActivity) baseActivity, "this$0");
                ((TribeManagerActivity) baseActivity).getTribe().set_verify(z ? 1 : 0);
                ((TribeManagerActivity) baseActivity).updateTribe(CollectionUtils2.mapOf(new Pair("is_verify", String.valueOf(((TribeManagerActivity) baseActivity).getTribe().is_verify()))));
                return;
            default:
                MsgNotificationActivity msgNotificationActivity = (MsgNotificationActivity) baseActivity;
                Intrinsics.f(msgNotificationActivity, "this$0");
                // The setting is updated before the views change, on both the on and off paths.
                msgNotificationActivity.getViewModel().updateSetting(z ? 1 : 0, "new_notification");
                if (!z) {
                    msgNotificationActivity.hideDetailSettings();
                } else {
                    // The user id comes from the current value of the shared user state, cast to
                    // UserInfo.
                    String userId = ((UserInfo) PersonalUserInfoManager.Companion.getInstance().userState.getValue()).userId;
                    msgNotificationActivity.getViewModel().fetchSettings(userId);
                    msgNotificationActivity.getBinding().clShowDetailMsg.setVisibility(View.VISIBLE);
                    msgNotificationActivity.getBinding().clVoiceVibrator.setVisibility(View.VISIBLE);
                    msgNotificationActivity.getBinding().tvNotification.setVisibility(View.VISIBLE);
                }
                // Runs for both switch states, after the views are updated.
                AppLog.log("通知", "设置通知消息是否开启");
                return;
        }
    }
}
