/*
 * Turns the SDK's callback-based asyncGetGroupFromServer into a suspend function and wraps the
 * result in EmGroupAdapter. Errors are reported as null, the same as a missing group.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.api.AbsGroup
import com.briberex.mimolite.sdk.im.huanxin.HXClient
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMGroup
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.EmGroupAdapter
import unnamed.Logger2

class HXGroupManagerInvoker {

    suspend fun getGroupFromServer(id: String): AbsGroup? {
        // suspendCoroutine is not cancellable, so the caller waits until one of the callbacks
        // fires.
        val g = suspendCoroutine<EMGroup?> { c ->
            HXClient.instance.groupManager()
                .asyncGetGroupFromServer(id, object : EMValueCallBack<EMGroup> {
                    override fun onSuccess(value: EMGroup?) {
                        Logger2.d(HXGroupManager.TAG, "getGroupFromServer onSuccess $value")
                        c.resume(value)
                    }

                    override fun onError(error: Int, errorMsg: String?) {
                        Logger2.d(HXGroupManager.TAG, "getGroupFromServer onError")
                        // The error code and message are dropped, so the caller treats a failure
                        // like a missing group and skips its change check.
                        c.resume(null)
                    }
                })
        }?.let { EmGroupAdapter(it) }
        Logger2.d(HXGroupManager.TAG, "getGroupFromServer $g")
        return g
    }
}
