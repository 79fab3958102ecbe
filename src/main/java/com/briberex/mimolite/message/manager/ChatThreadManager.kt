/*
 * Holds the one "UIDraw" HandlerThread per process; ChatAdapterDataManager creates and starts it
 * lazily through instance.value.
 */
package com.briberex.mimolite.message.manager

import android.os.HandlerThread

/**
 * 底层线程管理者
 */
class ChatThreadManager {

    /**
     * Volatile so the unlocked read in ChatAdapterDataManager sees a thread published inside the
     * synchronized block.
     */
    @Volatile
    internal var handlerThread: HandlerThread? = null

    companion object {
        val instance = lazy { ChatThreadManager() }
    }
}
