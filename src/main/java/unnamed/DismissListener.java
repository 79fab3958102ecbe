/*
 * Click handler shared by four screens, chosen by kind, with both stored objects cast according to
 * that kind. Kind 0 builds a DApp from a tribe item and passes it to the holder's click callback.
 * Kind 1 dismisses a sign-message dialog. Kind 2 delegates to LoginActivity.onLoginClick. Any
 * other kind opens a group member's person-detail screen.
 */
package unnamed;

import android.view.View;

import com.briberex.mimolite.club.item.TribeDAppItem;
import com.briberex.mimolite.club.ui.webview.DAppFragment;
import com.briberex.mimolite.club.ui.webview.SignMessageAlertDialog;
import com.briberex.mimolite.common.entity.DApp;
import com.briberex.mimolite.login.databinding.ActivityLoginBinding;
import com.briberex.mimolite.login.ui.LoginActivity;
import com.briberex.mimolite.message.databinding.ItemGroupChatSettingMemberBinding;
import com.briberex.mimolite.message.ui.home.PersonDetailActivity;
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem;

public final class DismissListener implements View.OnClickListener {

    public final int kind;

    public final Object owner;

    /**
     * Second payload whose type depends on kind: a TribeDAppItem, DAppFragment, LoginActivity or
     * member row binding. The casts in onClick rely on the constructor pairing each kind with
     * matching objects; a mismatch throws ClassCastException on click.
     */
    public final Object imageView;

    public DismissListener(int kind, Object self, Object imageView) {
        this.kind = kind;
        this.owner = self;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        int k = this.kind;
        if (k == 0) {
            final TribeDetailAdapter.DAppHolder holder = (TribeDetailAdapter.DAppHolder) this.owner;
            final TribeDAppItem data = (TribeDAppItem) this.imageView;
            // Only the logo, name and url are taken from the item; every other argument is null or
            // false.
            holder.onDAppClick.invoke(
                    new DApp(null, null, null, data.logo, data.name, data.url, false,
                            null, null, null, null, false, null, null, null, 32711, null)
            );
        } else if (k == 1) {
            final SignMessageAlertDialog dialog = (SignMessageAlertDialog) this.owner;
            final DAppFragment fragment = (DAppFragment) this.imageView;

            dialog.dismiss();
            // Reset after the dismiss, so the fragment's flag no longer reports a showing dialog.
            fragment.dialogShowing = false;
        } else if (k == 2) {
            final ActivityLoginBinding binding = (ActivityLoginBinding) this.owner;
            LoginActivity.onLoginClick(binding, (LoginActivity) this.imageView, v);
        } else {
            final GroupMemberItem.Member data = (GroupMemberItem.Member) this.owner;
            final ItemGroupChatSettingMemberBinding bd = (ItemGroupChatSettingMemberBinding) this.imageView;
            // The context comes from the row binding's root view. Friendship is looked up by user
            // id at click time, and 2 is passed as a fixed argument along with the group name.
            PersonDetailActivity.Companion.start(
                    bd.getRoot().getContext(),
                    data.userId,
                    data.nick,
                    data.avatar,
                    FriendRelationPreference.INSTANCE.isFriend(data.userId),
                    Integer.valueOf(2),
                    data.groupName);
        }
    }
}
