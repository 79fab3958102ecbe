/*
 * Routes clicks from many screens through one listener class: the constructor stores a target
 * object and a numeric type, and onClick casts the target to the class that type expects and runs
 * that screen's action. Types 0 and 1 act on tribe dialogs, 2 and 4 forward to static handlers on
 * their activities, 3 opens a recommended DApp in a browser, 5 and 6 run a callback or a
 * view-model action, 7 to 9 close their activities, and every other value opens the language
 * picker from the settings fragment. A target that does not match its type fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.model.DAppChannelInfo;
import com.briberex.mimolite.club.ui.roomsetting.widget.BaseTribeInputPageArgs;
import com.briberex.mimolite.club.ui.webview.BottomMoreActionDialog;
import com.briberex.mimolite.club.widget.BaseTribePanelDialog;
import com.briberex.mimolite.club.widget.CreateTribeGroupDialog;
import com.briberex.mimolite.club.widget.CreateTribeGroupPageArgs;
import com.briberex.mimolite.common.component.service.TribeComponentService;
import com.briberex.mimolite.common.entity.DApp;
import com.briberex.mimolite.common.entity.http.response.community.RecommDAppsList;
import com.briberex.mimolite.community.ui.TopicSubmitActivity;
import com.briberex.mimolite.message.ui.FeedbackActivity;
import com.briberex.mimolite.message.ui.contact.SelectAChatFragment;
import com.briberex.mimolite.message.ui.search.SearchContactAndMsgActivity;
import com.briberex.mimolite.quotations.PriceDetailActivity;
import com.briberex.mimolite.redenvelope.ui.BalanceLogActivity;
import com.wellarix.mimolite.mine.settings.view.MineFragment;

import social.cyberflow.zapry.R;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 9 have their own case and all other values go to the
     * default.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match what that case casts to.
     */
    public final Object target;

    public ClickHandler2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionsBottomSheet optionsBottomSheet = null;
        FragmentActivity fragmentActivity = null;
        switch (this.type) {
            case 0:
                BottomMoreActionDialog dialog = (BottomMoreActionDialog) this.target;
                int i = BottomMoreActionDialog.DEFAULT_ARG_INDEX;
                DAppChannelInfo channel = BottomMoreActionDialog.channelArgs.getChannel(dialog);
                // Only the DApp's creator or a master may go on; with no channel info both checks
                // are false, so the user gets a toast and the dialog stays open.
                if (!(channel != null ? channel.isMyCreatedDApp() : false)) {
                    DAppChannelInfo channel2 = BottomMoreActionDialog.channelArgs.getChannel(dialog);
                    if (!(channel2 != null ? channel2.isMaster() : false)) {
                        Context context = view.getContext();
                        String string = dialog.getString(R.string.tribe_app_cannot_modify_admin_create);
                        CoroutineBuilders.showToast(context, string, true);
                        return;
                    }
                }
                Function0<Unit> feedbackClick = dialog.onFeedbackClick;
                if (feedbackClick != null) {
                    feedbackClick.invoke();
                }
                // The dialog is dismissed after the feedback callback runs, whether or not a
                // callback was set.
                dialog.dismiss();
                return;
            case 1:
                BaseTribePanelDialog panelDialog = (BaseTribePanelDialog) this.target;
                // The panel is dismissed first, yet its parent fragment manager is still used to
                // show the new dialog.
                panelDialog.dismiss();
                String tribeId = BaseTribePanelDialog.tribeInfoArgs.getTribeInfo(panelDialog).getId();
                CreateTribeGroupDialog createTribeGroupDialog = new CreateTribeGroupDialog();
                BaseTribeInputPageArgs baseTribeInputPageArgs = new BaseTribeInputPageArgs(ResourceUtils.getString(R.string.tribe_setttings_create_group), 2);
                // The tribe id and the page arguments travel to the new dialog in its arguments
                // bundle under fixed keys.
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_PAGE_ARGS", new CreateTribeGroupPageArgs(tribeId));
                bundle.putParcelable("EXTRA_PAGE_BASE_ARGS", baseTribeInputPageArgs);
                createTribeGroupDialog.setArguments(bundle);
                createTribeGroupDialog.show(panelDialog.getParentFragmentManager(), "CreateTribeGroupDialog");
                return;
            case 2:
                TopicSubmitActivity.showTribeSelectDialog((TopicSubmitActivity) this.target, view);
                return;
            case 3:
                RecommDAppsList item = (RecommDAppsList) this.target;
                // Copies description, logo, name, url and creation time from the recommendation;
                // the other constructor arguments are fixed.
                DApp dApp = new DApp("", null, item.getDappDesc(), item.getDappLogo(), item.getDappName(), item.getDappUrl(), false, item.getCtime(), null, "0", "", false, null, null, null, 31042, null);
                // If the view's context does not lead to a FragmentActivity, the click is ignored.
                Activity hostActivity = AppContextHolder.findActivity(view.getContext());
                if (hostActivity instanceof FragmentActivity) {
                    fragmentActivity = (FragmentActivity) hostActivity;
                }
                if (fragmentActivity != null) {
                    // The tribe service is obtained through ARouter rather than created here.
                    Object navigation = ARouter.getInstance().navigation(TribeComponentService.class);
                    TribeComponentService.defaults.launchDAppBrowserWithDefaults((TribeComponentService) navigation, fragmentActivity, dApp);
                    return;
                }
                return;
            case 4:
                FeedbackActivity.onTypeClick((FeedbackActivity) this.target, view);
                return;
            case 5:
                CallbackHolder holder = (CallbackHolder) this.target;
                Function0<Unit> callback = holder.callback;
                // With no callback set the click does nothing.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 6:
                SelectAChatFragment chatFragment = (SelectAChatFragment) this.target;
                chatFragment.getViewModel().handleClick();
                return;
            case 7:
                SearchContactAndMsgActivity searchActivity = (SearchContactAndMsgActivity) this.target;
                searchActivity.finish();
                return;
            case 8:
                PriceDetailActivity priceActivity = (PriceDetailActivity) this.target;
                // Logs before closing the activity.
                Logger2.log("PriceDetailActivity", "initView: onClick back");
                priceActivity.finish();
                return;
            case 9:
                BalanceLogActivity balanceActivity = (BalanceLogActivity) this.target;
                balanceActivity.finish();
                return;
            default:
                MineFragment mineFragment = (MineFragment) this.target;
                Context context2 = mineFragment.getContext();
                // getContext is null when the fragment is not attached, in which case no sheet is
                // built and the click does nothing.
                if (context2 != null) {
                    optionsBottomSheet = new OptionsBottomSheet(context2, LanguageUtil.getPickerItems());
                }
                if (optionsBottomSheet != null) {
                    // The listener, bound to the fragment, is set before the sheet is shown.
                    optionsBottomSheet.listener = new MineSettingsListener(mineFragment);
                }
                if (optionsBottomSheet != null) {
                    optionsBottomSheet.show();
                    return;
                }
                return;
        }
    }
}
