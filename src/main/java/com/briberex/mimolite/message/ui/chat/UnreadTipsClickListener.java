/*
 * Click listener that hands its ConversationFragment, message list and index, plus the clicked
 * view, to ConversationFragment$clearUnreadAndShowTooManyMessageTips$1.onScrollToMessageClick.
 */
package com.briberex.mimolite.message.ui.chat;

import android.view.View;

import java.util.List;

public final class UnreadTipsClickListener implements View.OnClickListener {
    public final int index;
    public final ConversationFragment fragment;
    public final List messages;

    /**
     * The index is fixed at construction, while the list is held by reference.
     */
    public UnreadTipsClickListener(ConversationFragment conversationFragment, List list, int i) {
        this.index = i;
        this.fragment = conversationFragment;
        this.messages = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConversationFragment$clearUnreadAndShowTooManyMessageTips$1.onScrollToMessageClick(this.fragment, this.messages, this.index, view);
    }
}
