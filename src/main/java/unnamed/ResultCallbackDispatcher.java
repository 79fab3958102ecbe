/*
 * One callback object serves both activity results and pull-to-refresh, with the stored target and
 * kind code choosing what happens. In onActivityResult, kind 1 treats the target as the
 * group-selection activity and the result as a list of groups. Any other kind forwards an
 * ActivityResult to the account-security activity. onRefresh ignores kind and always treats the
 * target as the emotion fragment, reloading its view model.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.briberex.mimolite.message.ui.chat.layout.EmotionLargeFragment;
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectActivity;
import com.briberex.mimolite.message.ui.contact.viewmodel.SelectAChatViewModel;
import com.wellarix.mimolite.mine.settings.view.AccountSecurityActivity;

import java.util.List;

public final class ResultCallbackDispatcher implements RefreshListener2, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                MsgTargetSelectActivity msgTargetSelectActivity = (MsgTargetSelectActivity) target;
                List list = (List) result;
                Intrinsics.f(msgTargetSelectActivity, "this$0");
                // A null list means the user backed out of selection, so it is only logged and
                // nothing changes.
                if (list == null) {
                    AppLogger.a("FriendSelectActivity", "select group: canceled");
                } else {
                    SelectAChatViewModel viewModel = msgTargetSelectActivity.getSelectAChatViewModel();
                    viewModel.selectItems("select my groups", list);
                    // The selection value is read after selectItems has run, and then passed back
                    // so the selected state is recomputed.
                    viewModel.updateSelected((List) viewModel.selectedItems.getValue());
                    // Setting this flag to true is the last step after the selection is applied.
                    msgTargetSelectActivity.getSelectAChatViewModel().isLoading2.setValue(Boolean.TRUE);
                }
                break;
            default:
                AccountSecurityActivity.handleActivityResult((AccountSecurityActivity) target, (ActivityResult) result);
                break;
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        EmotionLargeFragment emotionLargeFragment = (EmotionLargeFragment) this.target;
        Intrinsics.f(emotionLargeFragment, "this$0");
        Intrinsics.f(refreshLayout, "it");
        // Passes true to reload on every refresh gesture.
        emotionLargeFragment.getViewModel().reload(true);
    }
}
