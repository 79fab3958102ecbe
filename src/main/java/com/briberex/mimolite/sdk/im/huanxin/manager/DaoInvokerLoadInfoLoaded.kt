/*
 * Looks up one stored custom-info row for a conversation and user pair through the invoker's dao.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.huanxin.room.entity.UserCustomInfoInMessage

internal class DaoInvokerLoadInfoLoaded(
    private val invoker: DaoInvoker,
    private val cid: String,
    private val uid: String,
): Function0<UserCustomInfoInMessage?> {
    override fun invoke(): UserCustomInfoInMessage? {
        // Gives null when no matching row exists.
        return invoker.dao.findByCidAndUid(cid, uid)
    }
}
