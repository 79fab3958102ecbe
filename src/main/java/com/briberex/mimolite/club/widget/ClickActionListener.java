/*
 * Handles clicks for several list items and dialogs in one View.OnClickListener, where the action
 * picks the branch and the target and arg supply the two objects that branch needs. Branches cast
 * target and arg to their own types, check them for null, and forward the click to a service or to
 * a callback held by the target or arg. Unset callbacks make the click do nothing, and a type
 * mismatch between action and objects fails only at click time.
 */
package com.briberex.mimolite.club.widget;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.common.component.service.MessageComponentService;
import com.briberex.mimolite.common.entity.http.response.TribeInfo;
import com.briberex.mimolite.common.entity.http.response.community.ShareCode;
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem;
import com.briberex.mimolite.message.ui.setting.layout.FriendListItemBinder;
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem;
import com.briberex.mimolite.sdk.im.api.AbsContent;

import unnamed.ConversationListItemBinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MessageActionListener;
import unnamed.RecalledMessageItem;
import kotlin.Unit;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 shares a tribe, 1 deletes a conversation, 2 handles a recalled message, and any other
     * value goes to the friend-list branch.
     */
    public final int action;
    public final Object target;
    /**
     * Second captured object. In branch 1 it is the binder and target is the item, while the other
     * branches use target as the owner and arg as the data.
     */
    public final Object arg;

    public ClickActionListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the share code for branch 0 only; it starts null so a missing share code ends up
        // as "".
        String str6 = null;
        switch (this.action) {
            case 0:
                ShareTribeDialog shareTribeDialog = (ShareTribeDialog) this.target;
                // The tribe may be null, and each field read below then falls back to "".
                TribeInfo tribeInfo = (TribeInfo) this.arg;
                Intrinsics.checkNotNullParameter(shareTribeDialog, "this$0");
                // The message service is looked up through ARouter on every click instead of being
                // held by the listener.
                MessageComponentService messageComponentService = ARouter.getInstance().navigation(MessageComponentService.class);
                FragmentManager childFragmentManager = shareTribeDialog.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                String name = tribeInfo != null ? tribeInfo.getName() : null;
                if (name == null) {
                    name = "";
                }
                String id = tribeInfo != null ? tribeInfo.getId() : null;
                if (id == null) {
                    id = "";
                }
                String avatar = tribeInfo != null ? tribeInfo.getAvatar() : null;
                if (avatar == null) {
                    avatar = "";
                }
                String desc = tribeInfo != null ? tribeInfo.getDesc() : null;
                if (desc == null) {
                    desc = "";
                }
                ShareCode shareCode = shareTribeDialog.shareCode;
                if (shareCode != null) {
                    str6 = shareCode.getCode();
                }
                // Every string passed to the forward call is non-null. For example, a tribe with
                // no description and no share code sends "" for both. The trailing callback
                // receives the dialog and the clicked view.
                messageComponentService.forwardTribeNameCard(childFragmentManager, name, id, avatar, desc, str6 != null ? str6 : "", new ShareTribeDialog$initView$3$1(shareTribeDialog, view));
                return;
            case 1:
                BaseConversationListItem.ConversationListItem conversationListItem = (BaseConversationListItem.ConversationListItem) this.target;
                ConversationListItemBinder conversationListItemBinder = (ConversationListItemBinder) this.arg;
                Intrinsics.checkNotNullParameter(conversationListItem, "$data");
                Intrinsics.checkNotNullParameter(conversationListItemBinder, "this$0");
                // The delete callback is called without a null check, so the binder must have
                // onDeleteClick set before rows can be clicked.
                conversationListItemBinder.onDeleteClick.invoke(conversationListItem);
                return;
            case 2:
                RecalledMessageItem.RecalledViewHolder recalledViewHolder = (RecalledMessageItem.RecalledViewHolder) this.target;
                AbsContent.RecalledContent recalledContent = (AbsContent.RecalledContent) this.arg;
                Intrinsics.checkNotNullParameter(recalledViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(recalledContent, "$c");
                MessageActionListener messageActionListener = recalledViewHolder.message;
                if (messageActionListener != null) {
                    // Passes the recalled message's content text to onPhoneClick; nothing happens
                    // when the view holder has no message listener.
                    messageActionListener.onPhoneClick(recalledContent.getContent());
                    return;
                }
                return;
            default:
                FriendListItemBinder friendListItemBinder = (FriendListItemBinder) this.target;
                SettingListItem.UserItem userItem = (SettingListItem.UserItem) this.arg;
                Intrinsics.checkNotNullParameter(friendListItemBinder, "this$0");
                Intrinsics.checkNotNullParameter(userItem, "$data");
                Function1<SettingListItem.UserItem, Unit> function1 = friendListItemBinder.onItemClick;
                if (function1 != null) {
                    // The item-click callback is optional; a click on a row with no callback set
                    // is ignored.
                    function1.invoke(userItem);
                    return;
                }
                return;
        }
    }
}
