/*
 * Handles a tap on a DApp card, acting only when the tapped view sits in a ConversationActivity.
 * When the card names the same tribe as the open tribe room and carries a DApp ID, the DApp chat
 * opens in a coroutine on the activity's lifecycle scope. In every other case a DApp built from
 * the card's fields is opened in the browser through the TribeComponentService that ARouter
 * supplies.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briberex.mimolite.common.component.service.TribeComponentService;
import com.briberex.mimolite.common.entity.ConversationInfo;
import com.briberex.mimolite.common.entity.DApp;
import com.briberex.mimolite.message.ui.chat.ConversationActivity;
import com.briberex.mimolite.message.ui.chat.UIChatType;
import com.briberex.mimolite.sdk.im.api.AbsContent;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityUtil;
import unnamed.CoroutineBuilders;
import unnamed.DappCardViewHolder;
import unnamed.Logger2;

public final class DappCardClickListener implements View.OnClickListener {
    public final AbsContent.DappCardContent content;
    public final DappCardViewHolder holder;

    public DappCardClickListener(AbsContent.DappCardContent dappCardContent, DappCardViewHolder dappCardHolder) {
        this.content = dappCardContent;
        this.holder = dappCardHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AbsContent.DappCardContent content = this.content;
        Intrinsics.checkNotNullParameter(content, "$c");
        DappCardViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // The activity is found from the clicked view's context, so a tap outside a
        // ConversationActivity falls through and does nothing.
        Activity activity = ActivityUtil.findActivity(view.getContext());
        ConversationActivity conversationActivity;
        if (activity instanceof ConversationActivity) {
            conversationActivity = (ConversationActivity) activity;
        } else {
            conversationActivity = null;
        }
        if (conversationActivity != null) {
            String compatDAppId = content.getId();
            String tribeId = content.getTribeId();
            UIChatType chatType = conversationActivity.getArgs().getChatType();
            UIChatType.TribeRoom room;
            // Only a TribeRoom chat carries tribe info; for any other chat type room stays null
            // and the card cannot match.
            if (chatType instanceof UIChatType.TribeRoom) {
                room = (UIChatType.TribeRoom) chatType;
            } else {
                room = null;
            }
            boolean launchDAppCanChat = true;
            boolean isChatInTribeOfDAppCard;
            // The card belongs to the current chat when its tribe is the open tribe room
            if (tribeId.length() > 0) {
                ConversationInfo.Tribe tribe;
                String roomTribeId;
                if (room != null && (tribe = room.getTribeInfo()) != null) {
                    roomTribeId = tribe.getTribeId();
                } else {
                    roomTribeId = null;
                }
                isChatInTribeOfDAppCard = Intrinsics.areEqual(roomTribeId, tribeId);
            } else {
                isChatInTribeOfDAppCard = false;
            }
            // Example: a card with tribe "t1" and DApp ID "d9" in a room of tribe "t1" opens the
            // chat, while the same card in a direct chat, or with an empty DApp ID, goes to the
            // browser.
            if (!isChatInTribeOfDAppCard || compatDAppId.length() == 0) {
                launchDAppCanChat = false;
            }
            // Logs every input of the decision at debug level under the holder's class name.
            Logger2.d(holder.getClass().getSimpleName(),
                    "click dApp tribeRoom=" + room + " tribeId=" + tribeId + " dAppId=" + compatDAppId
                    + " isChatInTribeOfDAppCard=" + isChatInTribeOfDAppCard + " launchDAppCanChat=" + launchDAppCanChat);
            if (launchDAppCanChat) {
                // Running in the lifecycle scope cancels openDAppChat if the activity is destroyed
                // first.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(conversationActivity), null, null,
                        (scope, continuation) -> DappCardLeftVHKt.openDAppChat(conversationActivity, tribeId, compatDAppId, continuation), 3);
            } else {
                String dappDesc = content.getDappDesc();
                String dappLogo = content.getDappLogo();
                String dappName = content.getDappName();
                String dappUrl = content.getDappUrl();
                String ctime = content.getCtime();
                // isOfficial reaches DApp as its string form, "true" or "false".
                String official = String.valueOf(content.isOfficial());
                String userId = content.getUserId();
                boolean fullScreen = content.getFullScreen();
                // Built only from the card's own fields; the others keep DApp's defaults.
                DApp app = new DApp("", "", dappDesc, dappLogo, dappName, dappUrl, fullScreen, ctime, "", official,
                        userId, false, "", "", "");
                ARouter.getInstance().navigation(TribeComponentService.class)
                        .launchDAppBrowser(conversationActivity, app, "", null);
            }
        }
    }
}
