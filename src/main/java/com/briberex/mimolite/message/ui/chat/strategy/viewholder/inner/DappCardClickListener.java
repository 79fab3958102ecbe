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

import unnamed.AppContextHolder;
import unnamed.CoroutineBuilders;
import unnamed.DappCardHolder;
import unnamed.Logger2;
import unnamed.NullChecks;

/**
 * Opens a dApp card either through the tribe chat flow or in the plain dApp browser.
 */
public final class DappCardClickListener implements View.OnClickListener {
    public final AbsContent.DappCardContent content;
    public final DappCardHolder holder;

    public DappCardClickListener(AbsContent.DappCardContent dappCardContent, DappCardHolder dappCardHolder) {
        this.content = dappCardContent;
        this.holder = dappCardHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AbsContent.DappCardContent content = this.content;
        NullChecks.checkParameterNotNull(content, "$c");
        DappCardHolder holder = this.holder;
        NullChecks.checkParameterNotNull(holder, "this$0");
        Activity activity = AppContextHolder.findActivity(view.getContext());
        ConversationActivity conversationActivity;
        // Clicks outside a ConversationActivity are ignored entirely.
        if (activity instanceof ConversationActivity) {
            conversationActivity = (ConversationActivity) activity;
        } else {
            conversationActivity = null;
        }
        if (conversationActivity != null) {
            String compatDAppId = content.getCompatDAppId();
            String tribeId = content.getTribeId();
            UIChatType chatType = conversationActivity.getViewModel().chatType;
            UIChatType.TribeRoom room;
            // Only a tribe room chat can match the card's tribe; other chat types leave room null.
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
                // An empty card tribeId never matches, even when the room tribe is also missing.
                if (room != null && (tribe = room.tribe) != null) {
                    roomTribeId = tribe.getTribeId();
                } else {
                    roomTribeId = null;
                }
                isChatInTribeOfDAppCard = NullChecks.areEqual(roomTribeId, tribeId);
            } else {
                isChatInTribeOfDAppCard = false;
            }
            // The tribe-chat path needs both a matching tribe and a non-empty dApp id; either
            // failing falls back to the browser.
            if (!isChatInTribeOfDAppCard || compatDAppId.length() == 0) {
                launchDAppCanChat = false;
            }
            Logger2.d(holder.getClass().getSimpleName(),
                    "click dApp tribeRoom=" + room + " tribeId=" + tribeId + " dAppId=" + compatDAppId
                    + " isChatInTribeOfDAppCard=" + isChatInTribeOfDAppCard + " launchDAppCanChat=" + launchDAppCanChat);
            if (launchDAppCanChat) {
                // Runs in the activity's lifecycle scope so it stops when the activity is
                // destroyed.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(conversationActivity), null, null,
                        new DappCardLeftVH$bindData$1$1(conversationActivity, tribeId, compatDAppId, null), 3);
            } else {
                String dappDesc = content.getDappDesc();
                String dappLogo = content.getDappLogo();
                String dappName = content.getDappName();
                String dappUrl = content.getDappUrl();
                String ctime = content.getCtime();
                String official = String.valueOf(content.isOfficial());
                String userId = content.getUserId();
                boolean fullScreen = content.getFullScreen();
                // Built only from the card's own fields; the trailing 30978 is the defaults mask
                // paired with the null placeholder arguments, so the two must change together with
                // the constructor.
                DApp app = new DApp("", null, dappDesc, dappLogo, dappName, dappUrl, fullScreen, ctime, null, official,
                        userId, false, null, null, null, 30978, null);
                ARouter.getInstance().navigation(TribeComponentService.class)
                        .launchDAppBrowser(conversationActivity, app, "", null);
            }
        }
    }
}
