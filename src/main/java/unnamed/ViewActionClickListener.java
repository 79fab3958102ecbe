/*
 * One click listener class serves several screens. The constructor stores a target and an action
 * id, and onClick casts the target to the type for that id and runs its action. Actions include
 * opening the notice editor, creating a tribe, toggling a topic praise, forwarding to a wrapped
 * listener and routing the custom-account flow. Navigation uses the clicked view's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.briberex.mimolite.club.ui.TribeCreateActivity;
import com.briberex.mimolite.club.ui.roomsetting.TribeNoticeEditActivity;
import com.briberex.mimolite.club.ui.roomsetting.TribeNoticeEditPageEntity;
import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingFragment;
import com.briberex.mimolite.common.entity.http.response.UserAccountData;
import com.briberex.mimolite.common.entity.http.response.community.TopicPrimaryBean;
import com.briberex.mimolite.community.ui.TopicDetailActivity;
import com.briberex.mimolite.community.widget.PraiseTextView;
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity;
import com.wellarix.mimolite.mine.settings.view.AccountBoundActivity;
import com.wellarix.mimolite.mine.settings.view.BindCustomAccountActivity;
import com.wellarix.mimolite.mine.settings.view.LoginTypeActivity;
import com.wellarix.mimolite.mine.settings.view.PersonalMessageActivity;
import com.google.android.material.search.SearchView;

public final class ViewActionClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 6 have their own branches; any other value takes the SearchView default.
     */
    public final int actionId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                TribeRoomSettingFragment fragment = (TribeRoomSettingFragment) this.target;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                // Nothing happens until the settings state has loaded; a null value ends the
                // click.
                RoomSettingState state = (RoomSettingState) fragment.getViewModel().settingState.getValue();
                if (state != null) {
                    String channelNotice = state.tribe.getChannel_notice();
                    if (channelNotice == null) {
                        // A missing notice becomes an empty string so the length check below
                        // works.
                        channelNotice = "";
                    }
                    boolean isManager = MemberRoles.isManager(state.member);
                    TribeNoticeEditPageEntity entity = new TribeNoticeEditPageEntity(channelNotice, isManager,
                            TribeRoomSettingFragment.Companion.getArgs(fragment).roomId);
                    // Open the editor only if there is a notice to show or the user may edit it
                    if (channelNotice.length() > 0 || isManager) {
                        Context context = view.getContext();
                        KotlinChecks.checkNotNullExpressionValue(context, "it.context");
                        TribeNoticeEditActivity.Companion.start(context, 0, entity);
                    }
                }
                return;
            }
            case 1: {
                DialogFragment fragment = (TribeCreateDialogFragment) this.target;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                // The new activity is started from the clicked view's context before the dialog is
                // dismissed.
                Context context = view.getContext();
                KotlinChecks.checkNotNullExpressionValue(context, "it.context");
                context.startActivity(new Intent(context, TribeCreateActivity.class));
                fragment.dismiss();
                return;
            }
            case 2: {
                TopicDetailActivity activity = (TopicDetailActivity) this.target;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                TopicPrimaryBean topic = activity.getViewModel().topic;
                if (topic != null) {
                    PraiseTextView praiseTv = activity.getBinding().praiseTv;
                    KotlinChecks.checkNotNullExpressionValue(praiseTv, "binding.praiseTv");
                    String did = topic.getDid();
                    String duid = topic.getDuid();
                    // Requests the opposite of the current state: hasPraised 1 gives false, and
                    // any other value gives true.
                    boolean praise = topic.getHasPraised() != 1;
                    praiseTv.togglePraise(did, duid, null, praise);
                }
                return;
            }
            case 3: {
                // Pure forwarding: the wrapped listener receives the same view.
                View.OnClickListener listener = (View.OnClickListener) this.target;
                KotlinChecks.checkNotNullParameter(listener, "$onClick");
                listener.onClick(view);
                return;
            }
            case 4:
                SendRedEnvelopeActivity.onSendClick((SendRedEnvelopeActivity) this.target, view);
                return;
            case 5: {
                LoginTypeActivity activity = (LoginTypeActivity) this.target;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                String customAccount = null;
                // accountData may be unset, which leaves customAccount null.
                UserAccountData account = activity.getViewModel().accountData.getValue();
                if (account != null) {
                    customAccount = account.getDiyNo();
                }
                // A null or empty custom account means none is bound yet, so the bind screen is
                // launched through the activity's result launcher; otherwise the bound account
                // screen opens.
                if (customAccount == null || customAccount.length() == 0) {
                    Intent intent = new Intent(view.getContext(), BindCustomAccountActivity.class);
                    activity.bindAccountLauncher.launch(intent);
                } else {
                    Context context = view.getContext();
                    KotlinChecks.checkNotNullExpressionValue(context, "it.context");
                    KotlinChecks.checkNotNullParameter(customAccount, "customAccount");
                    Intent intent = new Intent(context, AccountBoundActivity.class);
                    // The account string is passed under the CUSTOM_ACCOUNT extra key.
                    intent.putExtra("CUSTOM_ACCOUNT", customAccount);
                    context.startActivity(intent);
                }
                return;
            }
            case 6:
                PersonalMessageActivity.onActionClick((PersonalMessageActivity) this.target, view);
                return;
            default:
                SearchView.b((SearchView) this.target, view);
                return;
        }
    }

    /**
     * The target comes first, the action id second.
     */
    public ViewActionClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }
}
