/*
 * Routes clicks from several screens through one listener, keyed by the kind given at
 * construction. The target is cast to the type the chosen branch expects, so a kind paired with
 * the wrong object throws ClassCastException on click. Kinds 0 to 8 have their own branches and
 * every other value is handled as a search view click. The branches open the member limit page,
 * open the QR code page, show a topic action dialog, close screens, handle the call float, or
 * delegate to back and avatar handlers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.club.ui.roomsetting.TribeMemberLimitActivity;
import com.briberex.mimolite.club.ui.roomsetting.TribeMemberLimitPageArgs;
import com.briberex.mimolite.club.ui.roomsetting.TribeRoomSettingFragment;
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse;
import com.briberex.mimolite.common.entity.http.response.TribeChannel;
import com.briberex.mimolite.community.ui.TopicDetailActivity;
import com.briberex.mimolite.community.ui.discover.SecondaryWebViewActivity;
import com.briberex.mimolite.message.manager.CallFloatManager;
import com.briberex.mimolite.message.ui.setting.ManagerGroupMemberActivity;
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity;
import com.wellarix.mimolite.mine.settings.view.LoginTypeActivity;
import com.wellarix.mimolite.mine.settings.view.PersonalMessageActivity;
import com.google.android.material.search.SearchView;

public final class TribeVisitingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TribeVisitingClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                TribeRoomSettingFragment fragment = (TribeRoomSettingFragment) target;
                ChannelTokenState state = fragment.getChannelTokenState();
                TribeChannel channel;
                GetMetaTokenResponse.Networks network;
                // Page args take the fragment's tribe plus the channel's coins and the network's
                // token; each of the last two is null when the state has no channel or network.
                TribeMemberLimitPageArgs args = new TribeMemberLimitPageArgs(TribeRoomSettingFragment.Accessors.getTribe(fragment),
                        (channel = state.channel) != null ? channel.getCoins() : null,
                        (network = state.network) != null ? network.getToken() : null);
                // The clicked view's context launches the page, so no fragment context is needed.
                Context context = view.getContext();
                Intent intent = new Intent(context, TribeMemberLimitActivity.class);
                intent.putExtra("EXTRA_PAGE_ARGS", args);
                ActivityLauncher.start(context, intent);
                return;
            }
            case 1: {
                TribeCreateDialogFragment dialog = (TribeCreateDialogFragment) target;
                // The QR code page is opened with the dialog's context, and then the dialog is
                // dismissed.
                ARouter.getInstance().build("/mine/MyQRCodeActivity").navigation(dialog.getContext());
                dialog.dismiss();
                return;
            }
            case 2: {
                TopicDetailActivity activity = (TopicDetailActivity) target;
                new TopicActionDialog(activity, null, null, activity).show();
                return;
            }
            case 3:
                ((SecondaryWebViewActivity) target).finish();
                return;
            case 4:
                // This kind ignores the target and passes true to the float click handler.
                CallFloatManager.onFloatClick(true);
                return;
            case 5:
                ((ManagerGroupMemberActivity) target).finish();
                return;
            case 6:
                SendRedEnvelopeActivity.onBackClick((SendRedEnvelopeActivity) target, view);
                return;
            case 7:
                ((LoginTypeActivity) target).finish();
                return;
            case 8:
                PersonalMessageActivity.onAvatarClick((PersonalMessageActivity) target, view);
                return;
            default:
                // Kinds outside 0 to 8 land here, so the target must then be a SearchView.
                SearchView.c((SearchView) target, view);
                return;
        }
    }
}
