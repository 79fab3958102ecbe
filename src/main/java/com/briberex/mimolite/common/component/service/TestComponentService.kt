/*
 * Provider contract for test settings: a cache interval, a fetch toggle, and hooks to record,
 * trace and share crashes.
 */
package com.briberex.mimolite.common.component.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface TestComponentService: IProvider {
    fun getDAppCacheIntervalS(): Long
    fun getGroupTypeFetchToggle(): Boolean
    fun setCrash(message: String)
    fun traceMessage(tagMessage: Any?)
    fun tryShareCrash(context: Context?)

}
