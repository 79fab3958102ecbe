package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.briberex.mimolite.common.entity.http.response.BindData;
import com.briberex.mimolite.common.entity.http.response.UserAccountData;
import com.wellarix.mimolite.mine.settings.view.BindEmailActivity;
import com.wellarix.mimolite.mine.settings.view.EmailBoundActivity;
import com.wellarix.mimolite.mine.settings.view.LoginTypeActivity;

/**
 * Handles clicks for two unrelated views, picked by the kind given at construction. Kind 0 reports
 * a tapped emoji to the adapter's listener. Any other kind opens an email screen from the
 * login-type settings, one to bind an email or one to show the email already bound. Target and arg
 * are cast per kind, so they must match it.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The emoji view holder, or the password-set string passed on to the bind screen.
     */
    public final Object arg;

    public SettingsClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EmojiAdapter adapter = (EmojiAdapter) this.target;
                RecyclerView.ViewHolder holder = (EmojiAdapter.EmojiViewHolder) this.arg;
                NullChecks.checkParameter(adapter, "this$0");
                NullChecks.checkParameter(holder, "$viewHolder");
                EmojiAdapter.OnEmojiClickListener listener = adapter.listener;
                // Without a listener the tap is dropped.
                if (listener != null) {
                    // Position is read once; a holder already removed from the adapter reports
                    // a position that does not index items, and such a tap is ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onEmojiClick(adapter.items.get(position));
                    }
                }
                return;
            default:
                LoginTypeActivity activity = (LoginTypeActivity) this.target;
                String pwdSet = (String) this.arg;
                NullChecks.checkParameter(activity, "this$0");
                NullChecks.checkParameter(pwdSet, "$pwdSet");
                UserAccountData accountData = activity.getViewModel().userAccount.getValue();
                String email = null;
                BindData bind;
                // Null when the user data or its bind data is missing, e.g. user data without bind
                // data gives null and takes the bind path.
                Integer account = (accountData == null || (bind = accountData.getBind()) == null) ? null : bind.getAccount();
                Logger2.log("LoginTypeActivity", "is bind email == " + account);
                ActivityResultLauncher<Intent> launcher = activity.activityLauncher;
                // Only an account value of exactly 1 counts as bound. Null, 0 or any other number
                // opens the bind screen with the pwd_set extra.
                if (account == null || account.intValue() != 1) {
                    Intent intent = new Intent(view.getContext(), BindEmailActivity.class);
                    intent.putExtra("pwd_set", pwdSet);
                    launcher.launch(intent);
                    return;
                } else {
                    // The user data is read again here. If it is now null or has no account, an
                    // empty string is sent as the email.
                    UserAccountData accountData2 = activity.getViewModel().userAccount.getValue();
                    if (accountData2 != null) {
                        email = accountData2.getAccount();
                    }
                    if (email == null) {
                        email = "";
                    }
                    Intent intent = new Intent(view.getContext(), EmailBoundActivity.class);
                    intent.putExtra("email", email);
                    launcher.launch(intent);
                    return;
                }
        }
    }
}
