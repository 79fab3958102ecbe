/*
 * Loads and saves custom user info keyed by conversation and user ids. Each operation is handed to
 * a small function object that reads this invoker's lazily created dao.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.huanxin.room.AppDatabaseHolder
import com.briberex.mimolite.sdk.im.entity.sdk.UserCustomInfoExt
import com.briberex.mimolite.sdk.im.huanxin.room.entity.UserCustomInfoInMessage

class DaoInvoker {
    /**
     * Built on first access from a new AppDatabaseHolder, so each DaoInvoker instance makes its
     * own holder.
     */
    val dao by lazy {
        AppDatabaseHolder().db.userCustomInfoDao()
    }

    fun loadInfo(cid: String, uid: String): UserCustomInfoExt? =
        DaoInvokerLoadInfoLoaded(this, cid, uid).invoke()?.let {
            UserCustomInfoExt(it.colorId, it.customName, it.roleName, it.pointLevel)
        }

    fun saveInfoToDB(cid: String, uid: String, info: UserCustomInfoExt) {
        // Copies the info together with both ids into a database row before inserting it.
        DaoInvokerSaveInfoToDB(
            this,
            UserCustomInfoInMessage(cid, uid, info.colorId, info.customName, info.roleName, info.pointLevel),
        ).invoke()
    }
}
