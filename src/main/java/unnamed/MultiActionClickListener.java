/*
 * One click listener class serves several screens. The constructor stores a target object and an
 * action id, and onClick switches on the id. Each case casts the target to the type that action
 * expects and runs it, such as closing an activity, dismissing a call float, launching a contact
 * selection or opening a price detail page. A target of the wrong type for its id fails with
 * ClassCastException when clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.briberex.mimolite.club.ui.TribeMemberActivity;
import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingFragment;
import com.briberex.mimolite.community.ui.TopicDetailActivity;
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity;
import com.briberex.mimolite.message.entity.MsgTarget;
import com.briberex.mimolite.message.manager.CallFloatManager;
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode;
import com.briberex.mimolite.quotations.PriceDetailActivity;
import com.briberex.mimolite.quotations.PriceFragment;
import com.briberex.mimolite.quotations.model.Coin;
import com.briberex.mimolite.quotations.model.CoinInfo;
import com.wellarix.mimolite.mine.settings.view.EmailBoundActivity;
import com.wellarix.mimolite.mine.settings.view.PersonalMessageActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: ids 0 to 7 have their own cases and any other value reaches
     * the default.
     */
    public final int actionId;
    /**
     * The object the action works on; its runtime type must match the type cast for actionId.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Activity activity = (TribeMemberActivity) this.target;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1:
                TribeRoomSettingFragment.onSettingClick((TribeRoomSettingFragment) this.target);
                return;
            case 2: {
                Activity activity = (TopicDetailActivity) this.target;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 3: {
                Activity activity = (TribeCommunitySettingActivity) this.target;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 4: {
                CallFloatManager manager = (CallFloatManager) this.target;
                KotlinChecks.checkNotNullParameter(manager, "this$0");
                // The manager instance is only null-checked; dismissal goes through the static
                // dismissFloat call.
                CallFloatManager.dismissFloat(false);
                return;
            }
            case 5: {
                ContactSelectController controller = (ContactSelectController) this.target;
                KotlinChecks.checkNotNullParameter(controller, "this$0");
                // Pre-selects the controller's targetId, launches the selection, then closes the
                // popup if one is showing.
                MsgTargetSelectMode.MultiSelect select = new MsgTargetSelectMode.MultiSelect(2, 8,
                        Lists.listOf(new MsgTarget(controller.targetId, null, null, null, 14, null)), true);
                controller.selectLauncher.launch(select);
                SelectPopup popup = controller.popup;
                if (popup != null) {
                    SelectPopup.dismiss(popup);
                }
                return;
            }
            case 6: {
                PriceFragment fragment = (PriceFragment) this.target;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                ArrayList coins = fragment.coins;
                // Needs at least two coins because the entry at index 1 is the one opened; with
                // fewer coins the click does nothing.
                if (coins.size() >= 2) {
                    Coin coin = (Coin) coins.get(1);
                    // Look for a coin in the view model's list with the same id as the selected one
                    Iterator iterator = fragment.getViewModel().coinList.iterator();
                    Object found = null;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        CoinInfo nextInfo = ((Coin) next).getInfo();
                        String nextId = nextInfo != null ? nextInfo.getId() : null;
                        CoinInfo info = coin.getInfo();
                        if (KotlinChecks.areEqual(nextId, info != null ? info.getId() : null)) {
                            found = next;
                            break;
                        }
                    }
                    // listed is true when some view-model coin shares the selected coin's info id;
                    // it is passed on to the detail page.
                    boolean listed = found != null;
                    Context context = fragment.requireContext();
                    KotlinChecks.checkNotNullExpressionValue(context, "requireContext()");
                    ActivityResultLauncher<Intent> launcher = fragment.launcher;
                    // An unset launcher raises the uninitialized-property error instead of opening
                    // the page.
                    if (launcher == null) {
                        KotlinChecks.throwUninitializedProperty("launcher");
                        throw null;
                    }
                    PriceDetailActivity.Companion.launch(context, launcher, coin, listed);
                }
                return;
            }
            case 7:
                EmailBoundActivity.onBindClick((EmailBoundActivity) this.target);
                return;
            default:
                // Any id other than 0 to 7 is treated as a PersonalMessageActivity option click.
                PersonalMessageActivity.onOptionClick((PersonalMessageActivity) this.target, view);
                return;
        }
    }

    /**
     * The target comes first, the action id second.
     */
    public MultiActionClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }
}
