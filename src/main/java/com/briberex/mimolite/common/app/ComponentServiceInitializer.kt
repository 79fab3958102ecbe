/*
 * Fetches each listed ARouter provider once at startup and discards the result, so ARouter creates
 * and initializes every provider before its first real use. ARouter must already be initialized.
 */
package com.briberex.mimolite.common.app

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.common.component.service.LoginComponentService
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.component.service.TribeComponentService

class ComponentServiceInitializer : BaseYXApp.InitTask {

    /**
     * Adding a provider type here makes it initialized at startup too.
     */
    private val services = arrayOf<Class<out IProvider>>(
        LoginComponentService::class.java,
        MessageComponentService::class.java,
        TribeComponentService::class.java,
        DiscoverComponentService::class.java,
    )

    override fun init(app: BaseYXApp) {
        services.forEach {
            ARouter.getInstance().navigation(it)
        }
    }

}
