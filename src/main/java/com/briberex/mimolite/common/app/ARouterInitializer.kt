package com.briberex.mimolite.common.app

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AppContextHolder

class ARouterInitializer : BaseYXApp.InitTask {
    override fun init(app: BaseYXApp) {
        if (!AppContextHolder.isRelease()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(app)
    }
}
