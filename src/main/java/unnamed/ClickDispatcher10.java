/*
 * Routes a click to one of ten actions, picked by the kind given at construction, acting on the
 * target object given with it. Each branch casts the target to the type its kind expects, so
 * pairing a kind with another type throws ClassCastException at click time. Only kinds 2, 5 and 6
 * use the clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.databinding.ActivityTribeZoneEditBinding;
import com.briberex.mimolite.club.ui.ChannelDragFragment;
import com.briberex.mimolite.club.ui.roomsetting.TribeZoneEditActivity;
import com.briberex.mimolite.club.ui.webview.WebViewFloatManager;
import com.briberex.mimolite.club.viewmodel.TribeViewModel;
import com.briberex.mimolite.message.ui.contact.FriendListFragment;
import com.briberex.mimolite.message.ui.home.PersonDetailActivity;
import com.briberex.mimolite.message.ui.setting.PrivateChatSettingActivity;
import com.briberex.mimolite.message.ui.voip.SingleCallActivity;
import com.briberex.mimolite.redenvelope.viewmodel.model.Log;

import kotlin.Pair;

public final class ClickDispatcher10 implements View.OnClickListener {
    /**
     * Selects the branch: 0 to 8 each have their own action, and every other value, negatives
     * included, dismisses a dialog.
     */
    public final int kind;
    /**
     * Object the chosen action works on; its runtime type must match the kind.
     */
    public final Object target;

    public ClickDispatcher10(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    // Saves the order of the page that is currently shown.
                    TribeZoneEditActivity activity = (TribeZoneEditActivity) obj;
                    ActivityTribeZoneEditBinding binding = activity.binding;
                    // Page 0 holds the channel list and any other page holds the zone list; each
                    // sort result is sent with the tribe id to the matching view-model call.
                    if (binding.viewPager.getCurrentItem() == 0) {
                        ChannelDragFragment channelFragment = activity.channelFragment;
                        Pair<Boolean, String> pair = channelFragment.getSortResult();
                        // A null result means there is nothing to save, so no request is made;
                        // only the pair's second value, a string, is sent.
                        if (pair != null) {
                            TribeViewModel viewModel = activity.getViewModel();
                            String tribeId = activity.tribeId;
                            viewModel.sortChannels(tribeId, pair.getSecond());
                        }
                    } else {
                        ChannelDragFragment zoneFragment = activity.zoneFragment;
                        Pair<Boolean, String> pair = zoneFragment.getSortResult();
                        if (pair != null) {
                            TribeViewModel viewModel = activity.getViewModel();
                            String tribeId = activity.tribeId;
                            viewModel.sortZones(tribeId, pair.getSecond());
                        }
                    }
                    return;
                }
            case 1:
                {
                    // close is static and ignores the target, but the cast still throws if the
                    // target is of another type.
                    WebViewFloatManager manager = (WebViewFloatManager) obj;
                    WebViewFloatManager.close();
                    return;
                }
            case 2:
                {
                    ViewLifecycleCallbacks callback = (ViewLifecycleCallbacks) obj;
                    // Hands the clicked view to the callback.
                    callback.invoke(view);
                    return;
                }
            case 3:
                {
                    EditText editText = (EditText) obj;
                    editText.getText().clear();
                    return;
                }
            case 4:
                {
                    FriendListFragment fragment = (FriendListFragment) obj;
                    fragment.getFriendListViewModel().refresh();
                    return;
                }
            case 5:
                // Kinds 5 and 6 pass the target and the clicked view to static handlers of those
                // activities.
                PersonDetailActivity.onFollowButtonClick$lambda$5((PersonDetailActivity) obj, view);
                return;
            case 6:
                PrivateChatSettingActivity.openDndSettingDialog$lambda$9((PrivateChatSettingActivity) obj, view);
                return;
            case 7:
                {
                    SingleCallActivity activity = (SingleCallActivity) obj;
                    activity.handleCallAction();
                    return;
                }
            case 8:
                {
                    Log log = (Log) obj;
                    // Opens the detail route with the log's action id and order number as extras,
                    // both read at click time.
                    ARouter.getInstance().build("/redEnvelope/DetailActivity").withInt("extra_action_id", log.getActionId())
                            .withString("extra_order_no", log.getOrderNo()).navigation();
                    return;
                }
            default:
                {
                    // Reached for every kind outside 0 to 8.
                    DialogFragment fragment = (ConfirmDialogFragment) obj;
                    fragment.dismiss();
                    return;
                }
        }
    }
}
