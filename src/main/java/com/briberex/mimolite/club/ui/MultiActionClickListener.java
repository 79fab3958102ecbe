/*
 * Serves as one click listener for many unrelated screens and widgets, picking its behaviour from
 * the type code set at construction and casting the stored target to the class that code expects.
 * Several codes close a screen: they finish an activity, dismiss a dialog or hide a view. Others
 * start work, such as a coroutine, a coin detail page, a member list or an emotion deletion. Some
 * hand the click to a static onViewClick of the target's class. Every code above 11 falls to the
 * default branch and treats the target as a ScreenStackHeaderConfig.
 */
package com.briberex.mimolite.club.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.webview.BottomMoreActionDialog;
import com.briberex.mimolite.club.widget.BaseTribePanelDialog;
import com.briberex.mimolite.common.component.service.QuotationsComponentService;
import com.briberex.mimolite.login.ui.RegisterWithEmailActivity;
import com.briberex.mimolite.message.ui.chat.EmotionLargeActivity;
import com.briberex.mimolite.message.ui.chat.layout.EmotionGridAdapter;
import com.briberex.mimolite.message.ui.chat.layout.MediaListAdapter;
import com.briberex.mimolite.message.ui.chat.viewmodel.LargeEmotionViewModel;
import com.briberex.mimolite.message.ui.contact.MyGroupsActivity;
import com.briberex.mimolite.message.ui.search.ChatHistoryMoreDetailActivity;
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;
import com.briberex.mimolite.redenvelope.dialog.OpenRedEnvelopeDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.swmansion.rnscreens.ScreenStackHeaderConfig;

import unnamed.CoinItem;
import unnamed.CollectionUtils2;
import unnamed.CommonBottomSheetDialog;
import unnamed.CoroutineBuilders;
import kotlin.jvm.functions.Function0;
import unnamed.GroupNoticeTipsView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The counter is declared for the whole switch, but only the emotion deletion case uses
        // it.
        int index = 0;
        switch (this.type) {
            case 0:
                {
                    CreateAppRoomActivity activity = (CreateAppRoomActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The coroutine runs in the activity's lifecycle scope and is cancelled when
                    // that activity is destroyed.
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                            new CreateAppRoomActivity$initData$2$1(activity, null), 3);
                    return;
                }
            case 1:
                {
                    BottomMoreActionDialog dialog = (BottomMoreActionDialog) this.target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The optional action runs before the dismiss, and the dialog is dismissed
                    // whether or not an action was set.
                    Function0<Unit> onActionClick = dialog.onActionClick;
                    if (onActionClick != null) {
                        onActionClick.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    BaseTribePanelDialog dialog = (BaseTribePanelDialog) this.target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The tribe master gets the extended member actions
                    TribeMemberActivity.Type memberType = BaseTribePanelDialog.TribeArgs.readTribeInfo(dialog).isMaster()
                            ? TribeMemberActivity.Type.More.INSTANCE : TribeMemberActivity.Type.None.INSTANCE;
                    // The tribe info is read from the dialog's arguments a second time here, so
                    // the screen receives the same data that chose the member type.
                    TribeMemberActivity.Launcher.start(dialog, BaseTribePanelDialog.TribeArgs.readTribeInfo(dialog), memberType);
                    return;
                }
            case 3:
                {
                    CoinItem item = (CoinItem) this.target;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // The quotations service is looked up through the router by its interface
                    // class at each click.
                    QuotationsComponentService service = ARouter.getInstance()
                            .navigation(QuotationsComponentService.class);
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "v.context");
                    // The detail page is opened from the clicked view's own context for this
                    // item's coin id.
                    service.launchCoinDetail(context, null, item.coinId, false);
                    return;
                }
            case 4:
                {
                    Activity activity = (RegisterWithEmailActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 5:
                {
                    EmotionLargeActivity activity = (EmotionLargeActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    StringBuilder builder = new StringBuilder();
                    EmotionGridAdapter mediaAdapter = activity.mediaAdapter;
                    if (mediaAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                        throw null;
                    }
                    // Joins the item ids into a comma separated list
                    for (Object element : mediaAdapter.items) {
                        int nextIndex = index + 1;
                        // index only goes negative after an int overflow, and in that case the
                        // loop aborts.
                        if (index < 0) {
                            CollectionUtils2.throwIndexOverflow();
                            throw null;
                        }
                        MediaListAdapter.MediaItem mediaItem = (MediaListAdapter.MediaItem) element;
                        // A comma goes before every id except the first. For example ids 5 and 9
                        // give 5,9, and an empty list passes an empty string.
                        if (index > 0) {
                            builder.append(",");
                        }
                        builder.append(mediaItem.id);
                        index = nextIndex;
                    }
                    LargeEmotionViewModel viewModel = activity.getViewModel();
                    String ids = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(ids, "sb.toString()");
                    viewModel.deleteEmotions(ids);
                    return;
                }
            case 6:
                {
                    View tipsView = (GroupNoticeTipsView) this.target;
                    Intrinsics.checkNotNullParameter(tipsView, "this$0");
                    // The tips view is hidden and takes up no space.
                    tipsView.setVisibility(View.GONE);
                    return;
                }
            case 7:
                {
                    Activity activity = (MyGroupsActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 8:
                ChatHistoryMoreDetailActivity.onViewClick((ChatHistoryMoreDetailActivity) this.target, view);
                return;
            case 9:
                PrivateChatSettingActivity.onViewClick((PrivateChatSettingActivity) this.target, view);
                return;
            case 10:
                {
                    BottomSheetDialogFragment fragment = (CommonBottomSheetDialog) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Any exception from dismiss is caught, so this click cannot crash the screen.
                    try {
                        fragment.dismiss();
                    } catch (Exception e) {
                        // Dismiss failures are ignored
                    }
                    return;
                }
            case 11:
                OpenRedEnvelopeDialog.onViewClick((OpenRedEnvelopeDialog) this.target, view);
                return;
            default:
                // Any code that no case above matches ends up here.
                ScreenStackHeaderConfig.a((ScreenStackHeaderConfig) this.target, view);
                return;
        }
    }
}
