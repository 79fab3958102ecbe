/*
 * One click listener shared by several screens: which selects the action, and target is cast to
 * the type that action needs, so a mismatched pair throws ClassCastException on click. Codes 0 and
 * 7 close the target. Codes 1, 3, 5, 6 and the default hand the click to a static method on the
 * target's class. Code 2 opens a CreateRoomDialog and dismisses the panel, and code 4 opens a
 * tribe page through ARouter.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.CreateNormalRoomActivity;
import com.briberex.mimolite.club.ui.TribeInfoActivity;
import com.briberex.mimolite.club.widget.BaseTribePanelDialog;
import com.briberex.mimolite.club.widget.CreateRoomDialog;
import com.briberex.mimolite.common.component.service.TribeComponentService;
import com.briberex.mimolite.common.entity.http.response.RecommendTribeResponse;
import com.briberex.mimolite.common.entity.http.response.TribeZone;
import com.briberex.mimolite.community.ui.TopicSubmitActivity;
import com.briberex.mimolite.login.ui.ScanAuthLoginActivity;
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;
import com.wellarix.mimolite.mine.settings.view.AccountSecurityActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 7 have their own cases; every other value falls through to the
     * AccountSecurityActivity default.
     */
    public final int which;
    public final Object target;

    public SwitchClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        // The empty-string fallback for the zone id in case 2.
        String str = "";
        Object target = this.target;
        switch (which) {
            case 0: {
                CreateNormalRoomActivity activity = (CreateNormalRoomActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1:
                TribeInfoActivity.onShareClick((TribeInfoActivity) target, view);
                return;
            case 2: {
                BaseTribePanelDialog dialog = (BaseTribePanelDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                List<TribeZone> zones = BaseTribePanelDialog.Accessor.getTribeInfo(dialog).getZones();
                TribeZone zone;
                String zoneId;
                // The zone id comes from one element taken out of zones; a null list, a null
                // element or a null id all fall back to str.
                if (zones != null && (zone = kotlin.collections.c.V1(zones)) != null) {
                    zoneId = zone.getId();
                } else {
                    zoneId = null;
                }
                String selectedZoneId = zoneId != null ? zoneId : str;
                // The new dialog gets the tribe id and the selected zone id and is shown through
                // the panel's parent FragmentManager before the panel itself is dismissed.
                BaseDialog createRoomDialog = new CreateRoomDialog(BaseTribePanelDialog.Accessor.getTribeInfo(dialog).getId(), selectedZoneId, null);
                FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                createRoomDialog.show(parentFragmentManager, "CreateRoomDialog");
                dialog.dismiss();
                return;
            }
            case 3:
                TopicSubmitActivity.publish((TopicSubmitActivity) target);
                return;
            case 4: {
                RecommendTribeResponse.RecommendTribeItem item = (RecommendTribeResponse.RecommendTribeItem) target;
                Intrinsics.checkNotNullParameter(item, "$item");
                String id = item.getId();
                // A null or empty id does nothing; otherwise the tribe page is launched with the
                // clicked view's context and an empty third argument.
                if (id != null && id.length() != 0) {
                    TribeComponentService service = ARouter.getInstance().navigation(TribeComponentService.class);
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    service.launchTribeInfo(context, id, "");
                }
                return;
            }
            case 5:
                ScanAuthLoginActivity.onDenyClicked((ScanAuthLoginActivity) target, view);
                return;
            case 6:
                PrivateChatSettingActivity.confirmClearChatRecord((PrivateChatSettingActivity) target, view);
                return;
            case 7: {
                // The target must be a SetPwdTipsFragment but is used only as a
                // BottomSheetDialogFragment, to dismiss it.
                BottomSheetDialogFragment fragment = (SetPwdTipsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            default:
                // Reached for any which outside 0 to 7, so target must then be an
                // AccountSecurityActivity.
                AccountSecurityActivity.onSecurityItemClick((AccountSecurityActivity) target, view);
                return;
        }
    }
}
