/*
 * Routes View clicks to one of several screens or dialogs. Each listener keeps a single target
 * object and an integer id that picks the branch. onClick casts the target to the type that branch
 * expects and then acts on it. The branches clear an app-link field, dismiss a sheet, trigger
 * load-more, launch tribe info for an item, swap a settings dialog, finish an activity, or forward
 * the click to handlers on two activities. The default branch shows a version-update dialog built
 * from stored banner data.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.databinding.ActivityCreateAppRoomBinding;
import com.briberex.mimolite.club.ui.CreateAppRoomActivity;
import com.briberex.mimolite.club.ui.webview.BottomMoreActionDialog;
import com.briberex.mimolite.common.component.service.TribeComponentService;
import com.briberex.mimolite.common.entity.http.response.BannerShowData;
import com.briberex.mimolite.common.entity.http.response.Button;
import com.briberex.mimolite.common.entity.http.response.ExtInfo;
import com.briberex.mimolite.common.util.GsonUtils;
import com.briberex.mimolite.lib.react.dialog.SettingAlertDialog;
import com.briberex.mimolite.message.ui.chat.EmotionLargeActivity;
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;
import com.wellarix.mimolite.mine.settings.view.AccountSecurityActivity;
import com.wellarix.mimolite.mine.settings.view.MineFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public final class ClickListener implements View.OnClickListener {

    public final int id;
    public final Object object;

    /**
     * Callers must pair each id with the object its branch casts to. A mismatch only shows up as a
     * ClassCastException when the view is clicked, and any id outside 0 to 7 needs a MineFragment.
     */
    public ClickListener(Object obj, int id) {
        this.id = id;
        this.object = obj;
    }

    @Override
    public final void onClick(View view) {
        String buttonText;
        switch (this.id) {
            case 0:
                CreateAppRoomActivity createAppRoomActivity = (CreateAppRoomActivity) this.object;
                Intrinsics.checkNotNullParameter(createAppRoomActivity, "this$0");
                ActivityCreateAppRoomBinding binding = createAppRoomActivity.binding;
                Intrinsics.checkNotNull(binding);
                // Clears the existing Editable in place instead of setting new text.
                binding.edtAppLink.getText().clear();
                return;
            case 1:
                BottomSheetDialogFragment bottomMoreActionDialog = (BottomMoreActionDialog) this.object;
                Intrinsics.checkNotNullParameter(bottomMoreActionDialog, "this$0");
                bottomMoreActionDialog.dismiss();
                return;
            case 2:
                LoadMoreController loadMoreController = (LoadMoreController) this.object;
                Intrinsics.checkNotNullParameter(loadMoreController, "this$0");
                // The state switches to Loading before the listener is told, so it already shows
                // loading when onLoadMore runs. With no listener attached, only the state changes.
                loadMoreController.setState(LoadMoreState.Loading.INSTANCE);
                LoadMoreView.Listener listener = loadMoreController.listener;
                if (listener != null) {
                    listener.onLoadMore();
                }
                return;
            case 3:
                DiscoverHotClub item = (DiscoverHotClub) this.object;
                Intrinsics.checkNotNullParameter(item, "$item");
                String tribeId = item.tribeId;
                // A null or empty tribe id makes the click do nothing. Otherwise the service is
                // looked up through ARouter on every click and given the clicked view's context.
                if (!(tribeId == null || tribeId.length() == 0)) {
                    TribeComponentService service = ARouter.getInstance().navigation(TribeComponentService.class);
                    Context viewContext = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(viewContext, "it.context");
                    service.launchTribeInfo(viewContext, tribeId, "");
                }
                return;
            case 4:
                SettingAlertDialog dialog = (SettingAlertDialog) this.object;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Unless this dialog is already in pay-password-only mode, a new copy in that mode
                // is shown first. The current dialog is dismissed in both cases, so clicking on
                // the follow-up copy just closes it.
                if (!dialog.payPasswordOnly) {
                    Context context = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    SettingAlertDialog settingAlertDialog = new SettingAlertDialog(context);
                    settingAlertDialog.payPasswordOnly = true;
                    settingAlertDialog.show();
                }
                dialog.dismiss();
                return;
            case 5:
                Activity emotionLargeActivity = (EmotionLargeActivity) this.object;
                Intrinsics.checkNotNullParameter(emotionLargeActivity, "this$0");
                emotionLargeActivity.finish();
                return;
            case 6:
                // Cases 6 and 7 hand the clicked view to static handlers on the activities
                // themselves.
                PrivateChatSettingActivity.onSettingItemClick((PrivateChatSettingActivity) this.object, view);
                return;
            case 7:
                AccountSecurityActivity.onMoreClick((AccountSecurityActivity) this.object, view);
                return;
            default:
                Fragment mineFragment = (MineFragment) this.object;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // The update details come from the VERSION_DATA entry of KeyValueStore. If that
                // gives null, every value read below stays null and later falls back to an empty
                // string or to a non-closable dialog.
                BannerShowData bannerShowData = (BannerShowData) GsonUtils.fromJson(BannerShowData.class, KeyValueStore.INSTANCE.get("VERSION_DATA"));
                String title = bannerShowData == null ? null : bannerShowData.getTitle();
                String content = bannerShowData == null ? null : bannerShowData.getContent();
                List<Button> btn = bannerShowData == null ? null : bannerShowData.getBtn();
                if (btn == null) {
                    buttonText = null;
                } else {
                    // The button text comes from the first button, and the action comes from the
                    // same one. With one button, both come from the same button.
                    Button button = kotlin.collections.c.V1(btn);
                    buttonText = button != null ? button.getTitle() : null;
                    // A picked button with a null title still gives an empty string here. A null
                    // list leaves buttonText null until the fallback further down.
                    if (buttonText == null) {
                        buttonText = "";
                    }
                }
                Integer closable = bannerShowData == null ? null : bannerShowData.getClosable();
                // dailyDisplay is only written to the log line; it is never passed to the dialog.
                Integer dailyDisplay = bannerShowData == null ? null : Integer.valueOf(bannerShowData.getDailyDisplay());
                List<Button> btn2 = bannerShowData == null ? null : bannerShowData.getBtn();
                // The action stays empty when there is no button list, no picked button, or no
                // action on that button.
                String lastAction = "";
                if (btn2 != null) {
                    Button button2 = kotlin.collections.c.V1(btn2);
                    if (button2 != null) {
                        String buttonAction = button2.getAction();
                        if (buttonAction != null) {
                            lastAction = buttonAction;
                        }
                    }
                }
                Logger2.log("MineFragment", "update dialog title:" + ((Object) title) + ", content:" + ((Object) content) + ", displayTimes:" + dailyDisplay);
                Context requireContext = mineFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                boolean closeable = true;
                String extValue = "";
                if (title == null) {
                    title = "";
                }
                // The version name comes from the ExtInfo entry picked from the list. It defaults
                // to empty when the data, the list, the entry or its value is missing.
                if (bannerShowData != null) {
                    List<ExtInfo> extInfo = bannerShowData.getExtInfo();
                    if (extInfo != null) {
                        ExtInfo firstExtInfo = kotlin.collections.c.V1(extInfo);
                        extValue = "";
                        if (firstExtInfo != null) {
                            String extValue2 = firstExtInfo.getExtValue();
                            extValue = "";
                            if (extValue2 != null) {
                                extValue = extValue2;
                            }
                        }
                    }
                }
                String versionName = extValue;
                if (content == null) {
                    content = "";
                }
                String action = lastAction;
                if (buttonText == null) {
                    buttonText = "";
                }
                // Only a closable value of exactly 1 allows closing. For example, null, 0 or 2 all
                // give false, and closeable then drops from its true default below.
                boolean isClosable = closable != null && closable.intValue() == 1;
                UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog();
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", title);
                bundle.putString("VERSION_NAME", versionName);
                bundle.putString("CONTENT", content);
                bundle.putString("BUTTON_TEXT", buttonText);
                bundle.putString("ACTION", action);
                if (!isClosable) {
                    closeable = false;
                }
                bundle.putBoolean("CLOSEABLE", closeable);
                updateVersionDialog.setArguments(bundle);
                // requireContext() is cast to FragmentActivity to reach its fragment manager. This
                // branch therefore needs a fragment hosted by a FragmentActivity, or the cast
                // throws ClassCastException.
                FragmentManager supportFragmentManager = ((FragmentActivity) requireContext).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "context as androidx.frag\u2026y).supportFragmentManager");
                // The tag lets the fragment manager find this dialog again by name.
                updateVersionDialog.show(supportFragmentManager, "UpdateVersionDialog");
                return;
        }
    }
}
