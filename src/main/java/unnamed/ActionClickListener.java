/*
 * One click handler shared by many screens. The constructor stores a target object and an integer
 * action id. onClick switches on the id, casts the target to the type that id expects, and runs
 * one action on it: dismissing a dialog, finishing an activity, notifying an adapter listener,
 * invoking a callback, or opening a screen. The id and the target's type must agree; a mismatched
 * pair fails at the cast when the view is clicked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputDialog;
import com.briberex.mimolite.common.component.service.MessageComponentService;
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager;
import com.briberex.mimolite.community.ui.search.PrepareSearchActivity;
import com.briberex.mimolite.message.ui.chat.layout.EmotionGridAdapter;
import com.briberex.mimolite.message.ui.home.PersonDetailActivity;
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;
import com.wellarix.mimolite.mine.settings.view.AccountBoundActivity;
import com.wellarix.mimolite.mine.settings.view.MineFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 7 are handled explicitly and every other value falls to
     * the default branch.
     */
    public final int actionId;
    /**
     * Held as Object because each action id expects a different concrete type; it is cast only
     * inside the matching branch.
     */
    public final Object target;
    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object target = this.target;
        // Both values are read once into locals, so every branch below works on the same pair.
        switch (actionId) {
            case 0: {
                DialogFragment inputDialog = (BaseTribeInputDialog) target;
                // Guards the target against null before the dismiss call.
                NullChecks.checkNotNullParameter(inputDialog, "this$0");
                inputDialog.dismiss();
                return;
            }
            case 1: {
                PrepareHeaderAdapter headerAdapter = (PrepareHeaderAdapter) target;
                NullChecks.checkNotNullParameter(headerAdapter, "this$0");
                PrepareHeaderAdapter.Listener listener = headerAdapter.listener;
                // The adapter's listener may be unset; in that case the click is ignored instead
                // of failing.
                if (listener != null) {
                    listener.onClearClicked();
                    return;
                }
                return;
            }
            // Cases 2, 4 and 5 delegate to static methods on the target's class, passing the
            // clicked view along.
            case 2:
                PrepareSearchActivity.onCancelClick((PrepareSearchActivity)target, view);
                return;
            case 3: {
                EmotionGridAdapter.AddItemDelegate addItemDelegate = (EmotionGridAdapter.AddItemDelegate)target;
                NullChecks.checkNotNullParameter(addItemDelegate, "this$0");
                // The delegate holds a callback object that is invoked with no arguments.
                addItemDelegate.onAddClick.invoke();
                return;
            }
            case 4:
                PersonDetailActivity.onWalletClick((PersonDetailActivity) target, view);
                return;
            case 5:
                PrivateChatSettingActivity.openChatHistorySearch((PrivateChatSettingActivity)target, view);
                return;
            case 6: {
                Activity accountBoundActivity = (AccountBoundActivity) target;
                NullChecks.checkNotNullParameter(accountBoundActivity, "this$0");
                accountBoundActivity.finish();
                return;
            }
            case 7: {
                Fragment mineFragment = (MineFragment) target;
                NullChecks.checkNotNullParameter(mineFragment, "this$0");
                // Only a signed-in user with an id opens the page; when userId is null the click
                // does nothing.
                String userId = ((PersonalUserInfo) PersonalUserInfoManager.Companion.getInstance().userInfo.getValue()).userId;
                if (userId != null) {
                    PersonalUserInfo personalUserInfo = (PersonalUserInfo) PersonalUserInfoManager.Companion.getInstance().userInfo.getValue();
                    Object service = ARouter.getInstance().navigation(MessageComponentService.class);
                    // Guards the service found through ARouter before it is cast and used.
                    NullChecks.checkNotNullExpressionValue(service, "getInstance().navigation\u2026onentService::class.java)");
                    final MessageComponentService messageComponentService = (MessageComponentService) service;
                    FragmentActivity activity = mineFragment.requireActivity();
                    NullChecks.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The profile page is opened from the fragment's hosting activity with the
                    // current user's id, nickname and avatar; the last three arguments are passed
                    // to the defaults helper unchanged.
                    MessageComponentService.Defaults.launchGuestOfMineWithDefaults(
                            messageComponentService,
                            activity,
                            userId,
                            personalUserInfo.nickname,
                            personalUserInfo.avatar,
                            0,
                            null,
                            32
                    );
                    return;
                }
                return;
            }
            // Any id outside 0 to 7 lands here, so such a listener must be built with a
            // DialogCallbackHost target or the cast throws.
            default: {
                DialogFragment callbackDialog = (DialogCallbackHost) target;
                int defaultFlags = DialogCallbackHost.defaultFlags;
                NullChecks.checkNotNullParameter(callbackDialog, "this$0");
                callbackDialog.dismiss();
                return;
            }
        }
    }
}
