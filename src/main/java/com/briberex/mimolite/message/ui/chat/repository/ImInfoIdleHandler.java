/*
 * On the first idle moment of the queue it is added to, launches
 * ConversationListRepository$fetchMyImInfoOnCreate$1$1 in DefaultCoroutineScope.
 */
package com.briberex.mimolite.message.ui.chat.repository;

import android.os.MessageQueue;

import unnamed.CoroutineBuilders;
import unnamed.DefaultCoroutineScope;

public final class ImInfoIdleHandler implements MessageQueue.IdleHandler {

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        CoroutineBuilders.launch(DefaultCoroutineScope.INSTANCE, null, null, new ConversationListRepository$fetchMyImInfoOnCreate$1$1(null), 3);
        // Returning false removes the handler from the queue, so it runs once.
        return false;
    }
}
