/*
 * Clears every stored group row through the invoker's dao.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

internal class GroupDaoInvokerDeleteAll(private val invoker: GroupDaoInvoker): Function0<Unit> {
    override fun invoke() {
        invoker.dao.deleteAll()
    }
}
