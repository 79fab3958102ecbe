/*
 * Stores one custom-info row through the invoker's dao.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.huanxin.room.entity.UserCustomInfoInMessage

internal class DaoInvokerSaveInfoToDB(
    private val invoker: DaoInvoker,
    private val message: UserCustomInfoInMessage,
): Function0<Unit> {
    override fun invoke() {
        // The single row is wrapped in a list because the dao only takes a batch.
        invoker.dao.insertAll(mutableListOf(message))
    }
}
