/*
 * One click listener shared by several screens. The selector passed at construction picks which
 * action runs, and target must be of the type that action casts to, or onClick throws
 * ClassCastException. Each case performs a single UI step, such as clearing a field, dismissing a
 * dialog, navigating back or opening another dialog or browser. Selectors 0 to 7 have their own
 * cases, and every other value falls to the default.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.databinding.ActivityCreateAppRoomBinding;
import com.briberex.mimolite.club.ui.CreateAppRoomActivity;
import com.briberex.mimolite.club.ui.webview.BottomMoreActionDialog;
import com.briberex.mimolite.club.widget.BaseTribePanelDialog;
import com.briberex.mimolite.club.widget.TribeNotificationSettingDialog;
import com.briberex.mimolite.common.app.ZapryWebViewActivity;
import com.briberex.mimolite.common.component.service.TribeComponentService;
import com.briberex.mimolite.common.entity.DApp;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.community.ui.search.SearchResultActivity;
import com.briberex.mimolite.message.ui.chat.EmotionLargeActivity;
import com.briberex.mimolite.message.ui.chat.layout.EmotionGridAdapter;
import com.briberex.mimolite.message.ui.search.ChatHistoryMoreDetailActivity;
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;

import social.cyberflow.zapry.R;

public final class ClickListener2 implements View.OnClickListener {
    /**
     * Chooses the case in onClick and is fixed for the life of the listener.
     */
    public final int selector;
    /**
     * Receiver of the action: an activity, dialog or list item, depending on selector.
     */
    public final Object target;

    public ClickListener2(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                // Selector 0 empties the app name input of the create-room screen, and the binding
                // must already be set.
                CreateAppRoomActivity createAppRoomActivity = (CreateAppRoomActivity) this.target;
                int i = CreateAppRoomActivity.defaultType;
                Intrinsics.checkNotNullParameter(createAppRoomActivity, "this$0");
                ActivityCreateAppRoomBinding activityCreateAppRoomBinding = createAppRoomActivity.binding;
                Intrinsics.checkNotNull(activityCreateAppRoomBinding);
                activityCreateAppRoomBinding.edtAppName.getText().clear();
                return;
            case 1:
                // Selector 1 runs the optional retry callback, then dismisses the dialog whether
                // or not a callback was set.
                BottomMoreActionDialog bottomMoreActionDialog = (BottomMoreActionDialog) this.target;
                Intrinsics.checkNotNullParameter(bottomMoreActionDialog, "this$0");
                Function0<Unit> function0 = bottomMoreActionDialog.onRetryClick;
                if (function0 != null) {
                    function0.invoke();
                }
                bottomMoreActionDialog.dismiss();
                return;
            case 2:
                // Selector 2 replaces the panel with the notification settings dialog.
                BaseTribePanelDialog baseTribePanelDialog = (BaseTribePanelDialog) this.target;
                Intrinsics.checkNotNullParameter(baseTribePanelDialog, "this$0");
                baseTribePanelDialog.dismiss();
                // The tribe info is read from the dismissed panel and handed to the new dialog
                // under EXTRA_DATA.
                TribeInfo tribeInfo = BaseTribePanelDialog.TribeInfoArgs.getTribeInfo(baseTribePanelDialog);
                TribeNotificationSettingDialog tribeNotificationSettingDialog = new TribeNotificationSettingDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_DATA", tribeInfo);
                tribeNotificationSettingDialog.setArguments(bundle);
                // Shown through the panel's parent fragment manager with the tag
                // TribeNotificationSettingDialog, not through the panel that was just dismissed.
                tribeNotificationSettingDialog.show(baseTribePanelDialog.getParentFragmentManager(), "TribeNotificationSettingDialog");
                return;
            case 3:
                // Selector 3 acts as a back button: it steps back through the web view history and
                // closes the activity only when there is no earlier page.
                ZapryWebViewActivity zapryWebViewActivity = (ZapryWebViewActivity) this.target;
                Intrinsics.checkNotNullParameter(zapryWebViewActivity, "this$0");
                if (zapryWebViewActivity.getBinding().webView.canGoBack()) {
                    zapryWebViewActivity.getBinding().webView.goBack();
                    return;
                } else {
                    zapryWebViewActivity.finish();
                    return;
                }
            case 4:
                // Selector 4 opens a discover item in the DApp browser.
                DiscoverAppItem item = (DiscoverAppItem) this.target;
                Intrinsics.checkNotNullParameter(item, "$item");
                String url = item.url;
                String description = item.description;
                // A null url or description becomes an empty string, and the other fields come
                // from the item or are fixed values.
                DApp dApp = new DApp("", null, item.id, item.name, item.icon, url == null ? "" : url, false, description == null ? "" : description, null, "0", "", false, null, null, null, 31042, null);
                // Only a FragmentActivity found from the view's context can launch the browser;
                // otherwise the click does nothing.
                Activity activity = AppContextHolder.getActivity(view.getContext());
                FragmentActivity fragmentActivity = null;
                if (activity instanceof FragmentActivity) {
                    fragmentActivity = (FragmentActivity) activity;
                }
                if (fragmentActivity != null) {
                    TribeComponentService tribeComponentService = (TribeComponentService) ARouter.getInstance().navigation(TribeComponentService.class);
                    Intrinsics.checkNotNullExpressionValue(tribeComponentService, "getInstance().navigation…onentService::class.java)");
                    TribeComponentService.Defaults.launchDAppBrowser(tribeComponentService, fragmentActivity, dApp);
                    return;
                }
                return;
            case 5:
                // Selector 5 hands the click, with the clicked view, to the search screen's static
                // cancel handler.
                SearchResultActivity.onCancelClicked((SearchResultActivity) this.target, view);
                return;
            case 6:
                // Selector 6 toggles sticker management mode.
                EmotionLargeActivity emotionLargeActivity = (EmotionLargeActivity) this.target;
                Intrinsics.checkNotNullParameter(emotionLargeActivity, "this$0");
                EmotionGridAdapter emotionGridAdapter = emotionLargeActivity.mediaAdapter;
                // mediaAdapter is a late-initialised property, so a click before it is set throws
                // instead of continuing.
                if (emotionGridAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                    throw null;
                }
                // Flips selection mode and clears the selection, so entering or leaving the mode
                // starts with nothing selected.
                emotionGridAdapter.selectionMode ^= true;
                emotionGridAdapter.selectedItems.clear();
                RecyclerView.Adapter adapter = emotionLargeActivity.mediaAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                TextView doneButton = emotionLargeActivity.getBinding().clTitle.getDoneButton();
                EmotionGridAdapter emotionGridAdapter2 = emotionLargeActivity.mediaAdapter;
                if (emotionGridAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                    throw null;
                }
                // The title button shows common_finish in selection mode and stickers_manage
                // otherwise.
                doneButton.setText(emotionLargeActivity.getString(emotionGridAdapter2.selectionMode ? R.string.common_finish : R.string.stickers_manage));
                EmotionGridAdapter emotionGridAdapter3 = emotionLargeActivity.mediaAdapter;
                if (emotionGridAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                    throw null;
                }
                if (emotionGridAdapter3.selectionMode) {
                    // The bottom buttons show only in selection mode.
                    emotionLargeActivity.getBinding().bottomButtonsLl.setVisibility(View.VISIBLE);
                } else {
                    emotionLargeActivity.getBinding().bottomButtonsLl.setVisibility(View.GONE);
                }
                // Called last, after the mode, selection and visibility have all been updated.
                emotionLargeActivity.updateBottomButtons();
                return;
            case 7:
                // Selector 7 passes the click to the chat history detail screen's static
                // clear-search handler.
                ChatHistoryMoreDetailActivity.onClearSearchClick((ChatHistoryMoreDetailActivity) this.target, view);
                return;
            default:
                // Any selector other than 0 to 7 opens the remark dialog, so target must then be a
                // PrivateChatSettingActivity.
                PrivateChatSettingActivity.openRemarkDialog((PrivateChatSettingActivity) this.target, view);
                return;
        }
    }
}
